/*
 * Looks up the call-reason row's required text view in the item view and stores it on the holder;
 * unbind later drops both that reference and the holder.
 */
package ir.nortetec.ecareapp.ui.activity.support;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class CallReasonsAdapter$CallReasonsVh_ViewBinding implements Unbinder {
  public CallReasonsAdapter.CallReasonsVh target;

  public CallReasonsAdapter$CallReasonsVh_ViewBinding(CallReasonsAdapter.CallReasonsVh target,
      View source) {
    this.target = target;

    target.callReasonTv = Utils.findRequiredViewAsType(source, R.id.call_reason_tv, "field 'callReasonTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CallReasonsAdapter.CallReasonsVh target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callReasonTv = null;
  }
}
