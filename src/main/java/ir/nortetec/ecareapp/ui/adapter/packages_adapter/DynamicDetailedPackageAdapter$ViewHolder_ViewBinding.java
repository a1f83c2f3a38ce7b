/*
 * Connects each view field of a DynamicDetailedPackageAdapter.ViewHolder to its view in the item
 * layout, and clears those fields again on unbind. The constructor looks up every field's id under
 * the given root view and casts it to the field's type. unbind drops the holder reference before
 * it nulls the same fields, so a second call finds null and throws.
 */
package ir.nortetec.ecareapp.ui.adapter.packages_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

public class DynamicDetailedPackageAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    public DynamicDetailedPackageAdapter.ViewHolder target;

    @UiThread
    public DynamicDetailedPackageAdapter$ViewHolder_ViewBinding(DynamicDetailedPackageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent under source, and castView fails
        // if the view is not of the given class. So the layout must contain all nine views with
        // these types.
        target.activePackageByDirectPayment = Utils.castView(Utils.findRequiredView(source, R.id.activate_package_directly_btn_in_adapter, "field 'activePackageByDirectPayment'"), R.id.activate_package_directly_btn_in_adapter, "field 'activePackageByDirectPayment'", MaterialButton.class);
        target.activePackageFromFromBillOrCreditBtn = Utils.castView(Utils.findRequiredView(source, R.id.activate_package_indirectly_btn_in_adapter, "field 'activePackageFromFromBillOrCreditBtn'"), R.id.activate_package_indirectly_btn_in_adapter, "field 'activePackageFromFromBillOrCreditBtn'", ThreeDotsLoadingButton.class);
        target.packageIcon = Utils.castView(Utils.findRequiredView(source, R.id.package_icon_iv, "field 'packageIcon'"), R.id.package_icon_iv, "field 'packageIcon'", ImageView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.package_title_tv, "field 'title'"), R.id.package_title_tv, "field 'title'", TextView.class);
        target.sharePackageIv = Utils.castView(Utils.findRequiredView(source, R.id.share_package_iv, "field 'sharePackageIv'"), R.id.share_package_iv, "field 'sharePackageIv'", ImageView.class);
        target.price = Utils.castView(Utils.findRequiredView(source, R.id.package_cost_tv, "field 'price'"), R.id.package_cost_tv, "field 'price'", TextView.class);
        target.duration = Utils.castView(Utils.findRequiredView(source, R.id.package_duration_tv, "field 'duration'"), R.id.package_duration_tv, "field 'duration'", TextView.class);
        target.moreInfoTv = Utils.castView(Utils.findRequiredView(source, R.id.more_info_tv, "field 'moreInfoTv'"), R.id.more_info_tv, "field 'moreInfoTv'", TextView.class);
        // The card root item_cv is bound as highlightView, which is the view whose background the
        // adapter animates.
        target.highlightView = Utils.castView(Utils.findRequiredView(source, R.id.item_cv, "field 'highlightView'"), R.id.item_cv, "field 'highlightView'", MaterialCardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicDetailedPackageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so the check above makes unbind a one-time call.
        this.target = null;

        target.activePackageByDirectPayment = null;
        target.activePackageFromFromBillOrCreditBtn = null;
        target.packageIcon = null;
        target.title = null;
        target.sharePackageIv = null;
        target.price = null;
        target.duration = null;
        target.moreInfoTv = null;
        target.highlightView = null;
    }
}
