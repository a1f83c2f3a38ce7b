/*
 * Binds the internet incentive page's views to IncentiveNetFragment's fields and routes the
 * activate button and the share image to its onClick; ButterKnife.bind in the fragment creates it,
 * and unbind reverses it. The constructor finds each required view by id and casts it to the
 * field's type, so a missing id or a wrong type fails at bind time rather than later. Views that
 * feed no field are looked up and dropped.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class IncentiveNetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public IncentiveNetFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it; shareView serves the same
   * purpose.
   */
  public View activateView;

  public View shareView;

  public IncentiveNetFragment_ViewBinding(final IncentiveNetFragment target, View source) {
    this.target = target;

    View view;
    // Looked up only to verify that the views exist with the expected types
    MaterialCardView netCv = Utils.castView(Utils.findRequiredView(source, R.id.net_packages_cv_incentive_fragment, "field 'netCv'"), R.id.net_packages_cv_incentive_fragment, "field 'netCv'", MaterialCardView.class);
    TextView netTitle = Utils.castView(Utils.findRequiredView(source, R.id.incentive_net_package_title_incentive_fragment, "field 'netTitle'"), R.id.incentive_net_package_title_incentive_fragment, "field 'netTitle'", TextView.class);
    target.netCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_incentive_packages_net_incentive_fragment, "field 'netCheckBox'"), R.id.checkbox_incentive_packages_net_incentive_fragment, "field 'netCheckBox'", CheckBox.class);
    // The description names both the field and the method, so an error for this id covers both
    // uses of the view.
    view = Utils.findRequiredView(source, R.id.request_btn_activate_incentive_net_packages_fragment, "field 'activateBtn' and method 'onClick'");
    target.activateBtn = Utils.castView(view, R.id.request_btn_activate_incentive_net_packages_fragment, "field 'activateBtn'", LoadingButton.class);
    activateView = view;
    // The debouncing listener lets taps landing together reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_incentive_net_fragment, "field 'loading'"), R.id.loading_incentive_net_fragment, "field 'loading'", SpinKitView.class);
    TextView priceTv = Utils.castView(Utils.findRequiredView(source, R.id.price_tv_incentive_net_fragment, "field 'priceTv'"), R.id.price_tv_incentive_net_fragment, "field 'priceTv'", TextView.class);
    target.emptyBoxIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_box_iv_incentive, "field 'emptyBoxIv'"), R.id.empty_box_iv_incentive, "field 'emptyBoxIv'", ImageView.class);
    target.emptyHint = Utils.castView(Utils.findRequiredView(source, R.id.empty_hint_tv_incentive, "field 'emptyHint'"), R.id.empty_hint_tv_incentive, "field 'emptyHint'", TextView.class);
    target.netRv = Utils.castView(Utils.findRequiredView(source, R.id.net_incentive_rv, "field 'netRv'"), R.id.net_incentive_rv, "field 'netRv'", RecyclerView.class);
    // Used only for clicks: no field takes this view, and onClick has no case for its id.
    view = Utils.findRequiredView(source, R.id.share_hamrahi_net_package_iv, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IncentiveNetFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field bound above so the fragment keeps no views once unbound; the views looked
    // up only locally were never stored and need no clearing.
    target.netCheckBox = null;
    target.activateBtn = null;
    target.loading = null;
    target.emptyBoxIv = null;
    target.emptyHint = null;
    target.netRv = null;

    // Removing the listeners drops the views' references back to the fragment.
    activateView.setOnClickListener(null);
    activateView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
