package mc

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import org.renrorio.microbeads.R

/**
 * Dropdown adapter whose filter never narrows the list; the shown items are exactly what
 * replaceItems last supplied.
 */
class StringListAdapter(
    context: Context,
    private val items: List<String> = ArrayList()
) : ArrayAdapter<String>(context, R.layout.item_dropdown, items) {

    /**
     * Replaces the whole contents; clear() throws if the list passed to the constructor cannot be
     * modified.
     */
    fun replaceItems(data: List<String>) {
        clear()
        addAll(data)
    }

    override fun getFilter(): Filter {
        return StringFilter()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast requires item_dropdown to have a TextView as its root. The text is set
        // explicitly rather than left to the default rendering.
        return (super.getDropDownView(position, convertView, parent) as TextView).apply {
            text = getItem(position)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getView(position, convertView, parent) as TextView).apply {
            text = getItem(position)
        }
    }

    private inner class StringFilter : Filter() {

        override fun convertResultToString(resultValue: Any?): CharSequence {
            // The picked item's text is what the autocomplete field shows after a selection.
            return resultValue as String
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // The filtering is taken care of by ScanViewModel.
            // We just need to set the results to avoid autocomplete relying on the default filtering function.
            return FilterResults().apply {
                // Reports every item as a match, so typing never hides entries.
                count = items.size
            }
        }

        override fun publishResults(
            constraint: CharSequence?,
            results: FilterResults?
        ) {
            // Autocomplete will use these results as its own but we do nothing
        }
    }
}
