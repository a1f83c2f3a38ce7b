/*
 * Connects ValuableCustomerFragment's fields and click handlers to the inflated layout, and later
 * disconnects them. The constructor binds the base class first. It then finds each required view
 * by id, casts it to the field's type, and assigns it to the fragment. Finally it routes clicks on
 * the close and ACL-number views to target.onClick. unbind clears the fragment's fields and the
 * two listeners before calling the base unbind, and a second call throws.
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

public class ValuableCustomerFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public ValuableCustomerFragment target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    public View closeView;

    public View aclNumbersView;

    public ValuableCustomerFragment_ViewBinding(final ValuableCustomerFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not the field's type; the quoted text names the field in that error.
        target.packagesRv = Utils.castView(Utils.findRequiredView(source, R.id.packages_rv_valuable, "field 'packagesRv'"), R.id.packages_rv_valuable, "field 'packagesRv'", RecyclerView.class);
        target.emptyBoxIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_box_iv_valuable, "field 'emptyBoxIv'"), R.id.empty_box_iv_valuable, "field 'emptyBoxIv'", ImageView.class);
        target.emptyHint = Utils.castView(Utils.findRequiredView(source, R.id.empty_hint_tv_valuable, "field 'emptyHint'"), R.id.empty_hint_tv_valuable, "field 'emptyHint'", TextView.class);
        target.activeNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.active_number_tv, "field 'activeNumberTv'"), R.id.active_number_tv, "field 'activeNumberTv'", TextView.class);
        target.packagesLoading = Utils.castView(Utils.findRequiredView(source, R.id.loading_sv_valuable, "field 'packagesLoading'"), R.id.loading_sv_valuable, "field 'packagesLoading'", SpinKitView.class);
        view = Utils.findRequiredView(source, R.id.close_bottomsheet_internet_iv, "method 'onClick'");
        this.closeView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous one
        // is still being handled, before calling target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.acl_numbers_cv, "method 'onClick'");
        this.aclNumbersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ValuableCustomerFragment target = this.target;
        // Guards against unbinding twice, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.packagesRv = null;
        target.emptyBoxIv = null;
        target.emptyHint = null;
        target.activeNumberTv = null;
        target.packagesLoading = null;

        // Removing the listeners means the views no longer call into the fragment after unbind.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.aclNumbersView.setOnClickListener(null);
        this.aclNumbersView = null;

        // The base binding is released last, mirroring the constructor, which bound it first.
        super.unbind();
    }
}
