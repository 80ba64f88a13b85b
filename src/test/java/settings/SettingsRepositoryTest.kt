/*
 * Checks that initialize fetches settings from the ContentServer stub: the OCR cloud flag, false
 * before the fetch, becomes true, and the enabled popups are stored in PopupDao.
 */
package settings

import app.popup.PopupDao
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.ContentServer

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {

    @Test
    fun fetchStoresTheOcrFlagAndTheEnabledPopups() = runBlocking {
        ContentServer.start()
        val settings = GlobalContext.get().get<SettingsRepository>()
        assertFalse(settings.isOcrCloudEnabled())

        settings.initialize()

        assertTrue(settings.isOcrCloudEnabled())
        // Sorted by id, so the test does not rely on the order in which getAll returns rows.
        val popups = GlobalContext.get().get<PopupDao>().getAll().sortedBy { it.id }
        assertEquals(listOf(1, 2), popups.map { it.id })
        assertEquals(listOf("app_opened", "scan_completed"), popups.map { it.triggerAction })
        assertEquals(listOf(0, 0), popups.map { it.triggerValue })
    }
}
