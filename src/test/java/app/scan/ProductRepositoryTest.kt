/*
 * Checks how ProductRepository maps the content server's answers. A known barcode yields brand,
 * type and safety levels, and another yields a product with no safety level. An unknown barcode
 * surfaces as an HTTP 404. An ingredient list yields the worst level together with the matching
 * microplastics, and harmless ingredients give the green level.
 */
package app.scan

import android.graphics.Color
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.ContentServer

@RunWith(RobolectricTestRunner::class)
class ProductRepositoryTest {

    /**
     * assertEquals compares these expected levels with the mapped ones, colours included, so the
     * colours here must equal the ones the repository assigns.
     */
    private val red = SafetyLevel.RedLevel(Color.parseColor("#D32F2F"))
    private val orange = SafetyLevel.OrangeLevel(Color.parseColor("#F57C00"))

    /**
     * Starts the content server before resolving the repository from the global Koin graph.
     */
    private fun repository(): ProductRepository {
        ContentServer.start()
        return GlobalContext.get().get()
    }

    @Test
    fun productLookupMapsTheAnswerToAProduct() = runBlocking {
        val products = repository()

        assertEquals(Product("Clearskin", ProductType(2, "Face scrub"), listOf(red, orange)), products.fetchProduct("8712345678906"))
        assertTrue(products.fetchProduct("5012345678900").hasZeroSafetyLevel())
        try {
            products.fetchProduct("0000000000000")
            fail()
        } catch (e: HttpException) {
            // The 404 reaches the caller as a retrofit HttpException, not as a null or empty
            // product.
            assertEquals(404, e.code())
        }
    }

    @Test
    fun microplasticsLookupMapsTheAnswerToAScanResult() = runBlocking {
        val products = repository()

        val result = products.fetchMicroplastics("Aqua, Polyethylene Terephthalate, Glycerin, Dimethicone, Parfum")

        assertEquals(ScanResult(red, listOf(Microplastic("Polyethylene Terephthalate", red), Microplastic("Dimethicone", orange))), result)
        assertTrue(products.fetchMicroplastics("Aqua, Glycerin, Parfum").safetyLevel is SafetyLevel.GreenLevel)
    }
}
