/*
 * Binds the icon and title views of a DynamicPackageAdapter.ViewHolder by id under the row's root
 * view. unbind clears both fields along with the holder reference.
 */
package ir.nortetec.ecareapp.ui.adapter.packages_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class DynamicPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DynamicPackageAdapter.ViewHolder target;

    @UiThread
    public DynamicPackageAdapter$ViewHolder_ViewBinding(DynamicPackageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both ids must exist under source with matching view types, or the lookup or the cast
        // fails.
        target.iconIv = Utils.castView(Utils.findRequiredView(source, R.id.item_package_icon_iv, "field 'iconIv'"), R.id.item_package_icon_iv, "field 'iconIv'", ImageView.class);
        target.itemTv = Utils.castView(Utils.findRequiredView(source, R.id.item_package_title_tv, "field 'itemTv'"), R.id.item_package_title_tv, "field 'itemTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicPackageAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one already cleared the reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconIv = null;
        target.itemTv = null;
    }
}
