package camera

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.Status
import stubs.ContentServer
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ScanViewModelTest {

    private fun picture(name: String, draw: (BufferedImage) -> Unit): Uri {
        val image = BufferedImage(1000, 200, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color.WHITE; fillRect(0, 0, 1000, 200) }
        draw(image)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    private fun <T : Any> waitFor(what: () -> T?): T {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun ingredientsPhotoIsReadAndLookedUpThenTheBarcodeFindsTheProduct() {
        ContentServer.start()
        val scan = GlobalContext.get().get<ScanViewModel> { parametersOf(SavedStateHandle()) }
        val text = picture("ingredients.png") { image ->
            image.createGraphics().apply {
                color = Color.BLACK; font = Font(Font.SANS_SERIF, Font.PLAIN, 36)
                drawString("Aqua, Glycerin, Polyethylene, Parfum", 30, 110)
            }
        }
        scan.onImageCaptured(text)
        scan.onCroppedImageSelected(text)
        val read = waitFor { scan.productStatusData.value?.takeIf { it.status != Status.LOADING } }
        assertEquals(read.error?.toString(), Status.SUCCESS, read.status)
        assertEquals(listOf("Polyethylene"), read.data!!.scanResult!!.microplastics.map { it.name })

        val bars = EAN13Writer().encode("8712345678906", BarcodeFormat.EAN_13, 900, 160)
        scan.onBarcodeImageCaptured(picture("barcode.png") { image ->
            for (x in 0 until bars.width) for (y in 0 until bars.height) if (bars[x, y]) image.setRGB(x + 50, y + 20, 0)
        })
        val found = waitFor { scan.hasBarcodeStateData.value?.takeIf { it.status != Status.LOADING } }
        assertEquals(found.error?.toString(), "Clearskin", found.data!!.product!!.brand)
    }
}
