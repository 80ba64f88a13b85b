/*
 * Reads product barcodes from a camera frame or an image file and emits the raw value of the first
 * one found as a single-item Flow. Both entry points build the vision image inside the flow, move
 * the work to Dispatchers.Default, and then delegate to scanBarcodes, whose failures end the flow
 * with a RuntimeException.
 */
package scan

import android.content.Context
import android.media.Image
import android.net.Uri
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class ImageScanner(private val context: Context) {

	private fun scanBarcodes(image: FirebaseVisionImage): Flow<String> = flow {
		val detector = FirebaseVision.getInstance().visionBarcodeDetector
		val result = detector.detectInImage(image).await()
		if (result.size == 0) {
			throw RuntimeException("No barcodes found")
		} else {
			// Only TYPE_PRODUCT barcodes count. When there are several, the first in the result
			// list wins, and a list that holds none fails.
			val barcode = result.find { it.valueType == FirebaseVisionBarcode.TYPE_PRODUCT }
				?: throw RuntimeException("Something went wrong while scanning barcode or no barcodes found!")
			val rawValue = barcode.rawValue
				?: throw RuntimeException("Something went wrong while scanning barcode")

			emit(rawValue)
		}
	}

	fun scanImage(imageToScan: Image, rotation: Int): Flow<String> = flow {
		emitAll(scanBarcodes(FirebaseVisionImage.fromMediaImage(imageToScan, rotation)))
	}.flowOn(Dispatchers.Default)

	fun scanUri(imageUri: Uri): Flow<String> = flow {
		emitAll(scanBarcodes(FirebaseVisionImage.fromFilePath(context, imageUri)))
	}.flowOn(Dispatchers.Default)
}
