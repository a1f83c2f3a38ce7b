/*
 * Holder type for the gift list; its only constructor passes null as the item view.
 */
package ir.nortetec.ecareapp.ui.adapter.club;

import androidx.recyclerview.widget.RecyclerView;

public class CustomersGiftAdapter$CustomersGiftVh extends RecyclerView.ViewHolder {
    protected CustomersGiftAdapter$CustomersGiftVh() {
        super(null);
    }
}
