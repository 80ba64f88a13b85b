/*
 * Pulls the remote settings at start. The OCR flag goes to SettingsStore and the popup list goes
 * to PopupGateway, which reconciles the popups table. Later reads of the flag come from the store,
 * so they keep working without the server.
 */
package settings

import api.NewsApi
import kotlinx.coroutines.CancellationException
import logging.Log
import popup.PopupGateway

class SettingsRepository(
    private val api: NewsApi,
    private val settingsStore: SettingsStore,
    private val popupGateway: PopupGateway
) {

    /**
     * Fetches the settings: stores the cloud-OCR flag and hands the popups to the gateway. Without
     * the server the stored settings stay as they were.
     */
    suspend fun initialize() {
        try {
            val settings = api.getSettings()
            settingsStore.setOcrCloudEnabled(settings.ocrCloudEnabled)
            // If this call fails, the flag written on the line above stays stored, while the
            // popups table keeps its old rows.
            popupGateway.savePopups(settings.popups.orEmpty())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.error("Could not fetch the settings: ${e.message}")
        }
    }

    /** Whether text is recognised in the cloud. */
    suspend fun isOcrCloudEnabled(): Boolean = settingsStore.isOcrCloudEnabled()
}
