/*
 * Binds a CreateOrUpdateBominoProfileActivity to its inflated layout. The constructor looks up
 * each required view by id, casts it into the activity's matching field, and wires three click
 * targets to the activity's onClick. The clickable views are kept here so unbind can detach their
 * listeners. unbind clears the activity's fields and may run only once.
 */
package ir.nortetec.ecareapp.ui.activity.services.bomino;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

public class CreateOrUpdateBominoProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind nulls it, and that is how a repeated call is
   * detected.
   */
  public CreateOrUpdateBominoProfileActivity target;

  public View viewConfirm;

  public View viewChildBirthday;

  public View viewBack;

  public CreateOrUpdateBominoProfileActivity_ViewBinding(
      final CreateOrUpdateBominoProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or the view has another type, so a
    // layout mismatch fails at bind time.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbar'"), R.id.toolbar_title_tv, "field 'toolbar'", TextView.class);
    target.etChildName = Utils.castView(Utils.findRequiredView(source, R.id.et_child_name, "field 'etChildName'"), R.id.et_child_name, "field 'etChildName'", TextInputEditText.class);
    target.tilChildName = Utils.castView(Utils.findRequiredView(source, R.id.til_child_name, "field 'tilChildName'"), R.id.til_child_name, "field 'tilChildName'", TextInputLayout.class);
    // The birthday label and the confirm button are both fields and click targets; the back icon
    // is only a click target.
    view = Utils.findRequiredView(source, R.id.tv_child_birthday, "field 'tvChildBirthday' and method 'onClick'");
    target.tvChildBirthday = Utils.castView(view, R.id.tv_child_birthday, "field 'tvChildBirthday'", TextView.class);
    viewChildBirthday = view;
    // DebouncingOnClickListener drops rapid repeat taps, and each handler passes the tapped view
    // so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etChildPhoneNum = Utils.castView(Utils.findRequiredView(source, R.id.et_child_phone_num, "field 'etChildPhoneNum'"), R.id.et_child_phone_num, "field 'etChildPhoneNum'", PhoneNumberEditText.class);
    target.tilChildPhoneNum = Utils.castView(Utils.findRequiredView(source, R.id.til_child_phone_num, "field 'tilChildPhoneNum'"), R.id.til_child_phone_num, "field 'tilChildPhoneNum'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", MaterialButton.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateOrUpdateBominoProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    target.toolbar = null;
    target.etChildName = null;
    target.tilChildName = null;
    target.tvChildBirthday = null;
    target.etChildPhoneNum = null;
    target.tilChildPhoneNum = null;
    target.btnConfirm = null;

    // The handlers captured the activity, so removing them stops the views from keeping it
    // reachable after unbind.
    viewChildBirthday.setOnClickListener(null);
    viewChildBirthday = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
