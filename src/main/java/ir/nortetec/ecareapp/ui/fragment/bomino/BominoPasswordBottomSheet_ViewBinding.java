/*
 * Generated ButterKnife binding for BominoPasswordBottomSheet: ButterKnife.bind finds this class
 * by its name. The constructor fills the sheet's @BindView fields from the source view and routes
 * taps on the confirm button and the close icon to the sheet's onClick. It keeps both clickable
 * views so unbind can detach their listeners, and unbind also nulls the sheet's fields.
 */
package ir.nortetec.ecareapp.ui.fragment.bomino;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.nortetec.ecareapp.R;

public class BominoPasswordBottomSheet_ViewBinding implements Unbinder {
  public BominoPasswordBottomSheet target;

  public View viewConfirmBtn;

  public View viewClose;

  public BominoPasswordBottomSheet_ViewBinding(BominoPasswordBottomSheet target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this description, when the id is
    // absent from the layout, so the layout and the annotations must match.
    view = Utils.findRequiredView(source, R.id.confirm_btn_bomino_pass_bottom_sheet, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn_bomino_pass_bottom_sheet, "field 'confirmBtn'", MaterialButton.class);
    viewConfirmBtn = view;
    // DebouncingOnClickListener ignores a further click until the main thread runs its next posted
    // task; this comes on top of the sheet's own isClickAllowed check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.currentEt = Utils.castView(Utils.findRequiredView(source, R.id.current_pass_et, "field 'currentEt'"), R.id.current_pass_et, "field 'currentEt'", TextInputEditText.class);
    target.tilCurrentPass = Utils.castView(Utils.findRequiredView(source, R.id.til_current_pass, "field 'tilCurrentPass'"), R.id.til_current_pass, "field 'tilCurrentPass'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.close_iv_bomino_pass_bottom_sheet, "method 'onClick'");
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
    BominoPasswordBottomSheet target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmBtn = null;
    target.currentEt = null;
    target.tilCurrentPass = null;

    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
