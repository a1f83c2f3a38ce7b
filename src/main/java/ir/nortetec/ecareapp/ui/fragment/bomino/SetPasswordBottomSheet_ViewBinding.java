/*
 * Connects SetPasswordBottomSheet to its layout: the constructor looks up each required view under
 * the given root, casts it into the sheet's matching field, and routes clicks on the confirm
 * button and the close icon to the sheet's onClick. unbind reverses this once, nulling the sheet's
 * view fields and the two click listeners; a second call throws.
 */
package ir.nortetec.ecareapp.ui.fragment.bomino;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.nortetec.ecareapp.R;

public class SetPasswordBottomSheet_ViewBinding implements Unbinder {
  public SetPasswordBottomSheet target;

  /**
   * Held only so unbind can remove the close icon's click listener.
   */
  public View closeView;

  /**
   * Held only so unbind can remove the confirm button's click listener.
   */
  public View confirmView;

  public SetPasswordBottomSheet_ViewBinding(SetPasswordBottomSheet target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name in its message if the id is missing from the
    // layout, and the cast fails if the view is of another type.
    target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_pass_bottom_sheet, "field 'titleTv'"), R.id.title_tv_pass_bottom_sheet, "field 'titleTv'", TextView.class);
    target.enterCurrentTv = Utils.castView(Utils.findRequiredView(source, R.id.enter_current_pass_tv, "field 'enterCurrentTv'"), R.id.enter_current_pass_tv, "field 'enterCurrentTv'", TextView.class);
    // The sheet keeps no field for this view; the lookup only checks that it exists.
    TextView errorTv = Utils.castView(Utils.findRequiredView(source, R.id.not_equal_error_tv, "field 'errorTv'"), R.id.not_equal_error_tv, "field 'errorTv'", TextView.class);
    // The confirm button is both a field and a click source, so it is found once and the same view
    // is reused for both.
    view = Utils.findRequiredView(source, R.id.confirm_pass_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_pass_btn, "field 'confirmBtn'", MaterialButton.class);
    confirmView = view;
    // Clicks pass ButterKnife's debouncing listener first and then the sheet's own isClickAllowed
    // gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tilCurrentPass = Utils.castView(Utils.findRequiredView(source, R.id.til_current_pass, "field 'tilCurrentPass'"), R.id.til_current_pass, "field 'tilCurrentPass'", TextInputLayout.class);
    target.currentPassEt = Utils.castView(Utils.findRequiredView(source, R.id.current_pass_et, "field 'currentPassEt'"), R.id.current_pass_et, "field 'currentPassEt'", TextInputEditText.class);
    target.tillNewPass = Utils.castView(Utils.findRequiredView(source, R.id.til_new_pass, "field 'tillNewPass'"), R.id.til_new_pass, "field 'tillNewPass'", TextInputLayout.class);
    target.newPassEt = Utils.castView(Utils.findRequiredView(source, R.id.new_pass_et, "field 'newPassEt'"), R.id.new_pass_et, "field 'newPassEt'", TextInputEditText.class);
    target.tillRepPass = Utils.castView(Utils.findRequiredView(source, R.id.til_rep_pass, "field 'tillRepPass'"), R.id.til_rep_pass, "field 'tillRepPass'", TextInputLayout.class);
    target.repPassEt = Utils.castView(Utils.findRequiredView(source, R.id.rep_pass_et, "field 'repPassEt'"), R.id.rep_pass_et, "field 'repPassEt'", TextInputEditText.class);
    // The close icon has no field on the sheet; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.close_iv_reset_pass, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordBottomSheet target = this.target;
    // Clearing target first is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.enterCurrentTv = null;
    target.confirmBtn = null;
    target.tilCurrentPass = null;
    target.currentPassEt = null;
    target.tillNewPass = null;
    target.newPassEt = null;
    target.tillRepPass = null;
    target.repPassEt = null;

    // Removing the listeners stops the views from holding on to the sheet.
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
