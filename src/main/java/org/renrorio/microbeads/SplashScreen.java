/*
 * Shows the startup screen for at least SPLASH_TIME_OUT ms, then opens TabActivity and finishes.
 * If a country and a language are already stored, the delayed runnable alone opens the tabs.
 * Otherwise the countries are fetched, a detected default country is stored, and then the
 * languages are fetched and a default language is stored. The language handler opens the tabs once
 * timeElapsed is true, polling on a background thread when it is not. A failed or non-200 response
 * opens the tabs at once, without waiting for the timer.
 */
package org.renrorio.microbeads;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

import org.renrorio.microbeads.json.response.BTMCountriesResponse;
import org.renrorio.microbeads.json.response.BTMLanguagesResponse;
import org.renrorio.microbeads.log.Log;
import org.renrorio.microbeads.model.BTMObject;
import org.renrorio.microbeads.networking.WebService;
import org.renrorio.microbeads.utils.AppUtils;
import org.renrorio.microbeads.utils.OnlineResolver;
import org.renrorio.microbeads.utils.SharedPreferences;

public class SplashScreen extends Activity implements
		WebService.GetCountryResponseHandler, WebService.GetLanguagesResponseHandler {

	/**
	 * Minimum time the splash stays up, in milliseconds; the delayed runnable sets timeElapsed
	 * when it runs.
	 */
	private static int SPLASH_TIME_OUT = 2000;
	/**
	 * Polling interval, in milliseconds, of the thread that waits for timeElapsed.
	 */
	private static int WAIT_TIME_OUT = 500;
	// Written on the main thread and read by the waiting thread in handleGetLanguagesResponse.
	private volatile boolean timeElapsed = false;
	private ArrayList<BTMObject> countries;
	private ArrayList<BTMObject> languages;
	/**
	 * True only when both defaults are already stored; then no request is made and the timer alone
	 * closes the splash.
	 */
	private boolean doCloseAfterSplashTimeout = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			 View decorView = getWindow().getDecorView();
			    // Hide the navigation bar.
			    int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			    		| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
			    decorView.setSystemUiVisibility(uiOptions);
		}
		setContentView(R.layout.activity_splash);
		OnlineResolver.init(getApplicationContext());
		// Both names must be non-null to skip the network; if either is missing, both lists are
		// fetched again.
		if (SharedPreferences.getDefaultCountry(this).getName() != null
				&& SharedPreferences.getDefaultLanguage(SplashScreen.this)
						.getName() != null) {
			doCloseAfterSplashTimeout = true;
		} else {
			// Null country and language names are passed, since neither default is known yet.
			WebService.executeGetCountries(null, null, this);
		}

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				org.renrorio.microbeads.log.Log.info(
						getClass().getName(), "onCreate", "timeElapsed");
				timeElapsed = true;
				// A splash the user has already left opens nothing.
				if (doCloseAfterSplashTimeout && !isFinishing()) {
					SplashScreen.this.startTabActivity();
					SplashScreen.this.finish();
				}
			}
		}, SPLASH_TIME_OUT);
	}

	@Override
	public void handleGetCountryResponse(BTMCountriesResponse result) {
		Log.info(SplashScreen.this.getClass().getName(),
				"handleGetCountryResponse", "response handled");
		// A null result, an exception or a non-200 status opens the tabs at once and skips the
		// languages request.
		if (result != null) {
			if (result.getException() != null) {
				startTabActivity();
				finish();
			} else {
				if (result.getStatusCode() != 200) {
					startTabActivity();
					finish();
				} else {
					countries = result.getCountries();
					// A null country list stores nothing but still goes on to request the
					// languages.
					if (countries != null) {
						BTMObject defaultCountry = AppUtils.detectDefaultCountry(this, countries);
						if (defaultCountry != null) {
							SharedPreferences.setDefaultCountry(this, defaultCountry);
						}
					}
					// Languages are requested only after the countries succeed, so the detected
					// country is stored before the tabs can open.
					WebService.executeGetLanguages(null, null, SplashScreen.this);
				}
			}
		} else {
			startTabActivity();
			finish();
		}
	}

	@Override
	public void handleGetLanguagesResponse(BTMLanguagesResponse result) {
		org.renrorio.microbeads.log.Log.info(SplashScreen.this
				.getClass().getName(), "handleGetLanguagesResponse",
				"response handled");
		// A null result stores no language but still falls through to the wait for timeElapsed
		// below.
		if (result != null) {
			if (result.getException() != null) {
				startTabActivity();
				finish();
				return;
			}
			if (result.getStatusCode() != 200) {
				startTabActivity();
				finish();
				return;
			}
			languages = result.getLanguages();
			if (languages != null) {
				BTMObject defaultLanguage = AppUtils.detectDefaultLanguage(
						SplashScreen.this, languages);
				if (defaultLanguage != null) {
					SharedPreferences.setDefaultLanguage(SplashScreen.this,
							defaultLanguage);
				}
			}
		}
		// This wait keeps the splash up for the full timeout even when both responses come back
		// early.
		if (timeElapsed) {
			org.renrorio.microbeads.log.Log.info(
					SplashScreen.this.getClass().getName(),
					"handleGetLanguagesResponse", "timeElapsed");
			startTabActivity();
			finish();
		} else {
			org.renrorio.microbeads.log.Log.info(
					SplashScreen.this.getClass().getName(),
					"handleGetLanguagesResponse", "NOT timeElapsed");
			new Thread(new Runnable() {

				@Override
				public void run() {
					// Checks in 500 ms steps. For example, with the response at 800 ms and the
					// timer at 2000 ms, the checks fall at about 1300, 1800 and 2300 ms, so the
					// tabs open near 2300 ms. An interrupt sets timeElapsed so the loop ends and
					// the tabs open.
					while (!timeElapsed) {
						org.renrorio.microbeads.log.Log.info(
								getClass().getName(),
								"handleGetLanguagesResponse", "while");
						try {
							Thread.sleep(WAIT_TIME_OUT);
						} catch (InterruptedException e) {
							e.printStackTrace();
							timeElapsed = true;
						}
						if (timeElapsed) {
							startTabActivity();
							finish();
						}
					}
				}
			}).start();
		}
	}

	/**
	 * Only starts TabActivity; each caller finishes the splash itself right after.
	 */
	public void startTabActivity() {
		Intent i = new Intent(SplashScreen.this, TabActivity.class);
		SplashScreen.this.startActivity(i);
	}
}
