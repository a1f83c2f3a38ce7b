/*
 * Checks that the package-values row contains package_value_tv as a TextView. The view it finds is
 * not stored. unbind throws IllegalStateException on every call, since the binding keeps no holder
 * to clear.
 */
package ir.nortetec.ecareapp.ui.adapter.packages_adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class PackageValuesAdapter$PackageValuesVh_ViewBinding
    implements Unbinder {

    public PackageValuesAdapter$PackageValuesVh_ViewBinding(
        PackageValuesAdapter$PackageValuesVh target,
        View source) {

        // findRequiredView and castView throw, with a message naming packageValueTv, if the id is
        // missing or the view is not a TextView.
        Utils
            .castView(
                Utils
                    .findRequiredView(
                        source,
                        R.id.package_value_tv,
                        "field 'packageValueTv'"),
                R.id.package_value_tv,
                "field 'packageValueTv'",
                TextView.class);
        // The holder has no field for this view, so binding always fails here.
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException(
            "Bindings already cleared.");

    }
}
