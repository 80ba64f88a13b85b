/*
 * Hosts the search tab's child screens in R.id.childContainer, starting with BTMSearchFragment.
 * Child screens report a choice through onNext, and onNext picks the next screen from the type of
 * the data and, for strings, from the sender. Each screen is pushed onto the child back stack, and
 * onBack pops one level at a time.
 */
package org.renrorio.microbeads.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.constants.Constants;

/**
 * The Search tab: hosts the search list, then the brand or type list, the products of the chosen
 * brand or type, and a product's verdict, each on top of the one before.
 */
public class BTMBaseSearchFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.base_fragment_layout, container, false);
        // The child manager keeps its fragments across view re-creation, so the search list is
        // added only when the container is still empty.
        if (getChildFragmentManager().findFragmentById(R.id.childContainer) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.childContainer, new BTMSearchFragment()).commit();
        }
        return v;
    }

    /**
     * A list type (Constants.LIST_TYPE_BRAND or LIST_TYPE_PRODUCT_TYPE) opens that list; a brand or
     * type name picked there opens its products; a product picked there opens its verdict.
     */
    public void onNext(Fragment sender, Object data) {
        // The checks run in order, and data that matches none leaves next null, so nothing
        // happens. For example, a String from any sender other than BTMBrandTypeFragment is
        // ignored.
        Fragment next = null;
        if (data instanceof Integer) {
            next = BTMBrandTypeFragment.newInstance((Integer) data);
        } else if (sender instanceof BTMBrandTypeFragment && data instanceof String) {
            // The comparison uses intValue, so it compares values and not Integer objects. A
            // sender whose listType equals LIST_TYPE_BRAND gives LIST_TYPE_WITH_BRAND; any other
            // value gives LIST_TYPE_WITH_TYPE.
            Integer listType = ((BTMBrandTypeFragment) sender).listType.intValue() == Constants.LIST_TYPE_BRAND.intValue()
                    ? Constants.LIST_TYPE_WITH_BRAND : Constants.LIST_TYPE_WITH_TYPE;
            next = BTMSearchResultsFragment.newInstance(listType, (String) data);
        } else if (data instanceof BTMSearchResultsFragment.BrandTypeBundle) {
            next = BTMProductFragment.newInstance(((BTMSearchResultsFragment.BrandTypeBundle) data).product);
        }
        // Every screen opened here goes onto the back stack, so each onBack undoes exactly one
        // onNext.
        if (next != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.childContainer, next).addToBackStack(null).commit();
        }
    }

    public void onBack(Fragment sender) {
        // With an empty back stack this does nothing, so the search list stays put.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        }
    }
}
