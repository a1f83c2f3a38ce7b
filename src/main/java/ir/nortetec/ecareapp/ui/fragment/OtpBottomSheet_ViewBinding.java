/*
 * Fills OtpBottomSheet's four view fields from the source view and sends clicks on the action
 * button and the close icon to its onClick. unbind clears the fields and both listeners and may
 * run only once.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class OtpBottomSheet_ViewBinding implements Unbinder {
  public OtpBottomSheet target;

  /**
   * Kept so unbind can detach the close icon's listener.
   */
  public View closeView;

  public View deactivateButtonView;

  public OtpBottomSheet_ViewBinding(final OtpBottomSheet target, View source) {
    this.target = target;

    View view;
    target.descriptionTv = Utils.castView(Utils.findRequiredView(source, R.id.description_tv_block_sim_otp_bottom_sheet, "field 'descriptionTv'"), R.id.description_tv_block_sim_otp_bottom_sheet, "field 'descriptionTv'", TextView.class);
    target.editText = Utils.castView(Utils.findRequiredView(source, R.id.block_sim_et_otp_bottom_sheet, "field 'editText'"), R.id.block_sim_et_otp_bottom_sheet, "field 'editText'", EditText.class);
    // The action button is both a bound field and a click source, so it is looked up once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.de_active_btn_otp_bottom_sheet, "field 'loadingButton' and method 'onClick'");
    target.loadingButton = Utils.castView(view, R.id.de_active_btn_otp_bottom_sheet, "field 'loadingButton'", LoadingButton.class);
    deactivateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A missing header view or a type mismatch fails binding here.
    target.headerTv = Utils.castView(Utils.findRequiredView(source, R.id.header_title_tv_otp_bottom_sheet, "field 'headerTv'"), R.id.header_title_tv_otp_bottom_sheet, "field 'headerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_iv_block_sim_otp_bottom_sheet, "method 'onClick'");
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
    OtpBottomSheet target = this.target;
    // The target is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTv = null;
    target.editText = null;
    target.loadingButton = null;
    target.headerTv = null;

    // Detaching both listeners drops the views' hold on the sheet through its onClick.
    deactivateButtonView.setOnClickListener(null);
    deactivateButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
