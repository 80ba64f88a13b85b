package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import c2.a_2;
import c2.b_2;
import ids.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the profile layout: three cards with images and titles, an action button, an
 * empty-state animation, texts, a scroll container and a spacer under a ConstraintLayout root.
 */
public final class ProfileBinding implements a_2 {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView headerCard;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LottieAnimationView emptyAnimation;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstTitle;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final Space spacer;

    /**
     * Arguments are positional and repeat types: three CardViews, five TextViews and two
     * ImageViews. A reordering here or in bind() still compiles but attaches fields to the wrong
     * views, so both lists must stay in step.
     */
    private ProfileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView headerCard,
            @NonNull Button actionButton,
            @NonNull LottieAnimationView emptyAnimation,
            @NonNull TextView titleText,
            @NonNull TextView descriptionText,
            @NonNull ScrollView scrollContainer,
            @NonNull CardView firstCard,
            @NonNull ImageView firstImage,
            @NonNull TextView firstTitle,
            @NonNull CardView secondCard,
            @NonNull ImageView secondImage,
            @NonNull TextView secondTitle,
            @NonNull TextView footerText,
            @NonNull Space spacer) {
        this.rootView = rootView;
        this.headerCard = headerCard;
        this.actionButton = actionButton;
        this.emptyAnimation = emptyAnimation;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.scrollContainer = scrollContainer;
        this.firstCard = firstCard;
        this.firstImage = firstImage;
        this.firstTitle = firstTitle;
        this.secondCard = secondCard;
        this.secondImage = secondImage;
        this.secondTitle = secondTitle;
        this.footerText = footerText;
        this.spacer = spacer;
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View view) {
        int id;

        // Unlike the other lookups here, this ID has no profile prefix. The constant is used as it
        // stands.
        id = ViewIds.headerCard;
        CardView headerCard = (CardView) b_2.a(view, id);
        if (headerCard == null) {
            throw missingId(view, id);
        }

        id = ViewIds.profileActionButton;
        Button actionButton = (Button) b_2.a(view, id);
        if (actionButton == null) {
            throw missingId(view, id);
        }

        // Must be a LottieAnimationView in the layout, or this cast fails.
        id = ViewIds.profileEmptyAnimation;
        LottieAnimationView emptyAnimation = (LottieAnimationView) b_2.a(view, id);
        if (emptyAnimation == null) {
            throw missingId(view, id);
        }

        id = ViewIds.profileTitleText;
        TextView titleText = (TextView) b_2.a(view, id);
        if (titleText == null) {
            throw missingId(view, id);
        }

        id = ViewIds.profileDescriptionText;
        TextView descriptionText = (TextView) b_2.a(view, id);
        if (descriptionText == null) {
            throw missingId(view, id);
        }

        id = ViewIds.profileScrollContainer;
        ScrollView scrollContainer = (ScrollView) b_2.a(view, id);
        if (scrollContainer == null) {
            throw missingId(view, id);
        }

        id = ViewIds.profileFirstCard;
        CardView firstCard = (CardView) b_2.a(view, id);
        if (firstCard == null) {
            throw missingId(view, id);
        }

        id = ViewIds.profileFirstImage;
        ImageView firstImage = (ImageView) b_2.a(view, id);
        if (firstImage == null) {
            throw missingId(view, id);
        }

        id = ViewIds.profileFirstTitle;
        TextView firstTitle = (TextView) b_2.a(view, id);
        if (firstTitle == null) {
            throw missingId(view, id);
        }

        id = ViewIds.profileSecondCard;
        CardView secondCard = (CardView) b_2.a(view, id);
        if (secondCard == null) {
            throw missingId(view, id);
        }

        id = ViewIds.profileSecondImage;
        ImageView secondImage = (ImageView) b_2.a(view, id);
        if (secondImage == null) {
            throw missingId(view, id);
        }

        id = ViewIds.profileSecondTitle;
        TextView secondTitle = (TextView) b_2.a(view, id);
        if (secondTitle == null) {
            throw missingId(view, id);
        }

        id = ViewIds.profileFooterText;
        TextView footerText = (TextView) b_2.a(view, id);
        if (footerText == null) {
            throw missingId(view, id);
        }

        // The spacer is cast strictly to Space. A plain View with this ID fails with
        // ClassCastException.
        id = ViewIds.profileSpacer;
        Space spacer = (Space) b_2.a(view, id);
        if (spacer == null) {
            throw missingId(view, id);
        }

        // The root must be a ConstraintLayout, or this cast throws.
        return new ProfileBinding(
                (ConstraintLayout) view,
                headerCard,
                actionButton,
                emptyAnimation,
                titleText,
                descriptionText,
                scrollContainer,
                firstCard,
                firstImage,
                firstTitle,
                secondCard,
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
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
