/*
 * Fetches brand or product-type names from the server and shows them in a list under a header.
 * onCreate starts the request before any view exists, so the reply may arrive before or after
 * onCreateView. Both web service handlers lead into show, which fills the shared items list. The
 * adapter wraps that same list, and show null-checks the adapter and the empty text for the case
 * where the view is not built yet. Item taps and the header's left button go to the host
 * activity's FragmentCallback, together with the parent fragment's id.
 */
package org.renrorio.microbeads.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.adapters.SettingsListAdapter;
import org.renrorio.microbeads.constants.Constants;
import org.renrorio.microbeads.interfaces.BaseHeaderListener;
import org.renrorio.microbeads.interfaces.FragmentCallback;
import org.renrorio.microbeads.json.response.BTMBrandsResponse;
import org.renrorio.microbeads.json.response.BTMTypesResponse;
import org.renrorio.microbeads.json.response.Response;
import org.renrorio.microbeads.model.BTMObject;
import org.renrorio.microbeads.networking.WebService;
import org.renrorio.microbeads.ui.BaseHeader;
import org.renrorio.microbeads.ui.DialogManager;
import org.renrorio.microbeads.ui.ProgressDialog;
import org.renrorio.microbeads.utils.FragmentUtils;
import org.renrorio.microbeads.utils.OnlineResolver;
import org.renrorio.microbeads.utils.SharedPreferences;

/**
 * Lists the brands (Constants.LIST_TYPE_BRAND) or the product types (LIST_TYPE_PRODUCT_TYPE) of
 * the stored country. A tap passes the picked name to the host activity.
 */
public class BTMBrandTypeFragment extends Fragment implements BaseHeaderListener,
        WebService.GetBrandsResponseHandler, WebService.GetTypesResponseHandler {

    /**
     * Set in onAttach; the host activity must implement FragmentCallback, or the cast there throws
     * ClassCastException.
     */
    private FragmentCallback fragmentCallback;
    /**
     * Read from the arguments in onCreate. Any value other than Constants.LIST_TYPE_BRAND loads
     * product types.
     */
    Integer listType;
    /**
     * Created once in onCreate and handed to the adapter in onCreateView, so names that show
     * appends are the rows the adapter displays.
     */
    private ArrayList<BTMObject> items;
    private SettingsListAdapter adapter;
    private TextView emptyText;
    private ProgressDialog progressDialog;

    /**
     * The type is kept in the arguments under "list_type" so it survives recreation; a null
     * Integer throws NullPointerException when it is unboxed for putInt.
     */
    public static BTMBrandTypeFragment newInstance(Integer listType) {
        BTMBrandTypeFragment frag = new BTMBrandTypeFragment();
        Bundle args = new Bundle();
        args.putInt("list_type", listType);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the activity does not implement FragmentCallback.
        fragmentCallback = (FragmentCallback) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnlineResolver.init(getActivity().getApplicationContext());
        listType = getArguments().getInt("list_type");
        items = new ArrayList<BTMObject>();
        // Shown before the request starts and dismissed first thing in show.
        progressDialog = new ProgressDialog(getActivity(), false);
        progressDialog.show();
        String country = SharedPreferences.getDefaultCountry(getActivity()).getName();
        String language = SharedPreferences.getDefaultLanguage(getActivity()).getName();
        // Compared through intValue, because == on two Integer objects compares references and can
        // be false for equal values.
        if (listType.intValue() == Constants.LIST_TYPE_BRAND.intValue()) {
            WebService.executeGetBrands(country, language, this);
        } else {
            WebService.executeGetTypes(country, language, this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.search_fragment_layout, container, false);
        BaseHeader bh = (BaseHeader) v.findViewById(R.id.header);
        bh.setClickListener(this);
        // The title follows the same brand-or-type choice that onCreate used to pick the request.
        bh.setHeaderTitle(getString(listType.intValue() == Constants.LIST_TYPE_BRAND.intValue()
                ? R.string.search_brand : R.string.search_product_type));
        bh.setHeaderLeftButton(getString(R.string.tab_item_search),
                getResources().getDrawable(R.drawable.back_arrow_selector));
        emptyText = (TextView) v.findViewById(R.id.emptyText);
        adapter = new SettingsListAdapter(getActivity(), items);
        ListView listView = (ListView) v.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes items directly, which matches the rows because the adapter
                // wraps that list. getParentFragment must be non-null, so this fragment has to sit
                // inside a parent fragment.
                fragmentCallback.onNext(BTMBrandTypeFragment.this, items.get(position).getName(),
                        getParentFragment().getId());
            }
        });
        return v;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // When the shared flag is set, the animation from FragmentUtils.clearAnimation replaces
        // the default one for every transition.
        return FragmentUtils.disableFragmentAnimations ? FragmentUtils.clearAnimation()
                : super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void handleGetBrandsResponse(BTMBrandsResponse result) {
        // A null result passes a null list, and show never reads the list in that case.
        show(result, result == null ? null : result.getBrands());
    }

    @Override
    public void handleGetTypesResponse(BTMTypesResponse result) {
        show(result, result == null ? null : result.getTypes());
    }

    /**
     * No connection, a failed request or an error status shows a dialog and goes back after it; a
     * list fills the screen, or shows the empty text. Nothing shows once the screen has been left.
     */
    private void show(Response result, ArrayList<BTMObject> list) {
        // Dismissed before the activity check, so the dialog also goes away when the fragment has
        // been detached.
        progressDialog.dismiss();
        // getActivity is null once the fragment is detached, and the dialogs and views below need
        // it.
        if (getActivity() == null) {
            return;
        }
        // A null result and a result carrying an exception both count as no connection.
        if (result == null || result.getException() != null) {
            DialogManager.showNoInternetConnectionDialog(getActivity(), this, result, fragmentCallback);
        } else if (result.getException() == null) {
            // Only exactly 200 counts as success, so a status of 201, or 0 when none was set,
            // leads to the error dialog.
            if (result.getStatusCode() != HttpURLConnection.HTTP_OK) {
                DialogManager.showErrorDialog(getActivity(), this, result, fragmentCallback);
            } else {
                // Appends to the list shared with the adapter; for example, three brands from the
                // server give three rows once notifyDataSetChanged runs.
                items.addAll(list);
                if (emptyText != null && items.isEmpty()) {
                    emptyText.setVisibility(View.VISIBLE);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onButtonLeftClickListener(View v) {
        // Passes null as the fragment, while an item tap passes this.
        fragmentCallback.onBack(null, getParentFragment().getId());
    }

    @Override
    public void onButtonRightClickListener(View v) {
    }
}
