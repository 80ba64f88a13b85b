package appdata

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

/** The app's own state: whether onboarding is done, and whether the first-scan instructions are still due. */
class AppStore(private val dataStore: DataStore<Preferences>) {

    suspend fun isOnboardingDone(): Boolean = dataStore.data.first()[ONBOARDING_DONE] ?: false

    suspend fun setOnboardingDone(done: Boolean) {
        dataStore.edit { it[ONBOARDING_DONE] = done }
    }

    /** True until the instructions shown before the first scan are dismissed. */
    suspend fun isScanCached(): Boolean = dataStore.data.first()[SCAN_CACHED] ?: true

    suspend fun setScanCached(cached: Boolean) {
        dataStore.edit { it[SCAN_CACHED] = cached }
    }

    private companion object {
        val ONBOARDING_DONE = booleanPreferencesKey("onboarding_done")
        val SCAN_CACHED = booleanPreferencesKey("scan_cached")
    }
}
