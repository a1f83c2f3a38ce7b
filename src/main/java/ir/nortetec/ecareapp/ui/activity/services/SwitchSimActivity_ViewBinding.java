/*
 * Binds SwitchSimActivity's title, id field and activate button, and sends toolbar back clicks to
 * target.onClick through a debouncing listener. unbind clears the fields and the listener, and it
 * can run only once.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SwitchSimActivity_ViewBinding implements Unbinder {
  public SwitchSimActivity target;

  public View toolbarBackView;

  public SwitchSimActivity_ViewBinding(final SwitchSimActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
    target.editText = Utils.castView(Utils.findRequiredView(source, R.id.sim_card_id_switch_sim_activity, "field 'editText'"), R.id.sim_card_id_switch_sim_activity, "field 'editText'", EditText.class);
    // The activate button is bound only as a field; no click listener is attached to it.
    target.activateButton = Utils.castView(Utils.findRequiredView(source, R.id.activate_sim_switch_sim_activity, "field 'activateButton'"), R.id.activate_sim_switch_sim_activity, "field 'activateButton'", MaterialButton.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    toolbarBackView = view;
    // The debouncing listener lets one click through until the main thread's next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchSimActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.editText = null;
    target.activateButton = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
