/*
 * Resolves thirty child views of one layout (texts, icons, dividers, containers, a scroll view and
 * a toolbar) and keeps them next to the ConstraintLayout root. bind() looks them up in one fixed
 * sequence and stops at the first ID that is absent. It casts the root only at the end and then
 * passes everything to the private constructor in that same sequence. The field declarations, the
 * constructor parameters and the lookups all share one order, and keeping the three aligned is
 * what makes each field point at the view its name suggests. No state exists beyond the final
 * fields.
 */
package org.renrorio.microbeads.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.renrorio.microbeads.R;

/**
 * Holds the views of one details layout, looked up once by bind(). Every public field is final and
 * non-null once built, because bind() throws before reaching the constructor if any lookup returns
 * null.
 */
public final class InfoFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final TextView seventhLabel;

    @NonNull
    public final ImageView fifthIcon;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final TextView eighthLabel;

    @NonNull
    public final View fifthDivider;

    @NonNull
    public final TextView ninthLabel;

    @NonNull
    public final TextView tenthLabel;

    @NonNull
    public final LinearLayout thirdContainer;

    @NonNull
    public final ImageView sixthIcon;

    @NonNull
    public final ImageView seventhIcon;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final LinearLayout infoToolbar;

    /**
     * Parameters are positional and many share a type: twelve TextViews, seven ImageViews, five
     * plain Views and three LinearLayouts. Swapping two of them here or in the bind() call still
     * compiles and quietly wires the wrong view to a field, so keep both lists in the same order.
     */
    private InfoFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull LinearLayout firstContainer,
            @NonNull ImageView firstIcon,
            @NonNull TextView firstLabel,
            @NonNull ImageView secondIcon,
            @NonNull TextView secondLabel,
            @NonNull LinearLayout secondContainer,
            @NonNull ImageView thirdIcon,
            @NonNull TextView thirdLabel,
            @NonNull TextView fourthLabel,
            @NonNull ImageView fourthIcon,
            @NonNull TextView fifthLabel,
            @NonNull View thirdDivider,
            @NonNull TextView sixthLabel,
            @NonNull TextView seventhLabel,
            @NonNull ImageView fifthIcon,
            @NonNull View fourthDivider,
            @NonNull TextView eighthLabel,
            @NonNull View fifthDivider,
            @NonNull TextView ninthLabel,
            @NonNull TextView tenthLabel,
            @NonNull LinearLayout thirdContainer,
            @NonNull ImageView sixthIcon,
            @NonNull ImageView seventhIcon,
            @NonNull ScrollView scrollContainer,
            @NonNull LinearLayout infoToolbar) {
        // Every field is final, so leaving out one of these thirty assignments fails to compile.
        // Assigning a parameter to the wrong field of the same type still compiles, though.
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.firstContainer = firstContainer;
        this.firstIcon = firstIcon;
        this.firstLabel = firstLabel;
        this.secondIcon = secondIcon;
        this.secondLabel = secondLabel;
        this.secondContainer = secondContainer;
        this.thirdIcon = thirdIcon;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fourthIcon = fourthIcon;
        this.fifthLabel = fifthLabel;
        this.thirdDivider = thirdDivider;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.fifthIcon = fifthIcon;
        this.fourthDivider = fourthDivider;
        this.eighthLabel = eighthLabel;
        this.fifthDivider = fifthDivider;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.thirdContainer = thirdContainer;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.scrollContainer = scrollContainer;
        this.infoToolbar = infoToolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoFragmentBinding bind(@NonNull View view) {
        // Reassigned before every lookup so the throw always passes missingId the ID that just
        // failed, not an earlier one.
        int id;

        id = R.id.detailsPrimaryText;
        // The search starts from the children of view. An element whose ID sits on the root itself
        // is not found, and the binding reports it as missing.
        TextView primaryText = (TextView) ViewBindings.findChildViewById(view, id);
        if (primaryText == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsSecondaryText;
        TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, id);
        if (secondaryText == null) {
            throw missingId(view, id);
        }

        // Dividers are taken as plain View with no cast, so the layout may use any view type for
        // them without breaking the bind.
        id = R.id.detailsFirstDivider;
        View firstDivider = ViewBindings.findChildViewById(view, id);
        if (firstDivider == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsSecondDivider;
        View secondDivider = ViewBindings.findChildViewById(view, id);
        if (secondDivider == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsFirstContainer;
        // The containers are cast to LinearLayout. Changing one of them to another ViewGroup type
        // in the layout throws ClassCastException here, even though the ID is present.
        LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (firstContainer == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsFirstIcon;
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (firstIcon == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsFirstLabel;
        TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (firstLabel == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsSecondIcon;
        ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (secondIcon == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsSecondLabel;
        TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (secondLabel == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsSecondContainer;
        LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (secondContainer == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsThirdIcon;
        ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (thirdIcon == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsThirdLabel;
        TextView thirdLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (thirdLabel == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsFourthLabel;
        // Looked up before fourthIcon, matching the label-then-icon order of the constructor
        // parameters.
        TextView fourthLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (fourthLabel == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsFourthIcon;
        ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (fourthIcon == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsFifthLabel;
        TextView fifthLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (fifthLabel == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsThirdDivider;
        // Like the other dividers, this result is kept as View with no cast, so any view type in
        // the layout binds.
        View thirdDivider = ViewBindings.findChildViewById(view, id);
        if (thirdDivider == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsSixthLabel;
        TextView sixthLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (sixthLabel == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsSeventhLabel;
        TextView seventhLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (seventhLabel == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsFifthIcon;
        ImageView fifthIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (fifthIcon == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsFourthDivider;
        View fourthDivider = ViewBindings.findChildViewById(view, id);
        if (fourthDivider == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsEighthLabel;
        TextView eighthLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (eighthLabel == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsFifthDivider;
        View fifthDivider = ViewBindings.findChildViewById(view, id);
        if (fifthDivider == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsNinthLabel;
        TextView ninthLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (ninthLabel == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsTenthLabel;
        // The tenth and last label. Its lookup and its constructor slot come just before
        // thirdContainer in both lists.
        TextView tenthLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (tenthLabel == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsThirdContainer;
        LinearLayout thirdContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (thirdContainer == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsSixthIcon;
        ImageView sixthIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (sixthIcon == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsSeventhIcon;
        ImageView seventhIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (seventhIcon == null) {
            throw missingId(view, id);
        }

        id = R.id.detailsScrollContainer;
        // The cast demands a ScrollView or a subclass of it. Another scrolling container type
        // under this ID fails with ClassCastException.
        ScrollView scrollContainer = (ScrollView) ViewBindings.findChildViewById(view, id);
        if (scrollContainer == null) {
            throw missingId(view, id);
        }

        id = R.id.infoToolbar;
        // Because the lookups stop at the first failure, a layout missing several views reports
        // only the earliest one in this sequence. For example, if both detailsFirstIcon and
        // infoToolbar are absent, only detailsFirstIcon is named.
        LinearLayout infoToolbar = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (infoToolbar == null) {
            throw missingId(view, id);
        }

        // The root is cast rather than looked up. A view whose root is not a ConstraintLayout
        // throws ClassCastException here, even though every child was found.
        return new InfoFragmentBinding(
                (ConstraintLayout) view,
                primaryText,
                secondaryText,
                firstDivider,
                secondDivider,
                firstContainer,
                firstIcon,
                firstLabel,
                secondIcon,
                secondLabel,
                secondContainer,
                thirdIcon,
                thirdLabel,
                fourthLabel,
                fourthIcon,
                fifthLabel,
                thirdDivider,
                sixthLabel,
                seventhLabel,
                fifthIcon,
                fourthDivider,
                eighthLabel,
                fifthDivider,
                ninthLabel,
                tenthLabel,
                thirdContainer,
                sixthIcon,
                seventhIcon,
                scrollContainer,
                infoToolbar);
    }

    /**
     * Returns the exception instead of throwing it so each call site can write "throw
     * missingId(...)", which lets the compiler see that the branch ends. getResourceName throws
     * Resources.NotFoundException for an ID the view's resources do not know, and that exception
     * then replaces the NullPointerException.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // For an absent tenth label the message reads "Missing required view with ID:
        // org.renrorio.microbeads:id/detailsTenthLabel".
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
