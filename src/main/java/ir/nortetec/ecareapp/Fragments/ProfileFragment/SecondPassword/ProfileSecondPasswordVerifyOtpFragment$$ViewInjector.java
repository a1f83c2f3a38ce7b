/*
 * Binds the OTP verification layout's views to the fragment's four fields: ButterKnife.inject
 * finds this injector for the fragment class and calls inject with the inflated root, and reset
 * clears the same fields. Each lookup uses findRequiredView, so a layout missing any of these ids
 * fails at inject time with the quoted field label in the error, instead of leaving a null field.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment.SecondPassword;

import android.view.View;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;

public class ProfileSecondPasswordVerifyOtpFragment$$ViewInjector<T extends ProfileSecondPasswordVerifyOtpFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and castView converts it to the type of the field
        // it is assigned to.
        View view;
        view = finder.findRequiredView(source, R.id.txt_verify_otp_second_pass_verify_code, "field 'txtVerifyOtpSecondPassVerifyCode'");
        target.messageView = finder.castView(view, R.id.txt_verify_otp_second_pass_verify_code, "field 'txtVerifyOtpSecondPassVerifyCode'");
        view = finder.findRequiredView(source, R.id.btn_upload_image_second_password_img1, "field 'btnUploadImageSecondPasswordImg1'");
        target.submitButton = finder.castView(view, R.id.btn_upload_image_second_password_img1, "field 'btnUploadImageSecondPasswordImg1'");
        view = finder.findRequiredView(source, R.id.edt_verify_otp_second_pass_verify_code, "field 'edtVerifyOtpSecondPassVerifyCode'");
        target.verifyCodeInput = finder.castView(view, R.id.edt_verify_otp_second_pass_verify_code, "field 'edtVerifyOtpSecondPassVerifyCode'");
        view = finder.findRequiredView(source, R.id.progress_verify_otp_second_password, "field 'progressVerifyOtpSecondPassword'");
        target.progressView = finder.castView(view, R.id.progress_verify_otp_second_password, "field 'progressVerifyOtpSecondPassword'");
    }

    @Override
    public void reset(T target) {
        target.messageView = null;
        target.submitButton = null;
        target.verifyCodeInput = null;
        target.progressView = null;
    }
}
