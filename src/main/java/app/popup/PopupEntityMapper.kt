/*
 * Turns a stored row into a Popup, dropping id and trigger fields.
 */
package app.popup;

internal fun PopupEntity.toPopup(): Popup {
    return Popup(
        title = this.title,
        description = this.description,
        buttonText = this.buttonText,
        url = this.url,
        type = PopupType.fromValue(type)
    )
}
