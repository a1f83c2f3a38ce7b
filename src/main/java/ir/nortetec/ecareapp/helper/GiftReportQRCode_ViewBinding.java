/*
 * Looks up the close image view in a sheet's root view by id when constructed and keeps the target
 * sheet; unbind throws IllegalStateException on every call.
 */
package ir.nortetec.ecareapp.helper;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class GiftReportQRCode_ViewBinding implements Unbinder {
    public GiftReportQRCode target;

    public GiftReportQRCode_ViewBinding(GiftReportQRCode target, View source) {
        this.target = target;

        // Throws if the source view has no view with this id, or if that view is not an ImageView.
        ImageView closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn_gift_report_bottom_sheet, "field 'closeBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
