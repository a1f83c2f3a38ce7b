/*
 * Wires a DesiredPackagesFragment's view fields and click handlers to views in an inflated layout,
 * and later undoes that wiring. The constructor first lets the base bottom-sheet binding set up
 * its views. It then looks up each required view by resource id, casts it to the field's type and
 * assigns it onto the fragment. Three views get debounced click listeners, and all three forward
 * to the fragment's single onClick. The binding keeps the fragment and those three views so that
 * unbind can null the fields, detach the listeners and then call the base unbind, in that order.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.helper.SeekbarWithIntervals;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

public class DesiredPackagesFragment_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings were
   * already released.
   */
  public DesiredPackagesFragment fragmentTarget;

  /**
   * Kept only so unbind can remove the click listener installed on this view; the same holds for
   * the next two fields.
   */
  public View aclNumbersView;

  public View closeBottomsheetView;

  public View rulesButtonView;

  public DesiredPackagesFragment_ViewBinding(final DesiredPackagesFragment target, View source) {
    // The base binding runs first, so inherited fields are in place before this subclass binds its
    // own.
    super(target, source);

    fragmentTarget = target;

    View view;
    // findRequiredView fails if the id is absent from the source layout, and castView fails if the
    // found view is not of the given class; the quoted text names the field in those error
    // messages.
    target.netSb = Utils.castView(Utils.findRequiredView(source, R.id.net_sb_desired_fragment, "field 'netSb'"), R.id.net_sb_desired_fragment, "field 'netSb'", SeekbarWithIntervals.class);
    target.convSb = Utils.castView(Utils.findRequiredView(source, R.id.conv_sb_desired_fragment, "field 'convSb'"), R.id.conv_sb_desired_fragment, "field 'convSb'", SeekbarWithIntervals.class);
    target.smsSb = Utils.castView(Utils.findRequiredView(source, R.id.sms_sb_desired_fragment, "field 'smsSb'"), R.id.sms_sb_desired_fragment, "field 'smsSb'", SeekbarWithIntervals.class);
    target.internetCurrentValue = Utils.castView(Utils.findRequiredView(source, R.id.internet_current_value_tv_desired_packages_fragment, "field 'internetCurrentValue'"), R.id.internet_current_value_tv_desired_packages_fragment, "field 'internetCurrentValue'", TextView.class);
    target.conversationCurrentValue = Utils.castView(Utils.findRequiredView(source, R.id.conversation_current_value_tv_desired_packages_fragment, "field 'conversationCurrentValue'"), R.id.conversation_current_value_tv_desired_packages_fragment, "field 'conversationCurrentValue'", TextView.class);
    target.smsCurrentValue = Utils.castView(Utils.findRequiredView(source, R.id.sms_current_value_tv_desired_packages_fragment, "field 'smsCurrentValue'"), R.id.sms_current_value_tv_desired_packages_fragment, "field 'smsCurrentValue'", TextView.class);
    target.desiredPackageCostTv = Utils.castView(Utils.findRequiredView(source, R.id.desired_package_cost_tv_desired_packages_fragment, "field 'desiredPackageCostTv'"), R.id.desired_package_cost_tv_desired_packages_fragment, "field 'desiredPackageCostTv'", TextView.class);
    target.activatePackageBtn = Utils.castView(Utils.findRequiredView(source, R.id.activate_custom_package_btn_desired_packages_fragment, "field 'activatePackageBtn'"), R.id.activate_custom_package_btn_desired_packages_fragment, "field 'activatePackageBtn'", ThreeDotsLoadingButton.class);
    target.activeNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.active_number_tv, "field 'activeNumberTv'"), R.id.active_number_tv, "field 'activeNumberTv'", TextView.class);
    target.loadingPrice = Utils.castView(Utils.findRequiredView(source, R.id.loading_price_view_desired_packages_fragment, "field 'loadingPrice'"), R.id.loading_price_view_desired_packages_fragment, "field 'loadingPrice'", SpinKitView.class);
    target.loadingPackageValues = Utils.castView(Utils.findRequiredView(source, R.id.loading_desired_package_values_view_desired_packages_fragment, "field 'loadingPackageValues'"), R.id.loading_desired_package_values_view_desired_packages_fragment, "field 'loadingPackageValues'", SpinKitView.class);
    target.netRel = Utils.castView(Utils.findRequiredView(source, R.id.desired_net_rl_desired_packages_fragment, "field 'netRel'"), R.id.desired_net_rl_desired_packages_fragment, "field 'netRel'", RelativeLayout.class);
    target.voiceRel = Utils.castView(Utils.findRequiredView(source, R.id.desired_voice_rl_desired_packages_fragment, "field 'voiceRel'"), R.id.desired_voice_rl_desired_packages_fragment, "field 'voiceRel'", RelativeLayout.class);
    target.smsRel = Utils.castView(Utils.findRequiredView(source, R.id.desired_sms_rl_desired_packages_fragment, "field 'smsRel'"), R.id.desired_sms_rl_desired_packages_fragment, "field 'smsRel'", RelativeLayout.class);
    target.resultRel = Utils.castView(Utils.findRequiredView(source, R.id.desired_result_rel_desired_packages_fragment, "field 'resultRel'"), R.id.desired_result_rel_desired_packages_fragment, "field 'resultRel'", RelativeLayout.class);
    target.changeNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.change_phone_number_tv, "field 'changeNumberTv'"), R.id.change_phone_number_tv, "field 'changeNumberTv'", TextView.class);
    // A single lookup serves both the changeNumberCv field and the click handler, so the same view
    // is cast, stored on the fragment and kept for unbind.
    view = Utils.findRequiredView(source, R.id.acl_numbers_cv, "field 'changeNumberCv' and method 'onClick'");
    target.changeNumberCv = Utils.castView(view, R.id.acl_numbers_cv, "field 'changeNumberCv'", CardView.class);
    aclNumbersView = view;
    // The debouncing listener ignores clicks that arrive before an earlier one has been released,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The close icon has no field on the fragment; only its listener is bound, and the view is
    // kept so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.close_bottomsheet_desired_iv, "method 'onClick'");
    closeBottomsheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All three listeners call the same onClick, so the fragment must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
    rulesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DesiredPackagesFragment target = fragmentTarget;
    // A second unbind call fails here because the first one set fragmentTarget to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragmentTarget = null;

    // Clearing these stops the fragment from holding references to views after the binding is
    // released.
    target.netSb = null;
    target.convSb = null;
    target.smsSb = null;
    target.internetCurrentValue = null;
    target.conversationCurrentValue = null;
    target.smsCurrentValue = null;
    target.desiredPackageCostTv = null;
    target.activatePackageBtn = null;
    target.activeNumberTv = null;
    target.loadingPrice = null;
    target.loadingPackageValues = null;
    target.netRel = null;
    target.voiceRel = null;
    target.smsRel = null;
    target.resultRel = null;
    target.changeNumberTv = null;
    target.changeNumberCv = null;

    // The anonymous listeners capture target, so they are detached before the references are
    // dropped; otherwise the views would keep the fragment reachable.
    aclNumbersView.setOnClickListener(null);
    aclNumbersView = null;
    closeBottomsheetView.setOnClickListener(null);
    closeBottomsheetView = null;
    rulesButtonView.setOnClickListener(null);
    rulesButtonView = null;

    // The base unbind runs last, after this subclass has cleared everything it set.
    super.unbind();
  }
}
