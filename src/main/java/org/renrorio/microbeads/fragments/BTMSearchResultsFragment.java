package org.renrorio.microbeads.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.adapters.SearchResultsListAdapter;
import org.renrorio.microbeads.constants.Constants;
import org.renrorio.microbeads.interfaces.BaseHeaderListener;
import org.renrorio.microbeads.interfaces.FragmentCallback;
import org.renrorio.microbeads.json.response.BTMWithBrandResponse;
import org.renrorio.microbeads.json.response.BTMWithTypeResponse;
import org.renrorio.microbeads.log.Log;
import org.renrorio.microbeads.model.BTMProduct;
import org.renrorio.microbeads.networking.WebService;
import org.renrorio.microbeads.ui.BaseHeader;
import org.renrorio.microbeads.ui.DialogManager;
import org.renrorio.microbeads.ui.ErrorDialog;
import org.renrorio.microbeads.ui.ProgressDialog;
import org.renrorio.microbeads.utils.Fonts;
import org.renrorio.microbeads.utils.FragmentUtils;
import org.renrorio.microbeads.utils.OnlineResolver;
import org.renrorio.microbeads.utils.SharedPreferences;

/**
 * Lists the products for one brand or one product type. The request starts in onCreate, and
 * listType decides which of the two response handlers is expected to run.
 */
public class BTMSearchResultsFragment extends Fragment implements BaseHeaderListener , WebService.GetWithBrandResponseHandler, WebService.GetWithTypeResponseHandler {

    private FragmentCallback fragmentCallback;
    private String brandTypeName;
    private ListView listView;
    private SearchResultsListAdapter searchResultsListAdapter;
    private ArrayList<BTMProduct> items;
    /**
     * Static, so it is shared by every instance. It is true only between onResume and onPause.
     */
    public static boolean isFragmentRunning = false;
    private BaseHeader bh;
    private Integer listType;
    private TextView emptyText;

    private ProgressDialog progressDialog;

    /**
     * listType should be Constants.LIST_TYPE_WITH_BRAND or LIST_TYPE_WITH_TYPE. Any other value
     * starts no request and sets no header title. putInt unboxes listType, so a null listType
     * throws here.
     */
    public static BTMSearchResultsFragment newInstance(final Integer listType, final String brandTypeName) {
        BTMSearchResultsFragment frag = new BTMSearchResultsFragment();
        Bundle args = new Bundle();
        args.putInt("list_type", listType);
        args.putString("brand_type_name", brandTypeName);
        frag.setArguments(args);
        return frag;
    }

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

        // Initialize OnlineResolver
        OnlineResolver.init(getActivity().getApplicationContext());

        // Get the arguments
        if (getArguments() != null) {
            listType = getArguments().getInt("list_type");
            brandTypeName = getArguments().getString("brand_type_name");
        }

        // Created once, before the view exists. The adapter in initList wraps this same list, so
        // the handlers add to it and notify the adapter rather than replacing it.
        items = new ArrayList<BTMProduct>();

        // Shown before any view is inflated. Whichever response handler runs dismisses it.
        showProgressDialog();

        if (listType.intValue() == Constants.LIST_TYPE_WITH_BRAND.intValue()) {
            // Make the GET with BRAND request
            WebService.executeGetWithBrand(SharedPreferences.getDefaultCountry(getActivity()).getName(),
                    SharedPreferences.getDefaultLanguage(getActivity()).getName(), brandTypeName, this);
        } else if (listType.intValue() == Constants.LIST_TYPE_WITH_TYPE.intValue()) {
            // Make the GET with TYPE request
            WebService.executeGetWithType(SharedPreferences.getDefaultCountry(getActivity()).getName(),
                    SharedPreferences.getDefaultLanguage(getActivity()).getName(), brandTypeName, this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.search_fragment_layout, container,
                false);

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

    @Override
    public void onResume() {
        super.onResume();
        isFragmentRunning = true;
    }


    /**
     * Initialization of UI components
     *
     * @param v current view
     */
    private void initUI(View v) {
        emptyText = (TextView) v.findViewById(R.id.emptyText);
        emptyText.setTypeface(Fonts.getProximaNovaRegular(getActivity()
                .getApplicationContext().getAssets()));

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
        // A title is set only for the two known list types; any other type leaves the header title
        // unchanged.
        if (listType.intValue() == Constants.LIST_TYPE_WITH_BRAND.intValue()) {
            bh.setHeaderTitle(getString(R.string.search_brand));
        } else if (listType.intValue() == Constants.LIST_TYPE_WITH_TYPE.intValue()) {
            bh.setHeaderTitle(getString(R.string.search_product_type));
        }
        bh.showHeaderLeftButton(true);
        bh.setHeaderLeftButton(getString(R.string.tab_item_search),
                getResources().getDrawable(R.drawable.back_arrow_selector));
    }

    /**
     * Initialization of list view
     *
     * @param v current view
     */
    public void initList(View v) {
        searchResultsListAdapter = new SearchResultsListAdapter(getActivity(), items);
        listView = (ListView) v.findViewById(R.id.listView);
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(itemClickListener);
        listView.setAdapter(searchResultsListAdapter);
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
        // This fragment is nested, and the parent fragment's id tells the host which container to
        // navigate back in.
        fragmentCallback.onBack(null, getParentFragment().getId());
    }

    /**
     * Click on item in ListView
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Any list type other than WITH_BRAND is passed on as WITH_TYPE.
            BrandTypeBundle bundle = new BrandTypeBundle();

            if (listType.intValue() == Constants.LIST_TYPE_WITH_BRAND.intValue()) {
                bundle.listType = Constants.LIST_TYPE_WITH_BRAND;
            } else {
                bundle.listType = Constants.LIST_TYPE_WITH_TYPE;
            }

            // position indexes the adapter, which is backed by items, so it matches the order the
            // products were appended.
            bundle.product = searchResultsListAdapter.getItem(position);

            fragmentCallback.onNext(BTMSearchResultsFragment.this, bundle, getParentFragment().getId());
        }
    };
    /**
     * Show progress dialog
     */
    public void showProgressDialog() {
        // Reuses an open dialog, so repeated calls do not stack several dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity(), false);
        }
        progressDialog.show();
    }

    /**
     * Dismiss progress dialog
     */
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference makes a second dismiss a no-op and lets showProgressDialog
            // build a fresh dialog.
            progressDialog = null;
        }
    }

    /**
     * Handler for response from server with status code
     *
     * @param result parsed result that is returned from server as GET request with TYPE implementation
     */
    @Override
    public void handleGetWithTypeResponse(BTMWithTypeResponse result) {
        dismissProgressDialog();
        // Once the screen has been left there is nothing to show the answer on.
        if (getActivity() == null) {
            return;
        }
        // A null result is treated as no connection, and so is one carrying an exception. This
        // handler leaves the dialog and navigation to DialogManager, while the brand handler builds
        // its own dialog.
        if( result==null || result.getException()!=null){
            DialogManager.showNoInternetConnectionDialog(getActivity(),this,result,fragmentCallback);
        }else if (result!=null && result.getException()==null) {
            if (result.getStatusCode() != HttpURLConnection.HTTP_OK) {
                DialogManager.showErrorDialog(getActivity(), this, result, fragmentCallback);
            } else {
                ArrayList<BTMProduct> products = result.getProducts();

                // Appends to the list built in onCreate instead of replacing it, because the
                // adapter holds that list.
                for (BTMProduct prod : products) {
                    items.add(prod);
                }

                // Only ever shown here, never hidden again, so it stays visible once set.
                if (items.size() == 0) {
                    emptyText.setVisibility(View.VISIBLE);
                }

                searchResultsListAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Handler for response from server with status code
     *
     * @param result parsed result that is returned from server as GET request with BRAND implementation
     */
    @Override
    public void handleGetWithBrandResponse(BTMWithBrandResponse result) {
        dismissProgressDialog();
        if (getActivity() == null) {
            return;
        }

        if (result == null || result.getException() != null) {
            //no internet connection
            final ErrorDialog errorDialog = new ErrorDialog(getActivity(), true, getString(R.string.general_error), getString(R.string.no_internet_connection));
            // No internet connection dialog
            errorDialog.show();

            // new Handler() binds to the looper of the calling thread, so the delayed runnable
            // runs on that same thread after 3000 ms.
            final Handler handler = new Handler();
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    errorDialog.dismiss();
                    // Dismisses the dialog and leaves this screen, using the parent fragment's
                    // container id, the same as the back button does; a screen the user has
                    // already left is not left again.
                    if (isAdded()) {
                        fragmentCallback.onBack(BTMSearchResultsFragment.this,
                                getParentFragment().getId());
                    }
                }
            };

            // After 3 seconds, the dialog will dismiss on its own
            handler.postDelayed(runnable, 3000);

        } else if (result != null && result.getException() == null) {
            if (result.getStatusCode() == HttpURLConnection.HTTP_OK) {
                ArrayList<BTMProduct> products = result.getProducts();
                for (BTMProduct prod : products) {
                    items.add(prod);
                }

                // Check if the list is empty
                if (items.size() == 0) {
                    emptyText.setVisibility(View.VISIBLE);
                }

                searchResultsListAdapter.notifyDataSetChanged();
            } else {
                DialogManager.showErrorDialog(getActivity(), this, result, fragmentCallback);
            }
        }
    }

    /**
     * Wrapper we need to use when calling onNext on FragmentCallback
     */
    class BrandTypeBundle {
        public Integer listType;
        public BTMProduct product;
    }
}
