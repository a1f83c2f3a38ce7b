/*
 * Connects BuySimpleNetFragment's layout to the fragment on top of the base bottom-sheet binding.
 * The constructor runs the base binding first and unbind runs it last, so base views are bound
 * before these and released after them.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;

/**
 * Binds the seven view fields of BuySimpleNetFragment. Click listeners on the filter buttons, the
 * change-number icon and the close icon forward to BuySimpleNetFragment.onClick.
 */
public class BuySimpleNetFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  public BuySimpleNetFragment target;

  public BuySimpleNetFragment_ViewBinding(final BuySimpleNetFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another class, and
    // the quoted field name goes into that error message.
    target.internetPackagesRv = Utils.castView(Utils.findRequiredView(source, R.id.net_rv_buy_simple_net_fragment, "field 'internetPackagesRv'"), R.id.net_rv_buy_simple_net_fragment, "field 'internetPackagesRv'", RecyclerView.class);
    target.dailyPackageBtn = Utils.castView(Utils.findRequiredView(source, R.id.daily_packages_btn_buy_simple_net_fragment, "field 'dailyPackageBtn'"), R.id.daily_packages_btn_buy_simple_net_fragment, "field 'dailyPackageBtn'", MaterialButton.class);
    target.weeklyPackageBtn = Utils.castView(Utils.findRequiredView(source, R.id.weekly_packages_buy_simple_net_fragment, "field 'weeklyPackageBtn'"), R.id.weekly_packages_buy_simple_net_fragment, "field 'weeklyPackageBtn'", MaterialButton.class);
    target.monthlyPackageBtn = Utils.castView(Utils.findRequiredView(source, R.id.monthly_packages_btn_simple_home_fragment, "field 'monthlyPackageBtn'"), R.id.monthly_packages_btn_simple_home_fragment, "field 'monthlyPackageBtn'", MaterialButton.class);
    target.allPackagesBtn = Utils.castView(Utils.findRequiredView(source, R.id.all_packages_btn_buy_simple_home_fragment, "field 'allPackagesBtn'"), R.id.all_packages_btn_buy_simple_home_fragment, "field 'allPackagesBtn'", MaterialButton.class);
    target.userActivePhoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.active_phone_number_tv, "field 'userActivePhoneNumber'"), R.id.active_phone_number_tv, "field 'userActivePhoneNumber'", TextView.class);
    target.changeNumberIv = Utils.castView(Utils.findRequiredView(source, R.id.active_phone_number_iv, "field 'changeNumberIv'"), R.id.active_phone_number_iv, "field 'changeNumberIv'", ImageView.class);
    // These two views are required but kept only as locals. The close icon gets the shared
    // listener below, and the transparent background gets none in this class.
    FrameLayout transparentFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.transparent_background_all_full_bottom_sheet_style_fragments, "field 'transparentFrameLayout'"), R.id.transparent_background_all_full_bottom_sheet_style_fragments, "field 'transparentFrameLayout'", FrameLayout.class);
    ImageView closeIv = Utils.castView(Utils.findRequiredView(source, R.id.close_bottomsheet_iv_buy_simple_net_fragment, "field 'closeIv'"), R.id.close_bottomsheet_iv_buy_simple_net_fragment, "field 'closeIv'", ImageView.class);
    // One debouncing listener serves all six views. The fragment's onClick tells them apart by
    // view id, and the debounce drops a click that follows another too quickly.
    View.OnClickListener clickListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.dailyPackageBtn.setOnClickListener(clickListener);
    target.weeklyPackageBtn.setOnClickListener(clickListener);
    target.monthlyPackageBtn.setOnClickListener(clickListener);
    target.allPackagesBtn.setOnClickListener(clickListener);
    target.changeNumberIv.setOnClickListener(clickListener);
    closeIv.setOnClickListener(clickListener);
  }

  @Override
  public void unbind() {
    BuySimpleNetFragment target = this.target;
    // A second unbind throws rather than nulling the fields again.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The seven fields are nulled here, while the click listeners set in the constructor stay on
    // their views.
    target.internetPackagesRv = null;
    target.dailyPackageBtn = null;
    target.weeklyPackageBtn = null;
    target.monthlyPackageBtn = null;
    target.allPackagesBtn = null;
    target.userActivePhoneNumber = null;
    target.changeNumberIv = null;

    // The base views are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
