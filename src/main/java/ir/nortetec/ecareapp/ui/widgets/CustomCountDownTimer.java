/*
 * Shows a countdown as days, hours, minutes and seconds in a compound layout. The constructor
 * inflates the layout and looks up the value and hint TextViews. startTimer runs an Android
 * CountDownTimer that ticks once a second and writes the split remaining time into the four value
 * fields. setTimerTextColor recolors values and hints alike, and both methods depend on the views
 * found in the constructor.
 */
package ir.nortetec.ecareapp.ui.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ir.nortetec.ecareapp.R;

import java.util.concurrent.TimeUnit;

public class CustomCountDownTimer extends LinearLayout {

    public static final String TAG = CustomCountDownTimer.class.getName();

    public TextView secondsTv, minutesTv, hoursTv, daysTv;
    public TextView secondsHintTv, minutesHintTv, hourHintTv, dayHintTv;
    public LinearLayout secondsLay;

    public CountDownTimer countDownTimer;

    public CustomCountDownTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.count_down_timer_layout, this);

        secondsTv = findViewById(R.id.item_seconds_tv);
        minutesTv = findViewById(R.id.item_minutes_tv);
        hoursTv = findViewById(R.id.item_hours_tv);
        daysTv = findViewById(R.id.item_day_tv);

        dayHintTv = findViewById(R.id.item_day_hint_tv);
        hourHintTv = findViewById(R.id.item_hour_hint_tv);
        minutesHintTv = findViewById(R.id.item_minutes_hint_tv);
        secondsHintTv = findViewById(R.id.item_seconds_hint_tv);

        secondsLay = findViewById(R.id.seconds_lin);
        LinearLayout minutesLay = findViewById(R.id.minutes_lin);
        LinearLayout hoursLay = findViewById(R.id.hours_lin);
        LinearLayout daysLay = findViewById(R.id.days_lin);
    }

    /**
     * color is a color resource id, not an ARGB value, because each of the eight views resolves it
     * through ContextCompat.getColor.
     */
    public void setTimerTextColor(int color) {
        daysTv.setTextColor(ContextCompat.getColor(getContext(), color));
        hoursTv.setTextColor(ContextCompat.getColor(getContext(), color));
        minutesTv.setTextColor(ContextCompat.getColor(getContext(), color));
        secondsTv.setTextColor(ContextCompat.getColor(getContext(), color));
        dayHintTv.setTextColor(ContextCompat.getColor(getContext(), color));
        hourHintTv.setTextColor(ContextCompat.getColor(getContext(), color));
        minutesHintTv.setTextColor(ContextCompat.getColor(getContext(), color));
        secondsHintTv.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * timeRemain is the total in milliseconds. Each call builds and starts a new timer and
     * replaces the countDownTimer reference. onFinish does nothing, so the fields keep the values
     * from the last tick.
     */
    public void startTimer(long timeRemain) {
        countDownTimer = new CountDownTimer(timeRemain, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each unit is subtracted before the next is computed, so every field holds only
                // its remainder. For example, 90061000 ms gives 1 day; the remaining 3661000 ms
                // gives 1 hour, then 61000 gives 1 minute and 1000 gives 1 second.
                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                // Written as plain decimals without zero padding, so 5 seconds shows as "5".
                daysTv.setText(String.valueOf(days));
                hoursTv.setText(String.valueOf(hours));
                minutesTv.setText(String.valueOf(minutes));
                secondsTv.setText(String.valueOf(seconds));

            }

            @Override
            public void onFinish() {
            }

        }.start();
    }
}
