/*
 * Bottom sheet holding a QR code image view that its binding class fills in; any click dismisses
 * it.
 */
package ir.nortetec.ecareapp.helper;

import android.view.View;
import android.widget.ImageView;

import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;

public class GiftVoucherQrCodeBottomSheet extends BaseBottomSheet implements View.OnClickListener {

    /**
     * Package-private, so the binding class in this package can assign it directly.
     */
    ImageView qrCodeIv;

    protected GiftVoucherQrCodeBottomSheet() {
        super(null);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
