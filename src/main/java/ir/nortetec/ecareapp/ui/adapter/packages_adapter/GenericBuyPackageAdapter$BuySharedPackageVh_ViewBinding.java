/*
 * Binds the single activation button of the shared-package holder by id from the row's root view.
 * The binding keeps no reference to the holder after construction, so unbind has nothing to clear
 * and throws IllegalStateException on every call.
 */
package ir.nortetec.ecareapp.ui.adapter.packages_adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class GenericBuyPackageAdapter$BuySharedPackageVh_ViewBinding
    implements Unbinder {

    public GenericBuyPackageAdapter$BuySharedPackageVh_ViewBinding(
        GenericBuyPackageAdapter.BuySharedPackageVh target,
        View source) {

        // If activate_package_btn is missing or is not a Button, this throws, with a message
        // naming activatePackageBtn.
        target.activatePackageBtn = Utils
            .castView(
                Utils
                    .findRequiredView(
                        source,
                        R.id.activate_package_btn,
                        "field 'activatePackageBtn'"),
                R.id.activate_package_btn,
                "field 'activatePackageBtn'",
                Button.class);

    }

    @Override
    public void unbind() {
        throw new IllegalStateException(
            "Bindings already cleared.");

    }
}
