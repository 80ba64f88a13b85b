package org.renrorio.ui.scan.ingredients;

import android.os.Bundle;

import a2.n;

import camera.LoadingScreenFragment;
import camera.ScanViewModel;

import d9.h_2;
import d9.v_2;

import data.Result;

import errors.IngredientsScanException;

import ui.helpers.LinkDialogsKt;

import logging.Log;

import microbeads.R;

/**
 * Loading screen for ingredient analysis. A failure shows a dialog and goes back, and a success
 * moves on to the gallery request.
 */
public final class AnalyseIngredientsFragment extends LoadingScreenFragment {

    private final h_2 viewModel$delegate = d9.i_2.a(d9.l_2.NONE,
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
        getViewModel().getProductStatusData().i(Z(),
                new FunctionObserver(item -> {
                    Result result = (Result) item;
                    // Other statuses are ignored, so the loader stays up until ERROR or SUCCESS.
                    switch (result.getStatus()) {
                        case ERROR:
                            Log.Companion.error("Error while scanning: " + result.getError());
                            // the trailing mask tells which optional dialog arguments use their defaults
                            if (result.getError() instanceof IngredientsScanException) {
                                // Mask 1 defaults only the first optional argument and keeps the
                                // ingredients message. Mask 3 below defaults the message too.
                                LinkDialogsKt.showDialog(this, null,
                                        V(R.string.ingredients_scan_error), 1, null);
                            } else {
                                LinkDialogsKt.showDialog(this, null, null, 3, null);
                            }
                            // Leaves this screen after any error, whichever dialog was shown.
                            u1().onBackPressed();
                            break;

                        case SUCCESS:
                            // Unlike the barcode screen, success does not cancel the scan but asks
                            // for the gallery step.
                            getViewModel().onRequestGallery();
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
