/*
 * A bare RecyclerView row holder type for SIM card details, with no view fields.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import androidx.recyclerview.widget.RecyclerView;

public class SimCardDetailsInfoAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected SimCardDetailsInfoAdapter$ViewHolder() {
        super(null);
    }
}
