/*
 * Fills the sheet's QR code image field from its root view when constructed, storing the found
 * view on the target.
 */
package ir.nortetec.ecareapp.helper;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class GiftVoucherQrCodeBottomSheet_ViewBinding implements Unbinder {
    public GiftVoucherQrCodeBottomSheet target;

    public GiftVoucherQrCodeBottomSheet_ViewBinding(GiftVoucherQrCodeBottomSheet target, View source) {
        this.target = target;

        // The source view must already contain this id as an ImageView, or the lookup throws.
        target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
