/*
 * Shows a loading animation while the shared ScanViewModel analyses a barcode, then hands control
 * back to that view model. Nothing is observed until the loading screen reports it is ready, which
 * is when the barcode state is watched. The view model and its state live in the activity, so they
 * outlast this fragment.
 */
package org.renrorio.ui.scan.barcode;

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

import logging.Log;

/**
 * Loading screen for barcode analysis. It goes on to the product form through onBarcodeAnalysed
 * after both ERROR and SUCCESS.
 */
public final class AnalyseBarcodeFragment extends LoadingScreenFragment {

    /**
     * Resolved on the first getViewModel() call, without locking, so only the main thread should
     * read it. It resolves to the activity's ScanViewModel, the same instance the camera fragment
     * drives.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ScanViewModelProducer(this, null, new ActivityOwnerProvider(this), null));

    private ScanViewModel getViewModel() {
        return (ScanViewModel) viewModel$delegate.getValue();
    }

    @Override
    public String getAnimationAsset() {
        return "loader_scan_barcode.json";
    }

    @Override
    public void onLoadingReady() {
        // Tied to the view lifecycle, so the observer goes away when the view is destroyed and a
        // recreated view does not add a second one. A status other than ERROR or SUCCESS matches
        // no case and is ignored.
        getViewModel().getBarcodeStateData().observe(getViewLifecycleOwner(),
                new FunctionObserver(item -> {
                    Result result = (Result) item;
                    switch (result.getStatus()) {
                        case ERROR:
                            Log.Companion.error("Error while scanning: " + result.getError());
                            // an error is logged and then handled like a success
                        case SUCCESS:
                            getViewModel().onBarcodeAnalysed();
                            break;
                    }
                    return Unit.INSTANCE;
                }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enters by sliding from the end edge and leaves towards the start edge.
        setEnterTransition(new Slide(Gravity.END));
        setExitTransition(new Slide(Gravity.START));
    }
}
