/*
 * Lists popup kinds; fromValue throws NoSuchElementException for unknown strings.
 */
package app.popup;

enum class PopupType(val value: String) {
    PETITION("petition"),
    SURVEY("survey"),
    DONATE("donate");

    companion object {
        fun fromValue(value: String) = PopupType.values().first { it.value == value }
    }
}
