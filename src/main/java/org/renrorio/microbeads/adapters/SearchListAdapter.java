/*
 * Shows a list of strings, one per row, in the simple list item layout with the ProximaNova
 * regular typeface. Rows are recycled through a ViewHolder stored as each view's tag.
 */
package org.renrorio.microbeads.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.utils.Fonts;

public class SearchListAdapter extends ArrayAdapter<String> {

    private Context _context;
    private LayoutInflater inflater;

    public SearchListAdapter(Context context, List<String> objects) {
        super(context, 0, objects);

        // Set context
        _context = context;

        // Set inflater
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A recycled convertView already carries its ViewHolder tag, so only new rows inflate and
     * attach one. A null item leaves the recycled row's old text in place. The typeface is fetched
     * again on every bind.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Check if the existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_simple_layout, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Get the view holder
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        TextView name = viewHolder.getName();

        if(name != null && getItem(position) != null) {
            name.setText(getItem(position));
            // Set font
            name.setTypeface(Fonts.getProximaNovaRegular(_context.getApplicationContext().getAssets()));
        }

        // Return the completed view to render on screen
        return convertView;
    }

    public class ViewHolder {

        TextView name;
        View _mainView;

        public ViewHolder(View v) {
            _mainView = v;
        }

        /**
         * Looks up the TextView on first use and caches it, and returns null if the layout has no
         * textView id.
         */
        public TextView getName() {
            if(name == null)
                name = (TextView) _mainView.findViewById(R.id.textView);

            return name;
        }
    }
}
