/*
 * Bottom sheet subclass whose protected constructor only passes null to the base sheet's
 * constructor.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;

import core.app.shared.common.BaseBottomSheet;

public class GiftVoucherQrCodeBottomSheet extends BaseBottomSheet implements View.OnClickListener {

    protected GiftVoucherQrCodeBottomSheet() {
        super(null);
    }
}
