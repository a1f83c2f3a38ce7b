/*
 * Binds the sheet's layout to its fields and clicks with ButterKnife. The constructor looks up
 * each required view by id, casts it into the matching field on the target, and routes clicks of
 * the submit, customer request, lost and close views to target.onClick through debouncing
 * listeners. unbind reverses this: it nulls the target's fields, removes the four listeners, then
 * lets the base class unbind; a second call throws IllegalStateException.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment_ViewBinding;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class SimCardStatusBottomSheetDialogue_ViewBinding extends BaseFullBottomSheetStyleFragment_ViewBinding {
  public SimCardStatusBottomSheetDialogue target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; the close view
   * has no field on the target.
   */
  public View submitBtnView;

  public View customerRequestBtnView;

  public View lostBtnView;

  public View closeView;

  @UiThread
  public SimCardStatusBottomSheetDialogue_ViewBinding(final SimCardStatusBottomSheetDialogue target,
      View source) {
    // The base binding handles the base class's own views before this class binds its fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not the given class; the quoted text names the field in that error.
    target.confirmationIv = Utils.castView(Utils.findRequiredView(source, R.id.change_sim_status_confirmation_iv_sim_card_status_bottomsheet_dialog, "field 'confirmationIv'"), R.id.change_sim_status_confirmation_iv_sim_card_status_bottomsheet_dialog, "field 'confirmationIv'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.submit_btn_sim_status_fragment_sim_card_status_bottomsheet_dialog, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn_sim_status_fragment_sim_card_status_bottomsheet_dialog, "field 'submitBtn'", LoadingButton.class);
    submitBtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on submit reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_status_sim_card_status_bottomsheet_dialog, "field 'phoneNumber'"), R.id.phone_number_status_sim_card_status_bottomsheet_dialog, "field 'phoneNumber'", TextView.class);
    target.simStatusTv = Utils.castView(Utils.findRequiredView(source, R.id.sim_status_tv_sim_card_status_bottomsheet_dialog, "field 'simStatusTv'"), R.id.sim_status_tv_sim_card_status_bottomsheet_dialog, "field 'simStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_request_btn_sim_card_status_bottomsheet_dialog, "field 'customerBtnRequest' and method 'onClick'");
    target.customerBtnRequest = Utils.castView(view, R.id.customer_request_btn_sim_card_status_bottomsheet_dialog, "field 'customerBtnRequest'", MaterialButton.class);
    customerRequestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lost_btn_sim_card_status_fragment, "field 'lostBtn' and method 'onClick'");
    target.lostBtn = Utils.castView(view, R.id.lost_btn_sim_card_status_fragment, "field 'lostBtn'", MaterialButton.class);
    lostBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.deActivateLL = Utils.castView(Utils.findRequiredView(source, R.id.deActivate_ll_sim_card_status_bottomsheet_dialog, "field 'deActivateLL'"), R.id.deActivate_ll_sim_card_status_bottomsheet_dialog, "field 'deActivateLL'", LinearLayout.class);
    target.hintTv = Utils.castView(Utils.findRequiredView(source, R.id.hint_sim_card_status_bottomsheet_dialog, "field 'hintTv'"), R.id.hint_sim_card_status_bottomsheet_dialog, "field 'hintTv'", TextView.class);
    // Only the close view's click is routed; onClick has no case for its id, so it reaches the
    // base class handler.
    view = Utils.findRequiredView(source, R.id.close_charge_buy_fragment, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SimCardStatusBottomSheetDialogue target = this.target;
    // target is cleared on the first unbind, so this check makes a second call fail fast instead
    // of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmationIv = null;
    target.submitBtn = null;
    target.phoneNumber = null;
    target.simStatusTv = null;
    target.customerBtnRequest = null;
    target.lostBtn = null;
    target.deActivateLL = null;
    target.hintTv = null;

    // Removing the listeners stops the kept views from calling into the fragment after unbind.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    customerRequestBtnView.setOnClickListener(null);
    customerRequestBtnView = null;
    lostBtnView.setOnClickListener(null);
    lostBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The base unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
