/*
 * Looks up the named child views of an inflated home layout once and keeps them as final fields
 * beside the root, so callers reach each widget without searching the tree again. bind() is the
 * only way to get an instance. It searches the given view for each ID in turn and stops with an
 * exception at the first ID it cannot find. Only after all nine lookups succeed does it cast the
 * root and call the private constructor. The finished object holds no other state, and its fields
 * never change after construction.
 */
package org.renrorio.microbeads.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import org.renrorio.microbeads.R;

/**
 * Binding for home_fragment: the header animation, the news list in its swipe-refresh layout with
 * its loader and error layout, and the scan, menu, retry and website buttons.
 */
public final class HomeFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView homeHeaderAnimation;

    @NonNull
    public final RecyclerView homeNewsRecyclerView;

    @NonNull
    public final SwipeRefreshLayout homeNewsSwipeRefreshLayout;

    @NonNull
    public final ProgressBar homeNewsLoader;

    @NonNull
    public final LinearLayout homeNewsErrorLayout;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final Button scanButton;

    @NonNull
    public final Button menuButton;

    @NonNull
    public final Button websiteButton;

    /**
     * Private, so every instance comes from bind(), which passes only non-null views. The four
     * Button parameters sit side by side, so exchanging two of them here or in bind() still
     * compiles and binds each field to the other's view.
     */
    private HomeFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView homeHeaderAnimation,
            @NonNull RecyclerView homeNewsRecyclerView,
            @NonNull SwipeRefreshLayout homeNewsSwipeRefreshLayout,
            @NonNull ProgressBar homeNewsLoader,
            @NonNull LinearLayout homeNewsErrorLayout,
            @NonNull Button retryButton,
            @NonNull Button scanButton,
            @NonNull Button menuButton,
            @NonNull Button websiteButton) {
        this.rootView = rootView;
        this.homeHeaderAnimation = homeHeaderAnimation;
        this.homeNewsRecyclerView = homeNewsRecyclerView;
        this.homeNewsSwipeRefreshLayout = homeNewsSwipeRefreshLayout;
        this.homeNewsLoader = homeNewsLoader;
        this.homeNewsErrorLayout = homeNewsErrorLayout;
        this.retryButton = retryButton;
        this.scanButton = scanButton;
        this.menuButton = menuButton;
        this.websiteButton = websiteButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view) {
        // Reassigned before each lookup, so a throw always names the ID that has just failed.
        int id;

        id = R.id.homeHeaderAnimation;
        // findChildViewById searches beneath the given view, not the view itself. The cast means a
        // view that has this ID but a different type throws ClassCastException instead of the
        // missing-ID error.
        LottieAnimationView homeHeaderAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (homeHeaderAnimation == null) {
            throw missingId(view, id);
        }

        id = R.id.homeNewsRecyclerView;
        RecyclerView homeNewsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (homeNewsRecyclerView == null) {
            throw missingId(view, id);
        }

        id = R.id.homeNewsSwipeRefreshLayout;
        SwipeRefreshLayout homeNewsSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
        if (homeNewsSwipeRefreshLayout == null) {
            throw missingId(view, id);
        }

        id = R.id.homeNewsLoader;
        ProgressBar homeNewsLoader = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (homeNewsLoader == null) {
            throw missingId(view, id);
        }

        id = R.id.homeNewsErrorLayout;
        LinearLayout homeNewsErrorLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (homeNewsErrorLayout == null) {
            throw missingId(view, id);
        }

        id = R.id.retryButton;
        Button retryButton = (Button) ViewBindings.findChildViewById(view, id);
        if (retryButton == null) {
            throw missingId(view, id);
        }

        id = R.id.scanButton;
        Button scanButton = (Button) ViewBindings.findChildViewById(view, id);
        if (scanButton == null) {
            throw missingId(view, id);
        }

        id = R.id.menuButton;
        Button menuButton = (Button) ViewBindings.findChildViewById(view, id);
        if (menuButton == null) {
            throw missingId(view, id);
        }

        id = R.id.websiteButton;
        Button websiteButton = (Button) ViewBindings.findChildViewById(view, id);
        if (websiteButton == null) {
            throw missingId(view, id);
        }

        // The root is cast only after every child has been found. A root of any other type
        // therefore throws ClassCastException even when all nine lookups succeeded.
        return new HomeFragmentBinding(
                (ConstraintLayout) view,
                homeHeaderAnimation,
                homeNewsRecyclerView,
                homeNewsSwipeRefreshLayout,
                homeNewsLoader,
                homeNewsErrorLayout,
                retryButton,
                scanButton,
                menuButton,
                websiteButton);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // getResourceName returns the full "package:type/entry" form. For example, a missing
        // loader gives the message "Missing required view with ID:
        // org.renrorio.microbeads:id/homeNewsLoader".
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
