package ui.helpers

import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Hides the soft keyboard that the fragment's view may be showing. */
fun Fragment.hideKeyboard() {
    val view = view ?: return
    ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}
