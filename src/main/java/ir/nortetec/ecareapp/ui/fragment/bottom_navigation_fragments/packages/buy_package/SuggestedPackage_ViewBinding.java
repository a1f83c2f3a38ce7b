/*
 * Connects SuggestedPackage to its layout through ButterKnife, and is created by ButterKnife.bind
 * in onCreateView. The constructor finds each required view by id, casts it, and stores it in the
 * fragment's field. It then routes the close button and the ACL number card to target.onClick
 * through debouncing listeners. unbind, reached from onDestroyView, nulls those fields and removes
 * the listeners.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class SuggestedPackage_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
    /**
     * Becomes null on unbind, which is how a second unbind is detected.
     */
    public SuggestedPackage target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    public View closeButtonView;

    public View aclNumbersView;

    @UiThread
    public SuggestedPackage_ViewBinding(final SuggestedPackage target, View source) {
        // The base binding runs first and binds the fields declared in
        // BaseFullBottomSheetStyleFragment.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks the id, and the quoted string names the field
        // in that error.
        target.packagesRv = Utils.castView(Utils.findRequiredView(source, R.id.packages_rv_valuable, "field 'packagesRv'"), R.id.packages_rv_valuable, "field 'packagesRv'", RecyclerView.class);
        target.emptyBoxIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_box_iv_valuable, "field 'emptyBoxIv'"), R.id.empty_box_iv_valuable, "field 'emptyBoxIv'", ImageView.class);
        target.emptyHint = Utils.castView(Utils.findRequiredView(source, R.id.empty_hint_tv_valuable, "field 'emptyHint'"), R.id.empty_hint_tv_valuable, "field 'emptyHint'", TextView.class);
        target.activeNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.active_number_tv, "field 'activeNumberTv'"), R.id.active_number_tv, "field 'activeNumberTv'", TextView.class);
        target.packagesLoading = Utils.castView(Utils.findRequiredView(source, R.id.loading_sv_valuable, "field 'packagesLoading'"), R.id.loading_sv_valuable, "field 'packagesLoading'", SpinKitView.class);
        target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_valuable, "field 'titleTv'"), R.id.title_tv_valuable, "field 'titleTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.close_bottomsheet_internet_iv, "method 'onClick'");
        closeButtonView = view;
        // DebouncingOnClickListener drops clicks arriving in quick succession; the fragment's
        // isClickAllowed check is a further gate.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.acl_numbers_cv, "method 'onClick'");
        aclNumbersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SuggestedPackage target = this.target;
        // Unbinding twice throws instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.packagesRv = null;
        target.emptyBoxIv = null;
        target.emptyHint = null;
        target.activeNumberTv = null;
        target.packagesLoading = null;
        target.titleTv = null;

        // Clearing the listeners drops the views' references to the fragment.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        aclNumbersView.setOnClickListener(null);
        aclNumbersView = null;

        // The base class's bindings are released last, after this class's fields.
        super.unbind();
    }
}
