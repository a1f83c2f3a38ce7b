package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.profile.UserProfile;

import java.util.ArrayList;

public class AddressInfoAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference rather than copied, so callers that change it must notify the
     * adapter themselves.
     */
    public ArrayList<UserProfile.Result.Data.Addresses> addresses;

    public AddressInfoAdapter(ArrayList<UserProfile.Result.Data.Addresses> addresses) {
        this.addresses = addresses;
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // A null list would throw here, so the constructor must never receive null.
        return addresses.size();
    }

    /**
     * Called by RecyclerView to display the data at the specified position. Shows the city,
     * state and address of the item, separated by " - ".
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).address.setText(addresses.get(position).getCityName().concat(" - ").concat(addresses.get(position).getStateName()).concat(" - ").concat(addresses.get(position).getAddress()));
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to
     * represent an item.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView; attaching it here would add it
        // twice.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.address_info_item_adapter, parent, false));
    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.address_info_item_adapter)
        public TextView address;

        /**
         * Init view holder
         *
         * @param itemView rootView of the viewHolder
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must run after super so the address field is set before onBindViewHolder
            // uses it; if the layout lacks the id, this throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
