/*
 * Steps shared by the scan tests: waitFor pumps one camera frame before each check, pick answers
 * the gallery picker with a picture served from memory, and crop saves once the crop view holds
 * the picture.
 */
package org.renrorio.ui.scan

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.steelkiwi.cropiwa.CropIwaView
import org.renrorio.microbeads.R
import org.renrorio.ui.CurrentApp
import org.renrorio.ui.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.camera.CameraDevice
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Waits while the camera delivers frames. */
fun waitFor(done: () -> Boolean) = CurrentApp.idleUntil { CameraDevice.frame(); done() }

/** Picks a picture in the gallery: the picker answers with a content Uri of it. */
fun pick(main: MainActivity, picture: BufferedImage, name: String = "ingredients.png") {
    val bytes = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
    val uri = Uri.parse("content://media.picker/$name")
    // The supplier makes a fresh stream on each call, so the app can open the Uri more than once.
    shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
    main.requireViewById<View>(R.id.cameraGalleryButton).performClick()
    val request = shadowOf(main).nextStartedActivityForResult
    // If the click started no activity for result, request is null and this line throws; answering
    // with the request's own intent ties the result to its request code.
    shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
}

/** Saves the crop once the crop screen shows the picture. */
fun crop(main: MainActivity) {
    waitFor { (main.findViewById<CropIwaView>(R.id.imageCropView)?.getChildAt(0) as ImageView?)?.drawable != null }
    CurrentApp.idle(50)
    main.requireViewById<View>(R.id.imageCropSaveButton).performClick()
}
