/*
 * A GridView adapter that reuses recycled cells and binds the icon and title at the same index.
 * titles sets the count and the item value, so images needs at least as many entries as titles.
 */
package ir.nortetec.ecareapp.ui.adapter.services;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.nortetec.ecareapp.R;

import java.util.ArrayList;

/** Grid cells of categories: icon and title from two parallel lists; titles can be left out. */
public class CategoryGridAdapter extends BaseAdapter {

    public final ArrayList<String> titles;
    public final ArrayList<Integer> images;
    public final boolean showTitles;

    public CategoryGridAdapter(ArrayList<String> titles, ArrayList<Integer> images, boolean showTitles) {
        this.titles = titles;
        this.images = images;
        this.showTitles = showTitles;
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
        // The position doubles as the id, so ids are not stable if the lists change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled cell to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_grid, parent, false);
        }
        TextView title = convertView.findViewById(R.id.category_title_tv_category_grid);
        title.setText(titles.get(position));
        // The text is set even when hidden; showTitles is fixed at construction, so every cell
        // gets the same visibility.
        title.setVisibility(showTitles ? View.VISIBLE : View.GONE);
        ((ImageView) convertView.findViewById(R.id.category_icon_iv_category_grid)).setImageResource(images.get(position));
        return convertView;
    }
}
