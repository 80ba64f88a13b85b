/*
 * Shared helpers that set up and drive the app in its Robolectric tests. A test usually calls
 * store first, so the screens read a default country and language. It then calls launch or
 * startTabs, which start ContentServer, run SplashScreen and build TabActivity from the intent the
 * splash starts. Waiting is done through idleUntil; find, shown and rows read views and fragments.
 * showBarcode paints an EAN-13 picture into the CameraPreview's camera, so a preview must already
 * be in the window.
 */
package org.renrorio.microbeads;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.renrorio.microbeads.camera.CameraPreview;
import org.renrorio.microbeads.model.BTMObject;
import org.renrorio.microbeads.utils.SharedPreferences;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;
import stubs.ContentServer;

/** The host's part for the older program's tests: its start, the camera's frames, waiting. */
final class OlderApp {

    private OlderApp() {
    }

    /**
     * Both defaults are stored as entries whose name and value are the same code. For example,
     * store("US", "EN") gives a country named "US" and a language named "EN", which the tests read
     * back with getName().
     */
    static void store(String country, String language) {
        SharedPreferences.setDefaultCountry(RuntimeEnvironment.getApplication(), entry(country));
        SharedPreferences.setDefaultLanguage(RuntimeEnvironment.getApplication(), entry(language));
    }

    private static BTMObject entry(String name) {
        BTMObject entry = new BTMObject();
        entry.setName(name);
        entry.setValue(name);
        return entry;
    }

    /** Starts the launcher against the stand-in server; returns the first activity it starts. */
    static Intent launch() throws Exception {
        ContentServer.start();
        ShadowView.setUseRealViewAnimations(true);
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept in next[0] the
        // moment it appears; the one-element array is how the lambda hands it out.
        idleUntil(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        return next[0];
    }

    static TabActivity startTabs() throws Exception {
        return Robolectric.buildActivity(TabActivity.class, launch()).setup().get();
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each step, so a condition that already holds returns at
        // once. Otherwise each round moves the main looper 50 ms and sleeps 10 ms of real time for
        // other threads; it gives up after 300 rounds, i.e. 15 s of looper time.
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 300) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Depth-first with the root checked first; returns the first view of that type, or null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen on top of a tab's own stack ("Scan", "Search", "Settings"), once the tab shows. */
    static Fragment shown(TabActivity tabs, String tab) {
        Fragment base = tabs.getSupportFragmentManager().findFragmentByTag(tab);
        // Null until the tab's fragment exists; the tab's screens live in its child fragment
        // manager, under R.id.childContainer.
        return base == null ? null : base.getChildFragmentManager().findFragmentById(R.id.childContainer);
    }

    /** The texts of a list's rows, as its adapter shows them. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row, so the text is read without
            // the list ever being laid out.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.textView)).getText().toString());
        }
        return rows;
    }

    /** The window gives the scanner's preview its surface, then the camera delivers a frame. */
    static void showBarcode(TabActivity tabs, String barcode) throws Exception {
        CameraPreview preview = find(tabs.getWindow().getDecorView(), CameraPreview.class);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        // The callbacks are copied first, so one that adds or removes callbacks while it runs
        // cannot disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 640, 480);
        }
        // Reads the preview's private field named camera, which must be set once the surface has
        // changed; the frame's size comes from this camera's preview size, not from the 640×480
        // above.
        Camera camera = ReflectionHelpers.getField(preview, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix bars = new MultiFormatWriter().encode(barcode, BarcodeFormat.EAN_13, size.width, size.height);
        // A 4:2:0 YUV frame such as NV21 holds a full luma plane plus half as many chroma bytes;
        // 640×480 gives 307200 + 153600 = 460800. Only the luma plane is painted; the chroma bytes
        // stay 0.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Bars are black (0) and gaps white; (byte) 255 is -1 as a signed byte but reads
                // as 255 as unsigned luma.
                frame[y * size.width + x] = (byte) (bars.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }
}
