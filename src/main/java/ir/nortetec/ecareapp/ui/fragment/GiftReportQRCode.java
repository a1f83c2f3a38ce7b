package ir.nortetec.ecareapp.ui.fragment;

import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;

/**
 * Carries no fields or behavior beyond BaseBottomSheet.
 */
public class GiftReportQRCode extends BaseBottomSheet {
    protected GiftReportQRCode() {
        super(null);
    }
}
