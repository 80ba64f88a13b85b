/*
 * Robolectric tests of TabActivity's five-tab host, started through OlderApp after a country and
 * language code are stored. Each test switches the FragmentTabHost to a tab by index and waits
 * with OlderApp.idleUntil for a view that only that tab's fragment has. It then checks the labels,
 * the info page address, or the intents and toast that the share buttons produce.
 */
package org.renrorio.microbeads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.TabWidget;
import android.widget.TextView;
import androidx.fragment.app.FragmentTabHost;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {

    /**
     * Reads each tab's text in widget order and fails unless only the tab at highlighted has the
     * highlight colour. For example, with highlighted 4, tabs 0 to 3 must carry the plain colour.
     */
    private static List<String> labels(TabWidget tabs, int highlighted, TabActivity activity) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView text = tabs.getChildAt(i).findViewById(R.id.tabText);
            labels.add(text.getText().toString());
            assertEquals(activity.getColor(i == highlighted ? R.color.tab_bar_text_highlighted_color
                    : R.color.tab_bar_text_color), text.getCurrentTextColor());
        }
        return labels;
    }

    @Test
    public void fiveTabsLabelledInTheStoredLanguageWithTheSelectedOneHighlighted() throws Exception {
        // The codes are stored before the tabs start, so the labels are expected in the stored
        // language.
        OlderApp.store("NL", "NL");
        TabActivity tabs = OlderApp.startTabs();
        FragmentTabHost host = tabs.findViewById(R.id.tabhost);

        assertEquals(List.of("Scannen", "Zoeken", "Info", "Delen", "Instellingen"), labels(host.getTabWidget(), 0, tabs));
        // Index 4 is the last tab, and waiting for its list view makes sure its fragment is
        // attached before the highlight and header are checked.
        host.setCurrentTab(4);
        OlderApp.idleUntil(() -> tabs.findViewById(R.id.listView) != null);
        // The returned labels are ignored here, because the call is made only for its colour
        // assertions.
        labels(host.getTabWidget(), 4, tabs);
        assertEquals("Instellingen", ((TextView) tabs.findViewById(R.id.headerTitle)).getText().toString());
    }

    @Test
    public void infoTabLoadsTheInfoPageOfTheStoredLocale() throws Exception {
        OlderApp.store("GB", "EN");
        TabActivity tabs = OlderApp.startTabs();
        ((FragmentTabHost) tabs.findViewById(R.id.tabhost)).setCurrentTab(2);
        OlderApp.idleUntil(() -> tabs.findViewById(R.id.webView) != null);

        WebView page = tabs.findViewById(R.id.webView);
        // The page address carries the stored codes joined as a locale, here en_GB from GB and EN.
        assertEquals("https://www.app.example/info.php?locale=en_GB", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void twitterWithoutItsAppOpensTheTweetPageWithTheStoreLink() throws Exception {
        OlderApp.store("GB", "EN");
        TabActivity tabs = OlderApp.startTabs();
        ((FragmentTabHost) tabs.findViewById(R.id.tabhost)).setCurrentTab(3);
        OlderApp.idleUntil(() -> tabs.findViewById(R.id.twitterShare) != null);

        tabs.findViewById(R.id.twitterShare).performClick();
        // No app for this button is registered, so the click is expected to fall back to a view
        // intent whose text query holds the message and the store link.
        Intent page = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("Find out which cosmetics contain plastic microbeads: "
                + "http://play.google.com/store/apps/details?id=org.renrorio.microbeads",
                page.getData().getQueryParameter("text"));
    }

    @Test
    public void shareButtonsSendTheStoreLinkToTheirAppOrSayItIsMissing() throws Exception {
        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.ShareActivity");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        // Registers an activity that accepts plain-text sends, so one share button finds its app
        // while the other button's app stays absent.
        shadowOf(packages).addActivityIfNotPresent(facebook);
        shadowOf(packages).addIntentFilterForActivity(facebook, send);
        OlderApp.store("GB", "EN");
        TabActivity tabs = OlderApp.startTabs();
        ((FragmentTabHost) tabs.findViewById(R.id.tabhost)).setCurrentTab(3);
        OlderApp.idleUntil(() -> tabs.findViewById(R.id.facebookShare) != null);

        tabs.findViewById(R.id.facebookShare).performClick();
        Intent shared = shadowOf(tabs).getNextStartedActivity();
        assertEquals(facebook, shared.getComponent());
        assertEquals("http://play.google.com/store/apps/details?id=org.renrorio.microbeads",
                shared.getStringExtra(Intent.EXTRA_TEXT));

        tabs.findViewById(R.id.linkedinShare).performClick();
        // That button's app was never registered, so a toast is expected instead of a started
        // activity.
        assertEquals("LinkedIn is not installed", ShadowToast.getTextOfLatestToast());
    }
}
