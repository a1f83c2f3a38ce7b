/*
 * Builds fresh NumberPicker wheels each time show runs, from the public fields the caller sets
 * beforehand, and wraps them in an AlertDialog. The year and month wheels share one change
 * listener that refits the day wheel's range. Only the positive button turns the three values into
 * a PersianDate for the listener.
 */
package ir.nortetec.ecareapp.ui.common;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.nortetec.ecareapp.calendar.PersianDate;
import ir.nortetec.ecareapp.utils.JalaliCalendar;

/**
 * A Persian calendar date picker: year, month and day wheels in a dialog; the picked date goes to
 * the listener. maxYear -1 is the current year.
 */
public class DatePickerBuilder {

    public interface Listener {
        void onDateSelected(PersianDate date);
    }

    public final Context context;
    public String positiveText = "OK";
    public String negativeText = "Cancel";
    public int minYear = 1300;
    public int maxYear = -1;
    /** How the wheels are laid out (2: year, month and day side by side). */
    public int displayMode = 2;
    public int backgroundColor;
    public int accentColor;
    public int textColor;
    public int actionTextColor;
    public boolean persianCalendar = true;
    public boolean autoClose = true;
    public Listener listener;

    public DatePickerBuilder(Context context) {
        this.context = context;
    }

    public void show() {
        PersianDate today = new PersianDate();
        // The year wheel spans minYear to lastYear and starts on lastYear, so by default it runs
        // from 1300 to today's year.
        int lastYear = maxYear == -1 ? today.year : maxYear;
        NumberPicker year = wheel(minYear, lastYear, lastYear);
        NumberPicker month = wheel(1, 12, today.month + 1);
        // The first day range comes from the starting year and month, and wheel clamps today's day
        // into it.
        NumberPicker day = wheel(1, JalaliCalendar.monthLength(year.getValue(), month.getValue()), today.day);
        // the day wheel ends on the picked month's last day (Esfand's depends on the year)
        NumberPicker.OnValueChangeListener fit = (picker, oldVal, newVal) -> day.setMaxValue(JalaliCalendar.monthLength(year.getValue(), month.getValue()));
        year.setOnValueChangedListener(fit);
        month.setOnValueChangedListener(fit);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.addView(year);
        wheels.addView(month);
        wheels.addView(day);
        new AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    PersianDate date = new PersianDate();
                    // The wheels are read at click time, so the date matches the last scroll.
                    date.setShDate(year.getValue(), month.getValue(), day.getValue());
                    // With no listener the pick is dropped; the dialog closes either way.
                    if (listener != null) listener.onDateSelected(date);
                })
                .setNegativeButton(negativeText, null)
                .show();
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Clamps the start value into range, so wheel(1, 30, 31) starts on 30.
        picker.setValue(Math.max(min, Math.min(max, value)));
        return picker;
    }
}
