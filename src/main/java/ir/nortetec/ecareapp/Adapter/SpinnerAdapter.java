/*
 * Feeds a spinner with TTSubRequestModel items, where an item whose getTitle is true acts as a
 * heading that cannot be chosen. The closed view and the drop-down rows inflate the same layout
 * and reuse a recycled row through the ViewHolder kept in its tag. In the drop-down, headings are
 * grey and other items black. isEnabled returns false for headings, so the spinner does not let
 * them be picked.
 */
package ir.nortetec.ecareapp.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ir.nortetec.ecareapp.Models_Array.TTSubRequestModel;
import ir.nortetec.ecareapp.R;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<TTSubRequestModel> {

    private Activity activity;
    /**
     * Same list that is passed to the superclass; count and items are both read from this
     * reference.
     */
    private List<TTSubRequestModel> items;

    public SpinnerAdapter(final Activity context, final int textViewResourceId,
                          final List<TTSubRequestModel> items) {
        super( context, textViewResourceId, items );
        this.items = items;
        this.activity = context;
    }

    public int getCount() {
        return this.items.size();
    }

    public TTSubRequestModel getItem(final int position) {
        return this.items.get( position );
    }

    public long getItemId(final int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    public static class ViewHolder {
        public TextView label;
    }

    public View getDropDownView(final int position, final View convertView,
                                final ViewGroup parent) {
        final ViewHolder holder;
        final LayoutInflater inflater = this.activity.getLayoutInflater();
        View rowView = null;
        // A null convertView means no recycled row is available; the new row stores its holder in
        // the tag so later calls skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflating with a null parent means the root element's layout parameters from the
            // layout file are not applied.
            rowView = inflater.inflate( R.layout.item_spinner_nothing_selected, null );
            holder.label = ( TextView ) rowView
                    .findViewById( R.id.txt_spinner_adapter );

            rowView.setTag( holder );
        } else {
            holder = ( ViewHolder ) convertView.getTag();
            rowView = convertView;
        }
        // The colour is set in both branches because a recycled row may still carry the other
        // colour.
        if (items.get( position ).getTitle()) {
            holder.label.setTextColor( Color.GRAY );
        } else {
            holder.label.setTextColor( Color.BLACK );
        }
        holder.label.setText( this.items.get( position ).getName() );
        return rowView;
    }

    public View getView(final int position, final View convertView,
                        final ViewGroup parent) {
        // Structure to hold each List's items
        final ViewHolder holder;
        final LayoutInflater inflater = this.activity.getLayoutInflater();
        View rowView = null;

        if (convertView == null) {
            holder = new ViewHolder();

            rowView = inflater.inflate( R.layout.item_spinner_nothing_selected, null );

            holder.label = ( TextView ) rowView.findViewById( R.id.txt_spinner_adapter );
            rowView.setTag( holder );
        } else {
            rowView = convertView;
            holder = ( ViewHolder ) rowView.getTag();
        }

        // Heading rows are disabled and their text is not set here; other rows are enabled and
        // show the item's name.
        if (items.get( position ).getTitle()) {
            rowView.setEnabled( false );
        } else {
            rowView.setEnabled( true );
            holder.label.setText( this.items.get( position ).getName() );
        }
        return rowView;
    }

    @Override
    public boolean isEnabled(final int position) {
        // For a list [heading, A, B] this returns false, true, true, so only A and B respond to
        // selection.
        return !items.get( position ).getTitle();
    }
}
