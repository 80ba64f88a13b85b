/*
 * Drives the scan flow end to end in Robolectric, from home through camera or gallery, crop and
 * reading to the result screens, using only clicks and waits. Every test first points the camera
 * stub at the ingredients photo, grants camera permission and marks onboarding done, then starts
 * MainActivity. All waits go through waitFor, which pumps a camera frame per check, so streaming,
 * captures and navigation move on only while a test waits.
 */
package org.renrorio.ui.scan

import android.Manifest
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.view.PreviewView
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.renrorio.microbeads.R
import org.renrorio.ui.CurrentApp
import org.renrorio.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import spans.NumberSpan
import stubs.camera.CameraDevice
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Without these shadows the preview gets no surface and captures get no results, so the wait for
 * streaming in openScan is never met.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CameraDevice.PreviewSurface::class, CameraDevice.CaptureSession::class, CameraDevice.SensorImage::class])
class ScanIngredientsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A photo of printed ingredients: Aqua, Glycerin, Polyethylene (a red microplastic in the server's data), Parfum. */
    private val ingredients: BufferedImage get() = ImageIO.read(javaClass.getResource("/camera/ingredients.png"))

    /**
     * Runs after failed tests too, so no session from one test answers frames in the next and
     * CameraX starts afresh.
     */
    @After
    fun stopCamera() = CameraDevice.shutdown(app)

    private fun destination(main: MainActivity) = Navigation.findNavController(main, R.id.l1).currentDestination?.id

    /**
     * Throws when no dialog has shown yet or when the latest is not an AlertDialog; openScan uses
     * a nullable cast instead.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Starts the app from its launcher with a camera pointed at the ingredients, allowed to use it. */
    private fun start(): MainActivity {
        // Camera and permission are in place before the start, and with onboarding done the launch
        // resolves to MainActivity, as SplashActivityTest checks.
        CameraDevice.install(app, ingredients)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        CurrentApp.onboardingDone()
        return CurrentApp.start(MainActivity::class.java)
    }

    /** Opens the scan from home; returns the instructions dialog when one shows. */
    private fun openScan(main: MainActivity): AlertDialog? {
        main.requireViewById<View>(R.id.scanButton).performClick()
        waitFor { main.findViewById<PreviewView>(R.id.cameraPreview)?.previewStreamState?.value == PreviewView.StreamState.STREAMING }
        // An older, dismissed dialog may still be the latest one, so only a dialog that is still
        // showing counts.
        return (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing }
    }

    private fun assertRedResult(main: MainActivity) {
        // Waiting on the card as well keeps the requireViewById calls below from throwing before
        // the card is inflated.
        waitFor { destination(main) == R.id.C1 && main.findViewById<View>(R.id.profileFirstCard) != null }
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.profileFirstCard).visibility)
        assertEquals(main.getString(R.string.scan_result_red_text), main.requireViewById<TextView>(R.id.profileFirstTitle).text.toString())
        assertEquals(main.getString(R.string.t), main.requireViewById<TextView>(R.id.tabHomeCaptionText).text.toString())
    }

    @Test
    fun theFirstScanShowsTheInstructionsThenAPhotoIsCroppedReadAndItsMicroplasticsListed() {
        val main = start()
        val instructions = openScan(main)!!
        val steps = main.resources.getStringArray(R.array.a)
        val text = instructions.findViewById<TextView>(R.id.message)!!.text as Spanned
        // With three steps the message reads step1, blank line, step2, blank line, step3, and
        // carries three NumberSpans.
        assertEquals(steps.joinToString("\n\n"), text.toString())
        assertEquals(steps.size, text.getSpans(0, text.length, NumberSpan::class.java).size)
        instructions.findViewById<View>(R.id.closeButton)!!.performClick()

        // Capture requests are answered only as frames are pumped, so the wait below carries the
        // shutter press through.
        main.requireViewById<View>(R.id.cameraShutterButton).performClick()
        waitFor { destination(main) == R.id.Q }
        crop(main)
        assertRedResult(main)

        val header = main.requireViewById<View>(R.id.profileEmptyAnimation)
        repeat(5) { header.performClick() }
        assertTrue(dialog().findViewById<TextView>(android.R.id.message)!!.text.contains("Polyethylene"))
        dialog().dismiss()

        main.requireViewById<View>(R.id.profileFirstCard).performClick()
        // isShown needs the view and all its ancestors to be visible, so this waits for the view
        // to be on display, not just inflated.
        waitFor { main.findViewById<View>(R.id.scanResultIngredientsRed)?.isShown == true }
        assertEquals("Polyethylene", main.requireViewById<TextView>(R.id.scanResultIngredientsRed).text.toString())
        assertEquals(View.GONE, main.requireViewById<View>(R.id.scanResultIngredientsOrange).visibility)
        main.requireViewById<View>(R.id.toolbarBack).performClick()
        waitFor { destination(main) == R.id.C1 }
    }

    @Test
    fun aGalleryPictureGivesItsLevelAndCloseConfirmsBeforeLeavingWhileTheInstructionsStayDone() {
        val main = start()
        openScan(main)!!.findViewById<View>(R.id.closeButton)!!.performClick()
        pick(main, ingredients)
        waitFor { destination(main) == R.id.Q }
        // with no room for the cropped picture (a file stands where its folder goes) the save can be tried again
        val images = File(app.cacheDir, "images")
        // Clearing the folder first lets the plain file written next take its path, whatever
        // earlier saves left there.
        images.deleteRecursively()
        images.writeText("")
        crop(main)
        // The failed save keeps the save button visible, so the second crop can try again.
        assertEquals(main.getString(R.string.noImageFile), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, main.requireViewById<View>(R.id.imageCropSaveButton).visibility)
        images.delete()
        crop(main)
        assertRedResult(main)

        main.requireViewById<View>(R.id.tabHomeBottomImage).performClick()
        dialog().findViewById<View>(R.id.positiveButton)!!.performClick()
        CurrentApp.idle(100)
        assertEquals(R.id.home, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)

        // A new start shows no instructions dialog once the camera streams, because closing the
        // instructions once is remembered.
        assertNull(openScan(CurrentApp.start(MainActivity::class.java)))
    }

    @Test
    fun leavingTheCameraBeforeItIsReadyLeavesItUnbound() {
        CameraDevice.install(app, ingredients)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        CurrentApp.onboardingDone()
        val screen = Robolectric.buildActivity(MainActivity::class.java, CurrentApp.launch()).setup()
        screen.get().requireViewById<View>(R.id.scanButton).performClick()
        // the camera screen opens, and the app is left before the camera provider answers
        fun FragmentManager.open(): Unit = executePendingTransactions().let { fragments.forEach { it.childFragmentManager.open() } }
        screen.get().supportFragmentManager.open()
        assertNotNull(screen.get().findViewById<PreviewView>(R.id.cameraPreview))
        screen.destroy()
        // The provider answers after the activity is gone; the test has no assertion and passes
        // when nothing throws.
        CurrentApp.idle(2000)
    }

    @Test
    fun tooShortATextShowsTheReadingErrorAndGoesBackToTheCamera() {
        val main = start()
        openScan(main)!!.findViewById<View>(R.id.closeButton)!!.performClick()
        // Only a 110-pixel strip from the left edge, at full height, so little text is read.
        pick(main, ingredients.getSubimage(0, 0, 110, ingredients.height))
        waitFor { destination(main) == R.id.Q }
        crop(main)
        // The && keeps dialog() from being called, and throwing, before destination w0 is reached.
        waitFor { destination(main) == R.id.w0 && dialog().isShowing }
        assertEquals(main.getString(R.string.ingredients_scan_error), dialog().findViewById<TextView>(R.id.messageText)!!.text.toString())
    }
}
