/*
 * Kotlin extensions for fragments: one forwards to the shared confirm dialog, the other hides the
 * soft keyboard.
 */
package ui.helpers

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** [LinkDialogsKt.showConfirmDialog] as the Kotlin screens call it, on the fragment. */
fun Fragment.showConfirmDialog(onPositiveClicked: () -> Unit, onDismiss: () -> Unit) =
    LinkDialogsKt.showConfirmDialog(this, onPositiveClicked, onDismiss)

/** Closes the soft keyboard that the focused field of this fragment's window opened. */
fun Fragment.hideKeyboard() {
    // Prefers the activity's focused view and falls back to the fragment's root view. It returns
    // without doing anything when neither exists, such as before the fragment's view is created.
    val view = activity?.currentFocus ?: view ?: return
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
