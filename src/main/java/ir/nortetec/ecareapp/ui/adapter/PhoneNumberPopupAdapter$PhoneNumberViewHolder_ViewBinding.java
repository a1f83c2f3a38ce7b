/*
 * Implements Unbinder for PhoneNumberPopupAdapter$PhoneNumberViewHolder. The constructor requires
 * an ImageView with id active_phone_iv under the source view, and unbind throws an
 * IllegalStateException on every call.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class PhoneNumberPopupAdapter$PhoneNumberViewHolder_ViewBinding implements Unbinder {
    public PhoneNumberPopupAdapter$PhoneNumberViewHolder_ViewBinding(PhoneNumberPopupAdapter$PhoneNumberViewHolder target, View source) {
        // Fails with an IllegalStateException if the id is missing or the view is not an
        // ImageView.
        ImageView activePhoneIv = Utils.castView(Utils.findRequiredView(source, R.id.active_phone_iv, "field 'activePhoneIv'"), R.id.active_phone_iv, "field 'activePhoneIv'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
