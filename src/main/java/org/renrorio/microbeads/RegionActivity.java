/*
 * Lets the user pick a region by listing the countries returned by the server. onCreate shows a
 * progress dialog and requests the countries, passing the stored country and language names.
 * handleGetCountryResponse appends the results to the list the adapter already holds and notifies
 * it. A tap stores countries.get(position) as the default country and closes the screen.
 */
package org.renrorio.microbeads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import org.renrorio.microbeads.adapters.SettingsListAdapter;
import org.renrorio.microbeads.constants.Constants;
import org.renrorio.microbeads.interfaces.BaseHeaderListener;
import org.renrorio.microbeads.json.response.BTMCountriesResponse;
import org.renrorio.microbeads.model.BTMObject;
import org.renrorio.microbeads.networking.WebService;
import org.renrorio.microbeads.ui.BaseHeader;
import org.renrorio.microbeads.ui.DialogManager;
import org.renrorio.microbeads.ui.ProgressDialog;
import org.renrorio.microbeads.utils.OnlineResolver;
import org.renrorio.microbeads.utils.SharedPreferences;

public class RegionActivity extends Activity implements BaseHeaderListener, WebService.GetCountryResponseHandler {

	private BaseHeader bh;
	private ListView listView;
	private ProgressDialog progressDialog;
	/**
	 * The same list object is given to the adapter in initList, so adding to it and calling
	 * notifyDataSetChanged updates the rows without a new adapter.
	 */
	private ArrayList<BTMObject> items;
	private SettingsListAdapter settingsListAdapter;
    /**
     * Null until a successful response. Its order matches items because items starts empty and is
     * filled from it in order, so a row position indexes it directly.
     */
    private ArrayList<BTMObject> countries;
	/**
	 * Set in onCreate and cleared in onDestroy, for this screen alone. handleGetCountryResponse
	 * shows nothing once it is false.
	 */
	private boolean isActivityRunning = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isActivityRunning = true;
		OnlineResolver.init(getApplicationContext());
		setContentView(R.layout.search_fragment_layout);
		items = new ArrayList<BTMObject>();
		// The request starts before initHeader and initUI; handleGetCountryResponse checks the
		// adapter for null in case it arrives first.
		showProgressDialog();
		WebService.executeGetCountries(SharedPreferences.getDefaultCountry(RegionActivity.this).getName(),
				SharedPreferences.getDefaultLanguage(RegionActivity.this).getName(),
				RegionActivity.this);
		initHeader();
		initUI();
	}

	private void initUI() {
		/**
		 * Initialize list
		 */
		initList();
	}

	public void initHeader() {
		bh = (BaseHeader) findViewById(R.id.header);
		bh.setClickListener(this);
		bh.setHeaderTitle(getString(R.string.region_title));
		// The left button is hidden, and onButtonLeftClickListener does nothing; leaving happens
		// by picking a row or by the system back key.
		bh.showHeaderLeftButton(false);
	}
	
	public void initList() {
		settingsListAdapter = new SettingsListAdapter(this, items, true, Constants.LIST_TYPE_REGION);
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(itemClickListener);
		listView.setAdapter(settingsListAdapter);
	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			// Rows exist only after a successful response, so countries is set by the time a row
			// can be tapped.
			SharedPreferences.setDefaultCountry(RegionActivity.this, countries.get(position));
			settingsListAdapter.notifyDataSetChanged();
			finish();
		}
	};

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isActivityRunning = false;
		// The dialog's window goes with the screen.
		dismissProgressDialog();
	}

	@Override
	public void onButtonRightClickListener(View v) {

	}

	@Override
	public void onButtonLeftClickListener(View v) {

	}
	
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

	@Override
	public void handleGetCountryResponse(
			BTMCountriesResponse result) {
		// The progress dialog is closed before the running check, so it also goes on a destroyed
		// screen.
		dismissProgressDialog();
		if (isActivityRunning) {
			// A null result shows the no-connection dialog, and so does a result carrying an
			// exception.
			if (result == null || result.getException() != null) {
				DialogManager.showNoInternetConnectionDialog(RegionActivity.this, null, result, null, true);
			} else {
				if (result != null && result.getException() == null) {
					if (result.getStatusCode() != 200) {
						DialogManager.showErrorDialog(RegionActivity.this, null, result, null, true);
					} else {
						// Results are appended rather than replacing items, which is fine here
						// because the request is made once, in onCreate.
						countries = result.getCountries();
						for (BTMObject country : countries) {
							items.add(country);
						}
						if (settingsListAdapter != null) {
							settingsListAdapter.notifyDataSetChanged();
						}						
					}
				}
			}
		}		
	}
}
