/*
 * Lists trigger action kinds, each with its lowercase string value.
 */
package app.popup;

enum class TriggerEvent(val value: String) {
    APP_OPENED("app_opened"),
    SCAN_COMPLETED("scan_completed")
}
