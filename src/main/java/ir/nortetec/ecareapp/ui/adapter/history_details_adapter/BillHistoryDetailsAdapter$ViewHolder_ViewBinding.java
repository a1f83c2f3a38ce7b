/*
 * Connects the title, amount, date and time text views of a BillHistoryDetailsAdapter.ViewHolder
 * to views in an inflated history item, and releases them on unbind. ButterKnife.bind, called in
 * the holder's constructor, locates this class by name and runs the constructor, so all four
 * fields are set before onBindViewHolder uses them.
 */
package ir.nortetec.ecareapp.ui.adapter.history_details_adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BillHistoryDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BillHistoryDetailsAdapter.ViewHolder target;

  public BillHistoryDetailsAdapter$ViewHolder_ViewBinding(
      BillHistoryDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming its field if the id is absent from
    // history_details_item_adapter or the view is not a TextView. A layout change therefore fails
    // when the holder is created, not when it is bound.
    target.historyTitle = Utils.castView(Utils.findRequiredView(source, R.id.item_title_tv_history_details_item_adapter, "field 'historyTitle'"), R.id.item_title_tv_history_details_item_adapter, "field 'historyTitle'", TextView.class);
    target.historyAmount = Utils.castView(Utils.findRequiredView(source, R.id.amount_tv_history_details_item_adapter, "field 'historyAmount'"), R.id.amount_tv_history_details_item_adapter, "field 'historyAmount'", TextView.class);
    target.historyDate = Utils.castView(Utils.findRequiredView(source, R.id.date_tv_history_details_adapter, "field 'historyDate'"), R.id.date_tv_history_details_adapter, "field 'historyDate'", TextView.class);
    target.timeTv = Utils.castView(Utils.findRequiredView(source, R.id.time_tv_history_details_adapter, "field 'timeTv'"), R.id.time_tv_history_details_adapter, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a repeated unbind throws instead of nulling the
    // fields twice.
    BillHistoryDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyTitle = null;
    target.historyAmount = null;
    target.historyDate = null;
    target.timeTv = null;
  }
}
