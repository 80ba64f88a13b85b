package appdata

class AppRepository(private val appStore: AppStore) {

    /** The app is ready once onboarding is done. */
    suspend fun isReady(): Boolean = appStore.isOnboardingDone()

    suspend fun setReady() = appStore.setOnboardingDone(true)

    suspend fun isScanCached(): Boolean = appStore.isScanCached()

    suspend fun setScanCached(cached: Boolean) = appStore.setScanCached(cached)
}
