/*
 * Runs text recognition on an image URI and emits the recognized text once, using the cloud or
 * on-device recognizer according to the OCR setting. Each attempt is limited to ten seconds, and a
 * cloud attempt that times out is repeated on the device.
 */
package scan

import android.content.Context
import android.net.Uri
import settings.SettingsRepository
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import logging.Log

class TextRecognizer(
	private val context: Context,
	private val settingsRepository: SettingsRepository
) {
	private companion object

	private fun recognizerFor(useCloud: Boolean): FirebaseVisionTextRecognizer {
		return if (useCloud) {
			FirebaseVision.getInstance().cloudTextRecognizer
		} else {
			FirebaseVision.getInstance().onDeviceTextRecognizer
		}
	}

	private suspend fun recognizeText(
		imageUri: Uri,
		useCloud: Boolean
	): String = withTimeout(10000L) {
		@Suppress("BlockingMethodInNonBlockingContext")
		val image = FirebaseVisionImage.fromFilePath(context, imageUri)
		val result = recognizerFor(useCloud)
			.processImage(image)
			.await()

		result.text
	}

	fun textFlow(imageUri: Uri): Flow<String> {
		return flow {
			// The setting is read once per collection, so its value when collection starts decides
			// the path.
			val useCloud = settingsRepository.isOcrCloudEnabled()

			try {
				emit(recognizeText(imageUri, useCloud))
			} catch (e: Exception) {
				// Only a timed-out cloud attempt is retried. Any other failure, or a local
				// timeout, reaches the collector, and the retry gets its own ten-second limit.
				if (e is TimeoutCancellationException && useCloud) {
					// Retry on the device
					Log.log("Time out while doing ocr through cloud, retrying locally")
					emit(recognizeText(imageUri, false))
				} else {
					throw e
				}
			}
		}.flowOn(Dispatchers.Default)
	}

	suspend fun isOcrCloudEnabled(): Boolean {
		return settingsRepository.isOcrCloudEnabled()
	}
}
