/*
 * A RecyclerView holder with a protected no-argument constructor that passes null as its item
 * view.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import androidx.recyclerview.widget.RecyclerView;

public class ChooseSimCardsSecondColumnAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected ChooseSimCardsSecondColumnAdapter$ViewHolder() {
        super(null);
    }
}
