/*
 * Connects the SMS incentive page's views to IncentiveSmsFragment's fields and sends clicks on the
 * activate button and the share image to its onClick; ButterKnife.bind in the fragment creates it,
 * and unbind undoes it. The constructor finds each view by id and casts it to its field type, so a
 * missing id or a mismatched type fails when binding. Views with no field are looked up and
 * discarded.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class IncentiveSmsFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the binding was already cleared.
   */
  public IncentiveSmsFragment target;

  /**
   * Held only so unbind can detach its listener, as is shareView.
   */
  public View activateView;

  public View shareView;

  public IncentiveSmsFragment_ViewBinding(final IncentiveSmsFragment target, View source) {
    this.target = target;

    View view;
    // Looked up only to verify that the views exist with the expected types
    TextView smsTitle = Utils.castView(Utils.findRequiredView(source, R.id.incentive_sms_title_incentive_fragment, "field 'smsTitle'"), R.id.incentive_sms_title_incentive_fragment, "field 'smsTitle'", TextView.class);
    target.smsCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_sms_packages_incentive_fragment, "field 'smsCheckBox'"), R.id.checkbox_sms_packages_incentive_fragment, "field 'smsCheckBox'", CheckBox.class);
    // The description mentions both the field and onClick, so any error for this id covers both
    // roles.
    view = Utils.findRequiredView(source, R.id.activate_btn_sms_incentive_fragment, "field 'activateSms' and method 'onClick'");
    target.activateSms = Utils.castView(view, R.id.activate_btn_sms_incentive_fragment, "field 'activateSms'", LoadingButton.class);
    activateView = view;
    // The debouncing listener lets taps landing together reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_incentive_sms_fragment, "field 'loading'"), R.id.loading_incentive_sms_fragment, "field 'loading'", SpinKitView.class);
    CardView smsCv = Utils.castView(Utils.findRequiredView(source, R.id.sms_cv_incentive_fragment, "field 'smsCv'"), R.id.sms_cv_incentive_fragment, "field 'smsCv'", CardView.class);
    TextView priceTv = Utils.castView(Utils.findRequiredView(source, R.id.price_tv_incentive_sms_fragment, "field 'priceTv'"), R.id.price_tv_incentive_sms_fragment, "field 'priceTv'", TextView.class);
    target.emptyBoxIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_box_iv_incentive, "field 'emptyBoxIv'"), R.id.empty_box_iv_incentive, "field 'emptyBoxIv'", ImageView.class);
    target.emptyHint = Utils.castView(Utils.findRequiredView(source, R.id.empty_hint_tv_incentive, "field 'emptyHint'"), R.id.empty_hint_tv_incentive, "field 'emptyHint'", TextView.class);
    target.smsRv = Utils.castView(Utils.findRequiredView(source, R.id.sms_incentive_rv, "field 'smsRv'"), R.id.sms_incentive_rv, "field 'smsRv'", RecyclerView.class);
    // Bound only for clicks: no field receives it, and onClick has no branch for its id.
    view = Utils.findRequiredView(source, R.id.share_hamrahi_sms_package_iv, "method 'onClick'");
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
    IncentiveSmsFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound above; the views looked up only locally were never stored, so
    // nothing else needs nulling.
    target.smsCheckBox = null;
    target.activateSms = null;
    target.loading = null;
    target.emptyBoxIv = null;
    target.emptyHint = null;
    target.smsRv = null;

    // Detaching the listeners removes the views' references to the fragment.
    activateView.setOnClickListener(null);
    activateView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
