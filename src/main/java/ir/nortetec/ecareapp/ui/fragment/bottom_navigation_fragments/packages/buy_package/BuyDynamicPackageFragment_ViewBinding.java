/*
 * Connects BuyDynamicPackageFragment's view fields to views found in source: a title, the package
 * and filter lists, two loading indicators, the active number text and an empty state image and
 * hint. Four views send their clicks to the fragment's onClick: close, rules, ACL numbers and the
 * transparent background. The constructor looks up and casts every view and fails, naming the
 * field, when one is missing or has the wrong type. unbind clears all eight fields, detaches the
 * four listeners and then unbinds the base class, and a second call throws.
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

public class BuyDynamicPackageFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  public BuyDynamicPackageFragment target;

  /**
   * The four click views are kept only so unbind can detach their listeners.
   */
  public View closeView;

  public View rulesView;

  public View aclNumbersView;

  public View transparentBackgroundView;

  public BuyDynamicPackageFragment_ViewBinding(final BuyDynamicPackageFragment target, View source) {
    // The base class binds its fields first; its own binding of the transparent background is not
    // assumed here, which is looked up again below.
    super(target, source);
    this.target = target;

    View view;
    // Each lookup names the field in its failure message, so a layout without one of these ids
    // fails while the view is being created.
    target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_buy_dynamic_package, "field 'titleTv'"), R.id.title_tv_buy_dynamic_package, "field 'titleTv'", TextView.class);
    target.packageRv = Utils.castView(Utils.findRequiredView(source, R.id.packages_rv_buy_dynamic_package, "field 'packageRv'"), R.id.packages_rv_buy_dynamic_package, "field 'packageRv'", RecyclerView.class);
    target.activeNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.active_number_tv, "field 'activeNumberTv'"), R.id.active_number_tv, "field 'activeNumberTv'", TextView.class);
    target.loadingPackageFilter = Utils.castView(Utils.findRequiredView(source, R.id.loading_package_filter, "field 'loadingPackageFilter'"), R.id.loading_package_filter, "field 'loadingPackageFilter'", SpinKitView.class);
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_internet_packages_sv_buy_dynamic_package_fragment, "field 'loading'"), R.id.loading_internet_packages_sv_buy_dynamic_package_fragment, "field 'loading'", SpinKitView.class);
    target.emptyIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_box_iv_dynamic, "field 'emptyIv'"), R.id.empty_box_iv_dynamic, "field 'emptyIv'", ImageView.class);
    target.emptyTv = Utils.castView(Utils.findRequiredView(source, R.id.empty_hint_tv_valuable, "field 'emptyTv'"), R.id.empty_hint_tv_valuable, "field 'emptyTv'", TextView.class);
    target.filtersRv = Utils.castView(Utils.findRequiredView(source, R.id.filters_rv_dynamic_package_fragment, "field 'filtersRv'"), R.id.filters_rv_dynamic_package_fragment, "field 'filtersRv'", RecyclerView.class);
    // Every click below goes to the same onClick method, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.close_bottomsheet_internet_iv, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
          public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
    rulesView = view;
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
    // The transparent background used by full bottom-sheet style fragments also reports clicks to
    // this fragment's onClick.
    view = Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "method 'onClick'");
    transparentBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
          public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Valid only once per instance: target is cleared first, then the fields, then the listeners,
   * and the base class unbinds last.
   */
  @Override
  public void unbind() {
    BuyDynamicPackageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleTv = null;
    target.packageRv = null;
    target.activeNumberTv = null;
    target.loadingPackageFilter = null;
    target.loading = null;
    target.emptyIv = null;
    target.emptyTv = null;
    target.filtersRv = null;

    // Listeners are removed so the detached views no longer call into the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
    aclNumbersView.setOnClickListener(null);
    aclNumbersView = null;
    transparentBackgroundView.setOnClickListener(null);
    transparentBackgroundView = null;

    super.unbind();
  }
}
