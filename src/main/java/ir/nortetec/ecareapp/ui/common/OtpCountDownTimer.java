/*
 * Counts down the one-time-code wait in two text fields, minutes and seconds, each padded to two
 * digits. When the time runs out it hides those fields and their separator and shows the resend
 * hint. Both convenience constructors read the four views from the given activity or fragment
 * once, at construction.
 */
package ir.nortetec.ecareapp.ui.common;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import ir.nortetec.ecareapp.ui.activity.auth.ActivationCodeActivity;
import ir.nortetec.ecareapp.ui.fragment.reset_password.OtpToResetFragment;

import java.util.Locale;

/**
 * The wait before a new one-time code may be asked for: the minutes and seconds count down on
 * the page, and at the end the timer hides and the resend link shows.
 */
public class OtpCountDownTimer extends CountDownTimer {

    public final TextView minutesTv;
    public final TextView secondsTv;
    public final TextView timeSeparatorTv;
    public final TextView resendHintTv;

    public OtpCountDownTimer(ActivationCodeActivity activity, long millisInFuture, long countDownInterval) {
        // The views are read now, so they must already be bound on the activity when the timer is
        // created.
        this(millisInFuture, countDownInterval, activity.minutesTv, activity.secondsTv, activity.timeSeparatorTv, activity.resendHintTv);
    }

    public OtpCountDownTimer(OtpToResetFragment fragment, long millisInFuture, long countDownInterval) {
        this(millisInFuture, countDownInterval, fragment.minutesTv, fragment.secondsTv, fragment.timeSeparatorTv, fragment.resendHintTv);
    }

    public OtpCountDownTimer(long millisInFuture, long countDownInterval, TextView minutesTv, TextView secondsTv,
                             TextView timeSeparatorTv, TextView resendHintTv) {
        super(millisInFuture, countDownInterval);
        this.minutesTv = minutesTv;
        this.secondsTv = secondsTv;
        this.timeSeparatorTv = timeSeparatorTv;
        this.resendHintTv = resendHintTv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 125000 ms left gives 125 seconds, shown as "02" and "05".
        long seconds = millisUntilFinished / 1000;
        minutesTv.setText(String.format(Locale.US, "%02d", seconds / 60));
        // Locale.US keeps the digits Western whatever the device locale is.
        secondsTv.setText(String.format(Locale.US, "%02d", seconds % 60));
    }

    @Override
    public void onFinish() {
        // Nothing here makes these views visible again.
        minutesTv.setVisibility(View.GONE);
        timeSeparatorTv.setVisibility(View.GONE);
        secondsTv.setVisibility(View.GONE);
        resendHintTv.setVisibility(View.VISIBLE);
    }
}
