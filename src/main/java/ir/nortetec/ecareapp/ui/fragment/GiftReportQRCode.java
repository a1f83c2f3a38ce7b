/*
 * Bottom sheet with no behaviour whose protected constructor passes null to its base.
 */
package ir.nortetec.ecareapp.ui.fragment;

import app.common.shared.utils.BaseBottomSheet;

public class GiftReportQRCode extends BaseBottomSheet {
    protected GiftReportQRCode() {
        super(null);
    }
}
