/*
 * Feeds a grid of sub-menu tiles from two parallel lists, holding a title and an icon resource for
 * each position. Each getView call inflates a new tile and fills it from both lists at that
 * position. It also picks a highlighted background for some tiles from app-wide flags read through
 * Application.
 */
package ir.nortetec.ecareapp.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.R;

import java.util.ArrayList;

public class ProfileSubMenuGridviewAdapter extends BaseAdapter {
    private ArrayList<String> titles;
    private ArrayList<Integer> icons;

    private Activity activity;

    /**
     * icons must hold at least as many entries as titles, because getCount uses titles.size() and
     * getView reads icons at the same position.
     */
    public ProfileSubMenuGridviewAdapter(Activity act, ArrayList<String> mylist, ArrayList<
            Integer> myIcons) {

        this.titles = mylist;
        this.icons = myIcons;
        this.activity = act;
    }

    @Override
    public int getCount() {

        return this.titles.size();
    }

    @Override
    public String getItem(int i) {

        return this.titles.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater mInflater = this.activity.getLayoutInflater();
        ViewHolder holder = new ViewHolder();
        View rowView = mInflater.inflate(R.layout.item_grid_view_sub_menu, null);
        holder.title = rowView.findViewById(R.id.text_item_main_menu_title);
        holder.icon = rowView.findViewById(R.id.image_item_main_menu_icon);
        holder.background = rowView.findViewById(R.id.l_layout_item_grid_view_sub_menu_bottom);
        // Tile 0 is always green, tile 1 only when getCardBlocked is true, and tile 2 only when
        // getDataSaver is true. Any other tile, or a tile whose flag is false, keeps the
        // background from the layout.
        if (position ==0) {
            holder.background.setBackgroundResource(R.drawable.layout_button_rounded_down_green);
        }
        if (position == 1 && Application.getCardBlocked()) {
            holder.background.setBackgroundResource(R.drawable.layout_button_rounded_down_green);
        }
        if (position == 2 && Application.getDataSaver()) {
            holder.background.setBackgroundResource(R.drawable.layout_button_rounded_down_green);
        }

        rowView.setTag(holder);

        holder.title.setText(this.titles.get(position));
        holder.icon.setImageResource(this.icons.get(position));


        return rowView;
    }


    public static class ViewHolder {
        public TextView title;
        public ImageView icon;
        public LinearLayout background;
    }

}
