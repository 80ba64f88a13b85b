/*
 * Keeps two app flags in a preferences DataStore. Each getter reads the current snapshot once
 * through data.first() and falls back to a default when the key was never written: false for
 * onboarding, true for the scan instructions. Each setter writes its flag in its own edit
 * transaction.
 */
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
    suspend fun isScanInstructionsDue(): Boolean = dataStore.data.first()[SCAN_INSTRUCTIONS_DUE] ?: true

    suspend fun setScanInstructionsDue(due: Boolean) {
        dataStore.edit { it[SCAN_INSTRUCTIONS_DUE] = due }
    }

    private companion object {
        val ONBOARDING_DONE = booleanPreferencesKey("onboarding_done")
        /**
         * The flag is stored under this key string, so changing the string would make existing
         * installs read the default true again.
         */
        val SCAN_INSTRUCTIONS_DUE = booleanPreferencesKey("scan_cached")
    }
}
