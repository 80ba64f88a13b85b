/*
 * Checks how PopupRepository counts trigger events against the popups that SettingsRepository
 * fetches from the ContentServer stub, and that a popup is handed out only once.
 */
package popup

import app.popup.PopupType
import app.popup.TriggerEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import settings.SettingsRepository
import stubs.ContentServer

@RunWith(RobolectricTestRunner::class)
class PopupRepositoryTest {

    @Test
    fun countersReachAReadyPopupOnceAndKeepTheirCountOverAnotherFetch() = runBlocking {
        ContentServer.start()
        val settings = GlobalContext.get().get<SettingsRepository>()
        val popups = GlobalContext.get().get<PopupRepository>()
        settings.initialize()

        repeat(2) { popups.registerAppOpened() }
        assertNull(popups.getPopup(TriggerEvent.APP_OPENED))
        // Two opens gave nothing; after a second fetch a third open makes the petition ready, so
        // the count of two survived the fetch.
        settings.initialize()
        popups.registerAppOpened()
        assertEquals(PopupType.PETITION, popups.getPopup(TriggerEvent.APP_OPENED)?.type)
        assertNull(popups.getPopup(TriggerEvent.SCAN_COMPLETED))
        popups.registerScanCompleted()
        assertEquals("Tell us what you think", popups.getPopup(TriggerEvent.SCAN_COMPLETED)?.title)

        // Once the petition has been returned, a further open does not give it again.
        popups.registerAppOpened()
        assertNull(popups.getPopup(TriggerEvent.APP_OPENED))
    }
}
