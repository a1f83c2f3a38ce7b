/*
 * Finds the title and code text views by id inside the inflated row, stores them on a
 * ServiceCodeAdapter.ServicesCodeVH, and releases both references again on unbind.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ServiceCodeAdapter$ServicesCodeVH_ViewBinding implements Unbinder {
  public ServiceCodeAdapter.ServicesCodeVH target;

  public ServiceCodeAdapter$ServicesCodeVH_ViewBinding(ServiceCodeAdapter.ServicesCodeVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view found there is not a
    // TextView; the field name passed along appears in that exception's message.
    target.codeTitle = Utils.castView(Utils.findRequiredView(source, R.id.service_code_title_tv, "field 'codeTitle'"), R.id.service_code_title_tv, "field 'codeTitle'", TextView.class);
    target.codeTv = Utils.castView(Utils.findRequiredView(source, R.id.service_code_tv, "field 'codeTv'"), R.id.service_code_tv, "field 'codeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceCodeAdapter.ServicesCodeVH target = this.target;
    // Target is nulled before the fields, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeTitle = null;
    target.codeTv = null;
  }
}
