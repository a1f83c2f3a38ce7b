/*
 * Fills a grid menu from parallel lists of titles and icon resource ids, choosing between two cell
 * layouts with the isLarge flag. getView reuses a recycled cell through the ViewHolder in its tag
 * and sets the title and icon for each position.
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

public class SubMenuGridviewAdapter extends BaseAdapter {

    /**
     * Parallel to icons: position i shows titles[i] with icons[i]. The count comes from titles
     * alone, so icons needs at least as many entries.
     */
    private ArrayList<String> titles;
    private ArrayList<Integer> icons;
    private Activity activity;
    /**
     * Boxed Boolean; passing null makes the unboxing in getView throw NullPointerException.
     */
    private Boolean isLarge;

    public SubMenuGridviewAdapter(final Activity activity, final ArrayList<String> titles,
                                  final ArrayList<Integer> icons, final Boolean isLarge) {
        this.titles = titles;
        this.icons = icons;
        this.activity = activity;
        this.isLarge = isLarge;
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public String getItem(final int position) {
        return this.titles.get( position );
    }

    @Override
    public long getItemId(final int position) {
        // Every cell reports id 0, so ids cannot tell cells apart.
        return 0;
    }

    public static class ViewHolder {
        public ImageView icon;
        public TextView title;
    }

    /**
     * this method tell how to show the title and icon in grid view item
     */
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        final LayoutInflater inflater = this.activity.getLayoutInflater();
        View rowView = null;

        if (convertView == null) {
            holder = new ViewHolder();

            // The two layouts use different view ids, so each branch looks up its own title and
            // icon views. The flag is fixed at construction, so every recycled cell already has
            // the layout of the current mode.
            if (isLarge) {
                rowView = inflater.inflate( R.layout.item_grid_view_sub_menu_large, null );
                holder.title = ( TextView ) rowView
                        .findViewById( R.id.text_item_main_menu_title_large );

                holder.icon = ( ImageView ) rowView
                        .findViewById( R.id.image_item_main_menu_icon_large );
            } else {
                rowView = inflater.inflate( R.layout.item_grid_view_sub_menu, null );
                holder.title = ( TextView ) rowView
                        .findViewById( R.id.text_item_main_menu_title );

                holder.icon = ( ImageView ) rowView
                        .findViewById( R.id.image_item_main_menu_icon );
            }
            rowView.setTag( holder );
        } else {
            holder = ( ViewHolder ) convertView.getTag();
            rowView = convertView;
        }
        holder.title.setText( titles.get( position ) );
        holder.icon.setImageResource( icons.get( position ) );
        return rowView;
    }
}
