/*
 * Finds a session row's terminate button, device name text and activation date text by id and
 * assigns them to a SessionAdapter.SessionVh. unbind clears target before the three fields, so it
 * may run only once.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

public class SessionAdapter$SessionVh_ViewBinding implements Unbinder {
  public SessionAdapter.SessionVh target;

  public SessionAdapter$SessionVh_ViewBinding(SessionAdapter.SessionVh target, View source) {
    this.target = target;

    // The button must be a MaterialButton and the other two views must be TextViews, or the cast
    // step throws and the holder is never built.
    target.terminateSessionBtn = Utils.castView(Utils.findRequiredView(source, R.id.terminate_session_btn, "field 'terminateSessionBtn'"), R.id.terminate_session_btn, "field 'terminateSessionBtn'", MaterialButton.class);
    target.deviceName = Utils.castView(Utils.findRequiredView(source, R.id.device_name, "field 'deviceName'"), R.id.device_name, "field 'deviceName'", TextView.class);
    target.activatedDate = Utils.castView(Utils.findRequiredView(source, R.id.session_activated_date, "field 'activatedDate'"), R.id.session_activated_date, "field 'activatedDate'", TextView.class);
  }

  @Override
  public void unbind() {
    SessionAdapter.SessionVh target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.terminateSessionBtn = null;
    target.deviceName = null;
    target.activatedDate = null;
  }
}
