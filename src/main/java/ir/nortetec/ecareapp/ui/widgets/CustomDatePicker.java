/*
 * Lets the user pick a Persian date on three number wheels for year, month and day, with an
 * optional description line. The constructor reads styled attributes and widens the year bounds
 * around the selected year. setupPickers then sets ranges and values and attaches the one listener
 * shared by all three wheels. A wheel change recomputes the day range for the month, clamps the
 * day, writes year, month and day into dateModel.pickedDate and reports that same dateModel.
 * applyDate and state restore also go through dateModel and set the wheels through posted
 * runnables.
 */
package ir.nortetec.ecareapp.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import ir.nortetec.ecareapp.R;

import java.util.Date;

import ir.nortetec.ecareapp.calendar.PersianDate;
import ir.nortetec.ecareapp.data.model.DatePickResult;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.JalaliCalendar;

/**
 * Persian date picker.
 *
 */
public class CustomDatePicker extends LinearLayout {

    public final PersianNumberPicker dayPicker;
    public final PersianNumberPicker monthPicker;
    public final PersianNumberPicker yearPicker;
    public final TextView descriptionView;
    /**
     * May be null. It is called only from valueChangeListener.
     */
    public OnDateChangedListener listener;
    /**
     * Year wheel bounds. The constructor and applyDate move a bound to selectedYear minus or plus
     * yearRange when the selected year falls outside it.
     */
    public int minYear;
    public int maxYear;
    public boolean displayMonthNames;
    public boolean showDescription;
    /**
     * Zero means no limit. updateDayRange reads limitMonth and limitDay on every call to cap the
     * day wheel for that one month. setupPickers caps the month wheel at limitMonth when it is
     * positive, and otherwise at 12.
     */
    public int limitMonth;
    public int limitDay;
    public Typeface typeface;
    public int selectedDay;
    public int selectedYear;
    public int selectedMonth;
    /**
     * How many years the default and widened year bounds reach from the reference year; the styled
     * default is 10.
     */
    public int yearRange;
    public DatePickResult dateModel;

    /**
     * Instantiate a new date picker.
     *
     * @param context The application environment.
     * @param attrs   The attribute set.
     */
    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.persian_date_picker_layout, this);
        yearPicker = (PersianNumberPicker) view.findViewById(R.id.yearNumberPicker);
        monthPicker = (PersianNumberPicker) view.findViewById(R.id.monthNumberPicker);
        dayPicker = (PersianNumberPicker) view.findViewById(R.id.dayNumberPicker);
        descriptionView = (TextView) view.findViewById(R.id.descriptionTextView);
        yearPicker.setFormatter(new YearFormatter(this));
        monthPicker.setFormatter(new MonthFormatter(this));
        dayPicker.setFormatter(new DayFormatter(this));
        dateModel = new DatePickResult();

        // Attributes are read by their position in the CustomDatePicker styleable array. Each
        // default comes from the new dateModel's pickedDate.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomDatePicker, 0, 0);
        yearRange = a.getInteger(7, 10);
        minYear = a.getInt(3, dateModel.pickedDate.year - yearRange);
        maxYear = a.getInt(2, dateModel.pickedDate.year + yearRange);
        displayMonthNames = a.getBoolean(1, false);
        showDescription = a.getBoolean(0, false);
        selectedDay = a.getInteger(4, dateModel.pickedDate.day);
        selectedYear = a.getInt(6, dateModel.pickedDate.year);
        selectedMonth = a.getInteger(5, dateModel.pickedDate.month);

        // A bound is widened only when the selected year lies outside it. For example, a selected
        // year of 1400 with a minimum of 1405 and a range of 10 sets the minimum to 1390.
        if (minYear > selectedYear) {
            minYear = selectedYear - yearRange;
        }

        if (maxYear < selectedYear) {
            maxYear = selectedYear + yearRange;
        }

        // Comes after the last read; the TypedArray must not be used afterwards.
        a.recycle();
        setupPickers();
    }

    /**
     * Reads all three wheels instead of newVal, so a change on any wheel is handled the same way.
     * Months 1 to 6 have 31 days and 7 to 11 have 30. Month 12 has 30 in a leap year and 29
     * otherwise. The day is lowered first: moving from month 6 to 7 with day 31 sets day 30.
     */
    public NumberPicker.OnValueChangeListener valueChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            int year = yearPicker.getValue();
            
            JalaliCalendar jc = new JalaliCalendar();
            boolean isLeap = jc.isLeapYear(year);
            int month = monthPicker.getValue();
            int day = dayPicker.getValue();

            if (month < 7) {
                dayPicker.setMinValue(1);
                updateDayRange(31);
            } else if (month < 12) {
                if (day == 31) {
                    dayPicker.setValue(30);
                }
                dayPicker.setMinValue(1);
                updateDayRange(30);
            } else if (month == 12) {
                if (isLeap) {
                    if (day == 31) {
                        dayPicker.setValue(30);
                    }
                    dayPicker.setMinValue(1);
                    updateDayRange(30);
                } else {
                    if (day > 29) {
                        dayPicker.setValue(29);
                    }
                    dayPicker.setMinValue(1);
                    updateDayRange(29);
                }

            }
            // Read again so the model gets the clamped day, not the value from before the month
            // rules ran.
            day = dayPicker.getValue();

            // update(true) runs after each field, in year, month, day order. If it throws, the
            // trace is printed, and the description and listener still run with the model as far
            // as it got.
            try {
                dateModel.pickedDate.year = year;
                dateModel.pickedDate.update(true);
                dateModel.pickedDate.month = month;
                dateModel.pickedDate.update(true);
                dateModel.pickedDate.day = day;
                dateModel.pickedDate.update(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (showDescription) {
                descriptionView.setText(dateModel.getDescription());
            }
            // The listener receives this picker's own dateModel, the same object on every call.
            if (listener != null) {
                listener.onDateChange(dateModel);
            }
        }

    };

    /**
     * When the shown month equals limitMonth and limitDay is positive, limitDay replaces max. For
     * example, limitMonth 5 with limitDay 15 gives days 1 to 15 in month 5, while other months use
     * max. NumberPicker lowers the current value if it is above the new maximum.
     */
    public void updateDayRange(int max) {
        int selectedMonth = monthPicker.getValue();
        if (selectedMonth == limitMonth && limitDay > 0) {
            dayPicker.setMaxValue(limitDay);
        } else {
            dayPicker.setMaxValue(max);
        }
    }

    /**
     * Apply the specified date to the picker.
     *
     * @param dateResult The date result.
     */
    public void applyDate(DatePickResult dateResult) {
        // The date becomes a new pickedDate on this picker's own dateModel, not on dateResult. The
        // year bounds widen by yearRange if the selected year is outside them.
        DatePickResult date1 = this.dateModel;
        Date date = dateResult.getDate();
        date1.pickedDate = new JalaliCalendar(date);
        selectedYear = dateModel.pickedDate.year;
        selectedMonth = dateModel.pickedDate.month;
        selectedDay = dateModel.pickedDate.day;
        if (minYear > selectedYear) {
            minYear = selectedYear - yearRange;
            yearPicker.setMinValue(minYear);
        }

        if (maxYear < selectedYear) {
            maxYear = selectedYear + yearRange;
            yearPicker.setMaxValue(maxYear);
        }

        // Wheel values are posted, so they run later on the UI thread in the order year, month,
        // day range, day. The day range is set before the day so the day value fits.
        // NumberPicker.setValue does not call the value change listener, so valueChangeListener
        // does not run for these selections.
        yearPicker.post(new Single(this, selectedYear));
        monthPicker.post(new SelectMonthRunnable(this, selectedMonth));
        // Applies the same month rule as valueChangeListener. The ternary groups as month < 7 ? 31
        // : (month < 12 or leap) ? 30 : 29, so month 12 in a non-leap year gives 29.
        final int maxDay = selectedMonth < 7 ? 31 : selectedMonth < 12 || new JalaliCalendar().isLeapYear(selectedYear) ? 30 : 29;
        dayPicker.post(new Runnable() {
            @Override
            public void run() {
                updateDayRange(maxDay);
            }
        });
        dayPicker.post(new SelectDayRunnable(this, selectedDay));
    }

    /**
     * Ranges are set before values because NumberPicker fits each value to its current bounds.
     * selectedYear is first clamped into the year bounds.
     */
    private void setupPickers() {
        if (typeface != null) {
            yearPicker.setTypeFace(typeface);
            monthPicker.setTypeFace(typeface);
            dayPicker.setTypeFace(typeface);
        }

        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        if (selectedYear > maxYear) {
            selectedYear = maxYear;
        }
        if (selectedYear < minYear) {
            selectedYear = minYear;
        }
        yearPicker.setValue(selectedYear);
        yearPicker.setOnValueChangedListener(valueChangeListener);

        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(limitMonth > 0 ? limitMonth : 12);
        if (displayMonthNames) {
            monthPicker.setDisplayedValues(PersianDate.MONTH_NAMES);
        }
        // A styled month outside 1 to 12, such as 13, throws IllegalArgumentException here, during
        // construction.
        if (selectedMonth < 1 || selectedMonth > 12) {
            throw new IllegalArgumentException(String.format("Selected month (%d) must be between 1 and 12", selectedMonth));
        }
        monthPicker.setValue(selectedMonth);
        monthPicker.setOnValueChangedListener(valueChangeListener);

        dayPicker.setMinValue(1);
        updateDayRange(31);
        // A day outside 1 to 31 throws before any month-specific fitting.
        if (selectedDay > 31 || selectedDay < 1) {
            throw new IllegalArgumentException(String.format("Selected day (%d) must be between 1 and 31", selectedDay));
        }
        // The day is fitted to the month by the listener's rule. Month 8 with day 31 becomes 30,
        // and month 12 with day 30 in a non-leap year becomes 29.
        if (selectedMonth > 6 && selectedMonth < 12 && selectedDay == 31) {
            selectedDay = 30;
        } else if (selectedMonth == 12) {
            if (new JalaliCalendar().isLeapYear(selectedYear)) {
                if (selectedDay == 31) {
                    selectedDay = 30;
                }
            } else if (selectedDay > 29) {
                selectedDay = 29;
            }
        }
        dayPicker.setValue(selectedDay);
        dayPicker.setOnValueChangedListener(valueChangeListener);

        // The description view is made visible only here. When showDescription is false, its
        // visibility stays as the layout sets it.
        if (showDescription) {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(dateModel.getDescription());
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States of any other class go to super unchanged.
        if (!(state instanceof DateSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        DateSavedState savedState = (DateSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // savedDate is the millisecond value written by onSaveInstanceState. applyDate is then
        // handed this same model and reads the date back through getDate().
        Date date = new Date(savedState.savedDate);
        DatePickResult date1 = this.dateModel;
        date1.pickedDate = new JalaliCalendar(date);
        applyDate(dateModel);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only the picked date is saved, as Date.getTime() milliseconds, on top of the superclass
        // state.
        Parcelable superState = super.onSaveInstanceState();
        DateSavedState dateSavedState = new DateSavedState(superState);
        dateSavedState.savedDate = dateModel.getDate().getTime();
        return dateSavedState;
    }

    /**
     * Colors the three wheels instead of this layout. super is not called, so the container's own
     * background stays as it was.
     */
    @Override
    public void setBackgroundColor(int color) {
        yearPicker.setBackgroundColor(color);
        monthPicker.setBackgroundColor(color);
        dayPicker.setBackgroundColor(color);
    }

    /**
     * Adds one long to the view's saved state. writeToParcel and the Parcel constructor must
     * handle the superclass state first and the long second, in the same order.
     */
    public static class DateSavedState extends BaseSavedState {
        public long savedDate;

        /**
         * Constructor called from {@link CustomDatePicker#onSaveInstanceState()}
         */
        public DateSavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeLong(savedDate);
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        private DateSavedState(Parcel in) {
            super(in);
            savedDate = in.readLong();
        }

        /**
         * Parcelable requires this static CREATOR so the framework can rebuild the state through
         * the private Parcel constructor.
         */
        public static final Creator<DateSavedState> CREATOR = new Creator<DateSavedState>() {
            @Override
            public DateSavedState createFromParcel(Parcel source) {
                return new DateSavedState(source);
            }

            @Override
            public DateSavedState[] newArray(int size) {
                return new DateSavedState[size];
            }
        };
    }

    public interface OnDateChangedListener {
        void onDateChange(DatePickResult date);
    }

    /** Writes a wheel's number in the picker's digits (Persian digits in Persian). */
    public static class DigitFormatter implements NumberPicker.Formatter {
        private final CustomDatePicker picker;
        private final String pattern;

        public DigitFormatter(CustomDatePicker picker, String pattern) {
            this.picker = picker;
            this.pattern = pattern;
        }

        /**
         * Formats with Locale.US so String.format yields ASCII digits before localizeNumber
         * converts them. For example, month 3 with "%02d" gives "03" before localizing.
         */
        @Override
        public String format(int value) {
            return AppUtils.localizeNumber(picker.getContext(), String.format(java.util.Locale.US, pattern, value));
        }
    }

    /**
     * Years are not padded; the month and day formatters below use two digits.
     */
    public static class YearFormatter extends DigitFormatter {
        public YearFormatter(CustomDatePicker picker) {
            super(picker, "%d");
        }
    }

    public static class MonthFormatter extends DigitFormatter {
        public MonthFormatter(CustomDatePicker picker) {
            super(picker, "%02d");
        }
    }

    public static class DayFormatter extends DigitFormatter {
        public DayFormatter(CustomDatePicker picker) {
            super(picker, "%02d");
        }
    }

    /** Selects a value on a wheel once the wheel runs its posted work. */
    public static class SelectValueRunnable implements Runnable {
        private final NumberPicker wheel;
        private final int value;

        public SelectValueRunnable(NumberPicker wheel, int value) {
            this.wheel = wheel;
            this.value = value;
        }

        @Override
        public void run() {
            wheel.setValue(value);
        }
    }

    /** Selects the year. */
    public static class Single extends SelectValueRunnable {
        public Single(CustomDatePicker picker, int year) {
            super(picker.yearPicker, year);
        }
    }

    public static class SelectMonthRunnable extends SelectValueRunnable {
        public SelectMonthRunnable(CustomDatePicker picker, int month) {
            super(picker.monthPicker, month);
        }
    }

    public static class SelectDayRunnable extends SelectValueRunnable {
        public SelectDayRunnable(CustomDatePicker picker, int day) {
            super(picker.dayPicker, day);
        }
    }
}
