/*
 * Connects BuyInternetPackagesFragment's view fields to views found in source: the package and
 * filter lists, the active number text, two loading indicators and an empty space view. Three
 * views send their clicks to the fragment's onClick: close, rules and ACL numbers. The constructor
 * fails, naming the field, when a view is missing or has the wrong type. unbind clears the six
 * fields, detaches the three listeners and then unbinds the base class, and throws when called a
 * second time.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

public class BuyInternetPackagesFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  public BuyInternetPackagesFragment target;

  /**
   * The three click views are kept only so unbind can detach their listeners.
   */
  public View closeView;

  public View rulesView;

  public View aclNumbersView;

  public BuyInternetPackagesFragment_ViewBinding(final BuyInternetPackagesFragment target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    target.internetPackagesRv = Utils.castView(Utils.findRequiredView(source, R.id.internet_packages_rv_buy_internet_package_fragment, "field 'internetPackagesRv'"), R.id.internet_packages_rv_buy_internet_package_fragment, "field 'internetPackagesRv'", RecyclerView.class);
    target.activeNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.active_number_tv, "field 'activeNumberTv'"), R.id.active_number_tv, "field 'activeNumberTv'", TextView.class);
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_internet_packages_sv_buy_internet_package_fragment, "field 'loading'"), R.id.loading_internet_packages_sv_buy_internet_package_fragment, "field 'loading'", SpinKitView.class);
    target.loadingPackageFilter = Utils.castView(Utils.findRequiredView(source, R.id.loading_package_filter, "field 'loadingPackageFilter'"), R.id.loading_package_filter, "field 'loadingPackageFilter'", SpinKitView.class);
    target.filtersRv = Utils.castView(Utils.findRequiredView(source, R.id.filters_rv_internet_package_fragment, "field 'filtersRv'"), R.id.filters_rv_internet_package_fragment, "field 'filtersRv'", RecyclerView.class);
    // No cast is needed here, because emptySpaceView is a plain View.
    target.emptySpaceView = Utils.findRequiredView(source, R.id.empty_space_v_internet_packages_fragment, "field 'emptySpaceView'");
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
  }

  /**
   * Valid only once: target is cleared first, so a repeated call fails at the check, and the base
   * class unbinds last.
   */
  @Override
  public void unbind() {
    BuyInternetPackagesFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.internetPackagesRv = null;
    target.activeNumberTv = null;
    target.loading = null;
    target.loadingPackageFilter = null;
    target.filtersRv = null;
    target.emptySpaceView = null;

    // Listeners are removed so the detached views no longer call into the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
    aclNumbersView.setOnClickListener(null);
    aclNumbersView = null;

    super.unbind();
  }
}
