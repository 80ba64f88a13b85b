/*
 * Shows a two-row search menu, brand and product type, and on a tap forwards the matching
 * list-type constant from Constants to the host activity's FragmentCallback.onNext, along with the
 * parent fragment's id. The header shows the search title with its left button hidden, and its
 * click handlers do nothing.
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
import org.renrorio.microbeads.adapters.SearchListAdapter;
import org.renrorio.microbeads.constants.Constants;
import org.renrorio.microbeads.interfaces.BaseHeaderListener;
import org.renrorio.microbeads.interfaces.FragmentCallback;
import org.renrorio.microbeads.log.Log;
import org.renrorio.microbeads.ui.BaseHeader;
import org.renrorio.microbeads.utils.FragmentUtils;

public class BTMSearchFragment extends Fragment implements BaseHeaderListener {

	private FragmentCallback fragmentCallback;

	private BaseHeader bh;
	private ArrayList<String> items;
	private ListView listView;
	private SearchListAdapter searchListAdapter;

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// Positions follow the order items are added in onCreateView: 0 is brand, 1 is product
			// type, and any other position does nothing.
			switch (position) {
			case 0:
				// getParentFragment() supplies the container id, so this fragment must be nested
				// in another fragment.
				fragmentCallback.onNext(BTMSearchFragment.this,
						Constants.LIST_TYPE_BRAND, getParentFragment().getId());
				break;

			case 1:
				fragmentCallback.onNext(BTMSearchFragment.this,
						Constants.LIST_TYPE_PRODUCT_TYPE, getParentFragment().getId());
				break;

			}

		}

	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// Fails attachment with a ClassCastException unless the activity implements
			// FragmentCallback, so the click listener can use it directly.
			fragmentCallback = (FragmentCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement FragmentCallback ");
		}

		Log.info(getClass().getName(), "onAttach", "");

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View v = inflater.inflate(R.layout.search_fragment_layout,
				container, false);

		// The order of these two rows must match the cases in itemClickListener.
		items = new ArrayList<String>();
		items.add(getString(R.string.search_brand));
		items.add(getString(R.string.search_product_type));

		// initHeader and initUI run after items is filled, because initList passes items to the
		// adapter.
		initHeader(v);
		initUI(v);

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

	private void initUI(View v) {
		initList(v);
	}

	public void initHeader(View v) {
		bh = (BaseHeader) v.findViewById(R.id.header);
		bh.setClickListener(this);
		bh.setHeaderTitle(getString(R.string.tab_item_search));
		bh.showHeaderLeftButton(false);

	}

	public void initList(View v) {
		searchListAdapter = new SearchListAdapter(getActivity(), items);

		listView = (ListView) v.findViewById(R.id.listView);
		listView.setOnItemClickListener(itemClickListener);
		listView.setAdapter(searchListAdapter);
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onButtonRightClickListener(View v) {

	}

	@Override
	public void onButtonLeftClickListener(View v) {

	}

}
