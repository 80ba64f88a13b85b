/*
 * Tests OnboardingActivity's three-page pager: the action button steps forward and the confirm
 * button ends onboarding. The confirm button asks for the notification permission unless a
 * rationale is due. Either way the activity finishes into MainActivity, and later launches go
 * there directly.
 */
package org.renrorio.ui.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.renrorio.microbeads.R
import org.renrorio.ui.CurrentApp
import org.renrorio.ui.MainActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    @Test
    fun readyFinishesTheOnboardingAfterThePermissionStepAndOpensTheMainScreen() {
        val onboarding = CurrentApp.start(OnboardingActivity::class.java)
        val pager = onboarding.requireViewById<ViewPager2>(R.id.onboardingPager)
        val next = onboarding.requireViewById<View>(R.id.onboardingActionButton)
        val ready = onboarding.requireViewById<View>(R.id.onboardingConfirmButton)
        // The pages arrive after the activity starts, so the test waits for all three before
        // clicking.
        CurrentApp.idleUntil { pager.adapter!!.itemCount == 3 }

        next.performClick()
        CurrentApp.idle(100)
        assertEquals(1, pager.currentItem)
        // Back on a later page steps the pager back instead of leaving the activity.
        onboarding.onBackPressedDispatcher.onBackPressed()
        CurrentApp.idle(100)
        assertEquals(0, pager.currentItem)
        repeat(2) { next.performClick(); CurrentApp.idle(100) }
        // On the last page, index 2, the action button is hidden.
        assertEquals(View.GONE, next.visibility)
        ready.performClick()

        val request = shadowOf(onboarding).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        @Suppress("DEPRECATION")
        onboarding.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        CurrentApp.idleUntil { onboarding.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        // A fresh launch now goes straight to MainActivity, so finishing must have recorded
        // onboarding as done.
        assertEquals(MainActivity::class.java.name, CurrentApp.launch().component!!.className)
    }

    @Test
    fun afterAnEarlierDenialReadyOpensTheMainScreenWithoutAskingAgain() {
        val onboarding = CurrentApp.start(OnboardingActivity::class.java)
        // A pending rationale marks an earlier denial, and the activity must then skip the
        // request.
        shadowOf(onboarding.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val pager = onboarding.requireViewById<ViewPager2>(R.id.onboardingPager)
        CurrentApp.idleUntil { pager.adapter!!.itemCount == 3 }
        repeat(2) { onboarding.requireViewById<View>(R.id.onboardingActionButton).performClick(); CurrentApp.idle(100) }

        onboarding.requireViewById<View>(R.id.onboardingConfirmButton).performClick()
        CurrentApp.idleUntil { onboarding.isFinishing }
        assertNull(shadowOf(onboarding).lastRequestedPermission)
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
    }
}
