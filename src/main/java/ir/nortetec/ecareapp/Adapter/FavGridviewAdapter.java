/*
 * Shows the user's saved favourites in a grid, each cell titled by the favourite's name and
 * carrying a delete control. Deleting removes every stored Fave2Db row with the cell's page value.
 * It then asks DrawerMainPageFragment to show page 3 instead of changing this adapter's list.
 */
package ir.nortetec.ecareapp.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activeandroid.query.Delete;

import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Storage.Model.Fave2Db;

import java.util.List;

public class FavGridviewAdapter extends BaseAdapter {
    private List<Fave2Db> items;
    private Activity act;

    public FavGridviewAdapter(Activity act, List<Fave2Db> items) {
        this.items = items;
        this.act = act;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position).name;
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0, so ids cannot tell cells apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = act.getLayoutInflater();
        final ViewHolder holder;

        // A new holder and a new view are built on every call; convertView is never reused here.
        holder = new ViewHolder();


        // Either of two fixed names gets the badged layout, and both are shown with the first of
        // those names as the title.
        if (items.get(position).name.equals("خرید شارژ") || items.get(position).name.equals("شارژ")) {
            convertView = inflater.inflate(R.layout.item_grid_view_fave_with_badge, null);
            holder.titleView = convertView.findViewById(R.id.grid_fave_title);
            holder.titleView.setText("خرید شارژ");
        } else {
            convertView = inflater.inflate(R.layout.item_grid_view_fave, null);
            holder.titleView = convertView.findViewById(R.id.grid_fave_title);
            holder.titleView.setText(items.get(position).name);
        }

        holder.deleteLayout = convertView.findViewById(R.id.r_layout_fave_delete);
        convertView.setTag(holder);
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches on page rather than name, so all favourites that share this page are
                // deleted together.
                new Delete().from(Fave2Db.class).where("page = ?", items.get(position).page).execute();
                DrawerMainPageFragment.showPage(3, null);
            }
        });


        return convertView;
    }

    public static class ViewHolder {
        public RelativeLayout deleteLayout;
        public TextView titleView;
    }
}
