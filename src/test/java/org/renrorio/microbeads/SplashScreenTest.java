/*
 * Robolectric tests of OlderApp's launch path, which must always hand over to TabActivity. With a
 * network, the first start records the device's country and language and holds the tab screen back
 * for at least two seconds. Without one, the tabs open at once and nothing is stored. Each test
 * reads the outcome through SharedPreferences after OlderApp.launch returns the next screen's
 * intent.
 */
package org.renrorio.microbeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renrorio.microbeads.utils.SharedPreferences;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartStoresTheServersRegionAndLanguageOfTheDevice() throws Exception {
        // Uptime is taken before launch, so the gap measured after it shows how long the splash
        // held the tab screen back.
        long start = SystemClock.uptimeMillis();
        assertEquals(TabActivity.class.getName(), OlderApp.launch().getComponent().getClassName());

        assertEquals("US", SharedPreferences.getDefaultCountry(context).getName());
        assertEquals("United States", SharedPreferences.getDefaultCountry(context).getValue());
        assertEquals("EN", SharedPreferences.getDefaultLanguage(context).getName());
        assertEquals(true, SystemClock.uptimeMillis() - start >= 2000);
    }

    @Test
    public void withoutConnectionTheTabsOpenAtOnceWithNothingStored() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, and the test expects that to skip
        // both the wait and the stored defaults.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        long start = SystemClock.uptimeMillis();

        assertEquals(TabActivity.class.getName(), OlderApp.launch().getComponent().getClassName());
        assertNull(SharedPreferences.getDefaultCountry(context).getName());
        assertEquals(true, SystemClock.uptimeMillis() - start < 2000);
    }
}
