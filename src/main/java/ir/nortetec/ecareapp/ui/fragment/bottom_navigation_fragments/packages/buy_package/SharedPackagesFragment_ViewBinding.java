/*
 * Assigns the fragment's recycler view from the inflated layout and clears it again on unbind. The
 * lookup fails if the id is missing or the view is not a RecyclerView. It implements Unbinder
 * directly and has no base binding to call into.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SharedPackagesFragment_ViewBinding implements Unbinder {

    public SharedPackagesFragment fragmentTarget;

    public SharedPackagesFragment_ViewBinding(SharedPackagesFragment fragmentTarget, View source) {
        this.fragmentTarget = fragmentTarget;
        fragmentTarget.sharedPackageRv = Utils.castView(Utils.findRequiredView(source, R.id.shared_package_rv_shared_packages_fragment, "field 'sharedPackageRv'"), R.id.shared_package_rv_shared_packages_fragment, "field 'sharedPackageRv'", RecyclerView.class);
    }


    @Override
    public void unbind() {
        SharedPackagesFragment fragmentTarget = this.fragmentTarget;
        // A repeated unbind throws, because the first call set this.fragmentTarget to null.
        if (fragmentTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragmentTarget = null;

        fragmentTarget.sharedPackageRv = null;
    }
}
