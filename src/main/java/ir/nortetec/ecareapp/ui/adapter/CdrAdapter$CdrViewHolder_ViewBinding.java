/*
 * Binds the eight TextView fields of CdrAdapter.CdrViewHolder to views in an inflated record row
 * and clears them on unbind. Each field is resolved by id under source and cast to TextView.
 * unbind first drops the holder reference and then sets every field to null, so it can run only
 * once.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class CdrAdapter$CdrViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; null after unbind, which makes any later unbind throw
   * IllegalStateException.
   */
  public CdrAdapter.CdrViewHolder target;

  @UiThread
  public CdrAdapter$CdrViewHolder_ViewBinding(CdrAdapter.CdrViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is absent under
    // source or the found view is not a TextView.
    target.dayOfWeekTv = Utils.castView(Utils.findRequiredView(source, R.id.day_of_week_tv_cdr_item, "field 'dayOfWeekTv'"), R.id.day_of_week_tv_cdr_item, "field 'dayOfWeekTv'", TextView.class);
    target.dateAndTimeTv = Utils.castView(Utils.findRequiredView(source, R.id.date_time_tv_cdr_item, "field 'dateAndTimeTv'"), R.id.date_time_tv_cdr_item, "field 'dateAndTimeTv'", TextView.class);
    target.typeTv = Utils.castView(Utils.findRequiredView(source, R.id.service_type_cdr_item, "field 'typeTv'"), R.id.service_type_cdr_item, "field 'typeTv'", TextView.class);
    target.amountTv = Utils.castView(Utils.findRequiredView(source, R.id.amount_cdr_tv, "field 'amountTv'"), R.id.amount_cdr_tv, "field 'amountTv'", TextView.class);
    target.usageTv = Utils.castView(Utils.findRequiredView(source, R.id.time_cdr_item, "field 'usageTv'"), R.id.time_cdr_item, "field 'usageTv'", TextView.class);
    target.lengthTv = Utils.castView(Utils.findRequiredView(source, R.id.length_tv_cdr_item, "field 'lengthTv'"), R.id.length_tv_cdr_item, "field 'lengthTv'", TextView.class);
    target.mtNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.mt_number_cdr_item, "field 'mtNumberTv'"), R.id.mt_number_cdr_item, "field 'mtNumberTv'", TextView.class);
    target.packageTitleTv = Utils.castView(Utils.findRequiredView(source, R.id.package_title_tv, "field 'packageTitleTv'"), R.id.package_title_tv, "field 'packageTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CdrAdapter.CdrViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder no longer references its views, and any later use of these fields
    // finds null.
    target.dayOfWeekTv = null;
    target.dateAndTimeTv = null;
    target.typeTv = null;
    target.amountTv = null;
    target.usageTv = null;
    target.lengthTv = null;
    target.mtNumberTv = null;
    target.packageTitleTv = null;
  }
}
