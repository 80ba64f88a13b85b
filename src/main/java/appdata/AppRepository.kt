/*
 * Thin layer over AppStore for two flags; every call suspends on the store, and setReady can only
 * mark onboarding as done, never clear it.
 */
package appdata

class AppRepository(private val appStore: AppStore) {

    /** The app is ready once onboarding is done. */
    suspend fun isReady(): Boolean = appStore.isOnboardingDone()

    suspend fun setReady() = appStore.setOnboardingDone(true)

    suspend fun isScanInstructionsDue(): Boolean = appStore.isScanInstructionsDue()

    suspend fun setScanInstructionsDue(due: Boolean) = appStore.setScanInstructionsDue(due)
}
