/*
 * Bottom sheet that closes itself when any view it listens to is clicked.
 */
package ir.nortetec.ecareapp.helper;

import android.view.View;

import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;

public class GiftReportVoucherCodeBottomSheet extends BaseBottomSheet implements View.OnClickListener {

    protected GiftReportVoucherCodeBottomSheet() {
        super(null);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored, so every click dismisses the sheet.
        dismiss();
    }
}
