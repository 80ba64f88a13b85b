/*
 * Bumps the trigger counter that matches an app open or a finished scan. It also asks the DAO for
 * a popup of a given trigger that is ready to show, mapped to the domain Popup.
 */
package popup

import app.popup.Popup
import app.popup.PopupDao
import app.popup.TriggerEvent
import app.popup.toPopup

/** Counts the events that trigger popups and finds a popup whose count is reached. */
class PopupRepository(private val popupDao: PopupDao) {

    suspend fun registerAppOpened() = popupDao.incrementTriggerValue(TriggerEvent.APP_OPENED.value)

    suspend fun registerScanCompleted() = popupDao.incrementTriggerValue(TriggerEvent.SCAN_COMPLETED.value)

    suspend fun getPopup(trigger: TriggerEvent): Popup? = popupDao.getReadyPopup(trigger.value)?.toPopup()
}
