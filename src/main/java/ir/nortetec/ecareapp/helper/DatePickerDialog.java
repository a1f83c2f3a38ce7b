/*
 * Builds its whole layout in code on each show(): a title with the picked date's description,
 * three NumberPicker wheels, and positive and negative buttons. One DatePickResult is shared by
 * the wheels' change listener and the positive button, so the listener receives the date as last
 * changed. The public fields are read only when show() runs, so set them first.
 */
package ir.nortetec.ecareapp.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.DatePickResult;
import ir.nortetec.ecareapp.ui.listener.DatePickerListener;
import ir.nortetec.ecareapp.utils.JalaliCalendar;

/**
 * A dialog that picks a day of the Persian calendar (year, month, day wheels) and hands it to the
 * listener; configure the public fields before show().
 */
public class DatePickerDialog {

    public final Context context;
    public DatePickerListener listener;
    public String positiveText;
    public String negativeText;
    /**
     * Bottom of the year wheel; the top is the current Jalali year.
     */
    public int minYear = 1370;
    public int dividerColor;
    public int titleBackgroundColor;
    public int textColor;
    /** Gravity of the wheels: 1 left, 2 center, 3 right. */
    public int pickerGravity = 2;
    public int selectedItemColor;
    /** Starts on today rather than on the first day of minYear. */
    public boolean nowDay = true;

    public DatePickerDialog(Context context) {
        this.context = context;
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        DatePickResult result = new DatePickResult();
        // When nowDay is false, the start is pinned to month 1, day 1 of minYear. Otherwise
        // DatePickResult's own initial date stands.
        if (!nowDay) {
            result.pickedDate.year = minYear;
            result.pickedDate.month = 1;
            result.pickedDate.day = 1;
        }
        // Read once per show(); the year wheel's top does not move while the dialog is open.
        int thisYear = new JalaliCalendar().year;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(titleBackgroundColor);
        TextView title = new TextView(context);
        title.setTextColor(textColor);
        title.setGravity(Gravity.CENTER);
        title.setPadding(16, 16, 16, 16);
        title.setText(result.getDescription());
        root.addView(title);
        LinearLayout wheels = new LinearLayout(context);
        // Any value other than 1 or 3 falls back to centered, e.g. 0 or 5 gives Gravity.CENTER.
        wheels.setGravity(pickerGravity == 1 ? Gravity.LEFT : pickerGravity == 3 ? Gravity.RIGHT : Gravity.CENTER);
        NumberPicker year = wheel(minYear, thisYear, result.pickedDate.year);
        NumberPicker month = wheel(1, 12, result.pickedDate.month);
        // The day wheel's top comes from JalaliCalendar.monthLength for the starting year and
        // month.
        NumberPicker day = wheel(1, JalaliCalendar.monthLength(result.pickedDate.year, result.pickedDate.month), result.pickedDate.day);
        year.setId(R.id.year_picker_date_picker_dialog);
        month.setId(R.id.month_picker_date_picker_dialog);
        day.setId(R.id.day_picker_date_picker_dialog);
        // One listener serves all three wheels. It reads every wheel's value rather than just
        // newValue, so the stored date stays whole whichever wheel moved.
        NumberPicker.OnValueChangeListener changed = (picker, oldValue, newValue) -> {
            result.pickedDate.year = year.getValue();
            result.pickedDate.month = month.getValue();
            // The maximum is reset before the day is read. NumberPicker lowers its value when the
            // maximum drops below it, e.g. day 31 becomes 30, and that lowered value is what gets
            // stored.
            day.setMaxValue(JalaliCalendar.monthLength(year.getValue(), month.getValue()));
            result.pickedDate.day = day.getValue();
            // Called only after year, month and day are all set, and before the title is redrawn
            // from getDescription.
            result.pickedDate.update(true);
            title.setText(result.getDescription());
        };
        year.setOnValueChangedListener(changed);
        month.setOnValueChangedListener(changed);
        day.setOnValueChangedListener(changed);
        wheels.addView(year);
        wheels.addView(month);
        wheels.addView(day);
        root.addView(wheels);
        LinearLayout buttons = new LinearLayout(context);
        Button positive = new Button(context);
        positive.setId(R.id.positive_btn_date_picker_dialog);
        positive.setText(positiveText);
        positive.setTextColor(selectedItemColor);
        positive.setOnClickListener(v -> {
            // The dialog closes before the listener runs; with no listener, a tap only closes it.
            dialog.dismiss();
            if (listener != null) listener.onDateSelected(result);
        });
        Button negative = new Button(context);
        negative.setText(negativeText);
        negative.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onDismiss();
        });
        buttons.addView(positive);
        buttons.addView(negative);
        root.addView(buttons);
        dialog.setContentView(root);
        // Skipped only for -1; the default 0 passes and gives a fully transparent window
        // background.
        if (dialog.getWindow() != null && dividerColor != -1) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(dividerColor));
        dialog.show();
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Clamps the start value into [min, max], e.g. 1365 with minYear 1370 starts the wheel at
        // 1370.
        picker.setValue(Math.max(min, Math.min(max, value)));
        return picker;
    }
}
