package org.renrorio.ui.scan.barcode;

import a2.n;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.camera.core.g0_2;
import androidx.core.os.d_2;

import camera.CameraFragment;
import camera.ScanViewModel;

import d9.h_2;
import d9.s_2;

import databinding.CameraFragmentBinding;

import microbeads.R;

import q9.m_2;

import tracking.Tracker;

/**
 * Camera screen for barcodes. Live frames and gallery images both go to the view model, frames as
 * image proxies and gallery picks as URIs.
 */
public final class BarcodeCameraFragment extends CameraFragment {

    private final CaptureMode scanMode = CaptureMode.ANALYZE;
    private final h_2 tracker$delegate =
            d9.i_2.a(d9.l_2.SYNCHRONIZED, new TrackerFactory(this, null, null));
    private final h_2 viewModel$delegate =
            d9.i_2.a(d9.l_2.NONE, new CameraScanViewModelProducer(this, null,
                    new CameraActivityOwnerProvider(this), null));

    private Tracker getTracker() {
        return (Tracker) tracker$delegate.getValue();
    }

    private ScanViewModel getViewModel() {
        return (ScanViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void P0() {
        super.P0();

        getTracker().trackScreen(u1(), "Scanning barcode - Take picture");
    }

    @Override
    public void R0(View view, Bundle savedInstanceState) {
        m_2.f(view, "view");

        super.R0(view, savedInstanceState);
        final CameraFragmentBinding binding = getBinding();
        binding.titleText.setText(V(R.string.scan_barcode_title));
        // Closing takes the same onScanCancelled path that the barcode loading screen takes after
        // a result.
        binding.closeButton.setOnClickListener(v -> getViewModel().onScanCancelled());
    }

    @Override
    public void onImageAnalyzed(g0_2 imageProxy) {
        m_2.f(imageProxy, "imageProxy");
        // Every analysed frame is forwarded to the view model as is.
        getViewModel().analyzeImageProxy(imageProxy);
    }

    @Override
    public CaptureMode getCaptureMode() {
        return scanMode;
    }

    @Override
    public void onImageUri(Uri imageUri) {
        m_2.f(imageUri, "imageUri");
        // A picked gallery image is analysed by URI instead of as a camera frame.
        getViewModel().analyzeImageUri(imageUri);
    }

    @Override
    public void onGalleryTapped() {
        // Only the tap is tracked, as a single button/select_picture pair. The chosen image
        // arrives later through onImageUri.
        getTracker().trackEvent(d_2.a(s_2.a("button", "select_picture")));
    }

    @Override
    public void onShutterTapped() {
    }

    @Override
    public void s0(Bundle savedInstanceState) {
        super.s0(savedInstanceState);
        // 8388613 = Gravity.END, 8388611 = Gravity.START
        C1(new n(8388613));
        D1(new n(8388611));
    }
}
