/*
 * Renders search result products: each row shows the product name and an icon chosen from its zero
 * flag or safety level. Rows are recycled through a ViewHolder kept as the view's tag. Its getters
 * look up and cache the child views on first use.
 */
package org.renrorio.microbeads.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.renrorio.microbeads.R;
import org.renrorio.microbeads.model.BTMProduct;
import org.renrorio.microbeads.utils.Fonts;

public class SearchResultsListAdapter extends ArrayAdapter<BTMProduct> {

    private Context _context;
    private LayoutInflater inflater;

    public SearchResultsListAdapter(Context context, List<BTMProduct> objects) {
        super(context, 0, objects);

        // Set context
        _context = context;

        // Set inflater
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Name and icon are bound independently. Each is skipped when its view is missing from the
     * layout or the item at that position is null, in which case the recycled row keeps its old
     * content.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Check if the existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_search_result_layout, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Get the view holder
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        TextView name = viewHolder.getName();

        if(name != null && getItem(position) != null) {
            name.setText(getItem(position).getName());
            // Set font
            name.setTypeface(Fonts.getProximaNovaRegular(_context.getApplicationContext().getAssets()));
        }

        ImageView icon = viewHolder.getIcon();
        if(icon != null && getItem(position) != null) {
            // The zero flag takes priority over the safety level. When nothing matches, or the item
            // is null, the icon keeps whatever drawable the recycled row had.
            if(getItem(position).isZero()) {
                icon.setImageDrawable(_context.getResources().getDrawable(R.drawable.plastic_zero_small));
            }
            else if(getItem(position).getSafetyLevel() == BTMProduct.BTMProductSafetyLevel.BTM_PRODUCT_SAFETY_LEVEL_SAFE) {
                icon.setImageDrawable(_context.getResources().getDrawable(R.drawable.green_icon_small));
            }
            else if(getItem(position).getSafetyLevel() == BTMProduct.BTMProductSafetyLevel.BTM_PRODUCT_SAFETY_LEVEL_PLEDGED_TO_STOP) {
                icon.setImageDrawable(_context.getResources().getDrawable(R.drawable.orange_icon_small));
            }
            else if(getItem(position).getSafetyLevel() == BTMProduct.BTMProductSafetyLevel.BTM_PRODUCT_SAFETY_LEVEL_UNSAFE) {
                icon.setImageDrawable(_context.getResources().getDrawable(R.drawable.red_icon_small));
            }
            else if(getItem(position).getSafetyLevel() == BTMProduct.BTMProductSafetyLevel.BTM_PRODUCT_SAFETY_LEVEL_PARTIAL) {
                icon.setImageDrawable(_context.getResources().getDrawable(R.drawable.yellow_icon_small));
            }
        }

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * Created once when a row is inflated and reused whenever that row is recycled. findViewById
     * is repeated only until it finds the view.
     */
    public class ViewHolder {

        TextView name;
        ImageView icon;

        View _mainView;

        public ViewHolder(View v) {
            _mainView = v;
        }

        public TextView getName() {
            if(name == null)
                name = (TextView) _mainView.findViewById(R.id.textView);

            return name;
        }

        /**
         * Same lazy lookup as getName, for the icon ImageView.
         */
        public ImageView getIcon() {
            if(icon == null)
                icon = (ImageView) _mainView.findViewById(R.id.icon);

            return icon;
        }
    }
}
