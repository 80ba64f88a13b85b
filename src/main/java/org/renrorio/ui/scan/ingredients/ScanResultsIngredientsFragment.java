/*
 * Shows which ingredients of a scan result fall at the red or orange safety levels, as numbered
 * lists on a card, and reports the screen and the result's safety level to a tracker.
 * onViewCreated sets the card insets and the back button, then observes the image info of a
 * ScanViewModel shared across the host activity. Each ScanResult it emits is routed by its overall
 * safety level to showRedIngredients or showOrangeIngredients, which reveal hidden views and fill
 * them. The view model and the tracker are resolved lazily through Koin provider lambdas. The
 * binding is created from the fragment's view on first access, so getBinding works only while a
 * view exists.
 */
package org.renrorio.ui.scan.ingredients;

import android.content.ComponentCallbacks;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import org.renrorio.microbeads.R;
import app.scan.Microplastic;
import app.scan.SafetyLevel;
import app.scan.ScanResult;
import tracking.Tracker;
import org.renrorio.microbeads.databinding.ScanResultIngredientsFragmentBinding;
import viewbinding.ViewBindingKt;
import camera.ScanViewModel;
import nl.pinch.autoclearedvalue.AutoClearedValue;
import ui.helpers.NumberedListKt;

import com.google.android.material.transition.MaterialContainerTransform;

import dev.chrisbanes.insetter.InsetterDslKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ScanResultsIngredientsFragment extends Fragment {
    /**
     * Property metadata handed to the AutoClearedValue delegate in getBinding. Index 0 is the
     * binding property.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(ScanResultsIngredientsFragment.class, "binding", "getBinding()Lorg/renrorio/microbeads/databinding/ScanResultIngredientsFragmentBinding;", 0))};
    /**
     * Resolved on the first getViewModel call. NONE means no locking, so the first read must
     * happen on a single thread, here the main thread through lifecycle callbacks.
     */
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ScanViewModelProvider(this, null, new ScopeProvider(this), null));
    /**
     * Looked up once in the Koin scope of this fragment, with no qualifier and no parameters.
     * SYNCHRONIZED guards the first lookup against concurrent readers.
     */
    private final Lazy tracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TrackerProvider(this, null, null));
    private final AutoClearedValue binding = ViewBindingKt.viewBinding(this, null, new BindingInitializer());
    /**
     * Becomes true after the first safety_level event. This field is not written to any saved
     * state, so a recreated fragment starts at false and reports again.
     */
    private boolean safetyLevelTracked;

    private final class BindingInitializer extends Lambda implements Function0 {
        BindingInitializer() {
            super(0);
        }

        @Override
        public final ScanResultIngredientsFragmentBinding invoke() {
            // requireView throws IllegalStateException if the fragment has no view. The binding
            // can therefore only be created between view creation and view destruction.
            return ScanResultIngredientsFragmentBinding.bind(requireView());
        }
    }

    public ScanResultsIngredientsFragment() {
        // The layout id is given to the Fragment constructor, so the framework inflates it and no
        // onCreateView override is needed.
        super(R.layout.scan_result_ingredients_fragment);
    }

    private final void applyCardInsets() {
        CardView card = getBinding().card;
        Intrinsics.checkNotNullExpressionValue(card, "binding.card");
        InsetterDslKt.applyInsetter(card, InsetsConfigurer.INSTANCE);
    }

    private final Tracker getTracker() {
        return (Tracker) this.tracker.getValue();
    }

    private final ScanResultIngredientsFragmentBinding getBinding() {
        return (ScanResultIngredientsFragmentBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    private final ScanViewModel getViewModel() {
        return (ScanViewModel) this.viewModel.getValue();
    }

    private final void setupViews() {
        applyCardInsets();
        // The back button delegates to the activity's onBackPressed, so it behaves exactly like
        // the system back action.
        getBinding().toolbarBack.setOnClickListener(view -> onBackClicked(this, view));
    }

    private static final void onBackClicked(ScanResultsIngredientsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.requireActivity().onBackPressed();
    }

    private final void observeSafetyLevel() {
        // The observer is tied to the view lifecycle owner. LiveData drops it when the view is
        // destroyed, so calling this again in a later onViewCreated does not pile up observers.
        getViewModel().getImageInfo().observe(getViewLifecycleOwner(), new FunctionObserver(new SafetyLevelObserver()));
    }

    /**
     * Only ever sets views to VISIBLE; nothing here hides them again. Example: microplastics [A
     * red, B orange, C orange] are filtered to [B, C], and their names are rendered as a numbered
     * list.
     */
    private final void showOrangeIngredients(ScanResult scanResult) {
        ScanResultIngredientsFragmentBinding binding = getBinding();
        View orangeTitle = binding.scanResultIngredientTitleOrange;
        Intrinsics.checkNotNullExpressionValue(orangeTitle, "scanResultIngredientTitleOrange");
        orangeTitle.setVisibility(View.VISIBLE);
        View orangeIngredients = binding.scanResultIngredientsOrange;
        Intrinsics.checkNotNullExpressionValue(orangeIngredients, "scanResultIngredientsOrange");
        orangeIngredients.setVisibility(View.VISIBLE);
        View orangeDivider = binding.scanResultIngredientDividerOrange;
        Intrinsics.checkNotNullExpressionValue(orangeDivider, "scanResultIngredientDividerOrange");
        orangeDivider.setVisibility(View.VISIBLE);
        View scepticalIngredients = binding.scanResultScepticalIngredients;
        Intrinsics.checkNotNullExpressionValue(scepticalIngredients, "scanResultScepticalIngredients");
        scepticalIngredients.setVisibility(View.VISIBLE);
        Iterable microplastics = scanResult.getMicroplastics();
        Collection orangeMicroplastics = new ArrayList();
        for (Object next : microplastics) {
            // Each microplastic is tested on its own safety level, independent of the scan's
            // overall level.
            if (((Microplastic) next).getSafetyLevel() instanceof SafetyLevel.OrangeLevel) {
                orangeMicroplastics.add(next);
            }
        }
        // The indent is read as whole pixels from a dimension resource and passed to
        // buildNumberedList.
        int indent = requireContext().getResources().getDimensionPixelSize(R.dimen.numbered_list_indent);
        TextView ingredientsText = binding.scanResultIngredientsOrange;
        // collectionSizeOrDefault returns the exact size here because the filtered value is a
        // Collection. The default of 10 applies only to plain iterables.
        Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(orangeMicroplastics, 10));
        Iterator it = orangeMicroplastics.iterator();
        while (it.hasNext()) {
            names.add(((Microplastic) it.next()).getName());
        }
        // The cast holds because names is an ArrayList built just above.
        ingredientsText.setText(NumberedListKt.buildNumberedList((List<String>) names, indent));
    }

    /**
     * Reveals the red title and list and fills the list with the names of the red-level
     * microplastics. It may also open the orange section below.
     */
    private final void showRedIngredients(ScanResult scanResult) {
        ScanResultIngredientsFragmentBinding binding = getBinding();
        View redTitle = binding.scanResultIngredientTitleRed;
        Intrinsics.checkNotNullExpressionValue(redTitle, "scanResultIngredientTitleRed");
        redTitle.setVisibility(View.VISIBLE);
        View redIngredients = binding.scanResultIngredientsRed;
        Intrinsics.checkNotNullExpressionValue(redIngredients, "scanResultIngredientsRed");
        redIngredients.setVisibility(View.VISIBLE);
        Iterable microplastics = scanResult.getMicroplastics();
        Collection redMicroplastics = new ArrayList();
        for (Object next : microplastics) {
            if (((Microplastic) next).getSafetyLevel() instanceof SafetyLevel.RedLevel) {
                redMicroplastics.add(next);
            }
        }
        int indent = requireContext().getResources().getDimensionPixelSize(R.dimen.numbered_list_indent);
        TextView ingredientsText = binding.scanResultIngredientsRed;
        Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(redMicroplastics, 10));
        Iterator it = redMicroplastics.iterator();
        while (it.hasNext()) {
            names.add(((Microplastic) it.next()).getName());
        }
        ingredientsText.setText(NumberedListKt.buildNumberedList((List<String>) names, indent));
        // When hasUnsafeMicroplastics is true, the orange section is shown as well. A divider
        // separates the two sections, the orange title switches to a combined string, and icons
        // appear beside both titles.
        if (scanResult.hasUnsafeMicroplastics()) {
            showOrangeIngredients(scanResult);
            View redDivider = binding.scanResultIngredientDividerRed;
            Intrinsics.checkNotNullExpressionValue(redDivider, "scanResultIngredientDividerRed");
            redDivider.setVisibility(View.VISIBLE);
            // This overrides the text set by showOrangeIngredients' layout. The plain orange path
            // keeps the layout's own title.
            binding.scanResultIngredientTitleOrange.setText(getString(R.string.scan_result_ingredient_title_orange_combined));
            View redIcon = binding.scanResultIngredientIconRed;
            Intrinsics.checkNotNullExpressionValue(redIcon, "scanResultIngredientIconRed");
            redIcon.setVisibility(View.VISIBLE);
            View orangeIcon = binding.scanResultIngredientIconOrange;
            Intrinsics.checkNotNullExpressionValue(orangeIcon, "scanResultIngredientIconOrange");
            orangeIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Tracker tracker = getTracker();
        FragmentActivity activity = super.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // This runs on every resume, so returning to the screen reports it again, unlike the
        // safety level event, which is sent only once.
        tracker.trackScreen(activity, "Product result - Microplastics");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Both steps read views through getBinding, so they belong here, after the view exists.
        setupViews();
        observeSafetyLevel();
    }

    /**
     * Adapts a Kotlin Function1 to a LiveData Observer. Equality and hash come from the wrapped
     * function, so two adapters around the same function compare equal.
     */
    static final class FunctionObserver implements Observer, FunctionAdapter {

        private final Function1 function;

        FunctionObserver(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            // Only another Observer that is also a FunctionAdapter can be equal. Anything else,
            // null included, gives false.
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }

    /**
     * Supplies the ViewModelOwner built from the host activity. As a result the ScanViewModel is
     * scoped to the activity rather than to this fragment.
     */
    public static final class ScopeProvider extends Lambda implements Function0 {

        final Fragment fragment;

        public ScopeProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelOwner invoke() {
            ViewModelOwner.Companion companion = ViewModelOwner.Companion;
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // Runs lazily on the first getViewModel call. requireActivity throws there if the
            // fragment is detached.
            return companion.from(activity, this.fragment.requireActivity());
        }
    }

    /**
     * Resolves the Tracker from the Koin scope tied to the given callbacks object, forwarding the
     * qualifier and parameters. Both are null in this fragment.
     */
    public static final class TrackerProvider extends Lambda implements Function0 {

        final ComponentCallbacks callbacks;

        final Qualifier qualifier;

        final Function0 parameters;

        public TrackerProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.callbacks = callbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(Tracker.class), this.qualifier, this.parameters);
        }
    }

    /**
     * Builds the ScanViewModel through Koin's shared view model lookup. It uses the owner from
     * ScopeProvider and passes a null qualifier and null parameters.
     */
    public static final class ScanViewModelProvider extends Lambda implements Function0 {

        final Fragment fragment;

        final Qualifier qualifier;

        final Function0 owner;

        final Function0 parameters;

        public ScanViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 owner, Function0 parameters) {
            super(0);
            this.fragment = fragment;
            this.qualifier = qualifier;
            this.owner = owner;
            this.parameters = parameters;
        }

        @Override
        public final ViewModel invoke() {
            return FragmentExtKt.getSharedViewModel(this.fragment, this.qualifier, Reflection.getOrCreateKotlinClass(ScanViewModel.class), this.owner, this.parameters);
        }
    }

    private final class SafetyLevelObserver extends Lambda implements Function1 {

        SafetyLevelObserver() {
            super(1);
        }

        /**
         * A null result is ignored: the views keep their current state and no event is sent.
         */
        public final void onScanResult(ScanResult scanResult) {
            if (scanResult != null) {
                ScanResultsIngredientsFragment fragment = ScanResultsIngredientsFragment.this;
                String levelName;
                SafetyLevel safetyLevel = scanResult.getSafetyLevel();
                // Worked example: a RedLevel result with hasUnsafeMicroplastics true shows both
                // sections and reports red_orange, while false reports red. Green and zero results
                // fill no list.
                if (safetyLevel instanceof SafetyLevel.RedLevel) {
                    fragment.showRedIngredients(scanResult);
                    levelName = scanResult.hasUnsafeMicroplastics() ? "red_orange" : "red";
                } else if (safetyLevel instanceof SafetyLevel.OrangeLevel) {
                    fragment.showOrangeIngredients(scanResult);
                    levelName = "orange";
                } else if (safetyLevel instanceof SafetyLevel.GreenLevel) {
                    levelName = "green";
                } else {
                    if (!(safetyLevel instanceof SafetyLevel.ZeroLevel)) {
                        // Any other SafetyLevel subtype throws here, so a new subtype needs its
                        // own branch.
                        throw new NoWhenBranchMatchedException();
                    }
                    levelName = "zero";
                }
                // the safety level is reported only once per fragment instance
                if (!fragment.safetyLevelTracked) {
                    // The event bundle holds the single key safety_level, with one of the five
                    // level names.
                    fragment.getTracker().trackEvent(BundleKt.bundleOf(TuplesKt.to("safety_level", levelName)));
                    fragment.safetyLevelTracked = true;
                }
            }
        }

        @Override
        public Object invoke(Object o) {
            // A null argument passes the cast and reaches the null check in onScanResult.
            onScanResult((ScanResult) o);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set in onCreate, before the view exists, so it applies when the fragment enters.
        // A MaterialContainerTransform is used for the shared element.
        setSharedElementEnterTransition(new MaterialContainerTransform());
    }
}
