/*
 * Turns NewsApi responses for a barcode into domain models and uploads new products. submitProduct
 * checks the required product fields and turns each optional image URI into a multipart part. It
 * does this by decoding the image with Coil on the IO dispatcher and re-encoding it as JPEG into a
 * file from CameraHelper. It then sends the barcode, brand, type id, OCR text and both parts in
 * one call.
 */
package app.scan

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.Scale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import scan.CameraHelper
import api.NewsApi
import java.io.File
import java.io.FileOutputStream

class ProductRepository(
    private val context: Context,
    private val api: NewsApi,
    private val cameraHelper: CameraHelper,
) {
    /**
     * Each microplastic keeps its own safety level, while the scan's overall level comes from the
     * response meta rather than from combining the per-item levels.
     */
    suspend fun fetchMicroplastics(barcode: String): ScanResult {
        val response = api.getMicroplastics(barcode)
        val microplastics = response.data.map { microplasticResponse ->
            Microplastic(microplasticResponse.name, SafetyLevel.FACTORY.fromResponse(microplasticResponse.safetyLevel))
        }
        val safetyLevel = SafetyLevel.FACTORY.fromResponse(response.meta.globalSafetyLevel)
        return ScanResult(safetyLevel, microplastics)
    }

    suspend fun fetchProduct(barcode: String): Product {
        val response = api.getProduct(barcode)
        return Product(
            response.brand.name,
            ProductType(response.productType.id, response.productType.name),
            response.safetyLevels.map { SafetyLevel.FACTORY.fromResponse(it) },
        )
    }

    suspend fun fetchProductNameSuggestions(query: String): List<String> {
        return api.getProductNameSuggestions(query).map { suggestion -> suggestion.name }
    }

    suspend fun fetchProductTypes(): List<ProductType> {
        return api.getProductTypes().map { productTypeResponse ->
            ProductType(productTypeResponse.id, productTypeResponse.name)
        }
    }

    /**
     * Yields null when the URI is null or the image could not be written to a file, and such a
     * null part is still placed in the list that submitProduct sends.
     */
    private suspend fun prepareImagePart(uri: Uri?): MultipartBody.Part? {
        return uri?.let { loadImageToFile(uri)?.let { file ->
            val requestFile = file.asRequestBody("image/*".toMediaType())
            MultipartBody.Part.createFormData("images[]", file.name, requestFile)
        }}
    }

    private suspend fun loadImageToFile(uri: Uri): File? {
        return withContext(Dispatchers.IO) {
            // Decoding is capped near 1024x1024 with FIT scaling, and INEXACT precision means the
            // bitmap may not match that size exactly.
            val request = ImageRequest.Builder(context)
                .data(uri)
                .size(1024, 1024)
                .scale(Scale.FIT)
                .precision(Precision.INEXACT)
                .build()

            val drawable = Coil.imageLoader(request.context).execute(request).drawable
            if (drawable != null) {
                val bitmap = drawable.toBitmap()
                val imageFile = cameraHelper.createImageFile()
                // If CameraHelper gives no file, nothing is written and null is returned even
                // though the image decoded.
                if (imageFile != null) {
                    FileOutputStream(imageFile).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    }
                }
                imageFile
            } else {
                null
            }
        }
    }

    suspend fun submitProduct(scan: Scan) {
        // Both requireNotNull calls throw IllegalArgumentException before any image work or
        // network call when the product or its type is missing.
        val product = requireNotNull(scan.product)
        val productType = requireNotNull(product.productType)
        val fullImagePart = prepareImagePart(scan.fullImageUri)
        val croppedImagePart = prepareImagePart(scan.croppedImageUri)
        api.submitProduct(
            scan.barcodeValue.toRequestBody(),
            product.brand.toRequestBody(),
            productType.typeId,
            scan.ocrResult.toRequestBody(),
            listOf(fullImagePart, croppedImagePart),
        )
    }
    companion object
}
