/*
 * Gives typed, non-null fields for fourteen views of one inflated layout under a ConstraintLayout
 * root. bind looks up each ID below the given root in the same order as the constructor's
 * parameters and stops at the first one missing. It casts the root last and builds the instance.
 * Most field names do not match their IDs: fields mostly use scanResult names, while IDs mostly
 * use the profile prefix. Every change must therefore pair the ID in bind with the right
 * constructor slot. The class needs the Lottie and CardView libraries on the classpath, because
 * two of its field types come from them.
 */
package org.renrorio.microbeads.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.renrorio.microbeads.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for scan_result_fragment: three cards with images and titles, an action button, an
 * empty-state animation, texts, a scroll container and a spacer under a ConstraintLayout root.
 */
public final class ScanResultFragmentBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, and set from the very view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView headerCard;

    @NonNull
    public final Button actionButton;

    /**
     * Filled from R.id.profileEmptyAnimation. The type comes from the Lottie library, so this
     * class cannot load without it.
     */
    @NonNull
    public final LottieAnimationView scanResultHeaderAnimation;

    /**
     * Filled from R.id.profileTitleText.
     */
    @NonNull
    public final TextView scanResultHeaderDisclaimer;

    @NonNull
    public final TextView descriptionText;

    /**
     * Filled from R.id.profileScrollContainer.
     */
    @NonNull
    public final ScrollView scanResultsContent;

    /**
     * Filled from R.id.profileFirstCard. Its image and text come from R.id.profileFirstImage and
     * R.id.profileFirstTitle.
     */
    @NonNull
    public final CardView scanResultsNegativeCard;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView scanResultsNegativeCardText;

    /**
     * Filled from R.id.profileSecondCard. secondImage and secondTitle come from the matching
     * profileSecond IDs.
     */
    @NonNull
    public final CardView scanResultsPositiveCard;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final TextView footerText;

    /**
     * Typed as Space, so the layout must use that widget or a subclass for R.id.profileSpacer.
     */
    @NonNull
    public final Space spacer;

    /**
     * Arguments are positional and repeat types: three CardViews, five TextViews and two
     * ImageViews. A reordering here or in bind() still compiles but attaches fields to the wrong
     * views, so both lists must stay in step.
     */
    private ScanResultFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView headerCard,
            @NonNull Button actionButton,
            @NonNull LottieAnimationView scanResultHeaderAnimation,
            @NonNull TextView scanResultHeaderDisclaimer,
            @NonNull TextView descriptionText,
            @NonNull ScrollView scanResultsContent,
            @NonNull CardView scanResultsNegativeCard,
            @NonNull ImageView firstImage,
            @NonNull TextView scanResultsNegativeCardText,
            @NonNull CardView scanResultsPositiveCard,
            @NonNull ImageView secondImage,
            @NonNull TextView secondTitle,
            @NonNull TextView footerText,
            @NonNull Space spacer) {
        this.rootView = rootView;
        this.headerCard = headerCard;
        this.actionButton = actionButton;
        this.scanResultHeaderAnimation = scanResultHeaderAnimation;
        this.scanResultHeaderDisclaimer = scanResultHeaderDisclaimer;
        this.descriptionText = descriptionText;
        this.scanResultsContent = scanResultsContent;
        this.scanResultsNegativeCard = scanResultsNegativeCard;
        this.firstImage = firstImage;
        this.scanResultsNegativeCardText = scanResultsNegativeCardText;
        this.scanResultsPositiveCard = scanResultsPositiveCard;
        this.secondImage = secondImage;
        this.secondTitle = secondTitle;
        this.footerText = footerText;
        this.spacer = spacer;
    }

    /**
     * Covariant override of ViewBinding.getRoot. Callers get the ConstraintLayout without a cast.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanResultFragmentBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress, so each missingId call reports the right name.
        int id;

        // Unlike the other lookups here, this ID has no profile prefix. The constant is used as it
        // stands.
        id = R.id.headerCard;
        // findChildViewById never matches the root itself and returns null for a root that is not
        // a ViewGroup. In that case this first check throws and names R.id.headerCard.
        CardView headerCard = (CardView) ViewBindings.findChildViewById(view, id);
        if (headerCard == null) {
            throw missingId(view, id);
        }

        id = R.id.profileActionButton;
        // Any Button subclass in the layout passes this cast. Other view types throw
        // ClassCastException, which names no ID.
        Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
        if (actionButton == null) {
            throw missingId(view, id);
        }

        // Must be a LottieAnimationView in the layout, or this cast fails.
        id = R.id.profileEmptyAnimation;
        LottieAnimationView scanResultHeaderAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (scanResultHeaderAnimation == null) {
            throw missingId(view, id);
        }

        id = R.id.profileTitleText;
        TextView scanResultHeaderDisclaimer = (TextView) ViewBindings.findChildViewById(view, id);
        if (scanResultHeaderDisclaimer == null) {
            throw missingId(view, id);
        }

        id = R.id.profileDescriptionText;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
        if (descriptionText == null) {
            throw missingId(view, id);
        }

        id = R.id.profileScrollContainer;
        ScrollView scanResultsContent = (ScrollView) ViewBindings.findChildViewById(view, id);
        if (scanResultsContent == null) {
            throw missingId(view, id);
        }

        // From here on, three groups of card, image and title follow one another. Keeping this
        // order equal to the constructor's lets the two lists be checked side by side.
        id = R.id.profileFirstCard;
        CardView scanResultsNegativeCard = (CardView) ViewBindings.findChildViewById(view, id);
        if (scanResultsNegativeCard == null) {
            throw missingId(view, id);
        }

        id = R.id.profileFirstImage;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (firstImage == null) {
            throw missingId(view, id);
        }

        id = R.id.profileFirstTitle;
        TextView scanResultsNegativeCardText = (TextView) ViewBindings.findChildViewById(view, id);
        if (scanResultsNegativeCardText == null) {
            throw missingId(view, id);
        }

        id = R.id.profileSecondCard;
        CardView scanResultsPositiveCard = (CardView) ViewBindings.findChildViewById(view, id);
        if (scanResultsPositiveCard == null) {
            throw missingId(view, id);
        }

        id = R.id.profileSecondImage;
        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (secondImage == null) {
            throw missingId(view, id);
        }

        id = R.id.profileSecondTitle;
        TextView secondTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (secondTitle == null) {
            throw missingId(view, id);
        }

        id = R.id.profileFooterText;
        // Filled from R.id.profileFooterText, the fifth TextView passed to the constructor.
        TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
        if (footerText == null) {
            throw missingId(view, id);
        }

        // The spacer is cast strictly to Space. A plain View with this ID fails with
        // ClassCastException.
        id = R.id.profileSpacer;
        Space spacer = (Space) ViewBindings.findChildViewById(view, id);
        if (spacer == null) {
            throw missingId(view, id);
        }

        // The root must be a ConstraintLayout, or this cast throws.
        return new ScanResultFragmentBinding(
                (ConstraintLayout) view,
                headerCard,
                actionButton,
                scanResultHeaderAnimation,
                scanResultHeaderDisclaimer,
                descriptionText,
                scanResultsContent,
                scanResultsNegativeCard,
                firstImage,
                scanResultsNegativeCardText,
                scanResultsPositiveCard,
                secondImage,
                secondTitle,
                footerText,
                spacer);
    }

    /**
     * Handed back to be thrown by the caller, so each branch visibly ends. getResourceName throws
     * Resources.NotFoundException for an ID the view's resources lack.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // The name is resolved only on failure. A successful bind makes no resource-name call.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
