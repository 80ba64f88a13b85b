/*
 * Checks the start decision across two starts. The first fetches the settings, which turn cloud
 * OCR on, and yields Failure, the outcome that leads to onboarding. After both onboarding steps
 * are finished and the navigation event reports true, the next outcome is Success.
 */
package onboarding

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsRepository
import stubs.ContentServer

@RunWith(RobolectricTestRunner::class)
class StartupViewModelTest {

    /**
     * Resolves a StartupViewModel and polls its events for about five seconds, idling the main
     * looper each round. It returns the consumed outcome, or null on timeout or when the event was
     * already handled.
     */
    private fun startOutcome(): Outcome? {
        val startup = GlobalContext.get().get<StartupViewModel>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            startup.events.value?.let { return it.getContentIfNotHandled() }
            Thread.sleep(25)
        }
        return null
    }

    @Test
    fun firstStartFetchesTheSettingsAndGoesToOnboardingThenToMainOnceItIsDone() {
        ContentServer.start()
        assertSame(Outcome.Failure.INSTANCE, startOutcome())
        // The server's settings enable cloud OCR, so true shows that initialize stored them.
        assertTrue(runBlocking { GlobalContext.get().get<SettingsRepository>().isOcrCloudEnabled() })

        val onboarding = GlobalContext.get().get<OnboardingViewModel>()
        onboarding.finishOnboarding()
        onboarding.finishPermissionStep()
        assertTrue(onboarding.navigateEvent.value!!.getContentIfNotHandled()!!)
        assertSame(Outcome.Success.INSTANCE, startOutcome())
    }
}
