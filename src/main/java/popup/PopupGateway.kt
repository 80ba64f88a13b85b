/*
 * Reconciles the stored popups with the server's list. It reads every stored row, then upserts the
 * enabled popups from the response, and finally deletes stored ids that are not among them.
 */
package popup

import app.popup.PopupDao
import app.popup.toEntity
import org.renrorio.data.popup.PopupResponse

/** Keeps the popups table in step with the popups the server hands out. */
class PopupGateway(private val popupDao: PopupDao) {

    /**
     * Stores the enabled popups and deletes the others. A popup the server has not changed since
     * it was stored keeps its trigger count.
     */
    suspend fun savePopups(popups: List<PopupResponse>) {
        val stored = popupDao.getAll().associateBy { it.id }
        val enabled = popups.filter { it.isEnabled }
        popupDao.insertAll(enabled.map { response ->
            val entity = response.toEntity()
            val old = stored[entity.id]
            // Example: stored id 7 has updatedAt 100 and triggerValue 3. If the server sends id 7
            // with updatedAt 100, the count 3 is kept; if it sends updatedAt 101, the entity is
            // stored as mapped.
            if (old != null && old.updatedAt == entity.updatedAt) entity.copy(triggerValue = old.triggerValue) else entity
        })
        val kept = enabled.map { it.id }.toSet()
        // A popup the server sent but disabled is deleted here as well, since only enabled ids
        // count as kept.
        val gone = stored.keys.filter { it !in kept }
        if (gone.isNotEmpty()) {
            popupDao.deleteByIds(gone)
        }
    }
}
