/*
 * A launch resolves to OnboardingActivity on a first run and to MainActivity once
 * CurrentApp.onboardingDone has been called; one test checks both, so the order of the two
 * assertions matters.
 */
package org.renrorio.ui.splash

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.renrorio.ui.CurrentApp
import org.renrorio.ui.MainActivity
import org.renrorio.ui.onboarding.OnboardingActivity
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun aFirstRunLandsOnTheOnboardingALaterRunOnTheMainScreen() {
        assertEquals(OnboardingActivity::class.java.name, CurrentApp.launch().component!!.className)
        CurrentApp.onboardingDone()
        assertEquals(MainActivity::class.java.name, CurrentApp.launch().component!!.className)
    }
}
