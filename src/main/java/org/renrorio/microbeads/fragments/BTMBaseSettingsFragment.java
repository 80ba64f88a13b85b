/*
 * Hosts the settings tab's child screens in R.id.childContainer, starting with
 * BTMSettingsFragment. Only Integer data from a child opens the next screen, a
 * BTMRegionLanguageFragment pushed onto the child back stack, and onBack pops it.
 */
package org.renrorio.microbeads.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.renrorio.microbeads.R;

/**
 * The Settings tab: hosts the settings list, and the region or language list on top of it.
 */
public class BTMBaseSettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.base_fragment_layout, container, false);
        // The check stops a second settings list from being stacked when the view is re-created,
        // because the child manager has already restored the first.
        if (getChildFragmentManager().findFragmentById(R.id.childContainer) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.childContainer, new BTMSettingsFragment()).commit();
        }
        return v;
    }

    /**
     * A list type from the settings list (Constants.LIST_TYPE_REGION or LIST_TYPE_LANGUAGE)
     * opens that list.
     */
    public void onNext(Fragment sender, Object data) {
        // Any other data, and the sender, are ignored.
        if (data instanceof Integer) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.childContainer, BTMRegionLanguageFragment.newInstance((Integer) data))
                    .addToBackStack(null).commit();
        }
    }

    public void onBack(Fragment sender) {
        // If nothing is stacked, the call does nothing, and the settings list stays.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        }
    }
}
