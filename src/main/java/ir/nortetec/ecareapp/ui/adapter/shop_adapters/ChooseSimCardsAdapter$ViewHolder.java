/*
 * A RecyclerView holder whose protected no-argument constructor passes null as the item view.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import androidx.recyclerview.widget.RecyclerView;

public class ChooseSimCardsAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected ChooseSimCardsAdapter$ViewHolder() {
        super(null);
    }
}
