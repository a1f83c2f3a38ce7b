/*
 * A RecyclerView holder type with no fields, built only through a protected no-argument
 * constructor.
 */
package ir.nortetec.ecareapp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class PhoneNumberPopupAdapter$PhoneNumberViewHolder extends RecyclerView.ViewHolder {

    protected PhoneNumberPopupAdapter$PhoneNumberViewHolder() {
        super(null);
    }

}
