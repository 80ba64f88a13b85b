/*
 * Collects eleven child views of a search and entry layout, along with its ConstraintLayout root,
 * into final fields. bind() walks the IDs in the same order as the fields are declared and throws
 * at the first one that is absent. It casts the root last and passes everything, in that order, to
 * the private constructor. After construction nothing changes, and the object keeps no state
 * beyond these references.
 */
package org.renrorio.microbeads.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.renrorio.microbeads.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for product_details_fragment: text inputs, two auto-complete fields, status and error
 * texts, a loading animation and a submit button under a ConstraintLayout root.
 */
public final class ProductDetailsFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final FrameLayout suggestionsContainer;

    @NonNull
    public final AutoCompleteTextView cityInput;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final AutoCompleteTextView countryInput;

    /**
     * cityInput and countryInput are both AutoCompleteTextView, and several TextViews sit side by
     * side. Exchanging any pair here or in the bind() call compiles fine but binds each field to
     * the other's view.
     */
    private ProductDetailsFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView cardView,
            @NonNull EditText inputField,
            @NonNull ImageView leadingIcon,
            @NonNull TextView helperText,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull TextView statusText,
            @NonNull FrameLayout suggestionsContainer,
            @NonNull AutoCompleteTextView cityInput,
            @NonNull Button submitButton,
            @NonNull TextView errorText,
            @NonNull AutoCompleteTextView countryInput) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.inputField = inputField;
        this.leadingIcon = leadingIcon;
        this.helperText = helperText;
        this.loadingAnimation = loadingAnimation;
        this.statusText = statusText;
        this.suggestionsContainer = suggestionsContainer;
        this.cityInput = cityInput;
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.countryInput = countryInput;
    }

    /**
     * The covariant return type narrows ViewBinding's View to ConstraintLayout, so callers get
     * layout-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order and stop at the first null result. Only that ID appears in the
     * NullPointerException message. A type mismatch on any cast throws ClassCastException instead.
     */
    @NonNull
    public static ProductDetailsFragmentBinding bind(@NonNull View view) {
        int id;

        // Same ID constant as in OnboardingBinding. A change to that view in one layout must keep
        // it a CardView for the other binding as well.
        id = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
        if (cardView == null) {
            throw missingId(view, id);
        }

        id = R.id.searchInputField;
        // AutoCompleteTextView extends EditText, so this cast would also accept one of the
        // auto-complete fields if the IDs were mixed up in the layout.
        EditText inputField = (EditText) ViewBindings.findChildViewById(view, id);
        if (inputField == null) {
            throw missingId(view, id);
        }

        id = R.id.searchLeadingIcon;
        ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (leadingIcon == null) {
            throw missingId(view, id);
        }

        id = R.id.searchHelperText;
        // Button and EditText both extend TextView. This cast, like those for statusText and
        // errorText, does not detect a text field or a button placed under the wrong ID.
        TextView helperText = (TextView) ViewBindings.findChildViewById(view, id);
        if (helperText == null) {
            throw missingId(view, id);
        }

        id = R.id.searchLoadingAnimation;
        // The loading animation must be a LottieAnimationView or a subclass of it. Any other view
        // under this ID throws ClassCastException.
        LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
        if (loadingAnimation == null) {
            throw missingId(view, id);
        }

        id = R.id.searchStatusText;
        TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
        if (statusText == null) {
            throw missingId(view, id);
        }

        id = R.id.searchSuggestionsContainer;
        // Cast to FrameLayout. Changing the suggestions container to another ViewGroup type breaks
        // this lookup even though the ID is present.
        FrameLayout suggestionsContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (suggestionsContainer == null) {
            throw missingId(view, id);
        }

        // The cast cannot tell the city field from the country field, since both have the same
        // type. Only the ID decides which view lands in which field.
        id = R.id.searchCityInput;
        AutoCompleteTextView cityInput = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
        if (cityInput == null) {
            throw missingId(view, id);
        }

        id = R.id.searchSubmitButton;
        // The submit button is looked up after the city input but before the error text and the
        // country input, following the order of the constructor parameters.
        Button submitButton = (Button) ViewBindings.findChildViewById(view, id);
        if (submitButton == null) {
            throw missingId(view, id);
        }

        id = R.id.searchErrorText;
        TextView errorText = (TextView) ViewBindings.findChildViewById(view, id);
        if (errorText == null) {
            throw missingId(view, id);
        }

        id = R.id.searchCountryInput;
        // This is the last lookup, so a layout missing both auto-complete fields reports only
        // searchCityInput, because that lookup comes first and stops bind().
        AutoCompleteTextView countryInput = (AutoCompleteTextView) ViewBindings.findChildViewById(view, id);
        if (countryInput == null) {
            throw missingId(view, id);
        }

        // Root cast: the layout's top element must be a ConstraintLayout or this throws
        // ClassCastException.
        return new ProductDetailsFragmentBinding(
                (ConstraintLayout) view,
                cardView,
                inputField,
                leadingIcon,
                helperText,
                loadingAnimation,
                statusText,
                suggestionsContainer,
                cityInput,
                submitButton,
                errorText,
                countryInput);
    }

    /**
     * Built and returned rather than thrown so the caller's "throw" ends the branch for the
     * compiler. An ID missing from the view's resources makes getResourceName throw
     * Resources.NotFoundException first.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // For an absent country field the message reads "Missing required view with ID:
        // org.renrorio.microbeads:id/searchCountryInput".
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
