/*
 * Holds the two buttons of a small dialog layout under a LinearLayout root. inflate() inflates
 * popup_dialog and passes the view to bind(), and bind() can also be called on a view that is
 * already inflated. bind() resolves both buttons and fails on the first one that is missing.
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
 * Binding for popup_dialog, the dialog that offers another scan after one is done.
 */
public final class PopupDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button scanButton;

    @NonNull
    public final Button dismissButton;

    private PopupDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button scanButton,
            @NonNull Button dismissButton) {
        this.rootView = rootView;
        this.scanButton = scanButton;
        this.dismissButton = dismissButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupDialogBinding bind(@NonNull View view) {
        int id;

        id = R.id.scanButton;
        // R.id.scanButton is also the ID used in the home binding. This causes no clash, because
        // each binding searches only the view it is given.
        Button scanButton = (Button) ViewBindings.findChildViewById(view, id);
        if (scanButton == null) {
            throw missingId(view, id);
        }

        id = R.id.dismissButton;
        Button dismissButton = (Button) ViewBindings.findChildViewById(view, id);
        if (dismissButton == null) {
            throw missingId(view, id);
        }

        // The dialog root must be a LinearLayout, or this cast throws ClassCastException after
        // both buttons have been found.
        return new PopupDialogBinding(
                (LinearLayout) view,
                scanButton,
                dismissButton);
    }

    @NonNull
    public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand, so bind() gets the layout root. A
        // true attachToParent with a null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.popup_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // For an absent dismiss button the message reads "Missing required view with ID:
        // org.renrorio.microbeads:id/dismissButton".
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
