/*
 * Reports a product by collecting front and back photos, a contains-microbeads flag and the
 * product's barcode, then posting them to the server. Photos arrive through onActivityResult,
 * either from TakePhotoActivity or from the gallery picker. They go into two static bitmaps, and
 * the submit button becomes active once both are present. On submit, ConvertToBase64 encodes both
 * bitmaps on a worker thread and then calls WebService.executeAddProduct with this screen as the
 * callback. handleAddProductResponse then closes the progress dialog and shows an error or a
 * thank-you dialog, and a thank-you closes the screen after three seconds.
 */
package org.renrorio.microbeads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;

import org.renrorio.microbeads.interfaces.BaseHeaderListener;
import org.renrorio.microbeads.interfaces.DialogCallback;
import org.renrorio.microbeads.json.response.Response;
import org.renrorio.microbeads.log.Log;
import org.renrorio.microbeads.model.BTMProduct;
import org.renrorio.microbeads.networking.WebService;
import org.renrorio.microbeads.ui.BaseHeader;
import org.renrorio.microbeads.ui.CustomDialog;
import org.renrorio.microbeads.ui.DialogManager;
import org.renrorio.microbeads.ui.InfoDialog;
import org.renrorio.microbeads.ui.ProgressDialog;
import org.renrorio.microbeads.utils.AppUtils;
import org.renrorio.microbeads.utils.BitmapUtils;
import org.renrorio.microbeads.utils.DeviceInfo;
import org.renrorio.microbeads.utils.Fonts;
import org.renrorio.microbeads.utils.OnlineResolver;
import org.renrorio.microbeads.utils.SharedPreferences;

public class AddProductActivity extends Activity implements BaseHeaderListener,
		WebService.AddProductResponseHandler {

	/**
	 * Static, so the photos belong to the class rather than to one screen instance and outlive
	 * recreation of the activity; onActivityResult recycles the old bitmap whenever it replaces
	 * one.
	 */
	private static Bitmap frontBmp, backBmp;
	private TextView addProductInfo, addProductButton;
	private TextView containsMicrobeadsLabel, frontSideText, backSideText;
	private RelativeLayout switchButton;
	private ImageView switchRedBgr, switchKnob;
	/**
	 * Flipped by switchButton on each tap and sent as-is with the report; false until the user
	 * first taps the switch.
	 */
	private boolean containsMicrobeads = false;
	/**
	 * Set true in onActivityResult once both photos exist; the submit click does nothing while it
	 * is false, and nothing shown here sets it back.
	 */
	private boolean addProductButtonActive = false;
	private ProgressDialog progressDialog;
	/**
	 * Set to this screen in onCreate so the AsyncTask's onPostExecute can hand it to the web
	 * service.
	 */
	private WebService.AddProductResponseHandler addProductCallback;
	private FrameLayout imageFrontPreview, imageBackPreview;
	private BTMProduct product;
	private ImageView productFrontImage, productBackImage;
	private BaseHeader bh;
	/**
	 * Name of the stored default country, read once in onCreate; the submit click sends nothing
	 * while it is null.
	 */
	private String country;
	/**
	 * Set in onCreate and cleared in onDestroy, for this screen alone. handleAddProductResponse
	 * checks it, so a response that arrives after the screen is destroyed shows no dialog, even
	 * when a new screen has opened since.
	 */
	private boolean isActivityRunning = false;
	/**
	 * Kept in a field so the delayed runnable in handleAddProductResponse can dismiss the same
	 * dialog it showed.
	 */
	private InfoDialog infoDialog;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isActivityRunning = true;
		// A screen recreated from saved state keeps the static photos; only a fresh start drops
		// them.
		if (savedInstanceState == null) {
			frontBmp = backBmp = null; // a new report starts without the photos of the last one
		}
		OnlineResolver.init(getApplicationContext());
		AppUtils.changeLanguage(this);
		setContentView(R.layout.add_product_layout);
		// The launching intent must carry a "product" extra; only its barcode is used, in
		// ConvertToBase64.onPostExecute.
		product = (BTMProduct) getIntent().getExtras().get("product");
		addProductCallback = AddProductActivity.this;
		country = SharedPreferences.getDefaultCountry(this).getName();
		initUI();
		initHeader();
		setFonts();
	}

	/**
	 * Used by both the back key and the header's left button; the slide-down transition is applied
	 * after finish so the screen leaves downward.
	 */
	public void close() {
		finish();
		overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
	};

	@Override
	public void onBackPressed() {
		close();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isActivityRunning = false;
		// The dialog's window goes with the screen.
		dismissProgressDialog();
	}

	private void initUI() {
		switchButton = (RelativeLayout) findViewById(R.id.switchButton);
		switchRedBgr = (ImageView) switchButton.findViewById(R.id.switchRedBgr);
		switchKnob = (ImageView) switchButton.findViewById(R.id.switchKnob);
		switchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switchButton();
			}
		});
		addProductInfo = (TextView) findViewById(R.id.addProductInfo);
		addProductButton = (TextView) findViewById(R.id.addProductButton);
		addProductButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Ignored until both photos are present. With a null country the progress dialog
				// is shown and dismissed again at once, and no request is made.
				if (AddProductActivity.this.addProductButtonActive) {
					AddProductActivity.this.showProgressDialog();
					if (country != null) {
						new ConvertToBase64().execute();
					} else {
						dismissProgressDialog();
					}
				}
			}
		});
		imageFrontPreview = (FrameLayout) findViewById(R.id.image1Preview);
		productFrontImage = (ImageView) findViewById(R.id.productFrontImage);
		imageBackPreview = (FrameLayout) findViewById(R.id.image2Preview);
		productBackImage = (ImageView) findViewById(R.id.productBackImage);
		containsMicrobeadsLabel = (TextView) findViewById(R.id.containsMicrobeadsLabel);
		frontSideText = (TextView) findViewById(R.id.frontSideText);
		backSideText = (TextView) findViewById(R.id.backSideText);
	}

	public void setFonts() {
		Fonts.setProximaNovaRegular(this, addProductInfo);
		Fonts.setProximaNovaSemibold(this, containsMicrobeadsLabel);
		Fonts.setProximaNovaSemibold(this, addProductButton);
		Fonts.setProximaNovaSemibold(this, frontSideText);
		Fonts.setProximaNovaSemibold(this, backSideText);
	}

	/**
	 * Puts the refresh icon at the right end of the side's label once a photo for that side has
	 * been set.
	 */
	private void setDrawableOnFrontSideText() {
		frontSideText.setCompoundDrawablesWithIntrinsicBounds(null, null,
				getResources().getDrawable(R.drawable.refresh_icon), null);
	};

	private void setDrawableOnBackSideText() {
		backSideText.setCompoundDrawablesWithIntrinsicBounds(null, null,
				getResources().getDrawable(R.drawable.refresh_icon), null);
	};

	/**
	 * The left header button shows a close icon and routes to onButtonLeftClickListener, which
	 * calls close.
	 */
	private void initHeader() {
		bh = (BaseHeader) findViewById(R.id.header);
		bh.setClickListener(this);
		bh.setHeaderTitle(getString(R.string.add_product_title));
		bh.setHeaderLeftButton(getResources()
				.getDrawable(R.drawable.close_icon));
	}

	@Override
	public void onButtonRightClickListener(View v) {

	}

	@Override
	public void onButtonLeftClickListener(View v) {
		close();
	}

	/**
	 * Animates the toggle and flips containsMicrobeads; the branches read the old value, so the
	 * flip must stay last. The widths used are the laid-out widths from getWidth.
	 */
	private void switchButton() {
		switchKnob.measure(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		switchButton.measure(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		int switchKnobWidth = switchKnob.getWidth();
		int switchButtonWidth = switchButton.getWidth();
		float density = this.getResources().getDisplayMetrics().density;
		// About one extra dp in pixels, rounded down after adding 0.7: density 2.0 gives (int) 2.7
		// = 2, and density 1.5 gives (int) 2.2 = 2.
		int moveAdditionally = (int) ((1 * density) + 0.7f);
		// Travel from the left edge to just past the right edge; for example, a 100 px track, a 40
		// px knob and 2 px extra give 62 px.
		int moveDistance = switchButtonWidth - switchKnobWidth
				+ moveAdditionally;
		// Turning off fades the red background out; turning on fades it in.
		if (containsMicrobeads) {
			Animation fade = AnimationUtils.loadAnimation(this,
					R.anim.fade_out_anim);
			switchRedBgr.startAnimation(fade);
			switchRedBgr.setVisibility(View.GONE);
		} else {
			Animation fade = AnimationUtils.loadAnimation(this,
					R.anim.fade_in_anim);
			switchRedBgr.startAnimation(fade);
			switchRedBgr.setVisibility(View.VISIBLE);
		}
		// Off to on slides the knob from 0 to moveDistance, and on to off slides it from
		// moveDistance back to 0. With the example widths that is 0 to 62 px or 62 to 0 px over
		// 300 ms.
		TranslateAnimation anim = new TranslateAnimation(containsMicrobeads ? moveDistance : 0.0f,
				containsMicrobeads ? 0.0f : moveDistance, 0.0f, 0.0f);
		anim.setDuration(300);
		// A TranslateAnimation moves only the drawing, so fill-after is what keeps the knob at its
		// end position once the animation stops.
		anim.setFillAfter(true);
		anim.setFillEnabled(true);
		switchKnob.startAnimation(anim);
		containsMicrobeads = !containsMicrobeads;
	}

	/**
	 * Puts a newly chosen photo into the front or back bitmap and its preview, then enables submit
	 * if both are set. Gallery results are loaded as thumbnails from the returned Uri, while
	 * camera results are read from the cache by file name and rotated clockwise.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks are ignored. Request codes: 8193 is front by
		// camera, 8194 is back by camera, 8195 is front from the gallery, 8196 is back from the
		// gallery. The camera codes are also sent to TakePhotoActivity as "product_side".
		if (resultCode != RESULT_CANCELED) {
			// front side picked from the gallery
			if (requestCode == 8195) {
				Uri selectedImageURI = data.getData();
				try {
					org.renrorio.microbeads.log.Log.info("",
							"selectedImageURI.toString()",
							selectedImageURI.toString());
					org.renrorio.microbeads.log.Log.info("",
							"selectedImageURI.getPath()",
							selectedImageURI.getPath());
					// The photo shown so far is recycled only once the new one has loaded.
					Bitmap bitmap = BitmapUtils.getThumbnail(this, selectedImageURI);
					// A null thumbnail leaves the current photo and preview as they were.
					if (bitmap != null) {
						if (frontBmp != null) {
							frontBmp.recycle();
						}
						frontBmp = bitmap;
						setDrawableOnFrontSideText();
						imageFrontPreview.setVisibility(View.INVISIBLE);
						productFrontImage.setImageBitmap(frontBmp);
						productFrontImage.setVisibility(View.VISIBLE);
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			// back side picked from the gallery
			} else if (requestCode == 8196) {
				Uri selectedImageURI = data.getData();
				org.renrorio.microbeads.log.Log.info("",
						"selectedImageURI", selectedImageURI.toString());
				try {
					Bitmap bitmap = BitmapUtils.getThumbnail(this, selectedImageURI);
					if (bitmap != null) {
						if (backBmp != null) {
							backBmp.recycle();
						}
						backBmp = bitmap;
						setDrawableOnBackSideText();
						imageBackPreview.setVisibility(View.INVISIBLE);
						productBackImage.setImageBitmap(backBmp);
						productBackImage.setVisibility(View.VISIBLE);
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Every non-gallery result is read as a camera result, so the returned intent must
				// carry a "file_name" extra.
				String imagePath = data.getExtras().getString("file_name");
				// front side taken with the camera
				if (requestCode == 8193) {
					org.renrorio.microbeads.log.Log.info("",
							"onActivityResult", "REQUEST_CODE_FRONT_SIDE");
					org.renrorio.microbeads.log.Log.info("",
							"imagePath", imagePath);
					Bitmap bitmap = BitmapUtils.getBitmapFromCache(this, imagePath);
					if (bitmap != null) {
						// In the camera branches the old bitmap is recycled before the new one is
						// rotated and stored.
						if (frontBmp != null) {
							frontBmp.recycle();
						}
						setDrawableOnFrontSideText();
						// The cached camera image is rotated a quarter turn clockwise before it is
						// stored and shown.
						frontBmp = BitmapUtils.rotateBitmapCW(bitmap);
						imageFrontPreview.setVisibility(View.INVISIBLE);
						productFrontImage.setImageBitmap(frontBmp);
						productFrontImage.setVisibility(View.VISIBLE);
					}
				// back side taken with the camera
				} else if (requestCode == 8194) {
					org.renrorio.microbeads.log.Log.info("",
							"onActivityResult", "REQUEST_CODE_BACK_SIDE");
					Bitmap bitmap = BitmapUtils.getBitmapFromCache(this, imagePath);
					if (bitmap != null) {
						if (backBmp != null) {
							backBmp.recycle();
						}
						setDrawableOnBackSideText();
						backBmp = BitmapUtils.rotateBitmapCW(bitmap);
						imageBackPreview.setVisibility(View.INVISIBLE);
						productBackImage.setImageBitmap(backBmp);
						productBackImage.setVisibility(View.VISIBLE);
					}
				}
			}
			// Checked after every non-cancelled result, so the button turns on as soon as the
			// second photo arrives, in either order.
			if (frontBmp != null && backBmp != null) {
				addProductButtonActive = true;
				addProductButton
						.setBackgroundResource(R.drawable.add_product_button_selector);
				addProductButton.setTextColor(getResources().getColor(
						R.color.app_background_color));
			}
		}
	}

	/**
	 * Lets the user choose between camera and gallery for the front photo; each choice starts an
	 * activity for result with the front-side code that onActivityResult matches.
	 */
	public void onFrontClicked(View view) {
		CustomDialog cd = new CustomDialog();
		cd.addProductPhoto(this, new DialogCallback() {

			@Override
			public void takePhoto() {
				Intent intent = new Intent(AddProductActivity.this,
						TakePhotoActivity.class);
				intent.putExtra("product_side", 8193);
				AddProductActivity.this.startActivityForResult(intent,
						8193);
			}

			@Override
			public void fromGallery() {
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
				photoPickerIntent.setType("image/*");
				AddProductActivity.this.startActivityForResult(photoPickerIntent,
						8195);
			}
		});
	}

	/**
	 * Same as onFrontClicked, but uses the back-side codes, so results land in backBmp.
	 */
	public void onBackClicked(View view) {
		CustomDialog cd = new CustomDialog();
		cd.addProductPhoto(this, new DialogCallback() {
			
			@Override
			public void takePhoto() {
				Intent intent = new Intent(AddProductActivity.this,
						TakePhotoActivity.class);
				intent.putExtra("product_side", 8194);
				AddProductActivity.this.startActivityForResult(intent,
						8194);
			}
			
			@Override
			public void fromGallery() {
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
				photoPickerIntent.setType("image/*");
				AddProductActivity.this.startActivityForResult(photoPickerIntent,
						8196);				
			}
		});
	}

	@Override
	public void handleAddProductResponse(Response result) {
		// The progress dialog is closed before the running check, so it goes away even when the
		// screen is gone.
		dismissProgressDialog();
		if (isActivityRunning) {
			// A null result means no connection, and so does a result carrying an exception.
			if (result == null || result.getException() != null) {
				DialogManager.showNoInternetConnectionDialog(AddProductActivity.this, null, result, null, false);
			} else {
				if (result.getException() == null) {
					// Any status other than 200 shows the error dialog built from the response.
					if (result.getStatusCode() != 200) {
						DialogManager.showErrorDialog(AddProductActivity.this, null, result, null, false);
					} else {
						// On success a thank-you dialog is shown; 3000 ms later it is dismissed
						// and the screen finishes.
						infoDialog = new InfoDialog(this, true, getString(R.string.thank_you_message));
						infoDialog.show();
						new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								// A destroyed screen's window is gone, and dismissing its dialog would throw.
								if (!isDestroyed()) {
									infoDialog.dismiss();
								}
								AddProductActivity.this.finish();
							}
						}, 3000);
					}
				}
			}
		}
	}
	
	/**
	 * Encodes both photos off the main thread, then sends the report from onPostExecute on the
	 * main thread.
	 */
	class ConvertToBase64 extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			// The order is fixed: index 0 is the front photo and index 1 is the back, matching the
			// arguments in onPostExecute.
			return new String[] {
					BitmapUtils.bitmapToBase64(frontBmp),
					BitmapUtils.bitmapToBase64(backBmp) };
		}

		@Override
		protected void onPostExecute(String[] result) {
			WebService.executeAddProduct(country, DeviceInfo
					.getDeviceId(AddProductActivity.this), product
					.getBarcode(), containsMicrobeads, result[0], result[1],
					addProductCallback);
		}
	}

	/**
	 * Reuses the current dialog if one exists; dismissProgressDialog nulls the field, so the next
	 * call builds a fresh one.
	 */
	public void showProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this, false);
		}
		progressDialog.show();
	}

	public void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
