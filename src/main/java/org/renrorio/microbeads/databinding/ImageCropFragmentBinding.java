/*
 * Gathers the four child views of an image crop layout (the crop view, its footer, the save button
 * and a progress bar) under a ConstraintLayout root. bind() finds them one at a time and throws at
 * the first ID that is absent. It then casts the root and builds a holder whose fields never
 * change.
 */
package org.renrorio.microbeads.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.steelkiwi.cropiwa.CropIwaView;

import org.renrorio.microbeads.R;

/**
 * Binding for image_crop_fragment: the crop view and the footer with the save button and its loader.
 */
public final class ImageCropFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CropIwaView imageCropView;

    @NonNull
    public final FrameLayout imageCropFooter;

    @NonNull
    public final Button imageCropSaveButton;

    @NonNull
    public final ProgressBar imageCropLoader;

    /**
     * Private, so it is reached only from bind() after every lookup has returned non-null. The
     * fields are therefore never null.
     */
    private ImageCropFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CropIwaView imageCropView,
            @NonNull FrameLayout imageCropFooter,
            @NonNull Button imageCropSaveButton,
            @NonNull ProgressBar imageCropLoader) {
        this.rootView = rootView;
        this.imageCropView = imageCropView;
        this.imageCropFooter = imageCropFooter;
        this.imageCropSaveButton = imageCropSaveButton;
        this.imageCropLoader = imageCropLoader;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCropFragmentBinding bind(@NonNull View view) {
        int id;

        id = R.id.imageCropView;
        // The cast requires the layout to declare CropIwaView or a subclass of it. Any other type
        // under this ID throws ClassCastException, although the ID itself was found.
        CropIwaView imageCropView = (CropIwaView) ViewBindings.findChildViewById(view, id);
        if (imageCropView == null) {
            throw missingId(view, id);
        }

        id = R.id.imageCropFooter;
        FrameLayout imageCropFooter = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (imageCropFooter == null) {
            throw missingId(view, id);
        }

        id = R.id.imageCropSaveButton;
        Button imageCropSaveButton = (Button) ViewBindings.findChildViewById(view, id);
        if (imageCropSaveButton == null) {
            throw missingId(view, id);
        }

        id = R.id.imageCropLoader;
        ProgressBar imageCropLoader = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (imageCropLoader == null) {
            throw missingId(view, id);
        }

        // Casting the root last means a layout with another top element fails only after all four
        // children have been found.
        return new ImageCropFragmentBinding(
                (ConstraintLayout) view,
                imageCropView,
                imageCropFooter,
                imageCropSaveButton,
                imageCropLoader);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // Returning the exception lets each caller write "throw missingId(...)". A missing save
        // button, for example, reads "Missing required view with ID:
        // org.renrorio.microbeads:id/imageCropSaveButton".
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
