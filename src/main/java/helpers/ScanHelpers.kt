package helpers

import android.text.SpannableStringBuilder
import androidx.fragment.app.Fragment
import ui.helpers.LinkDialogsKt
import ui.helpers.NumberedListKt

/** [LinkDialogsKt.showConfirmDialog] in the form the ingredients flow calls it. */
fun showConfirmDialog(fragment: Fragment, onPositiveClicked: () -> Unit, onDismiss: () -> Unit) =
    LinkDialogsKt.showConfirmDialog(fragment, onPositiveClicked, onDismiss)

/** [NumberedListKt.buildNumberedList]: the items numbered 1., 2., ... with [lineSpacing] px between number and text. */
fun buildNumberedList(items: List<String>, lineSpacing: Int): SpannableStringBuilder =
    NumberedListKt.buildNumberedList(items, lineSpacing)
