/*
 * Defines one row of the popups table, keyed by id, holding the popup's text and type plus a
 * trigger action, a threshold and a running counter.
 */
package app.popup;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * All text columns are non-null Kotlin Strings; triggerValue is the counter that
 * incrementTriggerValue raises.
 */
@Entity(tableName = "popups")
data class PopupEntity (
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "description")
    val description: String,
    @ColumnInfo(name = "url")
    val url: String,
    @ColumnInfo(name = "button_text")
    val buttonText: String,
    @ColumnInfo(name = "trigger_action")
    val triggerAction: String,
    @ColumnInfo(name = "trigger_threshold")
    val triggerThreshold: Int,
    @ColumnInfo(name = "trigger_value")
    val triggerValue: Int,
    @ColumnInfo(name = "updated_at")
    val updatedAt: String
)
