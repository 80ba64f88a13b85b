/*
 * View binding for the confirm dialog's layout. The inflate overloads build the view from the
 * layout resource and pass it to bind. bind finds the cancel and positive buttons below a
 * LinearLayout root and throws a NullPointerException naming the first one that is missing.
 */
package org.renrorio.microbeads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.renrorio.microbeads.R;

/**
 * Binding for dialog_confirm: a question with a cancel and a positive button.
 */
public final class DialogConfirmBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button positiveButton;

    private DialogConfirmBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button cancelButton,
            @NonNull Button positiveButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.positiveButton = positiveButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View view) {
        int id;

        id = R.id.cancelButton;
        // A view with this id that is not a Button fails the cast with ClassCastException.
        Button cancelButton = (Button) ViewBindings.findChildViewById(view, id);
        if (cancelButton == null) {
            throw missingId(view, id);
        }

        id = R.id.positiveButton;
        Button positiveButton = (Button) ViewBindings.findChildViewById(view, id);
        if (positiveButton == null) {
            throw missingId(view, id);
        }

        return new DialogConfirmBinding(
                (LinearLayout) view,
                cancelButton,
                positiveButton);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout params, and attaching is done below, so bind
        // always receives the inflated root rather than the parent.
        View view = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException.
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
