/*
 * Exercises the report flow end to end. A barcode scanned in the tabs screen opens a verdict, and
 * the verdict's action opens AddProductActivity. Gallery or camera photos fill its two tiles, and
 * sending stores the product on the content server, which is then read back over HTTP.
 * PictureCamera is installed as a shadow, and its static jpeg is the picture the camera screen
 * receives.
 */
package org.renrorio.microbeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renrorio.microbeads.camera.CameraPreview;
import org.renrorio.microbeads.fragments.BTMProductFragment;
import org.renrorio.microbeads.model.BTMProduct;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubs.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PictureCamera.class)
public class AddProductTest {

    /**
     * The scan tab is found by tag, and the screen it shows is the child fragment in
     * childContainer. That child changes as a scan moves from camera to verdict, so callers look
     * it up again each time.
     */
    private static Fragment shown(TabActivity tabs) {
        return tabs.getSupportFragmentManager().findFragmentByTag("Scan")
                .getChildFragmentManager().findFragmentById(R.id.childContainer);
    }

    /**
     * Shows the barcode, waits until the shown child is a BTMProductFragment with a view, and
     * returns its title. The title text is the verdict, which is empty for a product the server
     * does not know.
     */
    private static TextView verdict(TabActivity tabs, String barcode) throws Exception {
        OlderApp.showBarcode(tabs, barcode);
        OlderApp.idleUntil(() -> shown(tabs) instanceof BTMProductFragment && shown(tabs).getView() != null);
        return shown(tabs).getView().findViewById(R.id.productTitle);
    }

    /** The verdict's action opens the report screen. */
    private static AddProductActivity report(TabActivity tabs) {
        shown(tabs).getView().findViewById(R.id.productAction).performClick();
        // Robolectric records the started intent without launching anything, so the report screen
        // is built from that intent here.
        Intent next = shadowOf(tabs).getNextStartedActivity();
        return Robolectric.buildActivity(AddProductActivity.class, next).setup().get();
    }

    /** Width x height, left half one colour and right half another, as PNG or JPEG. */
    private static byte[] image(int left, int right, int width, int height, Bitmap.CompressFormat format) {
        // eraseColor fills the whole bitmap with the right colour, and then the left half is
        // painted over.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(right);
        Paint paint = new Paint();
        paint.setColor(left);
        new Canvas(bitmap).drawRect(0, 0, width / 2f, height, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 95, out);
        return out.toByteArray();
    }

    private static void assertColor(int expected, int pixel) {
        // Allows each channel to differ by less than 40 out of 255, because JPEG encoding shifts
        // colours and exact equality would fail.
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(expected) - Color.red(pixel)) < 40
                && Math.abs(Color.green(expected) - Color.green(pixel)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(pixel)) < 40);
    }

    /** Taps the photo tile, then the given choice of the photo dialog; returns the started request. */
    private static ShadowActivity.IntentForResult choose(AddProductActivity add, int tile, int choice) {
        ((View) add.findViewById(tile).getParent()).performClick();
        // The latest dialog is the one opened by the tile click above. The chosen button starts an
        // activity for a result, which is returned to the caller.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return shadowOf(add).getNextStartedActivityForResult();
    }

    /** The gallery hands back a content Uri of a plain image of that colour. */
    private static void fromGallery(AddProductActivity add, int tile, int color) {
        ShadowActivity.IntentForResult pick = choose(add, tile, R.id.chooseFromGallery);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Each colour gets its own Uri, so two gallery photos stay distinct.
        Uri uri = Uri.parse("content://media/external/images/media/" + Integer.toHexString(color));
        byte[] png = image(color, color, 300, 200, Bitmap.CompressFormat.PNG);
        // The resolver shadow serves the PNG bytes for that Uri, so the activity decodes a 300 x
        // 200 image as if it came from the media store.
        shadowOf(add.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
        // Hands the pick back to the activity as a successful result carrying the Uri.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static Dialog dialogAfter(Dialog before) throws Exception {
        // Waits until a dialog other than the given one is showing and has the dialogText view, so
        // a progress or photo dialog is not mistaken for the message.
        OlderApp.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialogText)).getText().toString();
    }

    @Test
    public void reportWithTwoGalleryPhotosAndTheSwitchIsStoredAndFoundByTheNextScan() throws Exception {
        // a device has its ANDROID_ID, which the report sends as the user's id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Region US and language EN are stored before the tabs start; the read-back below also
        // asks for country US.
        OlderApp.store("US", "EN");
        TabActivity tabs = OlderApp.startTabs();
        // An empty title shows the barcode is not yet known to the server, which is what the
        // report changes.
        assertEquals("", verdict(tabs, "8713333333333").getText().toString());
        AddProductActivity add = report(tabs);
        TextView send = add.findViewById(R.id.addProductButton);
        // The send button's text takes this colour only when both photos are set: with one photo
        // it differs, and with two it matches.
        int active = add.getColor(R.color.app_background_color);

        fromGallery(add, R.id.image1Preview, Color.RED);
        assertNotEquals(active, send.getCurrentTextColor());
        // a picture that does not load keeps the photo shown, which is still sent
        ShadowActivity.IntentForResult unreadable = choose(add, R.id.image1Preview, R.id.chooseFromGallery);
        Uri empty = Uri.parse("content://media/external/images/media/empty");
        // An empty stream cannot be decoded as an image.
        shadowOf(add.getContentResolver()).registerInputStreamSupplier(empty, () -> new ByteArrayInputStream(new byte[0]));
        shadowOf(add).receiveResult(unreadable.intent, Activity.RESULT_OK, new Intent().setData(empty));
        ImageView front = add.findViewById(R.id.productFrontImage);
        // Drawing a recycled bitmap throws, so the photo still on display has to stay unrecycled.
        assertFalse(((BitmapDrawable) front.getDrawable()).getBitmap().isRecycled());
        fromGallery(add, R.id.image2Preview, Color.BLUE);
        assertEquals(active, send.getCurrentTextColor());
        // The switch shows its red background when set, and this is the flag the report sends.
        add.findViewById(R.id.switchButton).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.switchRedBgr).getVisibility());
        // The latest dialog before sending is remembered, so dialogAfter waits for a newer one.
        Dialog picker = ShadowDialog.getLatestDialog();
        send.performClick();

        Dialog thanks = dialogAfter(picker);
        assertEquals("Thank you! The product has been sent.", text(thanks));
        // The activity finishes after the thanks dialog, and waiting for that keeps the next steps
        // from running before it.
        OlderApp.idleUntil(add::isFinishing);

        // the stand-in server stored both photos, front first, and the flag
        String url = System.getProperty("microbeads.api.url") + "product?barcode=8713333333333&country=US";
        try (InputStream in = new URL(url).openStream()) {
            JSONObject product = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONObject("data").getJSONArray("products").getJSONObject(0);
            JSONArray images = product.getJSONArray("images");
            for (int i = 0; i < 2; i++) {
                // Each image is a Base64 JPEG. Pixel (150, 100), the centre of a 300 x 200 photo,
                // is far from any edge, and index 0 is the front photo, so it must be red.
                byte[] jpeg = Base64.getDecoder().decode(images.getString(i));
                assertColor(i == 0 ? Color.RED : Color.BLUE, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(150, 100));
            }
        }

        // a later scan finds the reported product, with the verdict the switch gave
        shown(tabs).getView().findViewById(R.id.imageButtonLeft).performClick();
        OlderApp.idleUntil(() -> OlderApp.find(tabs.getWindow().getDecorView(), CameraPreview.class) != null);
        // The server now answers with the flag set by the switch, so the title is no longer empty.
        assertEquals("Contains microbeads", verdict(tabs, "8713333333333").getText().toString());

        // a second report starts without the first one's photos
        AddProductActivity again = report(tabs);
        // Each report opens a new activity, so no state may carry over from the first instance.
        assertNotSame(add, again);
        fromGallery(again, R.id.image1Preview, Color.GREEN);
        // One photo in the new report leaves the button inactive, which would not hold if the
        // first report's two photos had carried over.
        assertNotEquals(active, ((TextView) again.findViewById(R.id.addProductButton)).getCurrentTextColor());
    }

    @Test
    public void aScreenTurnedWhileItsReportIsSentLeavesNoDialogOfTheOldScreen() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        OlderApp.store("US", "EN");
        ContentServer.start();
        // A product holding only the barcode is passed as the "product" extra, the way the report
        // screen is opened directly here without the tabs.
        BTMProduct product = new BTMProduct();
        product.setBarcode("8716666666666");
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<AddProductActivity> screen = Robolectric.buildActivity(AddProductActivity.class,
                new Intent(app, AddProductActivity.class).putExtra("product", product)).setup();
        AddProductActivity add = screen.get();
        fromGallery(add, R.id.image1Preview, Color.RED);
        fromGallery(add, R.id.image2Preview, Color.BLUE);
        add.findViewById(R.id.addProductButton).performClick();
        // The newest dialog right after the click is taken to be the send's progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();

        // recreate destroys the activity and builds a new one, as a rotation does, while the send
        // is still running.
        screen.recreate();
        // The old screen's dialog closes together with it.
        assertFalse(progress.isShowing());
        URL stored = new URL(System.getProperty("microbeads.api.url") + "product?barcode=8716666666666&country=US");
        // Polls the server until the product appears, which shows the send finished despite the
        // recreation.
        OlderApp.idleUntil(() -> {
            try (InputStream in = stored.openStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getJSONObject("data").getJSONArray("products").length() == 1;
            } catch (Exception e) {
                // A read error fails the test instead of being retried.
                throw new AssertionError(e);
            }
        });
        // Another half second lets any callback of the finished send run before checking that no
        // dialog, old or new, is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void photoTakenWithTheCameraComesBackTurnedClockwise() throws Exception {
        OlderApp.store("US", "EN");
        BTMProduct product = new BTMProduct();
        product.setBarcode("8715555555555");
        Context app = RuntimeEnvironment.getApplication();
        AddProductActivity add = Robolectric.buildActivity(AddProductActivity.class,
                new Intent(app, AddProductActivity.class).putExtra("product", product)).setup().get();

        ShadowActivity.IntentForResult take = choose(add, R.id.image1Preview, R.id.takePhoto);
        // Take photo opens the app's own camera activity, so the test can build and drive it here.
        assertEquals(TakePhotoActivity.class.getName(), take.intent.getComponent().getClassName());
        // the sensor's picture is landscape: red on the left, blue on the right
        PictureCamera.jpeg = image(Color.RED, Color.BLUE, 320, 240, Bitmap.CompressFormat.JPEG);
        // Built from the started intent, the camera screen sees the same extras the report screen
        // sent.
        TakePhotoActivity camera = Robolectric.buildActivity(TakePhotoActivity.class, take.intent).setup().get();
        camera.findViewById(R.id.takePhoto).performClick();
        // Taking the photo finishes the camera screen at once, and its result code and intent are
        // handed back to the report screen.
        assertTrue(camera.isFinishing());
        shadowOf(add).receiveResult(take.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        ImageView front = add.findViewById(R.id.productFrontImage);
        assertEquals(View.VISIBLE, front.getVisibility());
        Bitmap photo = ((BitmapDrawable) front.getDrawable()).getBitmap();
        // Turned clockwise, the 320 x 240 landscape picture becomes 240 x 320 and its left half
        // ends on top. So pixel (120, 40) is red and pixel (120, 280) is blue.
        assertEquals(240, photo.getWidth());
        assertEquals(320, photo.getHeight());
        assertColor(Color.RED, photo.getPixel(120, 40));
        assertColor(Color.BLUE, photo.getPixel(120, 280));
    }

    @Test
    public void refusedReportShowsTheServersErrorAndOfflineOneTheNoConnectionDialog() throws Exception {
        OlderApp.store("US", "EN");
        TabActivity tabs = OlderApp.startTabs();
        // The verdict is opened first under region US, so the report starts from a product screen.
        verdict(tabs, "8714444444444");
        OlderApp.store("ZZ", "EN"); // a region the server does not know
        // The report is opened after the switch to ZZ, so the send uses that region.
        AddProductActivity add = report(tabs);
        fromGallery(add, R.id.image1Preview, Color.RED);
        fromGallery(add, R.id.image2Preview, Color.BLUE);
        Dialog picker = ShadowDialog.getLatestDialog();

        // With an unknown region the server answers 404, and the dialog shows a message built from
        // that answer.
        add.findViewById(R.id.addProductButton).performClick();
        Dialog error = dialogAfter(picker);
        assertEquals("err.404 Not Found", text(error));
        // The error dialog closes without a tap and the screen stays open, so the user can send
        // again.
        OlderApp.idleUntil(() -> !error.isShowing());
        assertFalse(add.isFinishing());

        ConnectivityManager connectivity = (ConnectivityManager) add.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen shows the no-connection message asserted below instead
        // of the server's answer.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        add.findViewById(R.id.addProductButton).performClick();
        assertEquals("No internet connection", text(dialogAfter(error)));
    }
}
