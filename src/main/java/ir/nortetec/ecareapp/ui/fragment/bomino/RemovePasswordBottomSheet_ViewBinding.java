/*
 * Generated ButterKnife binding for RemovePasswordBottomSheet: it fills the layout, edit text and
 * button fields and points taps on the edit text, the confirm button and the close icon at the
 * sheet's onClick, each through a debouncing listener. The three clickable views are kept so
 * unbind can clear their listeners. The sheet stores the Unbinder that bind returns and calls
 * unbind when it leaves the window.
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

public class RemovePasswordBottomSheet_ViewBinding implements Unbinder {
  public RemovePasswordBottomSheet target;

  public View viewBtnConfirm;

  public View viewEtCurrentPass;

  public View viewClose;

  public RemovePasswordBottomSheet_ViewBinding(RemovePasswordBottomSheet target, View source) {
    this.target = target;

    View view;
    target.tilCurrentPass = Utils.castView(Utils.findRequiredView(source, R.id.til_current_pass, "field 'tilCurrentPass'"), R.id.til_current_pass, "field 'tilCurrentPass'", TextInputLayout.class);
    // A tap on the edit text also reaches onClick; the sheet's switch has no case for its id, so
    // once isClickAllowed passes it falls to default and does nothing.
    view = Utils.findRequiredView(source, R.id.et_current_pass, "field 'etCurrentPass' and method 'onClick'");
    target.etCurrentPass = Utils.castView(view, R.id.et_current_pass, "field 'etCurrentPass'", TextInputEditText.class);
    viewEtCurrentPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", MaterialButton.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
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
    RemovePasswordBottomSheet target = this.target;
    // unbind may run only once; the sheet calls it from onDetachedFromWindow.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilCurrentPass = null;
    target.etCurrentPass = null;
    target.btnConfirm = null;

    viewEtCurrentPass.setOnClickListener(null);
    viewEtCurrentPass = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
