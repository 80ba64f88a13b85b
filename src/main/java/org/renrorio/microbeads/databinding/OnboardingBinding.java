/*
 * Binds the onboarding screen, whose ConstraintLayout root holds a card, an image button, a
 * confirm button, a ViewPager2 and a page indicator. Callers use one of two inflate overloads or
 * call bind on an existing view, and both inflate paths end in bind. bind checks the five children
 * in declaration order and throws NullPointerException naming the first missing one. The binding
 * only returns view references; wiring the pager, indicator and buttons is left to its users.
 */
package org.renrorio.microbeads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.renrorio.microbeads.R;

import com.rd.PageIndicatorView;

public final class OnboardingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final PageIndicatorView pageIndicator;

    private OnboardingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView cardView,
            @NonNull ImageButton actionButton,
            @NonNull Button confirmButton,
            @NonNull ViewPager2 pager,
            @NonNull PageIndicatorView pageIndicator) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.confirmButton = confirmButton;
        this.pager = pager;
        this.pageIndicator = pageIndicator;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingBinding bind(@NonNull View view) {
        int id;

        // R.id.cardView is the same constant that ProductDetailsFragmentBinding looks up. Renaming
        // or retyping that view in one layout affects both bindings.
        id = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardView == null) {
            throw missingId(view, id);
        }

        id = R.id.onboardingActionButton;
        ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw missingId(view, id);
        }

        id = R.id.onboardingConfirmButton;
        Button confirmButton = (Button) ViewBindings.findChildViewById(view, id);
        if (confirmButton == null) {
            throw missingId(view, id);
        }

        id = R.id.onboardingPager;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
        if (pager == null) {
            throw missingId(view, id);
        }

        id = R.id.onboardingPageIndicator;
        PageIndicatorView pageIndicator = (PageIndicatorView) ViewBindings.findChildViewById(view, id);
        if (pageIndicator == null) {
            throw missingId(view, id);
        }

        // Reached only when all five lookups succeeded. The root cast runs last, so a wrong root
        // type is reported only for an otherwise complete layout.
        return new OnboardingBinding(
                (ConstraintLayout) view,
                cardView,
                actionButton,
                confirmButton,
                pager,
                pageIndicator);
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach and attaching is done here instead, so bind always
        // receives the inflated layout root. With attaching enabled, the inflater would return
        // parent rather than that root.
        View view = inflater.inflate(R.layout.onboarding, parent, false);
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
