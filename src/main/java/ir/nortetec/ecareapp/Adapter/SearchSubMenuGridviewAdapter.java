/*
 * Feeds a grid of sub-menu titles from a list of strings, one text cell per entry. getView reuses
 * a recycled cell through its ViewHolder tag. When a cell is first inflated, it picks a badge
 * layout for one fixed title. Titles of more than four words get smaller text.
 */
package ir.nortetec.ecareapp.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ir.nortetec.ecareapp.R;

import java.util.ArrayList;

public class SearchSubMenuGridviewAdapter extends BaseAdapter {


    private ArrayList<String> items;
    private Activity activity;

    public SearchSubMenuGridviewAdapter(Activity activity, ArrayList<String> items) {
        super();
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell positions apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View rowView;


        if (convertView == null) {
            holder = new ViewHolder();
            // The layout is picked only on inflation; a recycled cell keeps the layout it was
            // built with.
            if (items.get(position).equals("\u062e\u0631\u06cc\u062f \u0634\u0627\u0631\u0698")) {
                rowView = layoutInflater.inflate(R.layout.item_grid_view_sub_menu_with_badge, null);


            } else {
                rowView = layoutInflater.inflate(R.layout.item_grid_view_sub_menu, null);

            }
            holder.titleView = (TextView) rowView.findViewById(R.id.text_item_main_menu_title);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }


        // Splitting on single spaces, a five-word title gives 5 parts and gets 13.5 sp text. The
        // size is only ever lowered here, never set back.
        if (items.get(position).split(" ").length > 4) {
            holder.titleView.setTextSize(13.5f);
        }

        holder.titleView.setText(items.get(position));


        return rowView;
    }


    public static class ViewHolder {
        public TextView titleView;

    }
}
