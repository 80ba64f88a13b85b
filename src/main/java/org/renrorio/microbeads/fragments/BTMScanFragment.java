/*
 * Runs a live camera preview, feeds each frame to a ZBar scanner, and on a single-symbol read
 * stops the preview and sends the barcode to WebService.executeCheckProduct with the saved country
 * and language names. The camera is opened in onResume and released in onPause, and the previewing
 * flag gates the autofocus loop made by doAutoFocus and autoFocusCB. The answer comes back through
 * handleCheckProductResponse, which hands a product to the host activity's FragmentCallback.onNext
 * with the parent fragment's id. When no country or language is saved, RegionActivity is opened
 * instead of sending a request. Decorative looping animations start 3 seconds after the view is
 * built.
 */
package org.renrorio.microbeads.fragments;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.net.HttpURLConnection;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.RegionActivity;
import org.renrorio.microbeads.camera.CameraPreview;
import org.renrorio.microbeads.interfaces.BaseHeaderListener;
import org.renrorio.microbeads.interfaces.FragmentCallback;
import org.renrorio.microbeads.json.response.BTMCheckProductResponse;
import org.renrorio.microbeads.log.Log;
import org.renrorio.microbeads.model.BTMProduct;
import org.renrorio.microbeads.networking.WebService;
import org.renrorio.microbeads.ui.BaseHeader;
import org.renrorio.microbeads.ui.DialogManager;
import org.renrorio.microbeads.utils.Fonts;
import org.renrorio.microbeads.utils.FragmentUtils;
import org.renrorio.microbeads.utils.SharedPreferences;

public class BTMScanFragment extends Fragment
		implements BaseHeaderListener, WebService.CheckProductResponseHandler {
	private BaseHeader bh;
	private ProgressBar progressBar;
	private TextView scanTextInfo;

	private Camera mCamera;
	private CameraPreview mPreview;
	private Handler autoFocusHandler;
	private FrameLayout preview;
	/**
	 * Last scanned symbol text, kept so handleCheckProductResponse can build a product when the
	 * response carries no barcode.
	 */
	private String barcode;
	private BTMProduct product;

	private ImageScanner scanner;
	/**
	 * True only while a preview runs; releaseCamera and a successful read set it false, which
	 * stops doAutoFocus from calling autoFocus again.
	 */
	private boolean previewing = true;

	/**
	 * Only the first onResume opens the camera at once; every later resume goes through
	 * resumeHandler with a delay.
	 */
	private boolean isFirstRun = true;
	/** Posts the delayed camera opening of a later resume; onPause takes back one still waiting. */
	private final Handler resumeHandler = new Handler();

	private FragmentCallback fragmentCallback;

	static {
		// Loads the native library named iconv once, when the class is first loaded, before any
		// scanner is built.
		System.loadLibrary("iconv");
	}

	// Mimic continuous auto-focusing
	private Runnable doAutoFocus = new Runnable() {
		// Called by autoFocusHandler 1000 ms after each focus pass, so with autoFocusCB it forms a
		// repeating focus, wait, focus loop that ends once previewing is false or the camera is
		// gone.
		public void run() {
			if (previewing && mCamera != null) {
				mCamera.autoFocus(autoFocusCB);
			}
		}
	};
	// Preview callback used whenever new viewfinder frame is available
	Camera.PreviewCallback previewCb = new PreviewCb();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Fails attachment with a ClassCastException unless the activity implements
			// FragmentCallback, so later code can use fragmentCallback without a null check.
			fragmentCallback = (FragmentCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement FragmentCallback ");
		}

		Log.info(getClass().getName(), "onAttach", null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View v = inflater.inflate(R.layout.scan_fragment_layout,
				container, false);
		initHeader(v);
		initUI(v);

		// The scanner is built here, before onResume opens the camera, so onPreviewFrame never
		// sees it unset.
		initBarCodeScanner();

		Handler h = new Handler();
		// Animations start 3000 ms after the view is built, posted on a local Handler.
		h.postDelayed(new Runnable() {
			@Override
			public void run() {
				setAnimations(v);
			}
		}, 3000);

		return v;
	}

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

		// When FragmentUtils.disableFragmentAnimations is set, every transition uses
		// FragmentUtils.clearAnimation() instead of the default.
		return FragmentUtils.disableFragmentAnimations ? FragmentUtils
				.clearAnimation() : super.onCreateAnimation(transit, enter,
				nextAnim);
	}

	@Override
	public void onResume() {
		super.onResume();

		// A later resume shows the progress bar and opens the camera 500 ms later; exceptions from
		// that delayed opening are only printed.
		if (!isFirstRun) {
			progressBar.setVisibility(View.VISIBLE);
			resumeHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					try {
						initCamera();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, 500);
		} else {
			initCamera();
			isFirstRun = false;
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// The camera is released on every pause so onResume can open it again, and an opening
		// still waiting is dropped. releaseCamera also removes the old preview view, so the next
		// addView does not stack previews.
		resumeHandler.removeCallbacksAndMessages(null);
		releaseCamera();
    }
    
    private void initUI(View v) {

		progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
		scanTextInfo = (TextView) v.findViewById(R.id.scanTextInfo);
		preview = (FrameLayout) v.findViewById(R.id.cameraPreview);

		Fonts.setProximaNovaSemibold(getActivity().getApplicationContext(),
				scanTextInfo);
	}

	public void initHeader(View v) {
		bh = (BaseHeader) v.findViewById(R.id.header);
		bh.setClickListener(this);
		bh.setHeaderTitle(getString(R.string.tab_item_scan));
		bh.showHeaderLeftButton(false);

	}

	@Override
	public void onButtonRightClickListener(View v) {

	}

	@Override
	public void onButtonLeftClickListener(View v) {

	}

	@Override
	public void handleCheckProductResponse(BTMCheckProductResponse result) {

		// A null result means no connection, and so does one carrying an exception. A non-200
		// status shows an error dialog. With HTTP 200, a missing product or empty barcode is
		// replaced by a new product carrying only the scanned barcode, so onNext always gets a
		// barcode.
		progressBar.setVisibility(View.GONE);

		if (result == null || result.getException() != null) {
			DialogManager.showNoInternetConnectionDialog(getActivity(), this,
					result, fragmentCallback);
		} else {
			if (result != null && result.getException() == null) {

				// Any status other than HTTP 200 goes to the error dialog and no product is
				// forwarded.
				if (result.getStatusCode() != HttpURLConnection.HTTP_OK) {
					DialogManager.showErrorDialog(getActivity(), this, result,
							fragmentCallback);

				} else {
					product = result.getProduct();

					if (product == null || product.getBarcode() == null
							|| product.getBarcode().length() == 0) {
						product = new BTMProduct();
						product.setBarcode(barcode);
					}

					// getParentFragment() supplies the container id, so this fragment must be
					// nested inside another fragment when a response arrives.
					fragmentCallback.onNext(this, product, getParentFragment()
							.getId());
				}
			}
		}

	}

	public void initBarCodeScanner() {
		scanner = new ImageScanner();
		// Symbology 0 applies the setting to every symbol type; a density of 3 makes ZBar scan
		// every third pixel column and row.
		scanner.setConfig(0, Config.X_DENSITY, 3);
		scanner.setConfig(0, Config.Y_DENSITY, 3);
    }
    
    private void releaseCamera() {
		if (mCamera != null) {
			// previewing is cleared and the preview callback removed before release, so neither
			// the autofocus loop nor a late frame touches the released camera.
			previewing = false;
			mCamera.setPreviewCallback(null);
			mCamera.cancelAutoFocus();
			mCamera.release();
			mCamera = null;
			// Removing mPreview here keeps the next addView from stacking a second preview in the
			// frame.
			preview.removeView(mPreview);
		}
    }

	public Camera getCameraInstance() {
		Camera c = null;
		try {
			// Camera.open() takes the first back-facing camera; a failure is only logged and null
			// is returned.
			c = Camera.open();

		} catch (Exception e) {
			Log.exception("getCameraInstance", e);

		}
		return c;
    }
    
    public void initCamera() {

		mCamera = getCameraInstance();
		autoFocusHandler = new Handler();
		// CameraPreview is built and added even when the camera is null, but the preview only
		// starts with a camera.
		mPreview = new CameraPreview(getActivity(), mCamera, previewCb,
				autoFocusCB);
		preview.addView(mPreview);
		if (mCamera != null) {
			mCamera.startPreview();
			previewing = true;
		}

	}

	class PreviewCb implements Camera.PreviewCallback {
		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			try {
				// The first arriving frame hides the progress bar that onResume or a restart
				// showed.
				progressBar.setVisibility(View.GONE);
				Camera.Parameters parameters = camera.getParameters();
				Camera.Size size = parameters.getPreviewSize();

				// Y800 reads only width times height grey bytes, the luminance plane at the start
				// of the preview frame; a 640 by 480 preview gives 307200 bytes to scan.
				Image image = new Image(size.width, size.height, "Y800");
				image.setData(data);

				// scanImage returns the number of symbols found; 0 leaves the preview running for
				// the next frame.
				int result = scanner.scanImage(image);

				if (result != 0) {
					SymbolSet syms = scanner.getResults();
					// ignore frames with more than one symbol
					if (syms.size() > 1)
						return;

					// The preview and its callback stop before the request, so no more frames are
					// scanned while the product check runs.
					previewing = false;
					mCamera.setPreviewCallback(null);
					mCamera.stopPreview();
					mCamera.cancelAutoFocus();

					// Sets with more than one symbol returned above, so this loop handles the
					// single symbol read.
					for (Symbol sym : syms) {
						// With an empty or null saved country or language name, the camera is
						// released and RegionActivity opens; no request is sent.
						if (SharedPreferences.getDefaultCountry(getActivity())
								.getName() == null
								|| SharedPreferences
										.getDefaultCountry(getActivity())
										.getName().length() == 0
								|| SharedPreferences
										.getDefaultLanguage(getActivity())
										.getName() == null
								|| SharedPreferences
										.getDefaultLanguage(getActivity())
										.getName().length() == 0) {
							releaseCamera();
							Intent intent = new Intent(getActivity(),
									RegionActivity.class);
							startActivity(intent);
							getActivity().overridePendingTransition(
									R.anim.slide_in_up, R.anim.slide_out_up);

							return;
						}
						BTMScanFragment.this.barcode = sym.getData();

						progressBar.setVisibility(View.VISIBLE);
						// The check result is delivered to handleCheckProductResponse, which hides
						// the progress bar again.
						WebService.executeCheckProduct(
								sym.getData(),
								SharedPreferences.getDefaultCountry(
										getActivity()).getName(),
								SharedPreferences.getDefaultLanguage(
										getActivity()).getName(),
								BTMScanFragment.this);
					}

				}
			} catch (Exception e) {
				// Any failure while scanning a frame logs, shows the progress bar, releases the
				// camera and reopens it through StartCamera.
				Log.exception(getClass().getName(), e);
				progressBar.setVisibility(View.VISIBLE);
				releaseCamera();
				new StartCamera().execute();
			}

		}

	}

	/**
	 * Opens the camera in doInBackground, off the main thread, then builds and starts the preview
	 * in onPostExecute on the main thread, logging the elapsed time; a start of 1000 ms and an end
	 * of 1250 ms logs 250.
	 */
	class StartCamera extends AsyncTask<Void, Void, Void> {

		long startTime;

		@Override
		protected Void doInBackground(Void... params) {
			startTime = System.currentTimeMillis();
			mCamera = getCameraInstance();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			long endTime = System.currentTimeMillis();

			Log.info("", "TIME", Long.toString(endTime - startTime));

			autoFocusHandler = new Handler();
			mPreview = new CameraPreview(getActivity(), mCamera, previewCb,
					autoFocusCB);
			preview.addView(mPreview);
			if (mCamera != null) {
				mCamera.startPreview();
				previewing = true;
			}

		}

	}

	// Mimic continuous auto-focusing
	Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
		// Runs after every focus pass, successful or not, and schedules the next pass 1000 ms
		// later.
		public void onAutoFocus(boolean success, Camera camera) {
			autoFocusHandler.postDelayed(doAutoFocus, 1000);
		}
	};

	Camera.ErrorCallback errorCallback = new Camera.ErrorCallback() {

		@Override
		public void onError(int error, Camera camera) {
			Log.info(getClass().getName(), "errorCallback",
					Integer.toString(error));
			progressBar.setVisibility(View.VISIBLE);
			releaseCamera();
			new StartCamera().execute();
		}
	};

	public void setAnimations(View v) {

		// Base durations in seconds; each animation multiplies one by a factor and by 1000, so the
		// blue up-down move lasts 39 × 0.9 × 1000 = 35100 ms and the red rotation 30 × 0.3 × 1000
		// = 9000 ms.
		float durationBlueBeads = 39;
		float durationRedBeads = 30;

		ImageView fishBeadsBlue = (ImageView) v
				.findViewById(R.id.fishBeadsBlue);
		ImageView fishBeadsRed = (ImageView) v.findViewById(R.id.fishBeadsRed);
		ImageView fish = (ImageView) v.findViewById(R.id.fish);

		fishBeadsBlue.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		fishBeadsRed.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Arguments are from-x, to-x, from-y, to-y in pixels: this one moves the view 15 pixels
		// down and, with REVERSE, back up.
		TranslateAnimation moveUpDown = new TranslateAnimation(0, 0, 0, 15);
		moveUpDown.setDuration((long) (durationBlueBeads * 0.9 * 1000));
		// Integer.MAX_VALUE repeats with REVERSE make each motion swing back and forth with no
		// practical end.
		moveUpDown.setRepeatCount(Integer.MAX_VALUE);
		moveUpDown.setInterpolator(new AccelerateDecelerateInterpolator());
		moveUpDown.setRepeatMode(Animation.REVERSE);

		// Rotates up to 8 degrees around half the view's width and height.
		RotateAnimation rotate = new RotateAnimation(0, 8,
				fishBeadsBlue.getWidth() / 2, fishBeadsBlue.getHeight() / 2);
		rotate.setDuration((long) (durationBlueBeads * 0.3 * 1000));
		rotate.setRepeatCount(Integer.MAX_VALUE);
		rotate.setInterpolator(new AccelerateDecelerateInterpolator());
		rotate.setRepeatMode(Animation.REVERSE);

		TranslateAnimation moveRightLeft = new TranslateAnimation(
				0, 4, 0, 0);
		moveRightLeft.setDuration((long) (durationBlueBeads * 0.5 * 1000));
		moveRightLeft.setRepeatCount(Integer.MAX_VALUE);
		moveRightLeft.setInterpolator(new AccelerateDecelerateInterpolator());
		moveRightLeft.setRepeatMode(Animation.REVERSE);

		TranslateAnimation moveUpDownRed = new TranslateAnimation(0, 0, 0, -12);
		moveUpDownRed.setDuration((long) (durationRedBeads * 0.9 * 1000));
		moveUpDownRed.setRepeatCount(Integer.MAX_VALUE);
		moveUpDownRed.setInterpolator(new AccelerateDecelerateInterpolator());
		moveUpDownRed.setRepeatMode(Animation.REVERSE);

		RotateAnimation rotateRed = new RotateAnimation(0, -6,
				fishBeadsRed.getWidth() / 2, fishBeadsRed.getHeight() / 2);
		rotateRed.setDuration((long) (durationRedBeads * 0.3 * 1000));
		rotateRed.setRepeatCount(Integer.MAX_VALUE);
		rotateRed.setInterpolator(new AccelerateDecelerateInterpolator());
		rotateRed.setRepeatMode(Animation.REVERSE);

		TranslateAnimation moveRightLeftRed = new TranslateAnimation(
				0, -4, 0, 0);
		moveRightLeftRed.setDuration((long) (durationBlueBeads * 0.5 * 1000));
		moveRightLeftRed.setRepeatCount(Integer.MAX_VALUE);
		moveRightLeftRed.setInterpolator(new AccelerateDecelerateInterpolator());
		moveRightLeftRed.setRepeatMode(Animation.REVERSE);

		// false lets each child animation keep its own interpolator, duration and repeat settings.
		AnimationSet setFish = new AnimationSet(false);
		setFish.addAnimation(moveUpDown);
		setFish.addAnimation(rotateRed);

		fish.startAnimation(setFish);

		AnimationSet setBlueBeads = new AnimationSet(false);
		// The same moveUpDown object is added to both the fish set and the blue beads set.
		setBlueBeads.addAnimation(moveUpDown);
		setBlueBeads.addAnimation(moveRightLeft);
		setBlueBeads.addAnimation(rotate);

		fishBeadsBlue.startAnimation(setBlueBeads);

		AnimationSet setRedBeads = new AnimationSet(false);
		setRedBeads.addAnimation(moveUpDownRed);
		setRedBeads.addAnimation(rotateRed);
		setRedBeads.addAnimation(moveRightLeftRed);

		fishBeadsRed.startAnimation(setRedBeads);

	}
}
