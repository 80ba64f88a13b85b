/*
 * Runs a back-camera preview with CameraX and, depending on the subclass's getCaptureMode, either
 * saves a maximum-quality photo into the file the view model supplies or hands each live frame to
 * onImageAnalyzed. onViewCreated calls setupViews, which sets the shutter insets, asks for the
 * ProcessCameraProvider and, once that future completes on the main thread, binds the preview and
 * one use case to the view lifecycle and installs tap-to-focus. Photos that are captured and
 * images picked from the system photo picker both reach the subclass through onImageUri. The
 * imageCapture field is only set while binding in CAPTURE mode, and each shutter tap disables the
 * button until the capture attempt ends.
 */
package camera;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.DisplayOrientedMeteringPointFactory;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.savedstate.SavedStateRegistryOwner;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.databinding.CameraFragmentBinding;

import com.google.common.util.concurrent.ListenableFuture;

import viewbinding.ViewBindingKt;

import dev.chrisbanes.insetter.InsetterDslKt;

import java.io.File;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import logging.Log;

import nl.pinch.autoclearedvalue.AutoClearedValue;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.ComponentCallbackExtKt;

public abstract class CameraFragment extends Fragment {
        /**
         * Built by binding requireView() on first read, so getBinding is only usable while the
         * fragment's view exists.
         */
        private final AutoClearedValue binding;

        /**
         * The view model is resolved through Koin on first read; LazyThreadSafetyMode.NONE means
         * it is not synchronized, so it must only be read from one thread.
         */
        private final Lazy cameraViewModel;
        /**
         * The provider future is created on first read and needs a context, so it can only be read
         * once the fragment is attached.
         */
        private final Lazy cameraProviderFuture;
        /**
         * This is the main-thread executor, so the analyzer and the capture callbacks both run on
         * the main thread.
         */
        private final Lazy executor;
        /**
         * This stays null until bindCamera runs in CAPTURE mode, and takePhoto calls takePicture
         * on it.
         */
        private ImageCapture imageCapture;

        /**
         * Static bridge that the tap listener in setupTapToFocus uses to reach the private ripple
         * animation.
         */
        public static final void animateFocusRippleAt(CameraFragment fragment, float newX, float newY) {
              fragment.animateAutofocusRipple(newX, newY);
           }

        /**
         * Property metadata that getBinding passes to the delegate's getValue.
         */
        static final KProperty[] bindingDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(CameraFragment.class, "binding", "getBinding()Lorg/renrorio/microbeads/databinding/CameraFragmentBinding;", 0))};

        public CameraFragment() {
           super(R.layout.camera_fragment);

           // supplies the owner for the view model lookup
           Function0 ownerProvider = () -> {
              ComponentCallbacks callbacks = this;
              ViewModelOwner.Companion owners = ViewModelOwner.Companion;
              // The fragment is passed as the ViewModelStoreOwner and, only when it also
              // implements SavedStateRegistryOwner, as the saved-state owner as well.
              return owners.from((ViewModelStoreOwner)callbacks, callbacks instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner)callbacks : null);
           };

           this.cameraViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ComponentCallbackExtKt.getViewModel(this, null, Reflection.getOrCreateKotlinClass(CameraViewModel.class), ownerProvider, null));
           this.cameraProviderFuture = LazyKt.lazy(() -> {
              return ProcessCameraProvider.getInstance(this.requireContext());
           });
           this.executor = LazyKt.lazy(() -> {
              return ContextCompat.getMainExecutor(this.requireContext());
           });
           // AndroidX requires result launchers to be registered before the fragment is created,
           // and registering here during construction meets that rule.
           this.photoPickerLauncher = this.registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new CameraFragment.PhotoPickerResultListener());
           this.binding = ViewBindingKt.viewBinding(this, null, new Function0<CameraFragmentBinding>() {
              @Override
              public final CameraFragmentBinding invoke() {
                 return CameraFragmentBinding.bind(CameraFragment.this.requireView());
              }
           });
        }

        private final CameraViewModel getViewModel() {
           return (CameraViewModel)this.cameraViewModel.getValue();
        }

        private final ListenableFuture getCameraProvider() {
           return (ListenableFuture)this.cameraProviderFuture.getValue();
        }

        private final Executor getExecutor() {
           return (Executor)this.executor.getValue();
        }

        /**
         * Centres the ripple view on the tap point, using integer half-sizes: with an
         * 80-pixel-wide ripple and a tap at x=200, setX gets 160. Scale and alpha are reset first,
         * so every tap restarts the animation from full size. The view then shrinks to 20% while
         * fading out, and it stays VISIBLE with alpha 0 afterwards.
         */
        private final void animateAutofocusRipple(final float newX, final float newY) {
           CameraFragmentBinding fragmentBinding = this.getBinding();
           final View ripple = fragmentBinding.autofocusRipple;
                ripple.setVisibility(View.VISIBLE);
                ripple.setX(newX - ripple.getWidth() / 2);
                ripple.setY(newY - ripple.getHeight() / 2);
                ripple.setScaleX(1.0F);
                ripple.setScaleY(1.0F);
                ripple.setAlpha(0.7F);
                ripple.animate().setInterpolator(new LinearOutSlowInInterpolator()).scaleX(0.2F).scaleY(0.2F).alpha(0.0F);
        }

        private final void setupShutterButton() {
           CameraFragmentBinding fragmentBinding = this.getBinding();
           ImageView shutterButton = fragmentBinding.cameraShutterButton;
           // The inset rules come from ShutterPaddingLambda, which selects one inset type and
           // applies it as padding on the shutter button.
           InsetterDslKt.applyInsetter(shutterButton, ShutterPaddingLambda.INSTANCE);
        }

        private final void bindCamera(ProcessCameraProvider cameraProvider) {
           Preview preview = (new Preview.Builder()).setTargetName("Scan camera preview").build();
           // Only a back-facing lens is accepted.
           CameraSelector cameraSelector = (new CameraSelector.Builder()).requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
           Camera camera;

           // determine kind of camera
           switch (this.getCaptureMode()) {
              case CAPTURE: {
                     // The rotation below is read once, at bind time.
                     ImageCapture.Builder imageCaptureBuilder = (new ImageCapture.Builder()).setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY);
                     Display display = this.requireActivity().getWindowManager().getDefaultDisplay();
                     imageCaptureBuilder.setTargetRotation(display.getRotation());
                     this.imageCapture = imageCaptureBuilder.build();

                     // Binding to the view lifecycle owner rather than to the fragment ties the
                     // camera to the view, so it stops when the view is destroyed.
                     camera = cameraProvider.bindToLifecycle(this.getViewLifecycleOwner(), cameraSelector, preview, this.imageCapture);
                     break;
                  }
              case ANALYZE: {
                    // Keeps only the latest frame, so frames arriving while one is still open are
                    // dropped.
                    ImageAnalysis imageAnalysis = (new ImageAnalysis.Builder()).setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
                    // Frames are analyzed on the main executor, so onImageAnalyzed runs on the
                    // main thread.
                    imageAnalysis.setAnalyzer(this.getExecutor(), new ImageAnalyzerAdapter(this));
                    camera = cameraProvider.bindToLifecycle(this.getViewLifecycleOwner(), cameraSelector, imageAnalysis, preview);
                    break;
                }
              default:
                 throw new NoWhenBranchMatchedException();
           }

           // The surface provider is attached after binding, so preview frames go to the
           // cameraPreview view.
           preview.setSurfaceProvider(this.getBinding().cameraPreview.getSurfaceProvider());
           CameraControl cameraControl = camera.getCameraControl();
           CameraInfo cameraInfo = camera.getCameraInfo();
           // Tap-to-focus needs the control and info of the camera that was just bound, so it is
           // set up at this point.
           this.setupTapToFocus(cameraControl, cameraInfo);
        }

        private final void initCameraProvider() {
           // The listener runs after the provider future completes, or right away if it is already
           // done, so the get() in startCamera never blocks.
           this.getCameraProvider().addListener(new Runnable() {
              @Override
              public final void run() {
                 CameraFragment.startCamera(CameraFragment.this);
              }
           }, ContextCompat.getMainExecutor(this.requireContext()));
        }

        private final void setupGalleryButton() {
           this.getBinding().cameraGalleryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                   // The subclass is notified before the picker opens.
                   CameraFragment.this.onGalleryTapped();
                   CameraFragment.this.pickImage();
                }
             });
        }

        public abstract void onShutterTapped();

        private final void pickImage() {
           // The request limits the picker to images only.
           this.photoPickerLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
        }

        public abstract void onGalleryTapped();

        private final void takePhoto() {
           final File imageFile = this.getViewModel().getImageFile();
           // A null file means there is nowhere to save the photo, so the error is shown and the
           // shutter that the click handler disabled is enabled again.
           if (imageFile == null) {
              Context context = this.requireContext();
              String message = context.getString(R.string.error_take_picture);
              Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
              toast.show();
              this.getBinding().cameraShutterButton.setEnabled(true);
           } else {
              ImageCapture.OutputFileOptions outputOptions = (new ImageCapture.OutputFileOptions.Builder(imageFile)).build();
              // Both callbacks run on the main executor, and each one re-enables the shutter, so
              // the button comes back whether the save works or fails.
              this.imageCapture.takePicture(outputOptions, this.getExecutor(), new ImageCapture.OnImageSavedCallback() {
                 @Override
                 public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                    CameraFragment.this.getBinding().cameraShutterButton.setEnabled(true);
                    // The subclass receives a file Uri that points at the same file the view model
                    // returned.
                    CameraFragment.this.onImageUri(Uri.fromFile(imageFile));
                 }

                 @Override
                 public void onError(ImageCaptureException exception) {
                    Log.Companion.getLogger().debug("Something went wrong while taking photo :(! " + exception);
                    Toast.makeText(CameraFragment.this.requireContext(), R.string.error_take_picture, Toast.LENGTH_LONG).show();
                    CameraFragment.this.getBinding().cameraShutterButton.setEnabled(true);
                 }
              });
           }
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
           super.onViewCreated(view, savedInstanceState);
           this.setupViews();
        }

        private final void setupViews() {
           // Order within setupViews: insets are applied first, then the provider request is
           // started (its binding happens later, on completion), and then the gallery button is
           // wired.
           this.setupShutterButton();
           this.initCameraProvider();
           this.setupGalleryButton();
           final CameraFragmentBinding fragmentBinding = this.getBinding();
           View button = fragmentBinding.cameraShutterButton;
           byte shutterHidden;
           // In CAPTURE, shutterHidden is 0 and skipShown is 0, so the shutter is VISIBLE and the
           // skip button is GONE. In ANALYZE both flags are 1, so the shutter is INVISIBLE and the
           // skip button is VISIBLE.
           if (this.getCaptureMode() != CameraFragment.CaptureMode.CAPTURE) {
              shutterHidden = 1;
           } else {
              shutterHidden = 0;
           }

           byte visibility;
           if (shutterHidden != 0) {
              // Outside CAPTURE the shutter is hidden but keeps its layout space.
              visibility = View.INVISIBLE;
           } else {
              visibility = View.VISIBLE;
           }

           button.setVisibility(visibility);
           button = fragmentBinding.cameraSkipButton;
           byte skipShown;
           if (this.getCaptureMode() == CameraFragment.CaptureMode.CAPTURE) {
              skipShown = 0;
           } else {
              skipShown = 1;
           }

           if (skipShown == 0){
              // In CAPTURE the skip button is removed; otherwise it is visible.
              visibility = View.GONE;
           } else {
              visibility = View.VISIBLE;
           }

           button.setVisibility(visibility);
           fragmentBinding.cameraShutterButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public final void onClick(View view) {
                 CameraFragment.this.onShutterTapped();
                 // The shutter is disabled before capture starts so that repeated taps do not
                 // start a second capture; takePhoto turns it back on in every outcome.
                 fragmentBinding.cameraShutterButton.setEnabled(false);
                 CameraFragment.this.takePhoto();
              }
           });
        }

        private final void setupTapToFocus(final CameraControl cameraControl, final CameraInfo cameraInfo) {
           final PreviewView previewView = this.getBinding().cameraPreview;
           // Waiting for the first pre-draw makes sure the preview has its size and display before
           // the metering factory is built from them.
           OneShotPreDrawListener.add(previewView, new Runnable() {
        @Override
        public final void run() {
           // The factory is built from the view's width and height, so metering points are created
           // straight from touch coordinates in the view.
           final DisplayOrientedMeteringPointFactory factory = new DisplayOrientedMeteringPointFactory(previewView.getDisplay(), cameraInfo, previewView.getWidth(), previewView.getHeight());
           GestureDetector.SimpleOnGestureListener tapListener = new GestureDetector.SimpleOnGestureListener() {
              @Override
              public boolean onSingleTapUp(MotionEvent event) {
                 MeteringPoint point = factory.createPoint(event.getX(), event.getY());
                 FocusMeteringAction action = (new FocusMeteringAction.Builder(point)).build();
                 cameraControl.startFocusAndMetering(action);
                 CameraFragment.animateFocusRippleAt(CameraFragment.this, event.getX(), event.getY());
                 // Returning true marks the tap as consumed.
                 return true;
              }
           };
           final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(previewView.getContext(), tapListener);
                    // Making the view clickable lets it keep receiving the touch stream that the
                    // gesture detector needs.
                    previewView.setClickable(true);
                    previewView.setOnTouchListener(new View.OnTouchListener() {
                       @Override
                       public final boolean onTouch(View view, MotionEvent event) {
                          return gestureDetector.onTouchEvent(event);
                       }
                    });
                 }
              });
        }

        /**
         * Called on the main thread for each frame. Because the strategy is KEEP_ONLY_LATEST,
         * CameraX delivers no new frame until this image is closed.
         */
        public abstract void onImageAnalyzed(ImageProxy image);

        /**
         * bindCamera and setupViews each read this, so it should return the same mode every time.
         */
        public abstract CameraFragment.CaptureMode getCaptureMode();

        /**
         * Receives either the file Uri of a captured photo or the Uri chosen in the picker.
         */
        public abstract void onImageUri(Uri uri);

        protected final CameraFragmentBinding getBinding() {
           return (CameraFragmentBinding)this.binding.getValue(this, bindingDelegates[0]);
        }

        public static enum CaptureMode {
           CAPTURE,
           ANALYZE
        }

        /**
         * Any failure from get or binding is rethrown unchanged on the main thread. When the view is
         * already gone, nothing is bound.
         */
        private static final void startCamera(CameraFragment fragment) {
           // The listener can fire after the view has been destroyed, and bindCamera needs both
           // the binding and the view lifecycle owner, which is why this check comes first.
           if (fragment.getView() == null) {
              return;
           }
           try {
              ProcessCameraProvider cameraProvider = (ProcessCameraProvider)fragment.getCameraProvider().get();
              fragment.bindCamera(cameraProvider);
           } catch (Throwable throwable) {
              throw sneakyThrow(throwable);
           }
        }

        // rethrows the throwable as it is, checked exceptions included
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
           // The cast to T is erased at runtime, so the original throwable is thrown without being
           // wrapped. The RuntimeException return type lets callers write "throw
           // sneakyThrow(...)".
           throw (T) thrown;
        }

        /**
         * Registered in the constructor, and launched by pickImage.
         */
        private final ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher;

        private final class PhotoPickerResultListener implements ActivityResultCallback<Uri> {
       @Override
       public void onActivityResult(Uri uri) {
          this.onPhotoPicked(uri);
       }

       private final void onPhotoPicked(Uri uri) {
          // The picker returns null when the user leaves without choosing an image, and in that
          // case nothing is forwarded.
          if (uri != null) {
             CameraFragment.this.onImageUri(uri);
          }
       }
    }
}
