/*
 * Shows a settings list with two fixed rows, region and then language, and hands a tap on either
 * row to the host activity. onAttach stores the host as a FragmentCallback. onCreateView fills the
 * rows before initList hands them to the adapter. The click listener then turns the tapped
 * position into a list-type constant for fragmentCallback.onNext. The screen reuses the search
 * layout, and its header shows a title with no left button.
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
import org.renrorio.microbeads.adapters.SettingsListAdapter;
import org.renrorio.microbeads.constants.Constants;
import org.renrorio.microbeads.interfaces.BaseHeaderListener;
import org.renrorio.microbeads.interfaces.FragmentCallback;
import org.renrorio.microbeads.log.Log;
import org.renrorio.microbeads.model.BTMObject;
import org.renrorio.microbeads.ui.BaseHeader;
import org.renrorio.microbeads.utils.FragmentUtils;

public class BTMSettingsFragment extends Fragment implements BaseHeaderListener {

    /**
     * Set in onAttach and used by every row tap, so taps depend on the host activity implementing
     * FragmentCallback.
     */
    private FragmentCallback fragmentCallback;
    private ListView listView;
    private SettingsListAdapter settingsListAdapter;
    private ArrayList<BTMObject> items;
    private BaseHeader bh;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Make sure that the hosting Activity has implemented
        // the FragmentCallback interface
        try {
            // We can now assign the variable fragmentCallback
            fragmentCallback = (FragmentCallback) activity;
        } catch (ClassCastException e) {
            // The hosting Activity does not implement
            // the FragmentCallback interface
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

        View v = inflater.inflate(R.layout.search_fragment_layout, container,
                false);

        // The list is rebuilt on each onCreateView, so a recreated view never repeats rows. The
        // order of adds is a rule: index 0 must be region and index 1 language, matching the cases
        // in itemClickListener.
        items = new ArrayList<BTMObject>();
        BTMObject regionRow = new BTMObject();
        regionRow.setValue(getString(R.string.region_title));
        items.add(regionRow);

        BTMObject languageRow = new BTMObject();
        languageRow.setValue(getString(R.string.language_title));
        items.add(languageRow);

        // Both rows must already be in items at this point, because initUI leads to initList,
        // which builds the adapter over this list.
        initHeader(v);
        initUI(v);

        return v;

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Skip fragment animations while they are disabled
        return FragmentUtils.disableFragmentAnimations
                ? FragmentUtils.clearAnimation()
                : super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Initialization of UI components
     *
     * @param v current view
     */
    private void initUI(View v) {
        initList(v);
    }

    /**
     * Initialization of header
     *
     * @param v current view
     */
    public void initHeader(View v) {
        bh = (BaseHeader) v.findViewById(R.id.header);
        bh.setClickListener(this);
        bh.setHeaderTitle(getString(R.string.tab_item_settings));
        // The left button is hidden, which is why onButtonLeftClickListener is left empty.
        bh.showHeaderLeftButton(false);
    }

    /**
     * Initialization of list view
     *
     * @param v current view
     */
    public void initList(View v) {
        settingsListAdapter = new SettingsListAdapter(getActivity(), items);
        listView = (ListView) v.findViewById(R.id.listView);
        // itemClickListener is a field set when the fragment is constructed, so it is already
        // non-null when the view is built.
        listView.setOnItemClickListener(itemClickListener);
        listView.setAdapter(settingsListAdapter);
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

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Positions other than 0 and 1 fall through and do nothing. Both cases pass the parent
            // fragment's id as the container, so this screen must sit inside a parent fragment.
            switch (position) {
                case 0:
                    //go to region list
                    fragmentCallback.onNext(BTMSettingsFragment.this, Constants.LIST_TYPE_REGION, getParentFragment().getId());
                    break;
                case 1:
                    //go to language list
                    fragmentCallback.onNext(BTMSettingsFragment.this, Constants.LIST_TYPE_LANGUAGE, getParentFragment().getId());
                    break;
            }
        }
    };


}
