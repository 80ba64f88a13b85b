/*
 * Tests of MainActivity once onboarding is done. One covers a popup that counts app openings; the
 * other covers the info screen reached from the menu button, with its link and back button.
 * Navigation is read from the nav host's controller.
 */
package org.renrorio.ui

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import common.PopupDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.renrorio.microbeads.R
import org.renrorio.ui.info.InfoFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Null while no PopupDialog is attached, which the test treats as not shown.
     */
    private fun popupOf(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<PopupDialog>().firstOrNull()

    @Test
    fun theAppOpenedPopupShowsOnceItsCounterReachesItsThreshold() {
        CurrentApp.onboardingDone()
        // Two openings stay below the threshold, so only the third start shows the popup; the
        // count carries over between these separate activities.
        repeat(2) {
            val main = CurrentApp.start(MainActivity::class.java)
            CurrentApp.idle(500)
            assertNull(popupOf(main))
        }
        val main = CurrentApp.start(MainActivity::class.java)
        // Waits until the dialog is actually showing, not just until the fragment exists.
        CurrentApp.idleUntil { popupOf(main)?.dialog?.isShowing == true }
        val dialog = (popupOf(main) as DialogFragment).dialog as AlertDialog
        assertEquals("Ask for a ban on plastic in cosmetics.", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        CurrentApp.idle(100)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Only the end of the address is checked, because the host depends on the API base address
        // in use.
        assertEquals(true, opened.dataString!!.endsWith("/api/v1/pages/petition"))
    }

    @Test
    fun theMenuButtonOpensTheInformationAndItsBackButtonReturnsHome() {
        CurrentApp.onboardingDone()
        val main = CurrentApp.start(MainActivity::class.java)
        val navigation = Navigation.findNavController(main, R.id.nav_host_fragment)
        main.requireViewById<View>(R.id.menuButton).performClick()
        CurrentApp.idleUntil { main.findViewById<View>(R.id.infoToolbar) != null }
        assertEquals(InfoFragment::class.java.name, (navigation.currentDestination as androidx.navigation.fragment.FragmentNavigator.Destination).className)

        // This label opens an outside page directly, and the back icon then takes navigation back
        // to home.
        main.requireViewById<View>(R.id.detailsFifthLabel).performClick()
        assertEquals("https://www.campaign.example/faq/?appview", shadowOf(main).nextStartedActivity.dataString)
        main.requireViewById<View>(R.id.detailsSecondIcon).performClick()
        CurrentApp.idle(100)
        assertEquals(R.id.home, navigation.currentDestination!!.id)
    }
}
