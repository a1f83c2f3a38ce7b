package ir.nortetec.ecareapp.ui.common;

import android.os.CountDownTimer;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.payment.PaymentGateWayFragment;

/**
 * Counts down on the payment page's second-password button after a one-time password was sent;
 * the button can ask for a new one when the time is up.
 */
public class SecondPassCountDownTimer extends CountDownTimer {

    public final PaymentGateWayFragment fragment;

    public SecondPassCountDownTimer(PaymentGateWayFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // With no button (the page's view is gone) the tick is skipped. For example 59,400 ms left
        // shows "59".
        if (fragment.secondPassBtn != null) fragment.secondPassBtn.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        if (fragment.secondPassBtn == null) return;
        // Clickable and enabled are both restored here, so a new password can be asked for.
        fragment.secondPassBtn.setText(R.string.otp_code);
        fragment.secondPassBtn.setClickable(true);
        fragment.secondPassBtn.setEnabled(true);
    }
}
