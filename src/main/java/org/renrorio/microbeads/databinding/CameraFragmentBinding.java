/*
 * View binding for the camera screen's layout. bind looks up eight required children of a given
 * root by id. It throws a NullPointerException naming the first one it cannot find; otherwise it
 * wraps them in an immutable holder whose public fields the screen uses directly. getRoot returns
 * the ConstraintLayout that was passed to bind.
 */
package org.renrorio.microbeads.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.renrorio.microbeads.R;

/**
 * Binding for camera_fragment: the camera preview with its shutter, gallery and skip buttons, the
 * focus ripple, the title, close button and hint.
 */
public final class CameraFragmentBinding implements ViewBinding {

    /**
     * This is the view passed to bind, kept as the ConstraintLayout it was cast to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A CameraX PreviewView, so a preview use case can draw into it.
     */
    @NonNull
    public final PreviewView cameraPreview;

    @NonNull
    public final ImageView cameraShutterButton;

    @NonNull
    public final ImageView cameraGalleryButton;

    @NonNull
    public final Button cameraSkipButton;

    /**
     * Kept as a plain View, so the layout may use any view type for it.
     */
    @NonNull
    public final View autofocusRipple;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView hintText;

    /**
     * The constructor is private, so instances come only from bind, which has checked that every
     * view is non-null.
     */
    private CameraFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PreviewView cameraPreview,
            @NonNull ImageView cameraShutterButton,
            @NonNull ImageView cameraGalleryButton,
            @NonNull Button cameraSkipButton,
            @NonNull View autofocusRipple,
            @NonNull TextView titleText,
            @NonNull ImageView closeButton,
            @NonNull TextView hintText) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.cameraShutterButton = cameraShutterButton;
        this.cameraGalleryButton = cameraGalleryButton;
        this.cameraSkipButton = cameraSkipButton;
        this.autofocusRipple = autofocusRipple;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.hintText = hintText;
    }

    /**
     * Returns the root as a ConstraintLayout, which narrows the View return type of
     * ViewBinding.getRoot.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraFragmentBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so missingId names the view that was actually
        // absent.
        int id;

        id = R.id.cameraPreview;
        // findChildViewById searches below the root. A child of the wrong type fails the cast with
        // ClassCastException before the null check is reached.
        PreviewView cameraPreview = (PreviewView) ViewBindings.findChildViewById(view, id);
        if (cameraPreview == null) {
            throw missingId(view, id);
        }

        id = R.id.cameraShutterButton;
        ImageView cameraShutterButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cameraShutterButton == null) {
            throw missingId(view, id);
        }

        id = R.id.cameraGalleryButton;
        ImageView cameraGalleryButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cameraGalleryButton == null) {
            throw missingId(view, id);
        }

        id = R.id.cameraSkipButton;
        Button cameraSkipButton = (Button) ViewBindings.findChildViewById(view, id);
        if (cameraSkipButton == null) {
            throw missingId(view, id);
        }

        id = R.id.autofocusRipple;
        View autofocusRipple = ViewBindings.findChildViewById(view, id);
        if (autofocusRipple == null) {
            throw missingId(view, id);
        }

        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw missingId(view, id);
        }

        id = R.id.closeButton;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (closeButton == null) {
            throw missingId(view, id);
        }

        id = R.id.hintText;
        TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
        if (hintText == null) {
            throw missingId(view, id);
        }

        // This throws ClassCastException if the root is not a ConstraintLayout.
        return new CameraFragmentBinding(
                (ConstraintLayout) view,
                cameraPreview,
                cameraShutterButton,
                cameraGalleryButton,
                cameraSkipButton,
                autofocusRipple,
                titleText,
                closeButton,
                hintText);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // getResourceName gives a package:type/entry name, so a missing hint text yields a message
        // naming the hintText id. It throws if the id is unknown to these resources.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
