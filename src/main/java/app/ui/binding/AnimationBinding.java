package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import c2.a_2;
import c2.b_2;
import ids.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for a layout whose only required child is a LottieAnimationView under a ConstraintLayout
 * root.
 */
public final class AnimationBinding implements a_2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    private AnimationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    /**
     * Throws NullPointerException naming the ID if the animation view is absent, and
     * ClassCastException if the root is not a ConstraintLayout.
     */
    @NonNull
    public static AnimationBinding bind(@NonNull View view) {
        int id;

        id = ViewIds.animationView;
        LottieAnimationView animationView = (LottieAnimationView) b_2.a(view, id);
        if (animationView == null) {
            throw missingId(view, id);
        }

        return new AnimationBinding((ConstraintLayout) view, animationView);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
