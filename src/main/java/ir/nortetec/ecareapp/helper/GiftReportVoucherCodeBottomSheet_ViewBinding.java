/*
 * Resolves the copy text view from a sheet's root view at construction and keeps the target sheet;
 * unbind throws IllegalStateException on each call.
 */
package ir.nortetec.ecareapp.helper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class GiftReportVoucherCodeBottomSheet_ViewBinding implements Unbinder {
    public GiftReportVoucherCodeBottomSheet target;

    public GiftReportVoucherCodeBottomSheet_ViewBinding(GiftReportVoucherCodeBottomSheet target, View source) {
        this.target = target;
        // Throws if the source hierarchy lacks this id or the view is not a TextView; the quoted
        // string names the field in that error.
        TextView copyBtn = Utils.findRequiredViewAsType(source, R.id.copy_btn, "field 'copyBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
