/*
 * Tests the Search tab's paths: the brands or product types of the stored country, their products
 * with a coloured verdict icon, a product screen and the header's way back. It also tests a
 * country with no products and the no-internet cases. open stores a country and taps a row of the
 * Search screen, and await waits for a screen class to show its list. shown, list, text and back
 * all act on the screen on top of the Search tab's stack.
 */
package org.renrorio.microbeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renrorio.microbeads.fragments.BTMBrandTypeFragment;
import org.renrorio.microbeads.fragments.BTMProductFragment;
import org.renrorio.microbeads.fragments.BTMSearchFragment;
import org.renrorio.microbeads.fragments.BTMSearchResultsFragment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private TabActivity tabs;

    /** Starts the program with a stored country, opens the Search tab and taps one of its rows. */
    private void open(String country, int row) throws Exception {
        // The language is always EN here. Tab 1 is Search; its row 0 leads to brands and row 1 to
        // product types.
        OlderApp.store(country, "EN");
        tabs = OlderApp.startTabs();
        ((FragmentTabHost) tabs.findViewById(R.id.tabhost)).setCurrentTab(1);
        await(BTMSearchFragment.class).performItemClick(null, row, 0);
    }

    /** Waits for a screen of that class to show its list. */
    private ListView await(Class<? extends Fragment> screen) throws Exception {
        // list() returns null until the screen has a view, so this condition can be checked while
        // the screen is still being built.
        OlderApp.idleUntil(() -> screen.isInstance(shown()) && list() != null);
        return list();
    }

    private Fragment shown() {
        return OlderApp.shown(tabs, "Search");
    }

    private ListView list() {
        return shown().getView() == null ? null : (ListView) shown().getView().findViewById(R.id.listView);
    }

    private String text(int id) {
        return ((TextView) shown().getView().findViewById(id)).getText().toString();
    }

    private void back() {
        View header = shown().getView().findViewById(R.id.header);
        // The header shows either a text or an image back button; the text one is used when
        // visible, otherwise the image one.
        View button = header.findViewById(R.id.textButtonLeft).getVisibility() == View.VISIBLE
                ? header.findViewById(R.id.textButtonLeft) : header.findViewById(R.id.imageButtonLeft);
        button.performClick();
    }

    private static int icon(ListView list, int row) {
        ImageView icon = list.getAdapter().getView(row, null, list).findViewById(R.id.icon);
        // The resource id the row's icon was created from, e.g. R.drawable.red_icon_small for the
        // product that contains microbeads.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void brandsOfTheCountryLeadToTheirProductsAndAVerdictAndTheHeaderWalksBack() throws Exception {
        open("US", 0);
        ListView brands = await(BTMBrandTypeFragment.class);
        // The list shows before its rows arrive, so the row count is waited for separately.
        OlderApp.idleUntil(() -> brands.getAdapter().getCount() == 2);
        assertEquals(List.of("Glowa", "Sunny"), OlderApp.rows(brands));

        // Row 1 is Sunny; its two products come with yellow and red icons, and row 1, Bright
        // Toothpaste, opens its verdict.
        brands.performItemClick(null, 1, 0);
        ListView products = await(BTMSearchResultsFragment.class);
        OlderApp.idleUntil(() -> products.getAdapter().getCount() == 2);
        assertEquals(List.of("Polish Scrub", "Bright Toothpaste"), OlderApp.rows(products));
        assertEquals(R.drawable.yellow_icon_small, icon(products, 0));
        assertEquals(R.drawable.red_icon_small, icon(products, 1));
        products.performItemClick(null, 1, 0);
        OlderApp.idleUntil(() -> shown() instanceof BTMProductFragment && shown().getView() != null);
        assertEquals("Bright Toothpaste", text(R.id.productName));
        assertEquals("Contains microbeads", text(R.id.productTitle));

        // Each back pops one screen: the results, then the brand list titled Brand, then the
        // Search screen.
        back();
        await(BTMSearchResultsFragment.class);
        back();
        await(BTMBrandTypeFragment.class);
        assertEquals("Brand", text(R.id.headerTitle));
        back();
        await(BTMSearchFragment.class);
    }

    @Test
    public void productTypesOfTheCountryLeadToTheirProductsAndAVerdict() throws Exception {
        open("US", 1);
        ListView types = await(BTMBrandTypeFragment.class);
        OlderApp.idleUntil(() -> types.getAdapter().getCount() == 3);
        assertEquals(List.of("Face scrub", "Toothpaste", "Shower gel"), OlderApp.rows(types));

        // Row 2 is Shower gel, which has one product with an orange icon.
        types.performItemClick(null, 2, 0);
        ListView products = await(BTMSearchResultsFragment.class);
        OlderApp.idleUntil(() -> products.getAdapter().getCount() == 1);
        assertEquals(List.of("Fresh Shower Gel"), OlderApp.rows(products));
        assertEquals(R.drawable.orange_icon_small, icon(products, 0));
        products.performItemClick(null, 0, 0);
        OlderApp.idleUntil(() -> shown() instanceof BTMProductFragment && shown().getView() != null);
        assertEquals("Type: Shower gel", text(R.id.productType));
    }

    @Test
    public void aCountryWithoutProductsHasNoBrandsToList() throws Exception {
        // DE has no products, so the brand list stays empty and shows its empty text.
        open("DE", 0);
        ListView brands = await(BTMBrandTypeFragment.class);
        OlderApp.idleUntil(() -> shown().getView().findViewById(R.id.emptyText).getVisibility() == View.VISIBLE);
        assertEquals(0, brands.getAdapter().getCount());
        assertEquals("Nothing found", text(R.id.emptyText));
    }

    @Test
    public void withoutConnectionABrandsProductsSayNoInternetThenGoBack() throws Exception {
        open("US", 0);
        ListView brands = await(BTMBrandTypeFragment.class);
        OlderApp.idleUntil(() -> brands.getAdapter().getCount() == 2);
        ConnectivityManager connectivity = (ConnectivityManager) tabs.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network goes away only after the brand list has loaded, so only the products request
        // meets it.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        brands.performItemClick(null, 0, 0);
        OlderApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("No internet connection", ((TextView) error.findViewById(R.id.dialogText)).getText().toString());
        // Nothing closes the dialog; once it is gone, the brand list must be on top again with its
        // view.
        OlderApp.idleUntil(() -> !error.isShowing() && shown() instanceof BTMBrandTypeFragment);
        assertTrue(shown().getView() != null);
    }

    /** Without connection, a list's no-internet dialog is closed and the user goes back at once. */
    private void leaveOffline(ListView list, int row) throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) tabs.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept and put back at the end, so the test can go on online.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        list.performItemClick(null, row, 0);
        // Waits for the results screen while its no-internet dialog is showing.
        OlderApp.idleUntil(() -> shown() instanceof BTMSearchResultsFragment && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null);
        // The dialog is cancelled and the user goes back at once. Four seconds of looper time then
        // let any step posted with a delay run, and the brand list must stay on top.
        ShadowDialog.getLatestDialog().cancel();
        back();
        await(BTMBrandTypeFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(shown() instanceof BTMBrandTypeFragment);
        shadowOf(connectivity).setActiveNetworkInfo(online);
    }

    @Test
    public void aNoInternetDialogClosedBeforeGoingBackLeavesTheUserWhereTheyWent() throws Exception {
        open("US", 0);
        ListView brands = await(BTMBrandTypeFragment.class);
        OlderApp.idleUntil(() -> brands.getAdapter().getCount() == 2);
        // Done once from the brand list and, after going back to the Search screen, once from the
        // type list.
        leaveOffline(brands, 0);

        back();
        await(BTMSearchFragment.class).performItemClick(null, 1, 0);
        ListView types = await(BTMBrandTypeFragment.class);
        OlderApp.idleUntil(() -> types.getAdapter().getCount() == 3);
        leaveOffline(types, 0);
    }
}
