/*
 * Dialog fragment that builds an AlertDialog from a Popup passed in its arguments bundle. show()
 * is the entry point that fills the bundle. Because the popup lives in the arguments, the fragment
 * can rebuild the same dialog after it is recreated.
 */
package common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.popup.Popup
import ui.helpers.LinkDialogsKt

/** Shows a popup from the server (petition, survey, donation): its title, its text, and a button that opens its page. */
class PopupDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This throws if the fragment was created without show(), because the arguments or the
        // popup entry are then absent.
        @Suppress("DEPRECATION")
        val popup = requireArguments().getParcelable<Popup>(ARG_POPUP)!!
        return AlertDialog.Builder(requireContext())
            .setTitle(popup.title)
            .setMessage(popup.description)
            .setPositiveButton(popup.buttonText) { _, _ -> LinkDialogsKt.openUrl(this, popup.url) }
            .create()
    }

    companion object {
        private const val ARG_POPUP = "popup"

        fun show(fragmentManager: FragmentManager, popup: Popup) {
            PopupDialog().apply { arguments = bundleOf(ARG_POPUP to popup) }.show(fragmentManager, "popup")
        }
    }
}
