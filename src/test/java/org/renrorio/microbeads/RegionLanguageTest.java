/*
 * Tests how the country and language get chosen: from the scanner when no country is stored, and
 * from the Settings tab's two lists. They also test what happens to the region list's request when
 * its screen is turned or left before the answer. Each test keeps its TabActivity in tabs; shown
 * and list read the screen on top of the Settings tab, and checked finds the marked rows. Requests
 * that must stay unanswered are held on a PausedExecutorService until runAll.
 */
package org.renrorio.microbeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renrorio.microbeads.camera.CameraPreview;
import org.renrorio.microbeads.fragments.BTMProductFragment;
import org.renrorio.microbeads.fragments.BTMRegionLanguageFragment;
import org.renrorio.microbeads.fragments.BTMSettingsFragment;
import org.renrorio.microbeads.utils.SharedPreferences;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import stubs.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class RegionLanguageTest {

    private TabActivity tabs;

    /** Opens the Settings tab and one of its lists (0 region, 1 language), once it is filled. */
    private ListView settingsList(int row) throws Exception {
        // US and EN are stored first, so the Settings lists start with United States and English
        // marked.
        OlderApp.store("US", "EN");
        tabs = OlderApp.startTabs();
        ((FragmentTabHost) tabs.findViewById(R.id.tabhost)).setCurrentTab(4);
        // Tab 4 is Settings. The wait also needs getView(), because a fragment can be found before
        // its view exists.
        OlderApp.idleUntil(() -> shown() instanceof BTMSettingsFragment && shown().getView() != null);
        // Only the position matters: row 0 opens the region list, row 1 the language list.
        list().performItemClick(null, row, 0);
        // The list fills only when its answer arrives, so the wait also needs at least one row.
        OlderApp.idleUntil(() -> shown() instanceof BTMRegionLanguageFragment && shown().getView() != null
                && list().getAdapter().getCount() > 0);
        return list();
    }

    private Fragment shown() {
        return OlderApp.shown(tabs, "Settings");
    }

    private ListView list() {
        return shown().getView().findViewById(R.id.listView);
    }

    /** The rows that carry the check mark. */
    private static List<String> checked(ListView list) {
        List<String> checked = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView row = list.getAdapter().getView(i, null, list).findViewById(R.id.textView);
            // getCompoundDrawables() is ordered left, top, right, bottom, so index 2 is the
            // right-hand mark. A row counts as checked only if that drawable came from
            // R.drawable.check_mark.
            Drawable mark = row.getCompoundDrawables()[2];
            if (mark != null && shadowOf(mark).getCreatedFromResId() == R.drawable.check_mark) {
                checked.add(row.getText().toString());
            }
        }
        return checked;
    }

    /**
     * Runs with a French locale; the null check below shows that no country is stored even so.
     */
    @Test
    @Config(qualifiers = "fr-rFR")
    public void scanningWithNoCountryStoredAsksForOneThenLooksUpInIt() throws Exception {
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class, OlderApp.launch()).setup();
        tabs = controller.get();
        assertNull(SharedPreferences.getDefaultCountry(tabs).getName());

        // With no country stored, the scan opens RegionActivity instead of a lookup.
        OlderApp.showBarcode(tabs, "8712345678906");
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(RegionActivity.class.getName(), next.getComponent().getClassName());
        RegionActivity region = Robolectric.buildActivity(RegionActivity.class, next).setup().get();
        ListView countries = region.findViewById(R.id.listView);
        OlderApp.idleUntil(() -> countries.getAdapter().getCount() == 4);
        // Here the countries keep the order they arrive in, unlike the sorted Settings list, and
        // none is marked because none is stored.
        assertEquals(List.of("United Kingdom", "Nederland", "United States", "Deutschland"), OlderApp.rows(countries));
        assertEquals(List.of(), checked(countries));

        // Row 1, Nederland, is stored under the name NL, and the region screen closes.
        countries.performItemClick(null, 1, 0);
        assertEquals("NL", SharedPreferences.getDefaultCountry(tabs).getName());
        assertTrue(region.isFinishing());

        // The tab screen is paused and resumed, as when the region screen closes, and the test
        // waits for the scanner's CameraPreview before scanning again.
        controller.pause().resume();
        OlderApp.idleUntil(() -> OlderApp.find(tabs.getWindow().getDecorView(),
                CameraPreview.class) != null);
        // The same barcode now yields a product, looked up with NL.
        OlderApp.showBarcode(tabs, "8712345678906");
        OlderApp.idleUntil(() -> OlderApp.shown(tabs, "Scan") instanceof BTMProductFragment
                && OlderApp.shown(tabs, "Scan").getView() != null);
        TextView name = OlderApp.shown(tabs, "Scan").getView().findViewById(R.id.productName);
        assertEquals("Deep Clean Scrub", name.getText().toString());
    }

    @Test
    public void aRegionScreenTurnedBeforeItsAnswerClosesItsProgressAndOnlyTheNewScreenAnswers() throws Exception {
        ContentServer.start();
        // AsyncTasks run on this executor and wait for runAll, so the region request is still
        // pending when the screen is recreated.
        PausedExecutorService requests = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(requests);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<RegionActivity> screen = Robolectric.buildActivity(RegionActivity.class).setup();
        // The dialog shown during setup, while the request waits.
        Dialog progress = ShadowDialog.getLatestDialog();

        // recreate() destroys the screen and builds a new one; by then the old screen's progress
        // dialog must be closed.
        screen.recreate();
        assertFalse(progress.isShowing());
        requests.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // After both screens' requests run and the looper delivers their results, exactly one
        // dialog with R.id.dialogText may be showing. Its base context must be the new activity,
        // which screen.get() now returns; getContext() gives a wrapper around it.
        List<Dialog> answers = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog.isShowing() && dialog.findViewById(R.id.dialogText) != null).toList();
        assertEquals(1, answers.size());
        assertSame(screen.get(), ((ContextWrapper) answers.get(0).getContext()).getBaseContext());
    }

    @Test
    public void leavingTheRegionListBeforeItsAnswerStaysInTheSettings() throws Exception {
        OlderApp.store("US", "EN");
        tabs = OlderApp.startTabs();
        ((FragmentTabHost) tabs.findViewById(R.id.tabhost)).setCurrentTab(4);
        OlderApp.idleUntil(() -> shown() instanceof BTMSettingsFragment && shown().getView() != null);
        // From here on, requests are held, so the region list opens with its request unanswered.
        PausedExecutorService requests = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(requests);
        list().performItemClick(null, 0, 0);
        OlderApp.idleUntil(() -> shown() instanceof BTMRegionLanguageFragment && shown().getView() != null);

        // The latest dialog is taken to be the request's progress; it is cancelled, and the
        // header's left button leaves the list.
        ShadowDialog.getLatestDialog().cancel();
        shown().getView().findViewById(R.id.textButtonLeft).performClick();
        OlderApp.idleUntil(() -> shown() instanceof BTMSettingsFragment && shown().getView() != null);
        // The held request answers only after the list is gone, and Settings must still be on top.
        requests.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof BTMSettingsFragment);
    }

    @Test
    public void settingsRegionListIsSortedMarksTheStoredCountryAndStoresAPick() throws Exception {
        ListView countries = settingsList(0);
        // Here the countries are sorted by name, and United States is marked from the stored US.
        assertEquals(List.of("Deutschland", "Nederland", "United Kingdom", "United States"), OlderApp.rows(countries));
        assertEquals(List.of("United States"), checked(countries));

        // Row 1 of the sorted list is Nederland: NL is stored, the mark moves to it, and the
        // region list stays open.
        countries.performItemClick(null, 1, 0);
        assertEquals("NL", SharedPreferences.getDefaultCountry(RuntimeEnvironment.getApplication()).getName());
        assertEquals(List.of("Nederland"), checked(countries));
        assertTrue(shown() instanceof BTMRegionLanguageFragment);
    }

    @Test
    public void settingsLanguagePickRelabelsTheTabsAndGoesBack() throws Exception {
        ListView languages = settingsList(1);
        // English is marked from the stored EN; row 1 stores NL and returns to Settings.
        assertEquals(List.of("English"), checked(languages));

        languages.performItemClick(null, 1, 0);
        assertEquals("NL", SharedPreferences.getDefaultLanguage(RuntimeEnvironment.getApplication()).getName());
        OlderApp.idleUntil(() -> shown() instanceof BTMSettingsFragment && shown().getView() != null);
        // The Settings rows and the Search tab's label (tab 1) are now in Dutch.
        assertEquals(List.of("Regio", "Taal"), OlderApp.rows(list()));
        TextView searchTab = ((FragmentTabHost) tabs.findViewById(R.id.tabhost)).getTabWidget().getChildAt(1)
                .findViewById(R.id.tabText);
        assertEquals("Zoeken", searchTab.getText().toString());
    }
}
