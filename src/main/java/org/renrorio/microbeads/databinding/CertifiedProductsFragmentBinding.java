/*
 * View binding for the certified products layout. bind finds the card and then the back button
 * under a FrameLayout root, and throws a NullPointerException naming whichever id it failed on.
 */
package org.renrorio.microbeads.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.renrorio.microbeads.R;

/**
 * Binding for certified_products_fragment: the card that tells about certified products, with its
 * back button.
 */
public final class CertifiedProductsFragmentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView backButton;

    private CertifiedProductsFragmentBinding(
            @NonNull FrameLayout rootView,
            @NonNull CardView card,
            @NonNull ImageView backButton) {
        this.rootView = rootView;
        this.card = card;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CertifiedProductsFragmentBinding bind(@NonNull View view) {
        // id is overwritten only when the card was found. So the error after the ifs names the
        // card's id when the card is missing, and the back button's id when only the back button
        // is missing.
        int id = R.id.certifiedProductsCard;
        CardView card = (CardView) ViewBindings.findChildViewById(view, id);
        if (card != null) {
            id = R.id.certifiedProductsBackButton;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backButton != null) {
                // The root must be a FrameLayout, or this cast throws.
                return new CertifiedProductsFragmentBinding((FrameLayout) view, card, backButton);
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
