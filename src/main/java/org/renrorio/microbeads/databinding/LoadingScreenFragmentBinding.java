/*
 * Wraps a layout whose ConstraintLayout root holds a single required animation view. bind() does
 * one lookup, throws if it fails, and otherwise stores the cast root together with the animation
 * view.
 */
package org.renrorio.microbeads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.renrorio.microbeads.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for a layout whose only required child is a LottieAnimationView under a ConstraintLayout
 * root.
 */
public final class LoadingScreenFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    private LoadingScreenFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the ID if the animation view is absent, and
     * ClassCastException if the root is not a ConstraintLayout.
     */
    @NonNull
    public static LoadingScreenFragmentBinding bind(@NonNull View view) {
        int id;

        id = R.id.animationView;
        // The view found under this ID must be a LottieAnimationView or a subclass of it. The
        // search covers the root's descendants only.
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (animationView == null) {
            throw missingId(view, id);
        }

        return new LoadingScreenFragmentBinding((ConstraintLayout) view, animationView);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // For the one ID used here, a miss produces "Missing required view with ID:
        // org.renrorio.microbeads:id/animationView".
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
