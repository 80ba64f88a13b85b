/*
 * Tests the Scan tab. A scanned barcode opens a product screen with either the verdict or only the
 * barcode. The camera preview goes away and comes back with pausing and resuming. A failed lookup
 * shows an error and then a new scanner. Barcodes reach the camera through OlderApp.showBarcode,
 * and shown reads the top screen of the Scan tab.
 */
package org.renrorio.microbeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renrorio.microbeads.camera.CameraPreview;
import org.renrorio.microbeads.fragments.BTMProductFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * Requires the Scan tab's fragment to exist; otherwise this throws NullPointerException.
     */
    private static Fragment shown(TabActivity tabs) {
        return tabs.getSupportFragmentManager().findFragmentByTag("Scan")
                .getChildFragmentManager().findFragmentById(R.id.childContainer);
    }

    private static String text(TabActivity tabs, int id) {
        return ((TextView) shown(tabs).getView().findViewById(id)).getText().toString();
    }

    @Test
    public void scannedBarcodeShowsTheProductsVerdictOrABarcodeOnlyProduct() throws Exception {
        OlderApp.store("US", "EN");
        TabActivity tabs = OlderApp.startTabs();

        // With US stored, 8711111111111 is a known product with a brand, plastics and the
        // microbeads verdict.
        OlderApp.showBarcode(tabs, "8711111111111");
        OlderApp.idleUntil(() -> shown(tabs) instanceof BTMProductFragment && shown(tabs).getView() != null);
        assertEquals("Bright Toothpaste", text(tabs, R.id.productName));
        assertEquals("Contains microbeads", text(tabs, R.id.productTitle));
        assertEquals("Brand: Sunny", text(tabs, R.id.productBrand));
        assertEquals("Plastics: Polyethylene", text(tabs, R.id.productPlastics));

        // back to the scanner, which opens the camera again
        shown(tabs).getView().findViewById(R.id.imageButtonLeft).performClick();
        // showBarcode looks up the CameraPreview in the window, so the test first waits for it to
        // be back.
        OlderApp.idleUntil(() -> OlderApp.find(tabs.getWindow().getDecorView(), CameraPreview.class) != null);
        OlderApp.showBarcode(tabs, "8712222222222");
        OlderApp.idleUntil(() -> shown(tabs) instanceof BTMProductFragment && shown(tabs).getView() != null);
        assertEquals("Barcode: 8712222222222", text(tabs, R.id.productBarcode));
        // 8712222222222 is unknown, so the screen shows only the barcode and an empty name.
        assertEquals("", text(tabs, R.id.productName));
    }

    @Test
    public void aScannerPausedAgainBeforeItsCameraReopensKeepsItClosedUntilItResumes() throws Exception {
        OlderApp.store("US", "EN");
        ActivityController<TabActivity> screen = Robolectric.buildActivity(TabActivity.class, OlderApp.launch()).setup();
        View window = screen.get().getWindow().getDecorView();
        OlderApp.idleUntil(() -> OlderApp.find(window, CameraPreview.class) != null);

        // The second pause comes before the resumed scanner has put its preview back. After a
        // second of looper time there must still be none, and only the last resume brings it back.
        screen.pause().resume().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(OlderApp.find(window, CameraPreview.class));
        screen.resume();
        OlderApp.idleUntil(() -> OlderApp.find(window, CameraPreview.class) != null);
    }

    @Test
    public void failedCheckShowsTheErrorThenTheScannerStartsAgain() throws Exception {
        // With ZZ stored, the scan's check fails and shows the no-internet dialog text.
        OlderApp.store("ZZ", "EN");
        TabActivity tabs = OlderApp.startTabs();
        CameraPreview before = OlderApp.find(tabs.getWindow().getDecorView(), CameraPreview.class);

        OlderApp.showBarcode(tabs, "8711111111111");
        OlderApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("No internet connection", ((TextView) error.findViewById(R.id.dialogText)).getText().toString());

        // Nothing in the test closes the dialog; it closes by itself. Then a new CameraPreview,
        // not the one from before, is in the window with the scan screen on top.
        OlderApp.idleUntil(() -> !error.isShowing());
        OlderApp.idleUntil(() -> OlderApp.find(tabs.getWindow().getDecorView(), CameraPreview.class) != null);
        assertNotSame(before, OlderApp.find(tabs.getWindow().getDecorView(), CameraPreview.class));
        assertTrue(shown(tabs) instanceof org.renrorio.microbeads.fragments.BTMScanFragment);
    }
}
