/*
 * Creates uniquely named empty JPEG files in an images folder under the app cache, for image code
 * to write into. createImageFile only delegates to getFile.
 */
package scan

import android.content.Context
import java.io.File
import java.io.IOException

/** Makes the image files that photos, crops and resized uploads are written to. */
class CameraHelper(private val context: Context) {

    /** A new empty JPEG file in the app's cache, or null when none can be made. */
    fun getFile(): File? = try {
        val directory = File(context.cacheDir, "images").apply { mkdirs() }
        File.createTempFile("image_", ".jpg", directory)
    } catch (e: IOException) {
        null
    }

    fun createImageFile(): File? = getFile()
}
