/*
 * Gives every item the spacing on its left, right and bottom, and only the first adapter item the
 * spacing on top. With spacing 16, two neighbours are 16 apart, not 32.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts the given space around the items of a vertical list, once between two items. */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAdapterPosition(view) == 0
        outRect.set(spacing, if (first) spacing else 0, spacing, spacing)
    }
}
