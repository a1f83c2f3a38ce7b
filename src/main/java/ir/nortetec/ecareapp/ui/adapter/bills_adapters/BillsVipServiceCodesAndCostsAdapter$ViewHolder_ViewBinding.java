/*
 * Fills the three text views of a bills cost-code row holder from a given root view, and clears
 * them again on unbind. The constructor looks each view up by id and casts it to TextView. Unbind
 * nulls the same fields and may be called once; a second call throws.
 */
package ir.nortetec.ecareapp.ui.adapter.bills_adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class BillsVipServiceCodesAndCostsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BillsVipServiceCodesAndCostsAdapter.ViewHolder target;

  public BillsVipServiceCodesAndCostsAdapter$ViewHolder_ViewBinding(
      BillsVipServiceCodesAndCostsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.code = Utils.castView(Utils.findRequiredView(source, R.id.code_tv_cost_codes, "field 'code'"), R.id.code_tv_cost_codes, "field 'code'", TextView.class);
    target.price = Utils.castView(Utils.findRequiredView(source, R.id.price_tv_cost_codes, "field 'price'"), R.id.price_tv_cost_codes, "field 'price'", TextView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_cost_codes, "field 'title'"), R.id.title_tv_cost_codes, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    BillsVipServiceCodesAndCostsAdapter.ViewHolder target = this.target;
    // Clearing this.target first makes this null check reject any later unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.price = null;
    target.title = null;
  }
}
