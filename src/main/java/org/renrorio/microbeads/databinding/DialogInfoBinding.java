/*
 * View binding for the info dialog's layout. inflate builds the view from the layout resource and
 * hands it to bind. bind looks up the title, message and close button below a LinearLayout root,
 * in that order, and throws a NullPointerException naming the first one that is absent.
 */
package org.renrorio.microbeads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.renrorio.microbeads.R;

/**
 * Binding for dialog_info: a title, a message and a close button.
 */
public final class DialogInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button closeButton;

    private DialogInfoBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull Button closeButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.closeButton = closeButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInfoBinding bind(@NonNull View view) {
        // id holds the id being looked up, so the exception names the missing view. For example,
        // if title and message are both absent, only the title's id is reported.
        int id;

        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw missingId(view, id);
        }

        id = R.id.messageText;
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
        if (messageText == null) {
            throw missingId(view, id);
        }

        id = R.id.closeButton;
        Button closeButton = (Button) ViewBindings.findChildViewById(view, id);
        if (closeButton == null) {
            throw missingId(view, id);
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new DialogInfoBinding(
                (LinearLayout) view,
                titleText,
                messageText,
                closeButton);
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from its layout_ attributes
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the dialog's own root, which bind
        // needs. Attaching happens separately below.
        View view = inflater.inflate(R.layout.dialog_info, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
