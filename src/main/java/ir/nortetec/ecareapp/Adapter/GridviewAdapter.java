/*
 * Fills a menu grid from two parallel lists, a title and an icon resource id per cell, and reuses
 * cell views through a tagged holder. The count comes from titles, so icons must have at least as
 * many entries.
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

public class GridviewAdapter extends BaseAdapter {
    private ArrayList<String> titles;
    private ArrayList<Integer> icons;
    private Activity act;

    public GridviewAdapter(Activity act, ArrayList<String> title, ArrayList<Integer> icon) {
        this.titles = title;
        this.icons = icon;
        this.act = act;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = act.getLayoutInflater();
        ViewHolder holder;

        // A fresh cell is inflated and its views are looked up once; a recycled convertView
        // already carries its holder in the tag, so the lookups are skipped.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_grid_view, null);

            holder.titleView = convertView.findViewById(R.id.text_item_menu_title);
            holder.iconView = convertView.findViewById(R.id.image_item_menu_icon);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every call because a recycled cell still shows the previous position's title and
        // icon.
        holder.titleView.setText(titles.get(position));
        holder.iconView.setImageResource(icons.get(position));

        return convertView;
    }

    public static class ViewHolder {
        public ImageView iconView;
        public TextView titleView;
    }
}
