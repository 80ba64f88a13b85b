/*
 * Gives typed, non-null fields for the views of one inflated layout by looking up six children
 * under a given root. bind does all the work: it finds each ID in turn, throws on the first one
 * absent, and only then casts the root and calls the private constructor. Field names here differ
 * from their IDs, so a change to an ID in the layout has to be followed in bind and not in the
 * field list.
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
 * Binding for the layout s, with the same field layout as ScanBarcodeFragmentBinding but its own
 * tabHome IDs, so a change to one layout does not carry over to the other.
 */
public final class ScanIngredientsFragmentBinding implements ViewBinding {

    /**
     * Holds the argument of bind itself, so getRoot hands back exactly the view the caller
     * supplied.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.tabHomeTopImage, so a search for this field name will not find its ID.
     */
    @NonNull
    public final ImageView scanIngredientsBackButton;

    @NonNull
    public final View separator;

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final FragmentContainerView contentContainer;

    /**
     * Filled from R.id.tabHomeActionBar, so this too must be a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout scanIngredientsToolbar;

    @NonNull
    public final TextView captionText;

    /**
     * The arguments are positional. Two ImageViews sit in adjacent-type slots, so swapping them in
     * bind would compile but bind the wrong images.
     */
    private ScanIngredientsFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView scanIngredientsBackButton,
            @NonNull View separator,
            @NonNull ImageView bottomImage,
            @NonNull FragmentContainerView contentContainer,
            @NonNull LinearLayout scanIngredientsToolbar,
            @NonNull TextView captionText) {
        this.rootView = rootView;
        this.scanIngredientsBackButton = scanIngredientsBackButton;
        this.separator = separator;
        this.bottomImage = bottomImage;
        this.contentContainer = contentContainer;
        this.scanIngredientsToolbar = scanIngredientsToolbar;
        this.captionText = captionText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanIngredientsFragmentBinding bind(@NonNull View view) {
        int id;

        // Children are checked in this order, and the first null result throws, so a second
        // missing ID shows up only after the first is fixed.
        id = R.id.tabHomeTopImage;
        // A root that is not a ViewGroup makes findChildViewById return null, so the first lookup
        // reports tabHomeTopImage as missing even if the layout has it.
        ImageView scanIngredientsBackButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (scanIngredientsBackButton == null) {
            throw missingId(view, id);
        }

        // The separator is typed plain View with no cast, so the layout may use any view for it.
        id = R.id.tabHomeSeparator;
        View separator = ViewBindings.findChildViewById(view, id);
        if (separator == null) {
            throw missingId(view, id);
        }

        id = R.id.tabHomeBottomImage;
        ImageView bottomImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (bottomImage == null) {
            throw missingId(view, id);
        }

        // This ID must belong to a FragmentContainerView. Any other container type throws
        // ClassCastException here.
        id = R.id.l1;
        // Filled from R.id.l1, the only ID in this method without the tabHome prefix.
        FragmentContainerView contentContainer =
                (FragmentContainerView) ViewBindings.findChildViewById(view, id);
        if (contentContainer == null) {
            throw missingId(view, id);
        }

        id = R.id.tabHomeActionBar;
        LinearLayout scanIngredientsToolbar = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (scanIngredientsToolbar == null) {
            throw missingId(view, id);
        }

        id = R.id.tabHomeCaptionText;
        TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (captionText == null) {
            throw missingId(view, id);
        }

        // The root is cast, not looked up. A non-ConstraintLayout root fails here even though
        // every child was present.
        return new ScanIngredientsFragmentBinding(
                (ConstraintLayout) view,
                scanIngredientsBackButton,
                separator,
                bottomImage,
                contentContainer,
                scanIngredientsToolbar,
                captionText);
    }

    /**
     * Returns the exception so call sites can throw it directly. An ID unknown to the resources
     * makes getResourceName throw Resources.NotFoundException instead.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // The name is looked up only when a view is missing, so a successful bind never touches
        // the resource names.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
