/*
 * Gives typed, non-null access to the views of one inflated layout, so callers skip their own
 * lookups. The static bind takes a root that is already inflated and finds six children by ID in a
 * fixed order. It casts each child to its field type and passes them, with the root, to the
 * private constructor. The class has no inflate method, so bind must be called on a view inflated
 * elsewhere, and the instance holds nothing but these final references.
 */
package org.renrorio.microbeads.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.renrorio.microbeads.R;

/**
 * Binding for scan_barcode_fragment: header and footer images, a divider, a bottom bar, a caption
 * and a FragmentContainerView under a ConstraintLayout root. ScanIngredientsFragmentBinding has the
 * same shape but uses its own IDs.
 */
public final class ScanBarcodeFragmentBinding implements ViewBinding {

    /**
     * Set from the very view passed to bind, so getRoot returns that object and not the result of
     * a lookup.
     */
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

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field of a built
     * instance is ever null.
     */
    private ScanBarcodeFragmentBinding(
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

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use the
     * root as a layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanBarcodeFragmentBinding bind(@NonNull View view) {
        // One variable is reused for every lookup, so the throw after each check always names the
        // ID that just failed.
        int id;

        // Lookups stop at the first null result, and only that ID is named in the exception.
        id = R.id.homeHeaderImage;
        // findChildViewById searches only below the given view, never the view itself, and returns
        // null when that view is not a ViewGroup. A root that is not a ViewGroup therefore fails
        // here, naming this ID, before the final root cast is reached.
        ImageView headerImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (headerImage == null) {
            throw missingId(view, id);
        }

        // The divider is kept as a plain View without a cast, so any view type in the layout
        // satisfies it.
        id = R.id.homeDivider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            throw missingId(view, id);
        }

        id = R.id.homeFooterImage;
        ImageView footerImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (footerImage == null) {
            throw missingId(view, id);
        }

        // This must be a FragmentContainerView in the layout. A plain FrameLayout with this ID
        // fails the cast.
        id = R.id.scan_barcode_nav_host_fragment;
        FragmentContainerView fragmentContainer =
                (FragmentContainerView) ViewBindings.findChildViewById(view, id);
        if (fragmentContainer == null) {
            throw missingId(view, id);
        }

        id = R.id.homeBottomBar;
        // A view with this ID that is not a LinearLayout throws ClassCastException, and that
        // exception carries no resource name, unlike the missing-ID path.
        LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (bottomBar == null) {
            throw missingId(view, id);
        }

        id = R.id.homeFooterText;
        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw missingId(view, id);
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
        // child was found.
        return new ScanBarcodeFragmentBinding(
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
        // getResourceName gives the package:type/entry form, so the message names the exact
        // resource that was missing.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
