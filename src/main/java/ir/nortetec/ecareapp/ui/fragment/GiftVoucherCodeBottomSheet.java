/*
 * Displays a coupon's code and its formatted expiry date, lets the user copy the code to the
 * clipboard, and dismisses on either the close icon or the return button. The coupon is stored at
 * construction and read again on each copy click.
 */
package ir.nortetec.ecareapp.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.club.CouponInquiryResult;

import ir.nortetec.ecareapp.ui.fragment.BaseBottomSheet;

public class GiftVoucherCodeBottomSheet extends BaseBottomSheet implements View.OnClickListener {
    @BindView(R.id.voucher_code_tv)
    public TextView voucherTv;
    @BindView(R.id.gift_expire_date_tv)
    public TextView expireTv;
    public CouponInquiryResult.Result.Data.Coupon coupon;

    /**
     * coupon must be non-null, because its code and expiry are read right after binding.
     */
    public GiftVoucherCodeBottomSheet(Context context, CouponInquiryResult.Result.Data.Coupon coupon) {
        super(context);
        setContentView(R.layout.bottom_sheet_gift_report_vocher_code);
        ButterKnife.bind(this, getWindow().getDecorView());
        this.coupon = coupon;
        voucherTv.setText(coupon.getCode());
        // The expiry line is the hint string, then a space, then the date that AppUtils.formatDate
        // builds from the coupon's expiry value.
        expireTv.setText(getContext().getString(R.string.coupon_expiration_hint).concat(" ").concat(AppUtils.formatDate(this.coupon.getExpts())));
    }

    @Override
    @OnClick({R.id.close_bottom_sheet_iv, R.id.return_to_club_btn_bottom_sheet_gift_voucher, R.id.copy_btn})
    public void onClick(View view) {
        // Close and return share one branch and both just dismiss; clicks on other ids match no
        // branch and do nothing.
        if (view.getId() == R.id.return_to_club_btn_bottom_sheet_gift_voucher || view.getId() == R.id.close_bottom_sheet_iv) {
            dismiss();
        } else if (view.getId() == R.id.copy_btn) {

            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is plain text labelled Coupon and holds only the code; a toast then
            // confirms the copy.
            ClipData clip = ClipData.newPlainText("Coupon", coupon.getCode());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), getContext().getString(R.string.copy_coupon_to_clipboard), Toast.LENGTH_LONG).show();
        }
    }

}
