/*
 * Shows the outcome of an ingredient scan: it observes the ScanResult held by an activity-scoped
 * ScanViewModel and, by safety level, picks a header animation, shows either the positive or the
 * negative card and fills its texts and image. Setup runs in onViewCreated, which wires listeners
 * first and then starts observing with the view's lifecycle owner. Clicks send analytics events
 * through a lazily fetched Tracker and pass requests to the shared view models: the barcode scan
 * to PopupViewModel, the ingredient list to ScanViewModel. Five quick taps on the header animation
 * open a dialog with the raw OCR text.
 */
package org.renrorio.ui.scan.ingredients;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import tracking.Tracker;

import app.scan.SafetyLevel;
import app.scan.Scan;
import app.scan.ScanResult;
import org.renrorio.microbeads.databinding.ScanResultFragmentBinding;

import dev.chrisbanes.insetter.InsetterDslKt;

import camera.ScanViewModel;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import nl.pinch.autoclearedvalue.AutoClearedValue;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.FragmentExtKt;

import org.renrorio.ui.PopupViewModel;

import org.renrorio.microbeads.R;

import androidx.transition.Fade;
import androidx.transition.Slide;

import ui.helpers.LinkDialogsKt;
import ui.helpers.TextStyleKt;

import viewbinding.ViewBindingKt;

/**
 * The layout is given to super in the constructor; the binding, both view models and the tracker
 * are resolved lazily on first use.
 */
public final class ScanResultsFragment extends Fragment {
    private static final DefaultMarker DEFAULT_MARKER = new DefaultMarker();

    private final Lazy ingredientsViewModel;
    private final Lazy popupViewModel;
    /**
     * The Tracker is taken from this fragment's Koin scope on the first getAnalytics call;
     * SYNCHRONIZED makes that lookup happen once even if threads race.
     */
    private final Lazy analytics =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> AndroidKoinScopeExtKt.getKoinScope(this)
                    .get(Reflection.getOrCreateKotlinClass(Tracker.class), null, null));
    /**
     * Set after the first safety-level event and never cleared, so each fragment instance reports
     * at most one level, even if the result changes or the view is recreated.
     */
    private boolean safetyLevelSent;

    /**
     * Binds to requireView(), so getBinding may only be called while the view exists, from
     * onViewCreated until the view is destroyed.
     */
    private final AutoClearedValue binding =
            ViewBindingKt.viewBinding(this, null, () -> ScanResultFragmentBinding.bind(requireView()));

    public ScanResultsFragment() {
        super(R.layout.scan_result_fragment);
        // LazyThreadSafetyMode.NONE does no locking, so these must first be read from a single
        // thread. The owner is the host activity, so the same ScanViewModel instance is shared
        // with other code that requests it from that activity.
        ingredientsViewModel =
                LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> FragmentExtKt.getSharedViewModel(
                        this, null, Reflection.getOrCreateKotlinClass(ScanViewModel.class), () -> {
                            ViewModelOwner.Companion companion = ViewModelOwner.Companion;
                            FragmentActivity activity = requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

                            return companion.from(activity, requireActivity());
                        }, null));
        // Resolved the same way and also scoped to the host activity.
        popupViewModel =
                LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> FragmentExtKt.getSharedViewModel(
                        this, null, Reflection.getOrCreateKotlinClass(PopupViewModel.class), () -> {
                            ViewModelOwner.Companion companion = ViewModelOwner.Companion;
                            FragmentActivity activity = requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

                            return companion.from(activity, requireActivity());
                        }, null));
    }

    private void applyInsets() {
        ScrollView scrollView = getBinding().scanResultsContent;
        Intrinsics.checkNotNullExpressionValue(scrollView, "binding.scanResultsContent");

        // Only the second flag of type is enabled, and the matching window insets are applied to
        // the scroll view as margin rather than padding.
        InsetterDslKt.applyInsetter(
                scrollView,
                builder -> {
                    Intrinsics.checkNotNullParameter(builder, "$this$applyInsetter");
                    builder.type(
                            false,
                            true,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            insetsType -> {
                                Intrinsics.checkNotNullParameter(insetsType, "$this$type");
                                insetsType.margin(false);
                                return Unit.INSTANCE;
                            });
                    return Unit.INSTANCE;
                });
    }

    // Runs the action once the view has been clicked the given number of times
    // within the timeout, counted from the first click of the series.
    private void setMultiClickListener(
            View view, int clicks, long timeoutMillis, Function0 action) {
        // The counters sit in Ref holders so the click lambda can change them between clicks; each
        // view gets its own pair, reset only when a new series starts.
        Ref.IntRef count = new Ref.IntRef();
        Ref.LongRef startNano = new Ref.LongRef();

        // Converted once because onMultiClick compares System.nanoTime differences; the one second
        // used by setupViews becomes 1,000,000,000 ns.
        long timeoutNanos = TimeUnit.MILLISECONDS.toNanos(timeoutMillis);

        view.setOnClickListener(
                clicked -> onMultiClick(startNano, timeoutNanos, count, clicks, action, clicked));
    }

    private static void onMultiClick(
            Ref.LongRef startNano,
            long timeoutNanos,
            Ref.IntRef count,
            int clicks,
            Function0 action,
            View view) {
        // These checks throw at once if a captured holder or the action is null.
        Intrinsics.checkNotNullParameter(startNano, "$startNano");
        Intrinsics.checkNotNullParameter(count, "$count");
        Intrinsics.checkNotNullParameter(action, "$action");

        long nanoTime = System.nanoTime();

        // A start of 0 means no series yet. With clicks 5 and a one-second timeout: the first tap
        // sets the start and count 1, taps two to five inside that second raise count to 5 and
        // fire the action, a sixth tap in the window makes 6 and fires nothing, and a tap after
        // the second has passed starts over at 1.
        if (!(startNano.element == 0) && !(nanoTime - startNano.element > timeoutNanos)) {
            ++count.element;
        } else {
            startNano.element = nanoTime;
            count.element = 1;
        }

        // Testing equality rather than >= fires the action once per series, however many extra
        // taps follow in the window.
        if (count.element == clicks) {
            action.invoke();
        }
    }

    private Tracker getAnalytics() {
        return (Tracker) analytics.getValue();
    }

    private ScanResultFragmentBinding getBinding() {
        // bindingDelegates[0] describes the binding property and is the property argument the
        // AutoClearedValue delegate expects.
        return (ScanResultFragmentBinding) binding.getValue(this, bindingDelegates[0]);
    }

    private PopupViewModel getPopupViewModel() {
        return (PopupViewModel) popupViewModel.getValue();
    }

    private ScanViewModel getIngredientsViewModel() {
        return (ScanViewModel) ingredientsViewModel.getValue();
    }

    /**
     * Runs on each view creation; the negative-card listener captures this view's binding, so all
     * listeners are set again whenever the view is recreated.
     */
    private void setupViews() {
        applyInsets();
        ScanResultFragmentBinding binding = getBinding();
        ScanResultsFragment fragment = this;

        binding.actionButton.setOnClickListener(
                view -> {
                    onScanButtonClick(fragment, view);
                });

        TextView negativeCardText = binding.scanResultsNegativeCardText;
        Intrinsics.checkNotNullExpressionValue(negativeCardText, "scanResultsNegativeCardText");
        // Both texts get strike-through styling once here, before any result text is set by the
        // bind methods.
        TextStyleKt.strikeThrough(negativeCardText);

        TextView disclaimer = binding.scanResultHeaderDisclaimer;
        Intrinsics.checkNotNullExpressionValue(disclaimer, "scanResultHeaderDisclaimer");
        TextStyleKt.strikeThrough(disclaimer);

        binding.scanResultsNegativeCard.setOnClickListener(
                view -> onNegativeCardClick(fragment, binding, view));

        binding.scanResultHeaderDisclaimer.setOnClickListener(view -> onDisclaimerClick(fragment, view));

        LottieAnimationView animation = binding.scanResultHeaderAnimation;
        Intrinsics.checkNotNullExpressionValue(animation, "scanResultHeaderAnimation");
        // Five taps on the header animation within one second of the first open the OCR info
        // dialog.
        setMultiClickListener(
                animation,
                5,
                DateUtils.SECOND_IN_MILLIS,
                () -> {
                    showCloudOcrInfo();
                    return Unit.INSTANCE;
                });
    }

    private static void onScanButtonClick(ScanResultsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // The event bundle holds the single pair button to scan_barcode and is tracked before the
        // popup view model is asked to show the barcode scan.
        Bundle event = BundleKt.bundleOf(TuplesKt.to("button", "scan_barcode"));

        fragment.getAnalytics().trackEvent(event);
        fragment.getPopupViewModel().showScanBarcode();
    }

    private static void onNegativeCardClick(
            ScanResultsFragment fragment, ScanResultFragmentBinding binding, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_with");

        // The negative card view is paired with the transition name string in a one-entry map,
        // which the view model receives when showing the result ingredients.
        fragment.getIngredientsViewModel()
                .showResultIngredients(
                        MapsKt.mapOf(TuplesKt.to(binding.scanResultsNegativeCard,
                                fragment.getString(R.string.scan_results_negative_card_transition))));
    }

    private static void onDisclaimerClick(ScanResultsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Logged as link disclaimer before the page is opened inside the app through
        // openAppViewUrl.
        Bundle event = BundleKt.bundleOf(TuplesKt.to("link", "disclaimer"));

        fragment.getAnalytics().trackEvent(event);
        String url = "https://www.campaign.example/mobile/disclaimer/";

        LinkDialogsKt.openAppViewUrl(fragment, url);
    }

    private void trackSafetyLevel(String levelName) {
        // Only the first level name that reaches here goes to trackSafetyEvent; later calls do
        // nothing.
        if (!safetyLevelSent) {
            Bundle event = BundleKt.bundleOf(TuplesKt.to("safety_level", levelName));

            getAnalytics().trackSafetyEvent(event);
            safetyLevelSent = true;
        }
    }

    private void observeResult() {
        // getImageInfo delivers ScanResult values; observing with the view lifecycle owner stops
        // delivery when the view is destroyed, and onViewCreated registers a fresh observer for a
        // new view.
        LiveData data = getIngredientsViewModel().getImageInfo();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();

        data.observe(
                lifecycleOwner,
                new ObserverAdapter(o -> {
                    ScanResult result = (ScanResult)o;
                    ScanResultsFragment fragment = this;
                    String levelName;

                    // A null result leaves the views as they are and sends no tracking event.
                    if (result == null) {
                        return Unit.INSTANCE;
                    }
                    ScanResultFragmentBinding binding = getBinding();
                    SafetyLevel safetyLevel = result.getSafetyLevel();

                    // Red splits in two: with unsafe microplastics it is the red-orange card and
                    // level name red_orange, otherwise the plain red card. Each branch sets the
                    // animation asset, then the card, then the name tracked below.
                    if (safetyLevel instanceof SafetyLevel.RedLevel) {
                        binding.scanResultHeaderAnimation.setAnimation("warning_red.json");

                        if (result.hasUnsafeMicroplastics()) {
                            fragment.bindRedOrangeCard();
                            levelName = "red_orange";
                        } else {
                            fragment.bindRedCard();
                            levelName = "red";
                        }
                    } else if (safetyLevel instanceof SafetyLevel.OrangeLevel) {
                        binding.scanResultHeaderAnimation.setAnimation("warning_orange.json");
                        fragment.bindOrangeCard();
                        levelName = "orange";
                    } else if (safetyLevel instanceof SafetyLevel.GreenLevel) {
                        binding.scanResultHeaderAnimation.setAnimation("check.json");
                        fragment.bindSafeCard();
                        levelName = "green";
                    } else if (safetyLevel instanceof SafetyLevel.ZeroLevel) {
                        binding.scanResultHeaderAnimation.setAnimation("zero.json");
                        fragment.bindZeroCard();
                        levelName = "zero";
                    } else {
                        // Any other level subtype changes nothing and is not tracked, so
                        // safetyLevelSent stays false for the next result.
                        return Unit.INSTANCE;
                    }
                    fragment.trackSafetyLevel(levelName);
                    return Unit.INSTANCE;
                }));
    }

    /**
     * Green shows the positive card and hides the negative one; it differs from bindZeroCard only
     * in the footer and title strings.
     */
    private void bindSafeCard() {
        ScanResultFragmentBinding binding = getBinding();
        View positiveCard = binding.scanResultsPositiveCard;
        Intrinsics.checkNotNullExpressionValue(positiveCard, "scanResultsPositiveCard");
        positiveCard.setVisibility(View.VISIBLE);

        View negativeCard = binding.scanResultsNegativeCard;
        Intrinsics.checkNotNullExpressionValue(negativeCard, "scanResultsNegativeCard");
        negativeCard.setVisibility(View.GONE);

        binding.footerText.setText(getString(R.string.scan_result_green_footer));
        binding.secondTitle.setText(getString(R.string.scan_result_green_title));
        binding.descriptionText.setText(getString(R.string.scan_result_positive_description));
        binding.secondImage.setImageResource(R.drawable.scan_result_positive);
    }

    private void showCloudOcrInfo() {
        // Reads the current scan value once instead of observing it; with no scan held, the taps
        // show nothing.
        Scan scan = getIngredientsViewModel().getScanValue().getValue();

        if (scan == null) {
            return;
        }
        StringBuilder ocrInfoText = new StringBuilder();
        ocrInfoText.append("Cloud OCR: ");
        // The check or cross shows whether cloud OCR is enabled. The raw OCR text follows after a
        // blank line.
        ocrInfoText.append(getIngredientsViewModel().isOcrCloudEnabled() ? "\u2714\ufe0f" : "\u2716\ufe0f");
        // The OK button has no listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(requireActivity(), R.style.ThemeOverlay_MaterialComponents_Dialog_Alert)
                .setMessage(ocrInfoText + "\n\n" + scan.getOcrResult())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Orange, red and red-orange all show the negative card and hide the positive one; only the
     * card text, description and first image change between them.
     */
    private void bindOrangeCard() {
        ScanResultFragmentBinding binding = getBinding();
        View positiveCard = binding.scanResultsPositiveCard;
        Intrinsics.checkNotNullExpressionValue(positiveCard, "scanResultsPositiveCard");
        positiveCard.setVisibility(View.GONE);

        View negativeCard = binding.scanResultsNegativeCard;
        Intrinsics.checkNotNullExpressionValue(negativeCard, "scanResultsNegativeCard");
        negativeCard.setVisibility(View.VISIBLE);

        binding.scanResultsNegativeCardText.setText(getString(R.string.scan_result_orange_text));
        binding.descriptionText.setText(getString(R.string.scan_result_orange_description));
        binding.firstImage.setImageResource(R.drawable.scan_result_orange);
    }

    private void bindRedCard() {
        ScanResultFragmentBinding binding = getBinding();
        View positiveCard = binding.scanResultsPositiveCard;
        Intrinsics.checkNotNullExpressionValue(positiveCard, "scanResultsPositiveCard");
        positiveCard.setVisibility(View.GONE);

        View negativeCard = binding.scanResultsNegativeCard;
        Intrinsics.checkNotNullExpressionValue(negativeCard, "scanResultsNegativeCard");
        negativeCard.setVisibility(View.VISIBLE);

        binding.scanResultsNegativeCardText.setText(getString(R.string.scan_result_red_text));
        binding.descriptionText.setText(getString(R.string.scan_result_red_description));
        binding.firstImage.setImageResource(R.drawable.scan_result_red);
    }

    /**
     * Same as bindRedCard except for the card text and image; the red description is reused.
     */
    private void bindRedOrangeCard() {
        ScanResultFragmentBinding binding = getBinding();
        View positiveCard = binding.scanResultsPositiveCard;
        Intrinsics.checkNotNullExpressionValue(positiveCard, "scanResultsPositiveCard");
        positiveCard.setVisibility(View.GONE);

        View negativeCard = binding.scanResultsNegativeCard;
        Intrinsics.checkNotNullExpressionValue(negativeCard, "scanResultsNegativeCard");
        negativeCard.setVisibility(View.VISIBLE);

        binding.scanResultsNegativeCardText.setText(getString(R.string.scan_result_red_orange_text));
        binding.descriptionText.setText(getString(R.string.scan_result_red_description));
        binding.firstImage.setImageResource(R.drawable.scan_result_red_orange);
    }

    /**
     * Zero shows the positive card like bindSafeCard, with the zero footer and title.
     */
    private void bindZeroCard() {
        ScanResultFragmentBinding binding = getBinding();
        View positiveCard = binding.scanResultsPositiveCard;
        Intrinsics.checkNotNullExpressionValue(positiveCard, "scanResultsPositiveCard");
        positiveCard.setVisibility(View.VISIBLE);

        View negativeCard = binding.scanResultsNegativeCard;
        Intrinsics.checkNotNullExpressionValue(negativeCard, "scanResultsNegativeCard");
        negativeCard.setVisibility(View.GONE);

        binding.footerText.setText(getString(R.string.scan_result_zero_footer));
        binding.secondTitle.setText(getString(R.string.scan_result_zero_title));
        binding.descriptionText.setText(getString(R.string.scan_result_positive_description));
        binding.secondImage.setImageResource(R.drawable.scan_result_positive);
    }

    @Override
    public void onResume() {
        super.onResume();
        Tracker analytics = getAnalytics();
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

        // Sent on every resume, not once, under the screen name Product result.
        analytics.trackScreen(activity, "Product result");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs before observeResult so listeners and text styles are in place before
        // any result is bound.
        setupViews();
        observeResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Entering slides in from the end edge; leaving fades out.
        setEnterTransition(new Slide(Gravity.END));
        setExitTransition(new Fade());
    }

    private static final class DefaultMarker {
        private DefaultMarker() {}
    }

    /**
     * Property metadata for binding at index 0, passed by getBinding to the AutoClearedValue
     * delegate so it can return the value for this fragment.
     */
    static final KProperty[] bindingDelegates = {Reflection.property1(new PropertyReference1Impl(ScanResultsFragment.class,
            "binding",
            "getBinding()Lorg/renrorio/microbeads/databinding/ScanResultFragmentBinding;"
            , 0))};
}
