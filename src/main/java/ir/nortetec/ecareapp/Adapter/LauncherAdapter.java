/*
 * Builds launcher grid cells from LauncherModel entries, picking one of four layouts per entry and
 * resolving its title string and icon drawable by resource name at bind time. Items with an icon
 * become main-menu cells, small or large according to the large flag. Items without one become
 * sub-menu cells, with badge text when badge is set. Each call inflates a new view and tags it
 * with its model.
 */
package ir.nortetec.ecareapp.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ir.nortetec.ecareapp.Models_Main.LauncherModel;
import ir.nortetec.ecareapp.R;

import java.util.List;

public class LauncherAdapter extends BaseAdapter {

    private List<LauncherModel> items;
    private Activity act;

    public LauncherAdapter(Activity act, List<LauncherModel> items) {
        this.act = act;
        this.items = items;
    }

    /**
     * Looks up a drawable by its resource name in this app's package; getIdentifier returns 0 when
     * no such name exists.
     */
    public int getDrawableId(String name) {
        return act.getResources().getIdentifier(name, "drawable", act.getPackageName());
    }

    /**
     * Replaces the list by reference and redraws the whole grid.
     */
    public void setItems(List<LauncherModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public int getStringId(String name) {
        return act.getResources().getIdentifier(name, "string", act.getPackageName());
    }

    @Override
    public LauncherModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LauncherModel item = getItem(position);
        // The icon field decides the menu level: non-null means a main-menu cell, null a sub-menu
        // cell.
        if (item.icon != null) {
            //Main Menu
            ImageView icon;
            TextView title;
            if (!item.large) {
                //Small Main Menu with icon and title
                convertView = act.getLayoutInflater().inflate(R.layout.item_grid_view, null);
                title = convertView.findViewById(R.id.text_item_menu_title);
                icon = convertView.findViewById(R.id.image_item_menu_icon);
            } else {
                //Large Main Menu with icon and title
                convertView = act.getLayoutInflater().inflate(R.layout.item_grid_view_sub_menu_large, null);
                title = convertView.findViewById(R.id.text_item_main_menu_title_large);
                icon = convertView.findViewById(R.id.image_item_main_menu_icon_large);
            }

            // item.title holds a string resource name, not display text; it is turned into an id
            // and then into the localized string.
            title.setText(act.getResources().getString(getStringId(item.title)));
            icon.setImageResource(getDrawableId(item.icon));
        } else {
            TextView title;
            if (item.badge == null) {
                //Sub Menu
                convertView = act.getLayoutInflater().inflate(R.layout.item_grid_view_sub_menu, null);
                title = convertView.findViewById(R.id.text_item_main_menu_title);
                title.setText(act.getResources().getString(getStringId(item.title)));
            } else {
                //Sub Menu with badge
                convertView = act.getLayoutInflater().inflate(R.layout.item_grid_view_sub_menu_with_badge, null);
                title = convertView.findViewById(R.id.text_item_main_menu_title);
                TextView badge = convertView.findViewById(R.id.text_item_buy_credit_discount);
                title.setText(act.getResources().getString(getStringId(item.title)));
                badge.setText(item.badge);
            }
        }

        // The model is stored on the view, so code holding the cell can read its entry back with
        // getTag.
        convertView.setTag(item);
        return convertView;
    }
}
