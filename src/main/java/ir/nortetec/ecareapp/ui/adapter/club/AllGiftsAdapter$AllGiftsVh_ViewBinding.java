/*
 * Wires an AllGiftsAdapter.AllGiftsVh holder to the views of its item layout and later releases
 * them. The constructor looks up each view by resource id in the given source view, checks its
 * type and assigns it to the matching holder field. unbind clears those same fields again. The
 * binding keeps the holder in target from construction until unbind, and unbind may run only once
 * per binding.
 */
package ir.nortetec.ecareapp.ui.adapter.club;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.ProgressButton;

public class AllGiftsAdapter$AllGiftsVh_ViewBinding implements Unbinder {
    /**
     * Holder being bound; the constructor sets it and unbind clears it, so a null here is how a
     * second unbind is detected.
     */
    public AllGiftsAdapter.AllGiftsVh target;

    public AllGiftsAdapter$AllGiftsVh_ViewBinding(AllGiftsAdapter.AllGiftsVh target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the source view, and castView throws if
        // the view is not a MaterialButton, so binding fails unless the layout holds this button.
        MaterialButton getPackageBtn = Utils.castView(Utils.findRequiredView(source, R.id.get_package_btn, "field 'getPackageBtn'"), R.id.get_package_btn, "field 'getPackageBtn'", MaterialButton.class);

        target.progressButton = Utils.castView(Utils.findRequiredView(source, R.id.progress_to_get_package, "field 'progressButton'"), R.id.progress_to_get_package, "field 'progressButton'", ProgressButton.class);
        target.packagesTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.gift_package_title_tv, "field 'packagesTitleTv'"), R.id.gift_package_title_tv, "field 'packagesTitleTv'", TextView.class);
        target.packagesScoreTv = Utils.castView(Utils.findRequiredView(source, R.id.gift_package_cost_tv, "field 'packagesScoreTv'"), R.id.gift_package_cost_tv, "field 'packagesScoreTv'", TextView.class);
        target.packageIcon = Utils.castView(Utils.findRequiredView(source, R.id.gift_package_icon_iv, "field 'packageIcon'"), R.id.gift_package_icon_iv, "field 'packageIcon'", ImageView.class);
        target.shareClubPackageIv = Utils.castView(Utils.findRequiredView(source, R.id.share_club_package_iv, "field 'shareClubPackageIv'"), R.id.share_club_package_iv, "field 'shareClubPackageIv'", ImageView.class);
        target.clubPackageCv = Utils.castView(Utils.findRequiredView(source, R.id.club_package_cv, "field 'clubPackageCv'"), R.id.club_package_cv, "field 'clubPackageCv'", MaterialCardView.class);

        target.amountTv = Utils.castView(Utils.findRequiredView(source, R.id.gift_package_amount_tv, "field 'amountTv'"), R.id.gift_package_amount_tv, "field 'amountTv'", TextView.class);
        target.moreInfoTv = Utils.castView(Utils.findRequiredView(source, R.id.more_info_tv, "field 'moreInfoTv'"), R.id.more_info_tv, "field 'moreInfoTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllGiftsAdapter.AllGiftsVh target = this.target;
        // Guards against a repeated unbind; target is copied to a local first so its fields can
        // still be cleared after the binding drops its own reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field the constructor assigned, so the holder stops referencing the item
        // views.
        target.progressButton = null;
        target.packagesTitleTv = null;
        target.packagesScoreTv = null;
        target.packageIcon = null;
        target.shareClubPackageIv = null;
        target.clubPackageCv = null;
        target.amountTv = null;
        target.moreInfoTv = null;
    }
}
