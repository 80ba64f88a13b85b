/*
 * Turns a PopupResponse into a storable row. The counter always starts at 0, so reinserting an
 * existing id resets it.
 */
package app.popup;

import org.renrorio.data.popup.PopupResponse;

internal fun PopupResponse.toEntity(): PopupEntity {
    return PopupEntity(
        id = id,
        title = title,
        description = description,
        buttonText = buttonText,
        url = url,
        type = type,
        triggerAction = triggerAction,
        triggerThreshold = triggerThreshold,
        triggerValue = 0,
        updatedAt = updatedAt
    )
}
