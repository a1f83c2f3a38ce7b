/*
 * Fills an office-hours row holder's day, time and separator fields from its item view by resource
 * id, and nulls them again on unbind. The constructor does all the lookups, so the holder's fields
 * are usable as soon as it returns. Unbind can run only once per binding.
 */
package ir.nortetec.ecareapp.ui.adapter.office;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class OfficeHoursAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OfficeHoursAdapter.ViewHolder target;

    public OfficeHoursAdapter$ViewHolder_ViewBinding(OfficeHoursAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the view, and the cast fails if that view is
        // not a TextView. The quoted field name only labels that error.
        target.dayTv = Utils.castView(Utils.findRequiredView(source, R.id.title_tv_office_more_info_item_adapter, "field 'dayTv'"), R.id.title_tv_office_more_info_item_adapter, "field 'dayTv'", TextView.class);
        target.timeTv = Utils.castView(Utils.findRequiredView(source, R.id.value_tv_office_more_info_item_adapter, "field 'timeTv'"), R.id.value_tv_office_more_info_item_adapter, "field 'timeTv'", TextView.class);
        target.separator = Utils.findRequiredView(source, R.id.line_separator_office_more_info_item_adapter, "field 'separator'");
    }

    @Override
    public void unbind() {
        OfficeHoursAdapter.ViewHolder target = this.target;
        // A second unbind throws here instead of silently nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dayTv = null;
        target.timeTv = null;
        target.separator = null;
    }
}
