/*
 * Shows a tappable list of either countries or languages, chosen by an integer list type passed in
 * the fragment arguments. onCreate shows a progress dialog and starts a web request for the chosen
 * type. The matching response handler stores the result in shared preferences, sorts it and
 * appends it to the list the adapter wraps, then refreshes the adapter. Tapping a row saves that
 * country or language as the default, and a language choice also switches the app language,
 * refreshes the tabs and goes back. The host activity must implement FragmentCallback, which is
 * used for back navigation and the error dialogs.
 */
package org.renrorio.microbeads.fragments;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.TabActivity;
import org.renrorio.microbeads.adapters.SettingsListAdapter;
import org.renrorio.microbeads.constants.Constants;
import org.renrorio.microbeads.interfaces.BaseHeaderListener;
import org.renrorio.microbeads.interfaces.FragmentCallback;
import org.renrorio.microbeads.json.response.BTMCountriesResponse;
import org.renrorio.microbeads.json.response.BTMLanguagesResponse;
import org.renrorio.microbeads.log.Log;
import org.renrorio.microbeads.model.BTMObject;
import org.renrorio.microbeads.networking.WebService;
import org.renrorio.microbeads.ui.BaseHeader;
import org.renrorio.microbeads.ui.DialogManager;
import org.renrorio.microbeads.ui.ProgressDialog;
import org.renrorio.microbeads.utils.AppUtils;
import org.renrorio.microbeads.utils.FragmentUtils;
import org.renrorio.microbeads.utils.OnlineResolver;
import org.renrorio.microbeads.utils.SharedPreferences;
import org.renrorio.microbeads.utils.Sort;

public class BTMRegionLanguageFragment extends Fragment implements BaseHeaderListener,
		WebService.GetCountryResponseHandler, WebService.GetLanguagesResponseHandler {

	private BaseHeader bh;
	private SettingsListAdapter settingsListAdapter;
	private ListView listView;
	/**
	 * Set from the arguments in onCreate, and compared against LIST_TYPE_REGION or
	 * LIST_TYPE_LANGUAGE by every branch below; any other value matches no branch.
	 */
	private Integer listType;
	private ProgressDialog progressDialog;
	/**
	 * Backing list handed to the adapter in initList. The response handlers append to this same
	 * list instead of replacing it, so the adapter shows the new rows after notifyDataSetChanged.
	 */
	private ArrayList<BTMObject> items;
	/**
	 * Static, so it is shared by every instance; true only between onResume and onPause.
	 */
	public static boolean isFragmentRunning = false;
	private FragmentCallback fragmentCallback;

	/**
	 * Kept in the same sorted order as items, so a clicked row position indexes straight into
	 * whichever of these lists matches the list type.
	 */
	private ArrayList<BTMObject> countries;
	private ArrayList<BTMObject> languages;

	/**
	 * The key "list_type" must match the one read back in onCreate.
	 */
	public static BTMRegionLanguageFragment newInstance(Integer listType) {
		BTMRegionLanguageFragment frag = new BTMRegionLanguageFragment();
		Bundle args = new Bundle();
		args.putInt("list_type", listType);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// If the activity does not implement FragmentCallback, the cast fails and is rethrown with
		// a clearer message.
		try {
			fragmentCallback = (FragmentCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement FragmentCallback ");
		}
		org.renrorio.microbeads.log.Log.info(
				BTMRegionLanguageFragment.this.getClass().getName(), "onAttach", "");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OnlineResolver.init(getActivity().getApplicationContext());
		if (getArguments() != null) {
			listType = getArguments().getInt("list_type");
		}
		// items must exist before the request starts, because a handler may append to it before
		// the view is built.
		items = new ArrayList<BTMObject>();
		showProgressDialog();
		// The request starts before onCreateView runs, which is why the handlers check the adapter
		// for null.
		executeGetData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.search_fragment_layout, container, false);
		initHeader(v);
		initUI(v);
		return v;
	}

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		return FragmentUtils.disableFragmentAnimations ? FragmentUtils.clearAnimation() : super.onCreateAnimation(
				transit, enter, nextAnim);
	}

	@Override
	public void onResume() {
		super.onResume();
		isFragmentRunning = true;
	}

	private void initUI(View v) {
		initList(v);
	}

	public void initHeader(View v) {
		bh = (BaseHeader) v.findViewById(R.id.header);
		bh.setClickListener(this);
		// Only the two known list types get a title; for any other value the header keeps its
		// default.
		if (listType.intValue() == Constants.LIST_TYPE_REGION.intValue()) {
			bh.setHeaderTitle(getString(R.string.region_title));
		} else if (listType.intValue() == Constants.LIST_TYPE_LANGUAGE.intValue()) {
			bh.setHeaderTitle(getString(R.string.language_title));
		}
		bh.showHeaderLeftButton(true);
		bh.setHeaderLeftButton(getString(R.string.tab_item_settings),
				getResources().getDrawable(R.drawable.back_arrow_selector));
	}

	public void initList(View v) {
		if (listType.intValue() == Constants.LIST_TYPE_REGION.intValue()) {
			// Both branches wrap the same items list; if neither matches, the adapter stays null
			// and the list is given no adapter.
			settingsListAdapter = new SettingsListAdapter(getActivity(), items, true, Constants.LIST_TYPE_REGION);
		} else if (listType.intValue() == Constants.LIST_TYPE_LANGUAGE.intValue()) {
			settingsListAdapter = new SettingsListAdapter(getActivity(), items, true, Constants.LIST_TYPE_LANGUAGE);
		}
		listView = (ListView) v.findViewById(R.id.listView);
		listView.setOnItemClickListener(itemClickListener);
		listView.setAdapter(settingsListAdapter);
	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
			if (listType.intValue() == Constants.LIST_TYPE_REGION.intValue()) {
				TabActivity.languageChanged = true;
				// position indexes countries directly, e.g. row 2 stores countries.get(2), the
				// third country after sorting.
				SharedPreferences.setDefaultCountry(getActivity(), countries
						.get(position));
			} else if (listType.intValue() == Constants.LIST_TYPE_LANGUAGE.intValue()) {
				TabActivity.languageChanged = true;
				SharedPreferences.setDefaultLanguage(getActivity(), languages
						.get(position));
				// The language is applied after it is saved, so changeLanguage can use the new
				// default.
				AppUtils.changeLanguage(getActivity());
				if (getActivity() instanceof TabActivity) {
					((TabActivity) getActivity()).refreshTabs();
				}
				// Going back uses the id of the parent fragment, so this fragment must be nested
				// inside one.
				fragmentCallback.onBack(null, getParentFragment().getId());
			}
			// For languages this still runs after onBack has been called.
			settingsListAdapter.notifyDataSetChanged();
		}

	};

	private void refreshListView() {
		if (listType.intValue() == Constants.LIST_TYPE_REGION.intValue()) {
			// The list is sorted using the name of the current default language, then appended to
			// items without clearing them first.
			countries = Sort.sortAlphabetically(countries, SharedPreferences.getDefaultLanguage(getActivity()).getName());
			for (BTMObject country : countries) {
				items.add(country);
			}
		} else if (listType.intValue() == Constants.LIST_TYPE_LANGUAGE.intValue()) {
			languages = Sort.sortAlphabetically(languages, SharedPreferences.getDefaultLanguage(getActivity()).getName());
			for (BTMObject language : languages) {
				items.add(language);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		isFragmentRunning = false;
	}

	@Override
	public void onButtonRightClickListener(View v) {
	}

	@Override
	public void onButtonLeftClickListener(View v) {
		fragmentCallback.onBack(null, getParentFragment().getId());
	}

	public void showProgressDialog() {
		// Reuses an open dialog; dismissProgressDialog sets the field to null, so the next call
		// builds a new one.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity(), false);
		}
		progressDialog.show();
	}

	public void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public boolean loadCache() {
		boolean cacheUpToDate = false;
		try {
			// The cache counts as current for 300000 ms, five minutes: cached at 1,000,000 ms and
			// checked at 1,250,000 ms gives 250,000, which is within the limit, so the result is
			// true.
			cacheUpToDate = ((System.currentTimeMillis() - SharedPreferences.getLastCacheTime(getActivity())) <= 300000);
		} catch (Exception e) {
			// On any exception the result stays false.
			Log.exception(this.getClass().getSimpleName(), e);
		}
		return cacheUpToDate;
	}

	private void executeGetData() {
		if (listType.intValue() == Constants.LIST_TYPE_REGION.intValue()) {
			// Both requests send the current default country and language names and pass this
			// fragment, so the answer comes back through the handler methods below.
			WebService.executeGetCountries(SharedPreferences.getDefaultCountry(getActivity()).getName(),
					SharedPreferences.getDefaultLanguage(getActivity()).getName(), this);
		} else if (listType.intValue() == Constants.LIST_TYPE_LANGUAGE.intValue()) {
			WebService.executeGetLanguages(SharedPreferences.getDefaultCountry(getActivity()).getName(),
					SharedPreferences.getDefaultLanguage(getActivity()).getName(), this);
		}
	}

	@Override
	public void handleGetLanguagesResponse(BTMLanguagesResponse result) {
		dismissProgressDialog();
		// Once the screen has been left there is nothing to show the answer on.
		if (getActivity() == null) {
			return;
		}
		// A null result means there was no connection, and so does a result that carries an
		// exception.
		if (result == null || result.getException() != null) {
			DialogManager.showNoInternetConnectionDialog(getActivity(), this, result, fragmentCallback);
		} else if (result != null && result.getException() == null) {
			// Only status 200 counts as success; any other code shows the error dialog.
			if (result.getStatusCode() != 200) {
				DialogManager.showErrorDialog(getActivity(), this, result, fragmentCallback);
			} else {
				// The cache time and raw response are stored before the list is refreshed.
				SharedPreferences.setCacheTime(getActivity());
				SharedPreferences.setLanguages(getActivity(), result.getResponse());
				languages = result.getLanguages();
				refreshListView();
				// Null when the answer arrives before onCreateView has built the adapter; the rows
				// are already in items and appear once the adapter is created.
				if (settingsListAdapter != null) {
					settingsListAdapter.notifyDataSetChanged();
				}
			}
		}

	}

	@Override
	public void handleGetCountryResponse(BTMCountriesResponse result) {
		// Handles the answer in the same way as the languages handler, but stores and shows
		// countries.
		dismissProgressDialog();
		if (getActivity() == null) {
			return;
		}
		if (result == null || result.getException() != null) {
			DialogManager.showNoInternetConnectionDialog(getActivity(), this, result, fragmentCallback);
		} else if (result != null && result.getException() == null) {
			if (result.getStatusCode() != 200) {
				DialogManager.showErrorDialog(getActivity(), this, result, fragmentCallback);
			} else {
				SharedPreferences.setCacheTime(getActivity());
				SharedPreferences.setCountries(getActivity(), result.getResponse());
				countries = result.getCountries();
				refreshListView();
				if (settingsListAdapter != null) {
					settingsListAdapter.notifyDataSetChanged();
				}
			}
		}
	}

}
