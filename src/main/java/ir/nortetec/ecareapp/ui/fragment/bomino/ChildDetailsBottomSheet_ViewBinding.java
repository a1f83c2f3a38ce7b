/*
 * Generated ButterKnife binding for ChildDetailsBottomSheet: it fills the sheet's five bound views
 * and gives the switch plus the four click-only cards and icon a debouncing listener that calls
 * the sheet's onClick. Each clickable view is stored in its own field so unbind can remove its
 * listener. unbind also nulls the sheet's view fields and may be called only once.
 */
package ir.nortetec.ecareapp.ui.fragment.bomino;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.nortetec.ecareapp.R;

public class ChildDetailsBottomSheet_ViewBinding implements Unbinder {
  public ChildDetailsBottomSheet target;

  public View viewSelectPlan;

  public View viewEdit;

  public View viewPlanStatusSwitch;

  public View viewDelProfile;

  public View viewClose;

  public ChildDetailsBottomSheet_ViewBinding(ChildDetailsBottomSheet target, View source) {
    this.target = target;

    View view;
    target.planNameTv = Utils.castView(Utils.findRequiredView(source, R.id.plan_name_tv_child_detail, "field 'planNameTv'"), R.id.plan_name_tv_child_detail, "field 'planNameTv'", TextView.class);
    // The switch is both a field and a click source, so one lookup serves both and is kept as
    // viewPlanStatusSwitch.
    view = Utils.findRequiredView(source, R.id.plan_status_switch_child_detail, "field 'planStatusSwitch' and method 'onClick'");
    target.planStatusSwitch = Utils.castView(view, R.id.plan_status_switch_child_detail, "field 'planStatusSwitch'", SwitchMaterial.class);
    viewPlanStatusSwitch = view;
    // This replaces any OnClickListener already set on the switch; the checked toggle does not
    // depend on that listener, so it still happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_tv_child_detail, "field 'phoneNumberTv'"), R.id.phone_number_tv_child_detail, "field 'phoneNumberTv'", TextView.class);
    target.detailHeaderRl = Utils.castView(Utils.findRequiredView(source, R.id.detail_header_rl, "field 'detailHeaderRl'"), R.id.detail_header_rl, "field 'detailHeaderRl'", RelativeLayout.class);
    target.noPlanHintTv = Utils.castView(Utils.findRequiredView(source, R.id.no_plan_hint_tv, "field 'noPlanHintTv'"), R.id.no_plan_hint_tv, "field 'noPlanHintTv'", TextView.class);
    // The cards and the close icon are looked up only for clicks, since the sheet has no fields
    // for them; a missing id still throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.select_plan_cv, "method 'onClick'");
    viewSelectPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_cv, "method 'onClick'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_profile_cv, "method 'onClick'");
    viewDelProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv_child_details_bottom_sheet, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChildDetailsBottomSheet target = this.target;
    // A second unbind throws because target is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planNameTv = null;
    target.planStatusSwitch = null;
    target.phoneNumberTv = null;
    target.detailHeaderRl = null;
    target.noPlanHintTv = null;

    // Listeners are detached so the released views no longer call back into the sheet.
    viewPlanStatusSwitch.setOnClickListener(null);
    viewPlanStatusSwitch = null;
    viewSelectPlan.setOnClickListener(null);
    viewSelectPlan = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewDelProfile.setOnClickListener(null);
    viewDelProfile = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
