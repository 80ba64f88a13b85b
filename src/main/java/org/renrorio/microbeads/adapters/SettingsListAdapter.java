/*
 * Displays settings lists of BTMObject items, showing each item's value. In region/language mode
 * it uses the settings row layout and puts a check mark on the row whose name equals the stored
 * default region or language. Otherwise it uses the simple layout with text only. Rows are
 * recycled through a ViewHolder kept as each view's tag.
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
import org.renrorio.microbeads.constants.Constants;
import org.renrorio.microbeads.model.BTMObject;
import org.renrorio.microbeads.utils.Fonts;
import org.renrorio.microbeads.utils.SharedPreferences;

public class SettingsListAdapter extends ArrayAdapter<BTMObject> {

    private Context _context;
    private LayoutInflater inflater;
    /**
     * Chooses the layout and whether check marks are drawn, and stays fixed for the adapter's
     * lifetime.
     */
    private boolean isRegionLanguageList;
    /**
     * Read only when isRegionLanguageList is true. A value other than LIST_TYPE_REGION or
     * LIST_TYPE_LANGUAGE then sets only the font and leaves the text unset.
     */
    private Integer listType;

    /**
     * Plain list with no check marks and list type LIST_TYPE_NONE.
     */
    public SettingsListAdapter(Context context, List<BTMObject> objects) {
        this(context, objects, false, Constants.LIST_TYPE_NONE);
    }

    public SettingsListAdapter(Context context, List<BTMObject> objects, boolean regionLanguageList, Integer listType) {
        super(context, 0, objects);

        // Set context
        _context = context;

        // Set inflater
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Set values
        isRegionLanguageList = regionLanguageList;
        this.listType = listType;
    }

    /**
     * Because the mode is fixed per adapter, a recycled convertView was inflated with the same
     * layout as the branch that reuses it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(isRegionLanguageList) {
            // Check if the existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_settings_layout, null);
                ViewHolder viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }

            // Get the view holder
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            TextView name = viewHolder.getName();

            if(name != null && getItem(position) != null) {
                // Set font
                name.setTypeface(Fonts.getProximaNovaRegular(_context.getApplicationContext().getAssets()));

                // Matching compares the item's name, not its displayed value, with the stored
                // default's name. Example: the row whose name equals the default country's name
                // gets check_mark as its right drawable. Every other row has its compound
                // drawables cleared, which also removes a mark left on a recycled row.
                if(listType.intValue() == Constants.LIST_TYPE_REGION) {
                    name.setText(getItem(position).getValue());
                    String region = SharedPreferences.getDefaultCountry(_context).getName();

                    if(region != null && getItem(position).getName().equals(region)) {
                        name.setCompoundDrawablesWithIntrinsicBounds(null, null,_context.getResources().getDrawable(R.drawable.check_mark), null);
                    }
                    else {
                        name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
                else if(listType.intValue() == Constants.LIST_TYPE_LANGUAGE) {
                    // Same rule as the region branch, checked against the stored default language,
                    // which is read again on every bind.
                    String language = SharedPreferences.getDefaultLanguage(_context).getName();
                    name.setText(getItem(position).getValue());

                    if(language != null && getItem(position).getName().equals(language)) {
                        name.setCompoundDrawablesWithIntrinsicBounds(null, null,_context.getResources().getDrawable(R.drawable.check_mark), null);
                    }
                    else {
                        name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
            }
        }
        else {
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
                name.setText(getItem(position).getValue());
                // Set font
                name.setTypeface(Fonts.getProximaNovaRegular(_context.getApplicationContext().getAssets()));
            }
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
         * Caches the TextView after the first lookup that finds it.
         */
        public TextView getName() {
            if(name == null)
                name = (TextView) _mainView.findViewById(R.id.textView);

            return name;
        }
    }
}
