/*
 * Runs a product scan screen: a captured photo is cropped and read by OCR for an ingredient check,
 * and a barcode, from a photo or a live camera frame, is looked up as a product. The current Scan
 * lives in scanState, kept in the SavedStateHandle, and every step rebuilds it from the previous
 * value. Navigation goes out through uiEvents and dialog commands through commands.
 * onImageCaptured has to run first, because the crop, barcode and edit handlers call
 * requireNotNull on scanState and throw when no Scan exists yet.
 */
package camera

import android.net.Uri
import android.view.View
import androidx.camera.core.ImageProxy
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.scan.Product
import app.scan.ProductRepository
import app.scan.ProductType
import app.scan.Scan
import app.scan.ScanResult
import app.scan.SafetyLevel
import util.Event
import state.Result
import errors.ScanError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Log
import appdata.AppRepository
import scan.ImageScanner
import scan.TextRecognizer

class ScanViewModel(
    handle: SavedStateHandle,
    private val ocrHelper: TextRecognizer,
    private val barcodeHelper: ImageScanner,
    private val scanRepository: ProductRepository,
    private val appRepository: AppRepository
) : ViewModel() {

    private val _uiEvents = MutableLiveData<Event<ScanNavigation>>()
    private val _commands = MutableLiveData<ScanCommand>()
    /**
     * Null until onImageCaptured stores the first Scan. Because it lives in the SavedStateHandle
     * under SCAN_HANDLE_KEY, its value survives there rather than only in memory.
     */
    private val scanState: MutableLiveData<Scan> = handle.getLiveData(SCAN_HANDLE_KEY)
    /**
     * Written only by runScanPipeline: true when a product lookup returned a product, false when
     * the pipeline failed.
     */
    private val recognizedProductState: MutableLiveData<Boolean> =
        handle.getLiveData(PRODUCT_RECOGNIZED_HANDLE_KEY)
    /**
     * Unlike scanState, the ingredient and barcode results are plain LiveData, so they are null
     * until their first analysis.
     */
    private val ingredientsState: MutableLiveData<Result<Scan>?> = MutableLiveData()
    val ingredientsStateData: LiveData<Result<Scan>?> get() = ingredientsState
    private val barcodeState: MutableLiveData<Result<Scan>?> = MutableLiveData()
    val barcodeStateData: LiveData<Result<Scan>?> get() = barcodeState

    private val editRequestState = MutableLiveData<Event<Scan>>()

    /**
     * Scan instructions still due on start send ShowInstructions through commands.
     */
    init {
        viewModelScope.launch {
            val instructionsDue = appRepository.isScanInstructionsDue()
            if (instructionsDue) {
                emitShowInstructions()
            }
        }
    }

    /**
     * Each read of this getter builds a new mapped LiveData, so an observer should take the
     * instance once. distinctUntilChanged keeps an unchanged barcode value from being sent again.
     */
    val scanText: LiveData<String>
        get() = scanState.map { scan ->
            scan.barcodeValue
        }.distinctUntilChanged()

    val commands: LiveData<ScanCommand>
        get() = _commands

    val uiEvents: LiveData<Event<ScanNavigation>>
        get() = _uiEvents

    val productInfo: LiveData<Product?>
        get() = scanState.map { scanValue ->
            scanValue.product
        }.distinctUntilChanged()

    /**
     * The result is true only when all three fields are set. For example, barcode "123" with brand
     * "" gives false. There is no distinctUntilChanged here, so it emits on every scanState
     * change.
     */
    val hasScanContent: LiveData<Boolean>
        get() = scanState.map { scanValue ->
            scanValue.barcodeValue.isNotEmpty() &&
                    !scanValue.product?.brand.isNullOrEmpty() &&
                    scanValue.product?.productType != null
        }

    val recognizedProduct: LiveData<Boolean>
        get() = recognizedProductState

    val scanValue: LiveData<Scan>
        get() = scanState

    val imageInfo: LiveData<ScanResult?>
        get() = scanState.map { it.scanResult }

    val editRequest: LiveData<Event<Scan>>
        get() = editRequestState

    fun isOcrCloudEnabled(): Boolean {
        // runBlocking blocks the calling thread until isOcrCloudEnabled returns.
        return runBlocking { ocrHelper.isOcrCloudEnabled() }
    }

    fun showCertifiedProducts(sharedElements: Map<View, String>) {
        _uiEvents.value = Event(ScanNavigation.ToCertifiedProducts(sharedElements))
    }

    fun onImageCaptured(imageUri: Uri) {
        // Starts a fresh Scan that keeps only the full image, which drops any earlier crop,
        // barcode, OCR text, result and product.
        scanState.value = Scan(imageUri, null, null, "", "", null, null)
        _uiEvents.value = Event(ScanNavigation.ToImageCrop.INSTANCE)
    }

    fun showResultIngredients(sharedElements: Map<View, String>) {
        _uiEvents.value = Event(ScanNavigation.ToResultIngredients(sharedElements))
    }

    fun onScanCancelled() {
        _uiEvents.value = Event(ScanNavigation.CloseScanner.INSTANCE)
    }

    fun onIngredientsAnalysed() {
        _uiEvents.value = Event(ScanNavigation.ToScanResults.INSTANCE)
    }

    fun onBarcodeImageCaptured(barcodeImageUri: Uri) {
        val scan = requireNotNull(scanState.value)
        // Keeps the crop, OCR text and ingredient result, but clears the barcode text and product
        // so the new lookup starts empty.
        val updated = Scan(
            scan.fullImageUri,
            scan.croppedImageUri,
            barcodeImageUri,
            "", scan.ocrResult,
            scan.scanResult, null
        )
        scanState.value = updated

        _uiEvents.value = Event(ScanNavigation.ToBarcodeAnalysis.INSTANCE)
        // This must follow the scanState update above, because analyzeBarcodeUri reads
        // barcodeImageUri from the stored Scan.
        analyzeBarcodeUri()
    }
    fun onCroppedImageSelected(croppedImageUri: Uri) {
        val scan = requireNotNull(scanState.value)
        // A new crop drops the barcode image, OCR text, result and product, since they belong to
        // the old crop.
        scanState.value = Scan(scan.fullImageUri, croppedImageUri, null, "", "", null, null)
        _uiEvents.value = Event(ScanNavigation.ToIngredientsAnalysis.INSTANCE)

        analyzeIngredientsUri()
    }

    fun dismissScanInstructions() {
        viewModelScope.launch {
            appRepository.setScanInstructionsDue(false)
        }
    }
    private fun emitShowInstructions() {
        _commands.value = ScanCommand.ShowInstructions.INSTANCE
    }

    fun emitConfirmClose() {
        _commands.value = ScanCommand.ConfirmClose.INSTANCE
    }


    fun onEditScanValue() {
        val request = requireNotNull(scanState.value)
        editRequestState.value = Event(request)
    }

    fun analyzeImageProxy(imageProxy: ImageProxy) {
        // Turns degrees into quarter turns. Any angle other than 0, 90, 180 or 270, such as 45,
        // throws before any scanning starts.
        val rotation = rotationToQuarterTurns(imageProxy.imageInfo.rotationDegrees)

        // When the proxy holds no image, nothing runs. onTextDetected fires for each barcode value
        // the flow emits, and onError closes the proxy only when the pipeline catches an error.
        imageProxy.image?.let { image ->
            val flow = barcodeHelper.scanImage(image, rotation)
            runScanPipeline(
                flow,
                onTextDetected = { _uiEvents.value = Event(ScanNavigation.ToBarcodeAnalysis.INSTANCE) },
                onError = { imageProxy.close() }
            )
        }
    }

    private fun analyzeBarcodeUri() {
        val scan = requireNotNull(scanState.value)
        // With no barcode image the method returns quietly, and barcodeState keeps its old value.
        val uri = scan.barcodeImageUri ?: return
        val flow = barcodeHelper.scanUri(uri)
        runScanPipeline(flow)
    }

    private fun analyzeIngredientsUri() {
        viewModelScope.launch {
            // This Scan snapshot is taken once, when the coroutine starts, so every OCR value is
            // built on it rather than on later edits.
            val scan = requireNotNull(scanState.value)
            val uri = scan.croppedImageUri ?: return@launch
            ocrHelper.textFlow(uri)
                .map { ocrValue ->
                    Scan(
                        scan.fullImageUri,
                        scan.croppedImageUri, null, "",
                        ocrValue, null, null
                    )
                }
                .map { fullScan ->
                    if (fullScan.ocrResult.length > 20) { // min
                        // Reached only when the OCR text is longer than 20 characters. A
                        // 20-character text takes the else branch, whose exception the catch below
                        // turns into an error state in ingredientsState.
                        val scanResult: ScanResult? =
                            scanRepository.fetchMicroplastics(fullScan.ocrResult)
                        Scan(
                            fullScan.fullImageUri,
                            fullScan.croppedImageUri, null, "",
                            fullScan.ocrResult,
                            scanResult, null
                        )
                    } else {
                        throw ScanError.GenericException
                    }
                }
                .map { Result.success(it) }
                .onStart { ingredientsState.value = Result.loading() }
                .catch { throwable ->
                    ingredientsState.value = Result.error(throwable)
                }
                .collect { result ->
                    ingredientsState.value = result
                    // Only a result with data replaces scanState, which then updates scanText,
                    // productInfo and imageInfo.
                    result.data?.let { scan -> scanState.value = scan }
                }
        }
    }

    fun updateProductText(text: String) {
        val scan = scanState.value
        // Returning on equal text avoids pushing an identical Scan. With no Scan, null never
        // equals text, so scanState is set to null again.
        if (scan?.barcodeValue == text) return
        // The positional copy changes only barcodeValue and keeps the other fields as they are.
        val updated = scan?.let { it.copy(
            it.fullImageUri, it.croppedImageUri, it.barcodeImageUri, text, it.ocrResult, it.scanResult, it.product
        ) }
        scanState.value = updated
    }

    fun updateBrand(text: String) {
        // Same text returns early. Otherwise the brand is put into the existing product, or into a
        // new empty Product when none exists. A null Scan stays null.
        val product = scanState.value?.product
        if (product?.brand == text) return
        val scan = scanState.value
        scanState.value = if (scan != null) {
            scan.copy(scan.fullImageUri, scan.croppedImageUri, scan.barcodeImageUri, scan.barcodeValue, scan.ocrResult, scan.scanResult,
                Product.copy(scan.product ?: Product("", null, emptyList<SafetyLevel>()), text, null, null, 6, null))
        } else {
            null
        }
    }

    fun updateProductType(productType: ProductType) {
        // Unlike updateBrand there is no equality check, so every call sets a new value even when
        // the type is unchanged.
        val scan = scanState.value
        scanState.value = if (scan != null) {
            scan.copy(scan.fullImageUri, scan.croppedImageUri, scan.barcodeImageUri, scan.barcodeValue, scan.ocrResult, scan.scanResult,
                Product.copy(scan.product ?: Product("", null, emptyList<SafetyLevel>()), null, productType, null, 5, null))
        } else {
            null
        }
    }

    fun onBarcodeAnalysed() {
        _uiEvents.value = Event(ScanNavigation.ToProductDetails.INSTANCE)
    }

    private fun rotationToQuarterTurns(rotation: Int): Int {
        // Maps degrees to quarter turns, for example 270 → ROTATION_3 (3).
        return when (rotation) {
            0 -> ROTATION_0
            90 -> ROTATION_1
            180 -> ROTATION_2
            270 -> ROTATION_3
            else -> throw Exception("Rotation must be 0, 90, 180, or 270.")
        }
    }

    fun emitDialogClosed() {
        _commands.value = ScanCommand.DialogClosed.INSTANCE
    }


    /**
     * Turns each barcode string into a Scan built on the snapshot, then looks up its product.
     * transformLatest cancels a lookup still running when a newer value arrives. Errors thrown by
     * the text flow itself reach catch, which ends the collection.
     */
    private fun runScanPipeline(
        textFlow: Flow<String>,
        onTextDetected: () -> Unit = {},
        onError: () -> Unit = {}
    ) {
        viewModelScope.launch {
            val scan = requireNotNull(scanState.value)
            textFlow
                .map { barcodeValue ->
                    onTextDetected()
                    Scan(
                        scan.fullImageUri,
                        scan.croppedImageUri,
                        scan.barcodeImageUri,
                        barcodeValue,
                        scan.ocrResult,
                        scan.scanResult, null
                    )
                }
                .transformLatest { fullScan ->
                    val finalScan = if (fullScan.barcodeValue.isNotEmpty()) {
                        // A failed lookup is logged, and the Scan is still emitted without a
                        // product, so the flow keeps running.
                        try {
                            fullScan.copy(fullScan.fullImageUri, fullScan.croppedImageUri, fullScan.barcodeImageUri,
                                fullScan.barcodeValue, fullScan.ocrResult, fullScan.scanResult, scanRepository.fetchProduct(fullScan.barcodeValue)
                            )
                        } catch (e: Exception) {
                            Log.logger.error("Something went wrong while getting product for barcode ${e.message}")
                            fullScan
                        }
                    } else {
                        fullScan
                    }
                    emit(finalScan)
                }
                .map { Result.success(it) }
                .onStart {
                    // Set before the first value, so observers see loading while the scanner
                    // works.
                    barcodeState.value = Result.loading()
                }
                .catch { throwable ->
                    Log.logger.error("Something went wrong while analysing barcode: ${throwable.message}")
                    // On failure the barcode result becomes an error, the product is marked not
                    // recognized, and the caller's cleanup runs.
                    barcodeState.value = Result.error(throwable)
                    recognizedProductState.value = false
                    onError()
                }
                .collect { result ->
                    barcodeState.value = result
                    result.data?.let { finalScan ->
                        recognizedProductState.value = finalScan.product != null
                        scanState.value = finalScan
                    }
                }
        }
    }

    /**
     * Keys name the SavedStateHandle entries, and the ROTATION values are quarter turns as
     * returned by rotationToQuarterTurns.
     */
    private companion object {

        private const val SCAN_HANDLE_KEY = "SCAN_HANDLE_KEY"
        private const val PRODUCT_RECOGNIZED_HANDLE_KEY = "PRODUCT_RECOGNIZED_HANDLE_KEY"

        private const val ROTATION_0 = 0
        private const val ROTATION_1 = 1 // 90 degrees
        private const val ROTATION_2 = 2 // 180 degrees
        private const val ROTATION_3 = 3 // 270 degrees
    }
}
