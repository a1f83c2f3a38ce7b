/*
 * Wires the four text views of a package-history row holder to the views found in an inflated row,
 * and clears them again on unbind. The constructor looks up each id in the source view and casts
 * it to TextView, and unbind may run only once, leaving the holder's fields null.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class PackageHistoryAdapter$PackageHistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder, and set to null there to mark the bindings as
   * cleared.
   */
  public PackageHistoryAdapter.PackageHistoryViewHolder target;

  public PackageHistoryAdapter$PackageHistoryViewHolder_ViewBinding(PackageHistoryAdapter.PackageHistoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent or is not a TextView, and the quoted field name is
    // used in that error's message.
    target.typeTv = Utils.castView(Utils.findRequiredView(source, R.id.package_type_tv_package_history, "field 'typeTv'"), R.id.package_type_tv_package_history, "field 'typeTv'", TextView.class);
    target.statusTv = Utils.castView(Utils.findRequiredView(source, R.id.status_tv_package_history, "field 'statusTv'"), R.id.status_tv_package_history, "field 'statusTv'", TextView.class);
    target.activationDateTv = Utils.castView(Utils.findRequiredView(source, R.id.activation_date_tv_package_history, "field 'activationDateTv'"), R.id.activation_date_tv_package_history, "field 'activationDateTv'", TextView.class);
    target.expDateTv = Utils.castView(Utils.findRequiredView(source, R.id.expire_date_tv_package_history, "field 'expDateTv'"), R.id.expire_date_tv_package_history, "field 'expDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PackageHistoryAdapter.PackageHistoryViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.statusTv = null;
    target.activationDateTv = null;
    target.expDateTv = null;
  }
}
