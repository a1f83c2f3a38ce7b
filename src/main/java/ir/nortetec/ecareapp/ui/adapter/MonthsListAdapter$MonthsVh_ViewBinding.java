/*
 * Connects a MonthsListAdapter.MonthsVh to one month row. The constructor looks up the name text,
 * the check box and the bill-date text under the source view, checks their classes and stores
 * them. unbind clears them.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class MonthsListAdapter$MonthsVh_ViewBinding implements Unbinder {
    public MonthsListAdapter.MonthsVh holder;

    public MonthsListAdapter$MonthsVh_ViewBinding(MonthsListAdapter.MonthsVh target, View source) {
        this.holder = target;

        target.monthName = Utils.castView(Utils.findRequiredView(source, R.id.month_name_tv, "field 'monthName'"), R.id.month_name_tv, "field 'monthName'", TextView.class);
        // The month_selected_iv view has to be a CheckBox, as the adapter sets its checked state
        // and listens for changes to it.
        target.monthSelectedIv = Utils.castView(Utils.findRequiredView(source, R.id.month_selected_iv, "field 'monthSelectedIv'"), R.id.month_selected_iv, "field 'monthSelectedIv'", CheckBox.class);
        target.billDate = Utils.castView(Utils.findRequiredView(source, R.id.hint_final_bill_date, "field 'billDate'"), R.id.hint_final_bill_date, "field 'billDate'", TextView.class);
    }

    @Override
    public void unbind() {
        MonthsListAdapter.MonthsVh target = this.holder;
        // holder is null only after a first unbind, so calling unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        target.monthName = null;
        target.monthSelectedIv = null;
        target.billDate = null;
    }
}
