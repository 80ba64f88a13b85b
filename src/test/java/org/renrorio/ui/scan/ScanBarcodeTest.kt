/*
 * End-to-end tests of the barcode step of scanning, with the camera classes shadowed by
 * CameraDevice and fed a scene picture. Each test goes from the launcher through an ingredients
 * scan of a gallery image to the barcode camera. A barcode from a live frame or from a picked
 * photo then leads to the product form. The tests check the form's fields and what a submit stores
 * on the server or gets back from it, and CameraDevice.shutdown runs after every test.
 */
package org.renrorio.ui.scan

import android.Manifest
import android.graphics.Paint
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.view.PreviewView
import androidx.navigation.Navigation
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.renrorio.microbeads.R
import org.renrorio.ui.CurrentApp
import org.renrorio.ui.MainActivity
import org.renrorio.ui.ServerFront
import org.json.JSONObject
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubs.ContentServer
import stubs.camera.CameraDevice
import java.awt.image.BufferedImage
import java.net.URL
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CameraDevice.PreviewSurface::class, CameraDevice.CaptureSession::class, CameraDevice.SensorImage::class])
class ScanBarcodeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, pass or fail, to release what CameraDevice.install set up.
     */
    @After
    fun stopCamera() = CameraDevice.shutdown(app)

    /** A package's EAN-13 barcode, black bars on white. */
    private fun barcode(code: String): BufferedImage {
        // Encodes the digits into a 900 by 300 bit matrix; set cells become black pixels and the
        // rest white.
        val bars = EAN13Writer().encode(code, BarcodeFormat.EAN_13, 900, 300)
        val picture = BufferedImage(bars.width, bars.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until bars.width) for (y in 0 until bars.height) picture.setRGB(x, y, if (bars[x, y]) 0 else 0xffffff)
        return picture
    }

    /** The scan-barcode flow's screen, once it shows. */
    private fun destination(main: MainActivity) =
        main.findViewById<View>(R.id.scan_barcode_nav_host_fragment)?.let { Navigation.findNavController(it).currentDestination?.id }

    private fun text(main: MainActivity, id: Int) = main.requireViewById<TextView>(id).text.toString()

    /**
     * Only a dialog that is still showing counts, so a dismissed one from an earlier step is not
     * picked up.
     */
    private fun dialog() = (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing }

    /** From the launcher through an ingredients scan of a gallery picture to the barcode camera, which looks at the scene. */
    private fun barcodeCamera(scene: BufferedImage): MainActivity {
        // The scene becomes what the camera sees, and CAMERA is granted up front so no permission
        // prompt interrupts the flow.
        CameraDevice.install(app, scene)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        CurrentApp.onboardingDone()
        val main = CurrentApp.start(MainActivity::class.java)
        main.requireViewById<View>(R.id.scanButton).performClick()
        waitFor { main.findViewById<PreviewView>(R.id.cameraPreview)?.previewStreamState?.value == PreviewView.StreamState.STREAMING }
        // Closes any dialog shown over the camera; when none is showing, the chain does nothing.
        dialog()?.findViewById<View>(R.id.closeButton)?.performClick()
        pick(main, ImageIO.read(javaClass.getResource("/camera/ingredients.png")))
        crop(main)
        waitFor { main.findViewById<View>(R.id.profileActionButton)?.isShown == true }
        main.requireViewById<View>(R.id.profileActionButton).performClick()
        CurrentApp.idleUntil { destination(main) == R.id.scan_barcode_flow && main.findViewById<TextView>(R.id.titleText)?.text == main.getString(R.string.scan_barcode_title) }
        return main
    }

    /** Waits while the camera delivers frames until one shows a barcode. */
    private fun liveBarcode(main: MainActivity) = main.also { waitFor { destination(main) != R.id.scan_barcode_flow } }

    /** Waits for the product form with the server's product types in its dropdown. */
    private fun form(main: MainActivity): MainActivity {
        // Five entries in the type dropdown mean the server's product types have loaded, and only
        // then is the form checked.
        CurrentApp.idleUntil { main.findViewById<AutoCompleteTextView>(R.id.searchCountryInput)?.adapter?.count == 5 }
        assertEquals(R.id.fragment_material_scan_confirm, destination(main))
        assertEquals(main.getString(R.string.scan_confirm_title), text(main, R.id.homeFooterText))
        return main
    }

    /** Taps the product type at that place in the dropdown. */
    private fun chooseType(main: MainActivity, position: Int) = main.requireViewById<AutoCompleteTextView>(R.id.searchCountryInput).run {
        showDropDown()
        // The dropdown's list is read from the private mPopup field so that an item can be clicked
        // as a tap would.
        val list = ReflectionHelpers.getField<ListPopupWindow>(this, "mPopup").listView!!
        // Passing the row view makes the click go through the same selection handling as a tap.
        // For example, position 3 gives Shampoo in the first test.
        list.performItemClick(adapter.getView(position, null, list), position, position.toLong())
    }

    @Test
    fun aLiveFrameWithAKnownBarcodeFillsTheFormWhoseSubmitSendsTheFieldsAndBothImagesThenOffersAnotherScan() {
        // The helpers chain together: the camera sees the barcode, the test waits to leave the
        // scan flow, then waits for the filled form.
        val main = form(liveBarcode(barcodeCamera(barcode("4006381333931"))))
        assertEquals(main.getString(R.string.product_recognized_title), text(main, R.id.searchStatusText))
        assertEquals(main.getString(R.string.product_update_button), text(main, R.id.searchSubmitButton))
        assertEquals("Bright Smile", text(main, R.id.searchCityInput))
        assertEquals("4006381333931", text(main, R.id.searchInputField))
        assertEquals("Toothpaste", text(main, R.id.searchCountryInput))
        assertEquals(View.GONE, main.requireViewById<View>(R.id.searchErrorText).visibility)

        val name = main.requireViewById<AutoCompleteTextView>(R.id.searchCityInput)
        // Typing a prefix loads name suggestions, and two matches are expected for this one.
        name.setText("Aqu")
        waitFor { name.adapter.count == 2 }
        assertEquals(listOf("Aquamarin", "Aquila"), List(2) { name.adapter.getItem(it) })
        name.setText("Aquila")
        chooseType(main, 3)
        assertEquals("Shampoo", text(main, R.id.searchCountryInput))
        main.requireViewById<View>(R.id.searchSubmitButton).performClick()
        // Submit ends with a dialog over the home screen. The product is then fetched back from
        // the content server to check what was stored.
        waitFor { dialog()?.findViewById<View>(R.id.dismissButton) != null }
        assertEquals(R.id.home, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)

        val stored = JSONObject(URL(ContentServer.start() + "api/v1/products/4006381333931").readText()).getJSONObject("data")
        assertEquals("Aquila", stored.getJSONObject("brand").getString("name"))
        assertEquals("Shampoo", stored.getJSONObject("producttype").getString("name"))
        // Both images sent with the product are expected to be stored.
        assertEquals(2, stored.getJSONArray("images").length())
    }

    @Test
    fun aPickedPhotoOfACertifiedProductLinksToTheCertifiedInfoAndCloseConfirmsBeforeLeaving() {
        // A small blank scene keeps the live camera from finding a barcode, so the picked photo is
        // what gets decoded.
        val main = barcodeCamera(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB))
        pick(main, barcode("5012345678900"), "barcode.png")
        form(main)
        assertEquals(main.getString(R.string.product_zero_title), text(main, R.id.searchStatusText))
        assertEquals("Green Leaf", text(main, R.id.searchCityInput))
        val link = main.requireViewById<TextView>(R.id.searchErrorText)
        assertEquals(View.VISIBLE, link.visibility)
        // A certified product shows its link with strike-through text, which is checked through
        // the paint flags.
        assertTrue(link.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)

        link.performClick()
        waitFor { destination(main) == R.id.certified_products && main.findViewById<View>(R.id.certifiedProductsCard)?.isShown == true }
        main.requireViewById<View>(R.id.certifiedProductsBackButton).performClick()
        waitFor { destination(main) == R.id.scan_barcode_flow }

        // The footer image leaves the flow only after the confirm dialog's positive button is
        // pressed.
        main.requireViewById<View>(R.id.homeFooterImage).performClick()
        dialog()!!.findViewById<View>(R.id.positiveButton)!!.performClick()
        CurrentApp.idle(100)
        assertEquals(R.id.home, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun anUnknownBarcodeGivesTheEmptyFormWhichSubmitsOnceCompleteAndShowsTheServersError() = ServerFront().use { server ->
        server.failing = false
        // The front lets requests through while the app loads, so only the later submit meets a
        // failing server.
        val main = form(liveBarcode(barcodeCamera(barcode("5901234123457"))))
        assertEquals(main.getString(R.string.product_unrecognized_title), text(main, R.id.searchStatusText))
        assertEquals("", text(main, R.id.searchCityInput))
        assertEquals("5901234123457", text(main, R.id.searchInputField))
        assertEquals("", text(main, R.id.searchCountryInput))
        val submit = main.requireViewById<View>(R.id.searchSubmitButton)
        // Submit stays disabled until both name and type are filled; the name alone is not enough.
        assertFalse(submit.isEnabled)

        main.requireViewById<TextView>(R.id.searchCityInput).text = "Green Leaf"
        assertFalse(submit.isEnabled)
        chooseType(main, 0)
        assertTrue(submit.isEnabled)
        // Failing is switched back on just before submit, so the server's error reaches the
        // dialog.
        server.failing = true
        submit.performClick()
        waitFor { dialog()?.findViewById<View>(R.id.messageText) != null }
        assertEquals(main.getString(R.string.dialog_info_title), dialog()!!.findViewById<TextView>(R.id.titleText)!!.text.toString())
        // After the failed submit the form stays open and submit is enabled again for another try.
        assertEquals(R.id.fragment_material_scan_confirm, destination(main))
        assertTrue(submit.isEnabled)
    }
}
