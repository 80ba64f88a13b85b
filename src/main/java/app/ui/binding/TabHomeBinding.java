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
 * Binding with the same field layout as HomeBinding but its own tabHome IDs, so a change to one
 * layout does not carry over to the other.
 */
public final class TabHomeBinding implements a_2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final View separator;

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final FragmentContainerView contentContainer;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final TextView captionText;

    private TabHomeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView topImage,
            @NonNull View separator,
            @NonNull ImageView bottomImage,
            @NonNull FragmentContainerView contentContainer,
            @NonNull LinearLayout actionBar,
            @NonNull TextView captionText) {
        this.rootView = rootView;
        this.topImage = topImage;
        this.separator = separator;
        this.bottomImage = bottomImage;
        this.contentContainer = contentContainer;
        this.actionBar = actionBar;
        this.captionText = captionText;
    }

    @NonNull
    public static TabHomeBinding bind(@NonNull View view) {
        int id;

        // Children are checked in this order, and the first null result throws, so a second
        // missing ID shows up only after the first is fixed.
        id = ViewIds.tabHomeTopImage;
        ImageView topImage = (ImageView) b_2.a(view, id);
        if (topImage == null) {
            throw missingId(view, id);
        }

        // The separator is typed plain View with no cast, so the layout may use any view for it.
        id = ViewIds.tabHomeSeparator;
        View separator = b_2.a(view, id);
        if (separator == null) {
            throw missingId(view, id);
        }

        id = ViewIds.tabHomeBottomImage;
        ImageView bottomImage = (ImageView) b_2.a(view, id);
        if (bottomImage == null) {
            throw missingId(view, id);
        }

        // This ID must belong to a FragmentContainerView. Any other container type throws
        // ClassCastException here.
        id = ViewIds.tabHomeContentContainer;
        FragmentContainerView contentContainer =
                (FragmentContainerView) b_2.a(view, id);
        if (contentContainer == null) {
            throw missingId(view, id);
        }

        id = ViewIds.tabHomeActionBar;
        LinearLayout actionBar = (LinearLayout) b_2.a(view, id);
        if (actionBar == null) {
            throw missingId(view, id);
        }

        id = ViewIds.tabHomeCaptionText;
        TextView captionText = (TextView) b_2.a(view, id);
        if (captionText == null) {
            throw missingId(view, id);
        }

        // The root is cast, not looked up. A non-ConstraintLayout root fails here even though
        // every child was present.
        return new TabHomeBinding(
                (ConstraintLayout) view,
                topImage,
                separator,
                bottomImage,
                contentContainer,
                actionBar,
                captionText);
    }

    /**
     * Returns the exception so call sites can throw it directly. An ID unknown to the resources
     * makes getResourceName throw Resources.NotFoundException instead.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
