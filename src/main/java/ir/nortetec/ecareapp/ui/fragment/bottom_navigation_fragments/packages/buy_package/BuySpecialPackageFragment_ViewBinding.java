/*
 * Binds BuySpecialPackageFragment's views. The constructor looks up each required view in the
 * inflated layout, stores four of them in the fragment's fields and routes clicks on the close
 * button, the rules button and the ACL card to the fragment's onClick. ButterKnife.bind in the
 * fragment returns this object as its Unbinder, and unbind reverses the work once.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class BuySpecialPackageFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    public BuySpecialPackageFragment target;
    public View closeButton;
    public View rulesButton;
    public View aclNumbersView;

    public BuySpecialPackageFragment_ViewBinding(final BuySpecialPackageFragment target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView throws when the layout lacks the id. A renamed id therefore fails at
        // bind time, with the field name in the message.
        target.packagesRv = Utils.castView(Utils.findRequiredView(source, R.id.packages_rv_buy_special_package_fragment, "field 'packagesRv'"), R.id.packages_rv_buy_special_package_fragment, "field 'packagesRv'", RecyclerView.class);
        target.activeNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.active_number_tv, "field 'activeNumberTv'"), R.id.active_number_tv, "field 'activeNumberTv'", TextView.class);
        // The loading view and the empty-space view only have to exist; neither is stored.
        SpinKitView loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_sv_buy_special_package_fragment, "field 'loading'"), R.id.loading_sv_buy_special_package_fragment, "field 'loading'", SpinKitView.class);
        target.emptyIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_box_iv_dynamic, "field 'emptyIv'"), R.id.empty_box_iv_dynamic, "field 'emptyIv'", ImageView.class);
        target.emptyTv = Utils.castView(Utils.findRequiredView(source, R.id.empty_hint_tv_valuable, "field 'emptyTv'"), R.id.empty_hint_tv_valuable, "field 'emptyTv'", TextView.class);
        Utils.findRequiredView(source, R.id.empty_space_v_special_packages_fragment, "field 'emptySpaceView'");
        closeButton = Utils.findRequiredView(source, R.id.close_bottomsheet_special_iv, "method 'onClick'");
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been handled, so a fast double tap reaches onClick once.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        rulesButton = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
        rulesButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        aclNumbersView = Utils.findRequiredView(source, R.id.acl_numbers_cv, "method 'onClick'");
        aclNumbersView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BuySpecialPackageFragment target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.packagesRv = null;
        target.activeNumberTv = null;
        target.emptyIv = null;
        target.emptyTv = null;
        // The listeners are removed so the views no longer hold the fragment after unbinding.
        // super.unbind then clears the base class bindings.
        this.closeButton.setOnClickListener(null);
        this.closeButton = null;
        this.rulesButton.setOnClickListener(null);
        this.rulesButton = null;
        this.aclNumbersView.setOnClickListener(null);
        this.aclNumbersView = null;
        super.unbind();
    }
}
