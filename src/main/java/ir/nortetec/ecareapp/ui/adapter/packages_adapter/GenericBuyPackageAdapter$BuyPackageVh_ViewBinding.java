/*
 * Fills the view fields of a package row holder from its inflated layout, and later releases them.
 * The constructor receives the holder and the row's root view. It looks up each id under that
 * root, checks the view's class, and writes the view into the matching public field. unbind drops
 * the stored holder first and then sets the same ten fields back to null, so it can run only once
 * per binding.
 */
package ir.nortetec.ecareapp.ui.adapter.packages_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

public class GenericBuyPackageAdapter$BuyPackageVh_ViewBinding
    implements Unbinder {

    /**
     * Holder whose fields this binding fills; kept only so unbind can null them, and cleared by
     * unbind itself.
     */
    public GenericBuyPackageAdapter.BuyPackageVh target;

    public GenericBuyPackageAdapter$BuyPackageVh_ViewBinding(
        GenericBuyPackageAdapter.BuyPackageVh target,
        View source) {
        this.target =
            target;

        // findRequiredView throws when the id is not under source, and castView throws when the
        // view is not of the given class. Either message names the field string passed here, so
        // each string must match the holder field it fills.
        target.activePackageByDirectPayment =
            Utils
                .castView(
                    Utils
                        .findRequiredView(
                            source,
                            R.id.activate_package_directly_btn_in_adapter,
                            "field 'activePackageByDirectPayment'"),
                    R.id.activate_package_directly_btn_in_adapter,
                    "field 'activePackageByDirectPayment'",
                    MaterialButton.class);
        // castView accepts only a ThreeDotsLoadingButton or a subclass for this id, so the layout
        // cannot use a plain MaterialButton here.
        target.activePackageFromFromBillOrCreditBtn =
            Utils
                .castView(
                    Utils
                        .findRequiredView(
                            source,
                            R.id.activate_package_indirectly_btn_in_adapter,
                            "field 'activePackageFromFromBillOrCreditBtn'"),
                    R.id.activate_package_indirectly_btn_in_adapter,
                    "field 'activePackageFromFromBillOrCreditBtn'",
                    ThreeDotsLoadingButton.class);
        target.packageIcon =
            Utils
                .castView(
                    Utils
                        .findRequiredView(
                            source,
                            R.id.package_icon_iv,
                            "field 'packageIcon'"),
                    R.id.package_icon_iv,
                    "field 'packageIcon'",
                    ImageView.class);
        target.title =
            Utils
                .castView(
                    Utils
                        .findRequiredView(
                            source,
                            R.id.package_title_tv,
                            "field 'title'"),
                    R.id.package_title_tv,
                    "field 'title'",
                    TextView.class);
        target.sharePackageIv =
            Utils
                .castView(
                    Utils
                        .findRequiredView(
                            source,
                            R.id.share_package_iv,
                            "field 'sharePackageIv'"),
                    R.id.share_package_iv,
                    "field 'sharePackageIv'",
                    ImageView.class);
        target.price =
            Utils
                .castView(
                    Utils
                        .findRequiredView(
                            source,
                            R.id.package_cost_tv,
                            "field 'price'"),
                    R.id.package_cost_tv,
                    "field 'price'",
                    TextView.class);
        target.duration =
            Utils
                .castView(
                    Utils
                        .findRequiredView(
                            source,
                            R.id.package_duration_tv,
                            "field 'duration'"),
                    R.id.package_duration_tv,
                    "field 'duration'",
                    TextView.class);
        // The card root item_cv is kept as highlightView so the adapter can animate its background
        // for focused packages.
        target.highlightView =
            Utils
                .castView(
                    Utils
                        .findRequiredView(
                            source,
                            R.id.item_cv,
                            "field 'highlightView'"),
                    R.id.item_cv,
                    "field 'highlightView'",
                    MaterialCardView.class);
        // The view must exist in the layout, though the holder keeps no field for it.
        Utils
            .castView(
                Utils
                    .findRequiredView(
                        source,
                        R.id.specific_iv,
                        "field 'specificIv'"),
                R.id.specific_iv,
                "field 'specificIv'",
                ImageView.class);
        // The adapter hides this RelativeLayout for transfer-credit rows.
        target.timeFilterRel =
            Utils
                .castView(
                    Utils
                        .findRequiredView(
                            source,
                            R.id.time_filter_rel,
                            "field 'timeFilterRel'"),
                    R.id.time_filter_rel,
                    "field 'timeFilterRel'",
                    RelativeLayout.class);
        target.moreInfoTv =
            Utils
                .castView(
                    Utils
                        .findRequiredView(
                            source,
                            R.id.more_info_tv,
                            "field 'moreInfoTv'"),
                    R.id.more_info_tv,
                    "field 'moreInfoTv'",
                    TextView.class);
    }

    @Override
    public void unbind() {
        // The holder is copied to a local before the field is cleared, so its fields can still be
        // nulled after this.target is gone.
        GenericBuyPackageAdapter.BuyPackageVh target =
            this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null)
            throw new IllegalStateException(
                "Bindings already cleared.");
        this.target =
            null;

        // Every field set in the constructor is cleared here, so the holder no longer references
        // any of the row's views.
        target.activePackageByDirectPayment =
            null;
        target.activePackageFromFromBillOrCreditBtn =
            null;
        target.packageIcon =
            null;
        target.title =
            null;
        target.sharePackageIv =
            null;
        target.price =
            null;
        target.duration =
            null;
        target.highlightView =
            null;
        target.timeFilterRel = null;
        target.moreInfoTv = null;
    }

}
