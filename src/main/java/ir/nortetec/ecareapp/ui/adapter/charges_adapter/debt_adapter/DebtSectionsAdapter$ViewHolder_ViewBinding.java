/*
 * Binds the three installment text views of a DebtSectionsAdapter.ViewHolder to views found inside
 * a row, and clears them again in unbind. The constructor fills the holder's fields, and unbind
 * may run only once per binding, because a second call finds target already null and throws.
 */
package ir.nortetec.ecareapp.ui.adapter.charges_adapter.debt_adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class DebtSectionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound view holder until unbind and is null afterwards, which is how a repeated
   * unbind is detected.
   */
  public DebtSectionsAdapter.ViewHolder target;

  @UiThread
  public DebtSectionsAdapter$ViewHolder_ViewBinding(DebtSectionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    LinearLayout items = Utils.castView(source.findViewById(R.id.items_adapter_debt_section_other_item_view_adapter), R.id.items_adapter_debt_section_other_item_view_adapter, "field 'items'", LinearLayout.class);
    // findRequiredView throws if the id is absent from source, so a row layout lacking any of
    // these three views fails when the binding is built rather than on first use.
    target.amount = Utils.castView(Utils.findRequiredView(source, R.id.installment_amount_tv_dept_section_item, "field 'amount'"), R.id.installment_amount_tv_dept_section_item, "field 'amount'", TextView.class);
    target.date = Utils.castView(Utils.findRequiredView(source, R.id.installment_date_tv_dept_section_item, "field 'date'"), R.id.installment_date_tv_dept_section_item, "field 'date'", TextView.class);
    target.number = Utils.castView(Utils.findRequiredView(source, R.id.installment_number_dept_section_item, "field 'number'"), R.id.installment_number_dept_section_item, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebtSectionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.date = null;
    target.number = null;
  }
}
