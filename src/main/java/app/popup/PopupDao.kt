/*
 * Declares the popups table operations: store rows, count trigger events per action, find a row
 * whose count has reached its threshold, and delete or list rows.
 */
package app.popup;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
interface PopupDao {
    /**
     * Exact equality: with threshold 3 a row matches only at value 3, not at 2 or 4.
     */
    @Query(
        """
        SELECT * FROM popups 
        WHERE trigger_action == :triggerAction
        AND trigger_value == trigger_threshold
        LIMIT 1
        """
    )
    suspend fun getReadyPopup(triggerAction: String): PopupEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(popups: List<PopupEntity>)

    @Query(
        """
        UPDATE popups 
        SET trigger_value = trigger_value + 1 
        WHERE trigger_action == :triggerAction 
        """
    )
    suspend fun incrementTriggerValue(triggerAction: String)

    @Query(
        """
        DELETE FROM popups 
        WHERE id IN(:popupIds)
        """
    )
    suspend fun deleteByIds(popupIds: List<Int>)

    @Query("SELECT * FROM popups")
    suspend fun getAll(): List<PopupEntity>
}
