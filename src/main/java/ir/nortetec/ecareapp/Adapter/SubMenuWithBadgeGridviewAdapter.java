/*
 * Fills a grid menu from parallel title and icon lists, where only the first cell uses a separate
 * badge layout. getItemViewType reports type 0 for position 0 and type 1 for every other position.
 * The grid then passes back only a recycled view of the same type, so a badge cell is not reused
 * for other positions and a plain cell is not reused for position 0.
 */
package ir.nortetec.ecareapp.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.nortetec.ecareapp.R;

import java.util.ArrayList;

/**
 * Grid where the row for position 0 gets the badge layout.
 */
public class SubMenuWithBadgeGridviewAdapter extends BaseAdapter {
    private ArrayList<String> titles;
    private ArrayList<Integer> icons;
    private Activity activity;

    public SubMenuWithBadgeGridviewAdapter(Activity activity, ArrayList<String> titles, ArrayList<Integer> icons) {
        this.titles = titles;
        this.icons = icons;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public String getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, here 0 and 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    // from this point, this class is based on ViewHolder pattern
    public static class ViewHolder {
        public ImageView icon;
        public TextView title;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = activity.getLayoutInflater();
        View rowView = null;

        // Both layouts are read through the same title and icon ids, so the badge layout has to
        // define both of them.
        if (convertView == null) {
            holder = new ViewHolder();
            // only the first item shows a badge
            if (position == 0)
                rowView = inflater.inflate(R.layout.item_grid_view_sub_menu_with_badge, null);
            else
                rowView = inflater.inflate(R.layout.item_grid_view_sub_menu, null);
            holder.title = (TextView) rowView.findViewById(R.id.text_item_main_menu_title);
            holder.icon = (ImageView) rowView.findViewById(R.id.image_item_main_menu_icon);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }

        // Title and icon are set for every position, the badge cell included; nothing in this
        // method sets the badge content.
        holder.title.setText(titles.get(position));
        holder.icon.setImageResource(icons.get(position));
        return rowView;
    }
}
