/*
 * Persists the cloud-OCR flag in a Preferences DataStore under one boolean key. The read takes the
 * current snapshot with first(), and the write goes through edit, which commits the change
 * atomically.
 */
package settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

/** The settings the server hands out: whether text is read in the cloud. */
class SettingsStore(private val dataStore: DataStore<Preferences>) {

    /**
     * An unset key reads as false, so the flag is off until the settings have been stored once.
     */
    suspend fun isOcrCloudEnabled(): Boolean = dataStore.data.first()[OCR_CLOUD_ENABLED] ?: false

    suspend fun setOcrCloudEnabled(enabled: Boolean) {
        dataStore.edit { it[OCR_CLOUD_ENABLED] = enabled }
    }

    private companion object {
        val OCR_CLOUD_ENABLED = booleanPreferencesKey("ocr_cloud_enabled")
    }
}
