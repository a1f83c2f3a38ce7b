package ir.nortetec.ecareapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

/**
 * Binding this sheet always fails: the constructor looks up the QR image view, then throws, and
 * unbind throws as well.
 */
public class GiftVoucherQrCodeBottomSheet_ViewBinding implements Unbinder {
    public GiftVoucherQrCodeBottomSheet_ViewBinding(GiftVoucherQrCodeBottomSheet target, View source) {
        // findRequiredView throws if the layout lacks qr_code_iv, so a missing view fails here
        // before the throw below.
        ImageView qrCodeIv = Utils.castView(Utils.findRequiredView(source, R.id.qr_code_iv, "field 'qrCodeIv'"), R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
        // The sheet has no field to take the bound view.
        throw null;
    }
    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
