/*
 * Hosts five tabs (Scan, Search, Info, Share, Settings), each backed by a fragment in a
 * FragmentTabHost, and routes the navigation callbacks that those fragments send. onCreate applies
 * the language, adds the tabs in a fixed order, then highlights and relabels them by index.
 * refreshTabs and checkUncheckTab therefore depend on that order. onNext and onBack either start
 * AddProductActivity or forward to the base fragment in a given container. A back press first pops
 * the current tab's child back stack. Tab switches turn FragmentUtils.disableFragmentAnimations
 * on, and forward and back navigation turn it off.
 */
package org.renrorio.microbeads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import org.renrorio.microbeads.fragments.BTMBaseScanFragment;
import org.renrorio.microbeads.fragments.BTMBaseSearchFragment;
import org.renrorio.microbeads.fragments.BTMBaseSettingsFragment;
import org.renrorio.microbeads.fragments.BTMInfoFragment;
import org.renrorio.microbeads.fragments.BTMProductFragment;
import org.renrorio.microbeads.fragments.BTMShareFragment;
import org.renrorio.microbeads.interfaces.FragmentCallback;
import org.renrorio.microbeads.model.BTMProduct;
import org.renrorio.microbeads.utils.AppUtils;
import org.renrorio.microbeads.utils.FragmentUtils;

public class TabActivity extends FragmentActivity implements FragmentCallback {

    /**
     * Static, so every instance shares it: onCreate sets it true, onDestroy sets it false, and
     * onBack ignores callbacks while it is false.
     */
    public static boolean isTabActivityRunning = false;
    public static boolean languageChanged = false;

    private FragmentTabHost mTabHost;

    // Tab tags
    private static final String TAG_SCAN = "Scan";
    private static final String TAG_SEARCH = "Search";
    private static final String TAG_INFO = "Info";
    private static final String TAG_SHARE = "Share";
    private static final String TAG_SETTINGS = "Settings";

    /**
     * The tabs are added as indices 0 to 4, in the order that refreshTabs and checkUncheckTab
     * switch on. refreshTabs runs last so that it replaces the placeholder text set by
     * setTabLayouts with localized strings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        isTabActivityRunning = true;

        // Change application language
        AppUtils.changeLanguage(this);

        // Set up fragment layout for this FragmentActivity
        setContentView(R.layout.tab_activity_layout);

        // Instantiate a TabHost
        mTabHost = (FragmentTabHost) findViewById(R.id.tabhost);

        // Initialize a TabSpec for each tab and add it to the TabHost
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        // Scan tab
        setTabLayouts(R.layout.tab_layout_scan, BTMBaseScanFragment.class, TAG_SCAN);

        // Search tab
        setTabLayouts(R.layout.tab_layout_search, BTMBaseSearchFragment.class, TAG_SEARCH);

        // Info tab
        setTabLayouts(R.layout.tab_layout_info, BTMInfoFragment.class, TAG_INFO);

        // Share tab
        setTabLayouts(R.layout.tab_layout_share, BTMShareFragment.class, TAG_SHARE);

        // Settings tab
        setTabLayouts(R.layout.tab_layout_settings, BTMBaseSettingsFragment.class, TAG_SETTINGS);


        // Set on tab changed listener
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            // Turning animations off here makes the fragment swap from a tab switch happen without
            // animation, while onNext and onBack turn them back on for navigation inside a tab.
            // The new current index then drives the highlighting.
            @Override
            public void onTabChanged(String tabId) {
                // Disable fragment animation
                FragmentUtils.disableFragmentAnimations = true;

                // Highlight the selected tab
                checkUncheckTab(mTabHost, mTabHost.getCurrentTab());
            }
        });

        // Highlight the first tab by default
        checkUncheckTab(mTabHost, 0);

        // Refresh the tabs text
        refreshTabs();
    }


    /**
     * Inflates the indicator with no parent, labels it with the tag until refreshTabs relabels it,
     * and registers the fragment class under that tag with no arguments. The tag becomes the tab
     * id that getCurrentTabTag returns. FragmentTabHost also tags the fragment it creates with it,
     * which is how onBackPressed finds each tab's fragment by tag.
     */
    public void setTabLayouts(int layout, Class fragmentClass, String tag) {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View tabView = li.inflate(layout, null);

        TextView tabText = (TextView) tabView.findViewById(R.id.tabText);
        // An indicator layout without a tabText view is still added, just without a label.
        if(tabText != null) tabText.setText(tag);

        mTabHost.addTab(mTabHost.newTabSpec(tag).setIndicator(tabView), fragmentClass, null);
    }


    /**
     * refreshTabs Method
     *
     * Refresh the tabs text
     *
     */
    public void refreshTabs() {

        // Labels tabs by position, not by tag: index 0 is Scan through index 4 Settings, matching
        // the order used in onCreate. Any index past 4 keeps its text. Calling this again after a
        // language change relabels the tabs from the current resources.
        for(int i=0;i<mTabHost.getTabWidget().getChildCount();i++) {
            TextView tv = (TextView) mTabHost.getTabWidget().getChildAt(i).findViewById(R.id.tabText);
            switch(i) {
                case 0: tv.setText(getString(R.string.tab_item_scan));break;
                case 1: tv.setText(getString(R.string.tab_item_search));break;
                case 2: tv.setText(getString(R.string.tab_item_info));break;
                case 3: tv.setText(getString(R.string.tab_item_sharing));break;
                case 4: tv.setText(getString(R.string.tab_item_settings));break;
            }
        }
    }


    /**
     * checkUncheckTab Method
     *
     * Highlights the tabs icons and text
     *
     * @param tabHost
     *      Not used; the tabs of this activity's tab host are highlighted
     *
     * @param position
     *      Position of the tab
     *
     */
    public void checkUncheckTab(TabHost tabHost, int position) {

        // Repaints every tab on each call, so exactly one tab ends up highlighted. Example:
        // position 2 gives tab 2 the highlighted text color and white_info_icon. Tabs 0, 1, 3 and
        // 4 get the normal color and their blue icons.
        for(int i=0;i<mTabHost.getTabWidget().getChildCount();i++) {

            ImageView iv = (ImageView) mTabHost.getTabWidget().getChildAt(i).findViewById(R.id.tabImg);
            TextView tv = (TextView) mTabHost.getTabWidget().getChildAt(i).findViewById(R.id.tabText);

            if(position == i) {
                tv.setTextColor(this.getResources().getColor(R.color.tab_bar_text_highlighted_color));
                // Change the icons of the selected tab only
                switch(position) {
                    case 0: iv.setImageResource(R.drawable.white_scan_icon);break;
                    case 1: iv.setImageResource(R.drawable.white_search_icon);break;
                    case 2: iv.setImageResource(R.drawable.white_info_icon);break;
                    case 3: iv.setImageResource(R.drawable.white_share_icon);break;
                    case 4: iv.setImageResource(R.drawable.white_settings_icon);break;
                }
            }
            else {
                tv.setTextColor(this.getResources().getColor(R.color.tab_bar_text_color));
                // Change the icons of the non selected tabs
                switch(i) {
                    case 0: iv.setImageResource(R.drawable.blue_scan_icon);break;
                    case 1: iv.setImageResource(R.drawable.blue_search_icon);break;
                    case 2: iv.setImageResource(R.drawable.blue_info_icon);break;
                    case 3: iv.setImageResource(R.drawable.blue_share_icon);break;
                    case 4: iv.setImageResource(R.drawable.blue_settings_icon);break;
                }
            }
        }
    }


    /**
     * The product check looks at the calling fragment, while the other checks look at whatever
     * fragment sits in container fragmentId. A BTMProductFragment therefore opens
     * AddProductActivity whichever tab it is in, and its data must be a BTMProduct or the cast
     * throws. If nothing matches, including an empty container, only the animation flag changes.
     */
    @Override
    public void onNext(Fragment fragment, Object data, int fragmentId) {

        // Enable fragment animation
        FragmentUtils.disableFragmentAnimations = false;
        Fragment frg = getSupportFragmentManager().findFragmentById(fragmentId);

        if(fragment instanceof BTMProductFragment) {

            // Start add product activity
            Intent intent = new Intent(this,AddProductActivity.class);
            intent.putExtra("product",(BTMProduct)data);
            startActivity(intent);
            // Called right after startActivity so that the slide-up pair applies to that
            // transition.
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        }
        else if(frg instanceof BTMBaseScanFragment) {
            ((BTMBaseScanFragment)frg).onNext(fragment, data);
        }
        else if(frg instanceof BTMBaseSettingsFragment) {
            ((BTMBaseSettingsFragment)frg).onNext(fragment, data);
        }
        else if(frg instanceof BTMBaseSearchFragment) {
            ((BTMBaseSearchFragment)frg).onNext(fragment, data);
        }
    }

    /**
     * Like onNext, this forwards to the base fragment found in container fragmentId. An Info or
     * Share fragment, or an empty container, gets no call.
     */
    @Override
    public void onBack(Fragment fragment, int fragmentId) {

        // Execute only if TabActivity is running
        if(isTabActivityRunning) {

            // Enable fragment animation
            FragmentUtils.disableFragmentAnimations = false;

            // Return to the base scan fragment
            Fragment frg = getSupportFragmentManager().findFragmentById(fragmentId);

            if(frg instanceof BTMBaseScanFragment)
                ((BTMBaseScanFragment)frg).onBack(fragment);

            // Return to the base settings fragment
            else if(frg instanceof BTMBaseSettingsFragment)
                ((BTMBaseSettingsFragment)frg).onBack(fragment);

            // Return to the base search fragment
            else if(frg instanceof BTMBaseSearchFragment)
                ((BTMBaseSearchFragment)frg).onBack(fragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        isTabActivityRunning = false;
    }

    /**
     * Example: on the Search tab with two child back stack entries, one entry is popped and the
     * method returns. With none, with the tab's fragment not found, or on the Info tab, it falls
     * through to the default handling.
     */
    @Override
    public void onBackPressed() {

        if (mTabHost.getCurrentTabTag().equals(TAG_SCAN)) {

            Fragment currentFragment= getSupportFragmentManager().findFragmentByTag(TAG_SCAN);

            if(currentFragment != null) {
                FragmentManager currentFragmentManager = currentFragment.getChildFragmentManager();

                if (currentFragmentManager.getBackStackEntryCount() > 0) {
                    currentFragmentManager.popBackStack();
                    return;
                }
            }
        }
        else if (mTabHost.getCurrentTabTag().equals(TAG_SEARCH)) {
            Fragment currentFragment= getSupportFragmentManager().findFragmentByTag(TAG_SEARCH);

            if(currentFragment != null) {
                FragmentManager currentFragmentManager = currentFragment.getChildFragmentManager();

                if (currentFragmentManager.getBackStackEntryCount() > 0) {
                    currentFragmentManager.popBackStack();
                    return;
                }
            }
        }
        else if (mTabHost.getCurrentTabTag().equals(TAG_SHARE)) {
            Fragment currentFragment= getSupportFragmentManager().findFragmentByTag(TAG_SHARE);

            if(currentFragment != null) {
                FragmentManager currentFragmentManager = currentFragment.getChildFragmentManager();

                if (currentFragmentManager.getBackStackEntryCount() > 0) {
                    currentFragmentManager.popBackStack();
                    return;
                }
            }
        }
        else if (mTabHost.getCurrentTabTag().equals(TAG_SETTINGS)) {
            Fragment currentFragment= getSupportFragmentManager().findFragmentByTag(TAG_SETTINGS);

            if(currentFragment != null) {
                FragmentManager currentFragmentManager = currentFragment.getChildFragmentManager();

                if (currentFragmentManager.getBackStackEntryCount() > 0) {
                    currentFragmentManager.popBackStack();
                    return;
                }
            }
        }

        // Nothing to pop in the current tab, let the activity handle it
        super.onBackPressed();
    }
    }
