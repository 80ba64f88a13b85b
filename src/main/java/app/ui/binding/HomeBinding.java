package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import c2.a_2;
import c2.b_2;
import ids.ViewIds;

/**
 * Binding for the home layout: header and footer images, a divider, a bottom bar, a caption and a
 * FragmentContainerView under a ConstraintLayout root. TabHomeBinding has the same shape but uses
 * its own IDs.
 */
public final class HomeBinding implements a_2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView footerImage;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final TextView footerText;

    private HomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView headerImage,
            @NonNull View divider,
            @NonNull ImageView footerImage,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull LinearLayout bottomBar,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.divider = divider;
        this.footerImage = footerImage;
        this.fragmentContainer = fragmentContainer;
        this.bottomBar = bottomBar;
        this.footerText = footerText;
    }

    @NonNull
    public static HomeBinding bind(@NonNull View view) {
        int id;

        // Lookups stop at the first null result, and only that ID is named in the exception.
        id = ViewIds.homeHeaderImage;
        ImageView headerImage = (ImageView) b_2.a(view, id);
        if (headerImage == null) {
            throw missingId(view, id);
        }

        // The divider is kept as a plain View without a cast, so any view type in the layout
        // satisfies it.
        id = ViewIds.homeDivider;
        View divider = b_2.a(view, id);
        if (divider == null) {
            throw missingId(view, id);
        }

        id = ViewIds.homeFooterImage;
        ImageView footerImage = (ImageView) b_2.a(view, id);
        if (footerImage == null) {
            throw missingId(view, id);
        }

        // This must be a FragmentContainerView in the layout. A plain FrameLayout with this ID
        // fails the cast.
        id = ViewIds.homeFragmentContainer;
        FragmentContainerView fragmentContainer =
                (FragmentContainerView) b_2.a(view, id);
        if (fragmentContainer == null) {
            throw missingId(view, id);
        }

        id = ViewIds.homeBottomBar;
        LinearLayout bottomBar = (LinearLayout) b_2.a(view, id);
        if (bottomBar == null) {
            throw missingId(view, id);
        }

        id = ViewIds.homeFooterText;
        TextView footerText = (TextView) b_2.a(view, id);
        if (footerText == null) {
            throw missingId(view, id);
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
        // child was found.
        return new HomeBinding(
                (ConstraintLayout) view,
                headerImage,
                divider,
                footerImage,
                fragmentContainer,
                bottomBar,
                footerText);
    }

    /**
     * Returned for the caller to throw. getResourceName throws Resources.NotFoundException if the
     * ID is unknown to the view's resources.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
