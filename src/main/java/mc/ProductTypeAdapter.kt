package mc

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import app.scan.ProductType
import org.renrorio.microbeads.R

/**
 * Dropdown adapter for ProductType that shows each item's name; its filter never narrows the list.
 */
class ProductTypeAdapter(
    context: Context,
    private val items: List<ProductType> = ArrayList()
) : ArrayAdapter<ProductType>(context, R.layout.item_dropdown, items) {

    /**
     * Replaces the whole contents; clear() throws if the list passed to the constructor cannot be
     * modified.
     */
    fun replaceItems(data: List<ProductType>) {
        clear()
        addAll(data)
    }

    override fun getFilter(): Filter {
        return ProductTypeFilter()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast requires item_dropdown to have a TextView as its root. A missing item leaves
        // the text null.
        return (super.getDropDownView(position, convertView, parent) as TextView).apply {
            text = getItem(position)?.name
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getView(position, convertView, parent) as TextView).apply {
            text = getItem(position)?.name
        }
    }

    private inner class ProductTypeFilter : Filter() {

        override fun convertResultToString(resultValue: Any?): CharSequence {
            // Selecting an entry writes its name into the field, not the object's toString().
            return (resultValue as ProductType).name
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
