/*
 * Connects IncentiveCallsFragment to its layout. It fills six fragment fields with views found by
 * id, and routes clicks on the activate button and the share icon through debounced listeners to
 * the fragment's onClick. unbind nulls those fields, detaches both listeners and clears target,
 * after which a second call throws.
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

public class IncentiveCallsFragment_ViewBinding implements Unbinder {
  public IncentiveCallsFragment target;

  public View viewActivateCall;

  public View viewShare;

  public IncentiveCallsFragment_ViewBinding(final IncentiveCallsFragment target, View source) {
    this.target = target;

    View view;
    // The title, card and price views are looked up and cast but stored nowhere, so these lines
    // only require that the layout holds them with those types. findRequiredView and castView
    // throw otherwise.
    Utils.castView(Utils.findRequiredView(source, R.id.incentive_calls_package_title_incentive_fragment, "field 'callTitle'"), R.id.incentive_calls_package_title_incentive_fragment, "field 'callTitle'", TextView.class);
    target.callCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_incentive_call_incentive_fragment, "field 'callCheckBox'"), R.id.checkbox_incentive_call_incentive_fragment, "field 'callCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.request_btn_activate_incentive_call_incentive_fragment, "field 'activateCall' and method 'onClick'");
    target.activateCall = Utils.castView(view, R.id.request_btn_activate_incentive_call_incentive_fragment, "field 'activateCall'", LoadingButton.class);
    viewActivateCall = view;
    // The debounced listener drops a click that arrives before the previous one has been
    // re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    Utils.castView(Utils.findRequiredView(source, R.id.call_cv_incentive_fragment, "field 'callCv'"), R.id.call_cv_incentive_fragment, "field 'callCv'", MaterialCardView.class);
    target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading_incentive_call_fragment, "field 'loading'"), R.id.loading_incentive_call_fragment, "field 'loading'", SpinKitView.class);
    Utils.castView(Utils.findRequiredView(source, R.id.price_tv_incentive_calls_fragment, "field 'priceTv'"), R.id.price_tv_incentive_calls_fragment, "field 'priceTv'", TextView.class);
    target.emptyBoxIv = Utils.castView(Utils.findRequiredView(source, R.id.empty_box_iv_incentive, "field 'emptyBoxIv'"), R.id.empty_box_iv_incentive, "field 'emptyBoxIv'", ImageView.class);
    target.emptyHint = Utils.castView(Utils.findRequiredView(source, R.id.empty_hint_tv_incentive, "field 'emptyHint'"), R.id.empty_hint_tv_incentive, "field 'emptyHint'", TextView.class);
    target.packagesRv = Utils.castView(Utils.findRequiredView(source, R.id.incentive_call_packages_rv, "field 'packagesRv'"), R.id.incentive_call_packages_rv, "field 'packagesRv'", RecyclerView.class);
    // The share icon has no fragment field; only this object keeps its view, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.share_hamrahi_call_package_iv, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
  }

  @Override
  public void unbind() {
    IncentiveCallsFragment target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six fields set in the constructor are cleared. The fragment's onDestroyView reaches
    // this through its unbinder after handing off its observers.
    target.callCheckBox = null;
    target.activateCall = null;
    target.loading = null;
    target.emptyBoxIv = null;
    target.emptyHint = null;
    target.packagesRv = null;

    viewActivateCall.setOnClickListener(null);
    viewActivateCall = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
