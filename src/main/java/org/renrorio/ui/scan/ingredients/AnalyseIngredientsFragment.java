/*
 * Loading screen for ingredient analysis. Once the animation is ready, it watches the ingredients
 * state of the activity-scoped ScanViewModel. Success tells the view model that analysis has
 * finished. An error is logged, shown in an info dialog and followed by a back press.
 */
package org.renrorio.ui.scan.ingredients;

import android.os.Bundle;
import android.view.Gravity;

import androidx.transition.Slide;

import camera.LoadingScreenFragment;
import camera.ScanViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import state.Result;

import errors.ScanError;

import ui.helpers.LinkDialogsKt;

import logging.Log;

import org.renrorio.microbeads.R;

public final class AnalyseIngredientsFragment extends LoadingScreenFragment {

    /**
     * Created without locking on the first getViewModel() call from the main thread. It resolves
     * to the ScanViewModel held by the host activity.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ScanViewModelProducer(this, null, new ActivityOwnerProvider(this), null));

    private ScanViewModel getViewModel() {
        return (ScanViewModel) viewModel$delegate.getValue();
    }

    @Override
    public String getAnimationAsset() {
        return "loader_scan_ingredients.json";
    }

    @Override
    public void onLoadingReady() {
        // Observed with the view lifecycle, so the callback stops when the view is destroyed. A
        // status other than ERROR or SUCCESS does nothing.
        getViewModel().getIngredientsStateData().observe(getViewLifecycleOwner(),
                new FunctionObserver(item -> {
                    Result result = (Result) item;
                    switch (result.getStatus()) {
                        case ERROR:
                            Log.Companion.error("Error while scanning: " + result.getError());
                            // the trailing mask tells which optional dialog arguments use their defaults
                            if (result.getError() instanceof ScanError) {
                                // Mask 1 is binary 01, so the first optional argument takes its
                                // default while the second takes the scan-error text.
                                LinkDialogsKt.showInfoDialog$default(this, null,
                                        getString(R.string.ingredients_scan_error), 1, null);
                            } else {
                                // Mask 3 is binary 11, so both optional arguments take their
                                // defaults and no custom text is passed.
                                LinkDialogsKt.showInfoDialog$default(this, null, null, 3, null);
                            }
                            // Runs for either error kind right after the dialog call, leaving the
                            // loading screen.
                            requireActivity().onBackPressed();
                            break;

                        case SUCCESS:
                            // Unlike the barcode screen, success does not cancel the scan but opens
                            // the results.
                            getViewModel().onIngredientsAnalysed();
                            break;
                    }
                    return Unit.INSTANCE;
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides in from the end edge and out towards the start edge.
        setEnterTransition(new Slide(Gravity.END));
        setExitTransition(new Slide(Gravity.START));
    }
}
