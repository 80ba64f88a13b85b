/*
 * Adapts CameraFragment for the ingredients scan. It fixes capture mode to CAPTURE, ignores
 * analyzed frames and sets the ingredients hint text. Each captured image URI goes to a
 * ScanViewModel held in the activity's store, where the crop screen can read it. Screen views and
 * shutter or gallery taps are reported to Tracker.
 */
package org.renrorio.ui.scan.ingredients;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import camera.CameraFragment;
import camera.ScanViewModel;

import tracking.Tracker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import org.renrorio.microbeads.R;

public final class IngredientsCameraFragment extends CameraFragment {

    /**
     * Activity-scoped via CameraActivityScopeProvider, so captures survive this fragment being
     * replaced.
     */
    private final Lazy cameraViewModel;
    private final Lazy tracker;
    private final CameraFragment.CaptureMode captureMode;

    public IngredientsCameraFragment() {
        super();
        cameraViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new CameraViewModelProvider(this, null, new CameraActivityScopeProvider(this), null));
        tracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new CameraTrackerProvider(this, null, null));
        // Fixed for the fragment's life and returned by getCaptureMode.
        captureMode = CameraFragment.CaptureMode.CAPTURE;
    }

    private Tracker getTracker() {
        return ((Tracker)tracker.getValue());
    }

    private ScanViewModel getCameraViewModel() {
        return (ScanViewModel)cameraViewModel.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        Tracker screenTracker = getTracker();
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        screenTracker.trackScreen(activity, "Scanning ingredients - Take picture");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the CameraFragment binding already exists when the
        // hint is set.
        getBinding().hintText.setText(getString(R.string.ingredientsHint));
    }

    @Override
    public void onImageAnalyzed(ImageProxy imageProxy) {
        // Analyzed frames are ignored; only the non-null check runs.
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
    }

    @Override
    public CameraFragment.CaptureMode getCaptureMode() {
        return captureMode;
    }

    @Override
    public void onImageUri(Uri imageUri) {
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        // Hands the captured URI to the shared view model; this fragment keeps no copy.
        getCameraViewModel().onImageCaptured(imageUri);
    }

    @Override
    public void onGalleryTapped() {
        // Event bundle has a single "button" key; the shutter handler below sends "take_picture"
        // under the same key.
        getTracker().trackEvent(BundleKt.bundleOf(TuplesKt.to("button", "select_picture")));
    }

    @Override
    public void onShutterTapped() {
        getTracker().trackEvent(BundleKt.bundleOf(TuplesKt.to("button", "take_picture")));
    }
}
