/*
 * Binding type for the gift list holder. Its constructor requires a view with id get_package_btn
 * under the source view and fails with an IllegalStateException if that view is missing or is not
 * a MaterialButton.
 */
package ir.nortetec.ecareapp.ui.adapter.club;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

public class CustomersGiftAdapter$CustomersGiftVh_ViewBinding implements Unbinder {

    public CustomersGiftAdapter$CustomersGiftVh_ViewBinding(CustomersGiftAdapter$CustomersGiftVh target, View source) {
        MaterialButton getPackageBtn = Utils.castView(Utils.findRequiredView(source, R.id.get_package_btn, "field 'getPackageBtn'"), R.id.get_package_btn, "field 'getPackageBtn'", MaterialButton.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
