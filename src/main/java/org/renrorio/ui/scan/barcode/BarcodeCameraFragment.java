/*
 * Camera screen for the barcode step. It forwards analysed frames and chosen images to the
 * activity-scoped ScanViewModel, and reports screen views and gallery taps to the Tracker.
 * CameraFragment runs the camera and the binding. This subclass supplies the capture mode, the
 * title, the close action and the image callbacks.
 */
package org.renrorio.ui.scan.barcode;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.camera.core.ImageProxy;
import androidx.core.os.BundleKt;
import androidx.transition.Slide;

import camera.CameraFragment;
import camera.ScanViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.databinding.CameraFragmentBinding;

import tracking.Tracker;

public final class BarcodeCameraFragment extends CameraFragment {

    /**
     * Fixed for every instance and returned unchanged by getCaptureMode().
     */
    private final CaptureMode scanMode = CaptureMode.ANALYZE;
    /**
     * SYNCHRONIZED, so the Tracker lookup in TrackerFactory runs once even if two threads read it
     * first at the same time.
     */
    private final Lazy tracker$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TrackerFactory(this, null, null));
    /**
     * Lazy and unlocked. CameraActivityOwnerProvider keys it on the host activity, so the analysis
     * screen later reads the same model.
     */
    private final Lazy viewModel$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new CameraScanViewModelProducer(this, null,
                    new CameraActivityOwnerProvider(this), null));

    private Tracker getTracker() {
        return (Tracker) tracker$delegate.getValue();
    }

    private ScanViewModel getViewModel() {
        return (ScanViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sent on every resume, so coming back to this screen counts as a new view.
        getTracker().trackScreen(requireActivity(), "Scanning barcode - Take picture");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);
        final CameraFragmentBinding binding = getBinding();
        // Runs after super.onViewCreated, because getBinding() is expected to be ready only once
        // the base class has set up the view.
        binding.titleText.setText(getString(R.string.scan_barcode_title));
        // Closing leaves the scanner through onScanCancelled.
        binding.closeButton.setOnClickListener(v -> getViewModel().onScanCancelled());
    }

    @Override
    public void onImageAnalyzed(ImageProxy imageProxy) {
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
        // Every analysed frame goes to the view model. This method keeps no reference and does not
        // close the proxy.
        getViewModel().analyzeImageProxy(imageProxy);
    }

    @Override
    public CaptureMode getCaptureMode() {
        return scanMode;
    }

    @Override
    public void onImageUri(Uri imageUri) {
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        // A captured or picked image takes this path to onBarcodeImageCaptured instead of frame
        // analysis.
        getViewModel().onBarcodeImageCaptured(imageUri);
    }

    @Override
    public void onGalleryTapped() {
        // Only the gallery button is tracked, and the shutter handler below does nothing.
        getTracker().trackEvent(BundleKt.bundleOf(TuplesKt.to("button", "select_picture")));
    }

    @Override
    public void onShutterTapped() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same slide pair as the analysis screens, entering from the end and leaving towards the
        // start.
        setEnterTransition(new Slide(Gravity.END));
        setExitTransition(new Slide(Gravity.START));
    }
}
