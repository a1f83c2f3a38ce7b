package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

/**
 * Looks up the QR image view of this sheet; unbind always throws.
 */
public class GiftVoucherQrCodeBottomSheet_ViewBinding implements Unbinder {
    public GiftVoucherQrCodeBottomSheet_ViewBinding(GiftVoucherQrCodeBottomSheet target, View source) {
        // findRequiredView throws if the layout lacks qr_code_iv, so a missing view fails here.
        ImageView qrCodeIv = Utils.castView(Utils.findRequiredView(source, R.id.qr_code_iv, "field 'qrCodeIv'"), R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
    }
    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
