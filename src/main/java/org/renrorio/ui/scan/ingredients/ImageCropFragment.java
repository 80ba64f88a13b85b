/*
 * Loads each scan's full image into a crop view and writes the cropped area as a JPEG into the
 * file held by ImageFileViewModel. onViewCreated wires the footer insets, scale limits, save
 * button and a one-shot readiness listener, then observes ScanViewModel's scan value. Saving is
 * ignored until cropReady is set. During a save the button hides and a loader shows; both are
 * restored on success, on a crop error or when no file exists. Only a successful crop passes its
 * URI to the activity-shared ScanViewModel. Each resume reports the screen to Tracker.
 */
package org.renrorio.ui.scan.ingredients;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.scan.Scan;
import app.scan.image.ImageFileViewModel;
import tracking.Tracker;
import org.renrorio.microbeads.databinding.ImageCropFragmentBinding;

import dev.chrisbanes.insetter.InsetterDslKt;

import camera.ScanViewModel;

import viewbinding.ViewBindingKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import nl.pinch.autoclearedvalue.AutoClearedValue;

import org.renrorio.microbeads.R;

import com.steelkiwi.cropiwa.config.ConfigChangeListener;
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;

import java.io.File;

import logging.Log;

/**
 * Used to preview a captured image and crop it.
 */
public final class ImageCropFragment extends Fragment {

    /**
     * imageFileViewModel is kept in this fragment's own store. scanViewModel is owned by the host
     * activity, the same instance IngredientsCameraFragment gets when both run in one activity.
     */
    private final Lazy imageFileViewModel;
    private final Lazy scanViewModel;
    private final Lazy tracker;
    /**
     * The initializer calls requireView, so this binding may only be read while the fragment's
     * view exists.
     */
    private final AutoClearedValue binding;

    /**
     * Starts false and becomes true on the crop view's first config change; saveCroppedImage
     * returns early while it is false.
     */
    private boolean cropReady;

    public ImageCropFragment() {
        super(R.layout.image_crop_fragment);
        // NONE means no locking, so first access must not race across threads. The tracker below
        // uses SYNCHRONIZED instead.
        imageFileViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ImageFileViewModelProvider(this, null, new ComponentScopeProvider(this), null));
        scanViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new CropViewModelProvider(this, null, new ActivityScopeProvider(this), null));
        tracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TrackerProvider(this, null, null));

        final class BindingInitializer extends Lambda implements Function0 {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final ImageCropFragmentBinding invoke() {
                return ImageCropFragmentBinding.bind(requireView());
            }
        }
        // The delegate reads the binding through bindingProperties[0]; BindingInitializer builds
        // it from the current view on demand.
        binding = ViewBindingKt.viewBinding(this, null, new BindingInitializer());
    }

    private void setupFooter() {
        FrameLayout footer = getBinding().imageCropFooter;
        Intrinsics.checkNotNullExpressionValue(footer, "binding.imageCropFooter");

        InsetterDslKt.applyInsetter(footer, FooterInsetsConfigurator.INSTANCE);
    }

    private Tracker getTracker() {
        return (Tracker) tracker.getValue();
    }

    private ImageCropFragmentBinding getBinding() {
        return (ImageCropFragmentBinding) binding.getValue(this, bindingProperties[0]);
    }

    private ImageFileViewModel getImageFileViewModel() {
        return (ImageFileViewModel) imageFileViewModel.getValue();
    }

    private ScanViewModel getScanViewModel() {
        return (ScanViewModel) scanViewModel.getValue();
    }

    private void setupCropControls() {
        // Footer insets go first, then the button and crop view setup on the same binding.
        setupFooter();

        ImageCropFragmentBinding binding = getBinding();

        binding.imageCropSaveButton.setOnClickListener((view) -> {
            saveCroppedImage();
        });

        // Zoom ranges from 0.001 (0.1 percent) up to 3 (300 percent), so even very large photos
        // can be zoomed out far enough to fit.
        binding.imageCropView.configureImage()
                .setMinScale(0.001f)
                .setMaxScale(3f)
                .apply();

        // Saving is only allowed once the crop view has reported back; the listener removes itself afterwards
        binding.imageCropView.configureImage().addConfigChangeListener(new ConfigChangeListener() {
            @Override
            public void onConfigChanged() {
                ImageCropFragment.this.cropReady = true;
                binding.imageCropView.configureImage()
                        .removeConfigChangeListener(this);
            }
        });
    }

    private void observeCroppedImage() {
        final class ScanImageSetter extends Lambda implements Function1 {
            ScanImageSetter() {
                super(1);
            }

            public final void setImage(Scan scan) {
                // Each emitted Scan replaces the image shown, using its full image URI.
                getBinding().imageCropView.setImageUri(scan.getFullImageUri());
            }

            @Override
            public Object invoke(Object scan) {
                setImage((Scan) scan);
                return Unit.INSTANCE;
            }
        }
        // Bound to the view lifecycle owner, so updates stop when the view is destroyed and resume
        // for a new view.
        getScanViewModel().getScanValue()
                .observe(getViewLifecycleOwner(), new FunctionObserver(new ScanImageSetter()));
    }

    private void saveCroppedImage() {
        // Taps before readiness do nothing and give no feedback.
        if (!cropReady) {
            return;
        }
        ImageCropFragmentBinding binding = getBinding();

        // The button hides so a second tap cannot start another crop while one is running.
        binding.imageCropSaveButton.setVisibility(View.INVISIBLE);
        binding.imageCropLoader.setVisibility(View.VISIBLE);

        File imageFile = getImageFileViewModel().getImageFile();
        // Without an image file no save request is made; a long toast tells the user instead, and
        // the save button comes back for another try.
        if (imageFile == null) {
            Toast.makeText(requireContext(), R.string.noImageFile, Toast.LENGTH_LONG).show();
            binding.imageCropSaveButton.setVisibility(View.VISIBLE);
            binding.imageCropLoader.setVisibility(View.INVISIBLE);
            return;
        }
        // Writes JPEG output to the image file's URI. The listeners below are registered right
        // after this call.
        binding.imageCropView.crop(
                new CropIwaSaveConfig.Builder(Uri.fromFile(imageFile))
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .build()
        );

        // Both listeners put the button and loader back. Only a successful save passes the
        // resulting URI on to the activity-owned ScanViewModel; an error is logged and shown in a
        // toast.
        binding.imageCropView.setCropSaveCompleteListener((uri) -> {
            binding.imageCropSaveButton.setVisibility(View.VISIBLE);
            binding.imageCropLoader.setVisibility(View.INVISIBLE);
            // The activity-scoped ScanViewModel receives the saved crop's URI, so later screens in
            // the same activity can use it.
            getScanViewModel().onCroppedImageSelected(uri);
        });

        binding.imageCropView.setErrorListener((throwable) -> {
            binding.imageCropSaveButton.setVisibility(View.VISIBLE);
            binding.imageCropLoader.setVisibility(View.INVISIBLE);
            Log.Companion.getLogger().error("The crop could not be saved: " + throwable);
            // The error toast reuses the noImageFile message and takes its context from the crop
            // view.
            Toast.makeText(binding.imageCropView.getContext(), R.string.noImageFile, Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen label is fixed; onResume fires on every return to this fragment, so each
        // return is reported.
        getTracker().trackScreen(requireActivity(), "Scanning ingredients - Crop picture");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Crop controls and the readiness listener are set up before observing, so they are in
        // place before any scan image is loaded.
        setupCropControls();
        observeCroppedImage();
    }

    /**
     * Property reference for the binding delegate; getBinding passes it to
     * AutoClearedValue.getValue.
     */
    static final KProperty[] bindingProperties = new KProperty[] {
            Reflection.mutableProperty1(
                    new MutablePropertyReference1Impl(
                            ImageCropFragment.class,
                            "binding",
                            "getBinding()Lorg/renrorio/microbeads/databinding/ImageCropFragmentBinding;",
                            0)
            )
    };
}
