/*
 * Bottom sheet type built on BaseBottomSheet, passing null to its constructor.
 */
package ir.nortetec.ecareapp.helper;

import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;

public class GiftReportQRCode extends BaseBottomSheet {

    protected GiftReportQRCode() {
        super(null);
    }
}
