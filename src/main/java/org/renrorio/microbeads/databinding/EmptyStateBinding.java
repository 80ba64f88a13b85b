/*
 * Holds typed references to the children of the empty_state layout: a Lottie animation view and
 * two text views under a LinearLayout root. inflate builds the view tree and passes it to bind.
 * bind resolves the children by ID in order, throws on the first one absent, and casts the root
 * last.
 */
package org.renrorio.microbeads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.renrorio.microbeads.R;

import com.airbnb.lottie.LottieAnimationView;

public final class EmptyStateBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private EmptyStateBinding(
            @NonNull LinearLayout rootView,
            @NonNull LottieAnimationView animationView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View view) {
        int id;

        id = R.id.emptyStateAnimationView;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (animationView == null) {
            throw missingId(view, id);
        }

        id = R.id.emptyStateTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw missingId(view, id);
        }

        id = R.id.emptyStateSubtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw missingId(view, id);
        }

        return new EmptyStateBinding(
                (LinearLayout) view,
                animationView,
                titleText,
                subtitleText);
    }

    @NonNull
    public static EmptyStateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true with a null parent makes addView throw NullPointerException. False
        // returns a detached view, sized from parent's layout parameters when a parent is given.
        View view = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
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
