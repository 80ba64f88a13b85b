/*
 * Runs one scan through the real ScanViewModel. A PNG of printed ingredients is captured and
 * cropped, which leads to text reading and a microplastics lookup. A generated EAN-13 picture then
 * finds a known product. Edits to brand and type are submitted through ProductViewModel and read
 * back from the server.
 */
package camera

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.scan.ProductRepository
import app.scan.ProductType
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import productdetail.ProductViewModel
import state.Status
import stubs.ContentServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ScanViewModelTest {

    /**
     * Writes the image as a PNG into the app cache and returns a file Uri, the form the capture
     * callbacks accept.
     */
    private fun picture(name: String, image: BufferedImage): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    /**
     * Idles the main looper and polls up to 400 times, 25 ms apart (about ten seconds), returning
     * the first non-null value.
     */
    private fun <T : Any> waitFor(what: () -> T?): T {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun ingredientsPhotoIsReadAndLookedUpThenTheBarcodeFindsTheProductAndTheFormUpdatesIt() {
        ContentServer.start()
        // ScanViewModel takes a SavedStateHandle as a Koin parameter, so a fresh empty one is
        // supplied.
        val scan = GlobalContext.get().get<ScanViewModel> { parametersOf(SavedStateHandle()) }
        val text = picture("ingredients.png", ImageIO.read(javaClass.getResource("ingredients.png")))
        scan.onImageCaptured(text)
        // The same picture serves as the crop, so the whole photo is read.
        scan.onCroppedImageSelected(text)
        // Waits for the first state that is not LOADING, which is either the result or the error.
        val read = waitFor { scan.ingredientsStateData.value?.takeIf { it.status != Status.LOADING } }
        // The error text is the assertion message, so a failure shows its cause.
        assertEquals(read.error?.toString(), Status.SUCCESS, read.status)
        assertEquals(listOf("Polyethylene"), read.data!!.scanResult!!.microplastics.map { it.name })

        // Encodes the 13 digits as a 900 x 160 matrix. Set cells become black pixels and the
        // others white.
        val bars = EAN13Writer().encode("8710000000017", BarcodeFormat.EAN_13, 900, 160)
        val barcode = BufferedImage(bars.width, bars.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until bars.width) for (y in 0 until bars.height) barcode.setRGB(x, y, if (bars[x, y]) 0 else 0xffffff)
        scan.onBarcodeImageCaptured(picture("barcode.png", barcode))
        val found = waitFor { scan.barcodeStateData.value?.takeIf { it.status != Status.LOADING } }
        assertEquals(found.error?.toString(), "Clearskin", found.data!!.product!!.brand)

        scan.updateBrand("Sunny Days")
        scan.updateProductType(ProductType(4, "Shampoo"))
        val form = GlobalContext.get().get<ProductViewModel>()
        // scanValue holds the scan assembled from both captures and the two edits, and submitScan
        // posts it.
        form.submitScan(scan.scanValue.value!!)
        val sent = waitFor { form.results.value?.takeIf { it.status != Status.LOADING } }
        assertEquals(sent.error?.toString(), Status.SUCCESS, sent.status)
        // Reading the product back through the repository shows that the server stored the edited
        // brand and type.
        val stored = runBlocking { GlobalContext.get().get<ProductRepository>().fetchProduct("8710000000017") }
        assertEquals("Sunny Days", stored.brand)
        assertEquals(ProductType(4, "Shampoo"), stored.productType)
    }
}
