/*
 * Gives typed, non-null fields for eleven child views of one inflated layout under a
 * ConstraintLayout root. The static bind finds each child by ID below the given root, throws on
 * the first one missing, casts the root last and passes everything to the private constructor.
 * Unlike the other bindings in this package, each field here has the same name as its ID. The
 * views come in two parallel groups with the suffixes Red and Orange: each group has a title, a
 * list text, a divider and an icon.
 */
package org.renrorio.microbeads.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.renrorio.microbeads.R;

/**
 * Binding for scan_result_ingredients_fragment: the card with the red and the orange ingredient
 * lists, their titles, icons and dividers, and the back arrow.
 */
public final class ScanResultIngredientsFragmentBinding implements ViewBinding {

    /**
     * Set from the view given to bind, and returned by getRoot unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.card. It must be a CardView or a subclass, or the cast in bind throws.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView toolbarBack;

    @NonNull
    public final TextView scanResultIngredientTitleRed;

    @NonNull
    public final TextView scanResultIngredientsRed;

    /**
     * Typed as plain View and never cast, so any widget with this ID is accepted.
     */
    @NonNull
    public final View scanResultIngredientDividerRed;

    @NonNull
    public final ImageView scanResultIngredientIconRed;

    @NonNull
    public final TextView scanResultIngredientTitleOrange;

    @NonNull
    public final TextView scanResultIngredientsOrange;

    /**
     * Like the Red divider, this is uncast, so the layout is free to change the widget type here.
     */
    @NonNull
    public final View scanResultIngredientDividerOrange;

    @NonNull
    public final ImageView scanResultIngredientIconOrange;

    /**
     * Filled from R.id.scanResultScepticalIngredients. It is the only TextView outside the two
     * colour groups.
     */
    @NonNull
    public final TextView scanResultScepticalIngredients;

    /**
     * Only bind calls this, after all eleven lookups succeed. The argument order must match the
     * call at the end of bind, since several neighbours share a type.
     */
    private ScanResultIngredientsFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView card,
            @NonNull ImageView toolbarBack,
            @NonNull TextView scanResultIngredientTitleRed,
            @NonNull TextView scanResultIngredientsRed,
            @NonNull View scanResultIngredientDividerRed,
            @NonNull ImageView scanResultIngredientIconRed,
            @NonNull TextView scanResultIngredientTitleOrange,
            @NonNull TextView scanResultIngredientsOrange,
            @NonNull View scanResultIngredientDividerOrange,
            @NonNull ImageView scanResultIngredientIconOrange,
            @NonNull TextView scanResultScepticalIngredients) {
        this.rootView = rootView;
        this.card = card;
        this.toolbarBack = toolbarBack;
        this.scanResultIngredientTitleRed = scanResultIngredientTitleRed;
        this.scanResultIngredientsRed = scanResultIngredientsRed;
        this.scanResultIngredientDividerRed = scanResultIngredientDividerRed;
        this.scanResultIngredientIconRed = scanResultIngredientIconRed;
        this.scanResultIngredientTitleOrange = scanResultIngredientTitleOrange;
        this.scanResultIngredientsOrange = scanResultIngredientsOrange;
        this.scanResultIngredientDividerOrange = scanResultIngredientDividerOrange;
        this.scanResultIngredientIconOrange = scanResultIngredientIconOrange;
        this.scanResultScepticalIngredients = scanResultScepticalIngredients;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order of the constructor's parameters. The first null throws a
     * NullPointerException naming that ID, so a second missing ID is reported only after the first
     * is restored.
     */
    @NonNull
    public static ScanResultIngredientsFragmentBinding bind(@NonNull View view) {
        int id;

        // findChildViewById searches below the given view and never matches the view itself. For a
        // root that is not a ViewGroup it returns null, so bind fails here naming R.id.card.
        id = R.id.card;
        CardView card = (CardView) ViewBindings.findChildViewById(view, id);
        if (card == null) {
            throw missingId(view, id);
        }

        id = R.id.toolbarBack;
        ImageView toolbarBack = (ImageView) ViewBindings.findChildViewById(view, id);
        if (toolbarBack == null) {
            throw missingId(view, id);
        }

        // The Red group starts here. Title, list, divider and icon follow, and the Orange group
        // repeats the same order from R.id.scanResultIngredientTitleOrange.
        id = R.id.scanResultIngredientTitleRed;
        TextView scanResultIngredientTitleRed = (TextView) ViewBindings.findChildViewById(view, id);
        if (scanResultIngredientTitleRed == null) {
            throw missingId(view, id);
        }

        id = R.id.scanResultIngredientsRed;
        TextView scanResultIngredientsRed = (TextView) ViewBindings.findChildViewById(view, id);
        if (scanResultIngredientsRed == null) {
            throw missingId(view, id);
        }

        id = R.id.scanResultIngredientDividerRed;
        // No cast is needed, because the field is typed View.
        View scanResultIngredientDividerRed = ViewBindings.findChildViewById(view, id);
        if (scanResultIngredientDividerRed == null) {
            throw missingId(view, id);
        }

        id = R.id.scanResultIngredientIconRed;
        ImageView scanResultIngredientIconRed = (ImageView) ViewBindings.findChildViewById(view, id);
        if (scanResultIngredientIconRed == null) {
            throw missingId(view, id);
        }

        id = R.id.scanResultIngredientTitleOrange;
        TextView scanResultIngredientTitleOrange = (TextView) ViewBindings.findChildViewById(view, id);
        if (scanResultIngredientTitleOrange == null) {
            throw missingId(view, id);
        }

        id = R.id.scanResultIngredientsOrange;
        TextView scanResultIngredientsOrange = (TextView) ViewBindings.findChildViewById(view, id);
        if (scanResultIngredientsOrange == null) {
            throw missingId(view, id);
        }

        id = R.id.scanResultIngredientDividerOrange;
        View scanResultIngredientDividerOrange = ViewBindings.findChildViewById(view, id);
        if (scanResultIngredientDividerOrange == null) {
            throw missingId(view, id);
        }

        id = R.id.scanResultIngredientIconOrange;
        ImageView scanResultIngredientIconOrange = (ImageView) ViewBindings.findChildViewById(view, id);
        if (scanResultIngredientIconOrange == null) {
            throw missingId(view, id);
        }

        id = R.id.scanResultScepticalIngredients;
        TextView scanResultScepticalIngredients = (TextView) ViewBindings.findChildViewById(view, id);
        if (scanResultScepticalIngredients == null) {
            throw missingId(view, id);
        }

        // The root is cast only after every child is found. A root of another type throws
        // ClassCastException, even with all the IDs present.
        return new ScanResultIngredientsFragmentBinding(
                (ConstraintLayout) view,
                card,
                toolbarBack,
                scanResultIngredientTitleRed,
                scanResultIngredientsRed,
                scanResultIngredientDividerRed,
                scanResultIngredientIconRed,
                scanResultIngredientTitleOrange,
                scanResultIngredientsOrange,
                scanResultIngredientDividerOrange,
                scanResultIngredientIconOrange,
                scanResultScepticalIngredients);
    }

    /**
     * Returns the exception instead of throwing it, so each call site can throw it.
     * getResourceName throws Resources.NotFoundException for an ID the view's resources lack.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
