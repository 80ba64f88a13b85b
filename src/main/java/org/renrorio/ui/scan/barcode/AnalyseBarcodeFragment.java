package org.renrorio.ui.scan.barcode;

import android.os.Bundle;

import a2.n;

import camera.LoadingScreenFragment;
import camera.ScanViewModel;

import d9.h_2;
import d9.v_2;

import data.Result;

import logging.Log;

/**
 * Loading screen for barcode analysis. It leaves the scan flow through onScanCancelled after both
 * ERROR and SUCCESS.
 */
public final class AnalyseBarcodeFragment extends LoadingScreenFragment {

    private final h_2 viewModel$delegate = d9.i_2.a(d9.l_2.NONE,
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
        getViewModel().getHasBarcodeStateData().i(Z(),
                new FunctionObserver(item -> {
                    Result result = (Result) item;
                    // Statuses other than ERROR and SUCCESS are ignored, so this screen stays up
                    // until one of those two arrives.
                    switch (result.getStatus()) {
                        case ERROR:
                            Log.Companion.error("Error while scanning: " + result.getError());
                            // an error is logged and then handled like a success
                        case SUCCESS:
                            getViewModel().onScanCancelled();
                            break;
                    }
                    return v_2.a;
                }));
    }

    @Override
    public void s0(Bundle savedInstanceState) {
        super.s0(savedInstanceState);
        // 8388613 = Gravity.END, 8388611 = Gravity.START
        C1(new n(8388613));
        D1(new n(8388611));
    }
}
