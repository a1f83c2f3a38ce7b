/*
 * Lays out a grid of USSD entries, each cell showing a title and its code taken from two parallel
 * lists at the same position. A recycled cell keeps its ViewHolder in the tag, so only new cells
 * are inflated and looked up.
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

public class UssdGridviewAdapter extends BaseAdapter {
    private ArrayList<String> titles;
    /**
     * Read at the same index as titles; the count comes from titles alone, so this list needs at
     * least as many entries.
     */
    private ArrayList<String> ussdCodes;
    private Activity activity;

    public UssdGridviewAdapter(Activity activity, ArrayList<String> titles, ArrayList<String> ussdCodes) {
        this.titles = titles;
        this.ussdCodes = ussdCodes;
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
        // Every cell reports the same id.
        return 0;
    }

    // from this point, this class is based on ViewHolder pattern
    public static class ViewHolder {
        public TextView ussdText;
        public TextView titleText;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = activity.getLayoutInflater();
        View rowView = null;

        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated without a parent, so the root element's layout parameters are ignored.
            rowView = inflater.inflate(R.layout.item_grid_view_ussd, null);
            holder.titleText = (TextView) rowView.findViewById(R.id.text_item_ussd_title);

            holder.ussdText = (TextView) rowView.findViewById(R.id.text_item_ussd);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            rowView = convertView;
        }

        holder.titleText.setText(titles.get(position));
        holder.ussdText.setText(ussdCodes.get(position));
        return rowView;
    }
}
