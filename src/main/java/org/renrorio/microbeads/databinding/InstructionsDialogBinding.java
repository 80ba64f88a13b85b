/*
 * Holds a dialog layout's message text and close button under a LinearLayout root. An instance
 * comes either from inflate(), which inflates instructions_dialog and passes the result to bind(),
 * or from calling bind() on a view that is already inflated. bind() finds both children by ID and
 * throws on the first one that is absent.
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
 * Binding for instructions_dialog, the first-scan instructions and their close button.
 */
public final class InstructionsDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button closeButton;

    private InstructionsDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView message,
            @NonNull Button closeButton) {
        this.rootView = rootView;
        this.message = message;
        this.closeButton = closeButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstructionsDialogBinding bind(@NonNull View view) {
        int id;

        id = R.id.message;
        TextView message = (TextView) ViewBindings.findChildViewById(view, id);
        if (message == null) {
            throw missingId(view, id);
        }

        id = R.id.closeButton;
        Button closeButton = (Button) ViewBindings.findChildViewById(view, id);
        if (closeButton == null) {
            throw missingId(view, id);
        }

        return new InstructionsDialogBinding(
                (LinearLayout) view,
                message,
                closeButton);
    }

    @NonNull
    public static InstructionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes are not applied to the returned view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstructionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false and then adds the view by hand. inflate()
        // therefore returns the layout's own root rather than the parent, and bind() needs that
        // root. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View view = inflater.inflate(R.layout.instructions_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // For an absent close button the message reads "Missing required view with ID:
        // org.renrorio.microbeads:id/closeButton".
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
