/*
 * ButterKnife binding for DispossessionFormBottomSheet. The constructor looks up each annotated
 * view in source, casts it to the declared field type and stores it on the target. For the four
 * clickable views it also keeps the view and installs a debouncing click listener that forwards to
 * target.onClick. unbind clears every target field, detaches those four listeners and nulls
 * target, so a second unbind call throws.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class DispossessionFormBottomSheet_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a second call.
   */
  public DispossessionFormBottomSheet target;

  /**
   * Views that carry a click listener, kept only so unbind can detach them.
   */
  public View confirmBtnView;

  public View noNeedView;

  public View noInfoView;

  public View closeView;

  public DispossessionFormBottomSheet_ViewBinding(DispossessionFormBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the given description when the id is missing
    // from source, and castView fails when the view is of another type; the description strings
    // exist for those messages.
    view = Utils.findRequiredView(source, R.id.sheba_et_dispossession_bottom_sheet, "field 'shebaEt'");
    target.shebaEt = Utils.castView(view, R.id.sheba_et_dispossession_bottom_sheet, "field 'shebaEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_name_et_dispossession_bottom_sheet, "field 'bankName'");
    target.bankName = Utils.castView(view, R.id.bank_name_et_dispossession_bottom_sheet, "field 'bankName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_code_et_dispossession_bottom_sheet, "field 'bankCode'");
    target.bankCode = Utils.castView(view, R.id.bank_code_et_dispossession_bottom_sheet, "field 'bankCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_info_hint_tv_dispossession_bottom_sheet, "field 'bankNumberHint'");
    target.bankNumberHint = Utils.castView(view, R.id.bank_info_hint_tv_dispossession_bottom_sheet, "field 'bankNumberHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.national_code_et_dispossession_bottom_sheet, "field 'nationalCodeEt'");
    target.nationalCodeEt = Utils.castView(view, R.id.national_code_et_dispossession_bottom_sheet, "field 'nationalCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_code_et_dispossession_bottom_sheet, "field 'certificateEt'");
    target.certificateEt = Utils.castView(view, R.id.id_code_et_dispossession_bottom_sheet, "field 'certificateEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.father_et_dispossession_bottom_sheet, "field 'fatherNameEt'");
    target.fatherNameEt = Utils.castView(view, R.id.father_et_dispossession_bottom_sheet, "field 'fatherNameEt'", EditText.class);
    // The confirm button is both stored on the target and wired to onClick, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.confirm_btn_dispossession_bottom_sheet, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn_dispossession_bottom_sheet, "field 'confirmBtn'", LoadingButton.class);
    confirmBtnView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio buttons get click listeners here for choosing a reason; their checked-change
    // listeners are set by the sheet itself.
    view = Utils.findRequiredView(source, R.id.no_need_iv_dispossession_bottom_sheet, "field 'noNeedIv' and method 'onClick'");
    target.noNeedIv = Utils.castView(view, R.id.no_need_iv_dispossession_bottom_sheet, "field 'noNeedIv'", RadioButton.class);
    noNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_info_about_it_dispossession_bottom_sheet, "field 'noInfoAboutSimIv' and method 'onClick'");
    target.noInfoAboutSimIv = Utils.castView(view, R.id.no_info_about_it_dispossession_bottom_sheet, "field 'noInfoAboutSimIv'", RadioButton.class);
    noInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.IR_Sheba_hint_tv_dispossession_bottom_sheet, "field 'irSheba'");
    target.irSheba = Utils.castView(view, R.id.IR_Sheba_hint_tv_dispossession_bottom_sheet, "field 'irSheba'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sheba_rl_dispossession_bottom_sheet, "field 'shebaRl'");
    target.shebaRl = Utils.castView(view, R.id.sheba_rl_dispossession_bottom_sheet, "field 'shebaRl'", RelativeLayout.class);
    // The close icon has no field, only a click handler, so just its view is kept.
    view = Utils.findRequiredView(source, R.id.close_iv_bottom_sheet_dispossession, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DispossessionFormBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any repeated call fail on the check above
    // instead of clearing the fields twice.
    this.target = null;

    target.shebaEt = null;
    target.bankName = null;
    target.bankCode = null;
    target.bankNumberHint = null;
    target.nationalCodeEt = null;
    target.certificateEt = null;
    target.fatherNameEt = null;
    target.confirmBtn = null;
    target.noNeedIv = null;
    target.noInfoAboutSimIv = null;
    target.irSheba = null;
    target.shebaRl = null;

    // With the listeners removed, the views no longer forward clicks to the sheet after unbinding.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    noNeedView.setOnClickListener(null);
    noNeedView = null;
    noInfoView.setOnClickListener(null);
    noInfoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
