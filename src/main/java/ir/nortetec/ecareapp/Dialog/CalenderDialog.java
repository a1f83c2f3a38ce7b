/*
 * Shows a dialog with a one-month Persian calendar grid, lets the user page between months and
 * pick a day, and reports confirmation through a callback. onCreate sets the layout and calls
 * initViews, which looks up the views, preselects maxDate through setDate and draws the grid with
 * drawCalendar. drawCalendar rebuilds the table from monthOffset whenever the navigation buttons
 * change it, and gives every day cell a ClickDayListener holding the dialog and a flag from
 * isInRange. The chosen date is kept in selectedDate, shown by showDateInfo and read by callers
 * through getSelectedDate after onConfirm fires.
 */
package ir.nortetec.ecareapp.Dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.calendar.CivilDate;
import ir.nortetec.ecareapp.calendar.ClickDayListener;
import ir.nortetec.ecareapp.calendar.DateConverter;
import ir.nortetec.ecareapp.calendar.DayOutOfRangeException;
import ir.nortetec.ecareapp.calendar.PersianDate;
import ir.nortetec.ecareapp.calendar.Range;
import ir.nortetec.ecareapp.calendar.Utils;

import java.util.Calendar;

public class CalenderDialog extends Dialog {

    private Context context;
    private RelativeLayout closeLayout;
    private LinearLayout rootLayout;
    private ImageView nextButton;
    private ImageView prevButton;
    private ImageView okButton;
    private PersianDate minDate;
    private PersianDate maxDate;
    /**
     * Last date accepted by setDate with valid true; initViews sets it to maxDate when the dialog
     * is created.
     */
    private PersianDate selectedDate;
    /**
     * Months back from the current Persian month that the grid shows; drawCalendar subtracts it,
     * so positive values show earlier months and negative values later ones.
     */
    private int monthOffset;
    private TextView monthTitle;
    private TextView infoText;
    private onSelectedDateChange dateChangeListener;

    public Utils utils = Utils.getInstance();

    /**
     * Stores the bounds used by isInRange, and the grid starts on the current month because
     * monthOffset is 0. No views are looked up here, so setDate and drawCalendar must wait until
     * onCreate has run.
     */
    public CalenderDialog(Context context, int theme, PersianDate minDate, int direction, PersianDate maxDate) {
        super(context);
        this.context = context;
        this.monthOffset = 0;
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    /**
     * Formats the date with the user's preferred digits, then reveals the info text and the OK
     * button with a fade-in; both views must already have been found by initViews.
     */
    private void showDateInfo(CivilDate selectedCalendar) {
        char[] dnc = utils.getPreferredDigits(context);
        String selectedDateText = utils.dateToString(selectedCalendar, dnc);
        infoText.setVisibility(View.VISIBLE);
        infoText.setText(utils.prepareText(selectedDateText + ""));
        YoYo.with(Techniques.FadeInUp).duration(350).playOn(infoText);
        okButton.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeInUp).duration(350).playOn(okButton);
    }

    @SuppressLint("NewApi")
    private void drawCalendar() {
        // Clears the previous month's table so each redraw starts from an empty root.
        rootLayout.removeAllViews();

        ViewGroup.LayoutParams tableParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final TableLayout table = new TableLayout(this.context);
        table.setLayoutParams(tableParams);
        table.setPadding(1, 0, 1, 0);

        // drawing calender table using android widgets
        final TextView[][] textViews = new TextView[7][7];
        // Row 0 holds weekday names and rows 1 to 6 hold days; six rows of seven cells give 42
        // slots, enough for a 31-day month starting in the last column (6 + 31 = 37).
        for (int i : new Range(0, 7)) {
            TableRow tr = new TableRow(this.context);
            tr.setGravity(Gravity.CENTER_HORIZONTAL);

            if (i == 0) {
                tr.setPadding(0, 0, 0, 10);
            }

            for (int j : new Range(0, 7)) {
                TextView tv = new TextView(this.context);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(16);
                if (i == 0) {
                    tv.setTextColor(context.getResources().getColor(R.color.first_row_text_color));
                }

                // Only the first week row gets the day background up front, so the empty cells
                // before day 1 still look like day cells; other cells get it when a day is
                // written.
                if (i == 1) {
                    tv.setBackgroundResource(R.drawable.ic_calendar_bg_days);
                }

                textViews[i][j] = tv;
                tr.addView(tv);
            }
            table.addView(tr);
        }
        table.setShrinkAllColumns(true);
        table.setStretchAllColumns(true);
        // Layout is forced left-to-right so column indexes stay fixed; right-to-left order comes
        // from writing to column 6 - j instead.
        table.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        rootLayout.addView(table);

        int i = 0;
        int j = 0;

        //find current month and year
        //modify them by changing forward/backward
        final PersianDate pCal = DateConverter.civilToPersian(new CivilDate());
        // Example: current month 3 with offset 5 gives 3 - 5 - 1 = -3; in Java -3 / 12 is 0 and -3
        // % 12 is -3, so the fix-up below makes it 9 and drops the year by one, showing month 10
        // of the previous year. Offset -10 gives 12, which adds one year and leaves 0, that is
        // month 1.
        int shamsiPMonth = pCal.getMonth() - this.monthOffset - 1; // 1-12 numbers of months converted to 0-11
        int shamsiPYear = pCal.getYear() + shamsiPMonth / 12;
        shamsiPMonth = shamsiPMonth % 12;
        if (shamsiPMonth < 0) {
            shamsiPMonth += 12;
            shamsiPYear -= 1;
        }
        pCal.setMonth(shamsiPMonth + 1);
        pCal.setYear(shamsiPYear);
        // Day 1 is set so the weekday computed below is that of the first day of the shown month.
        pCal.setDayOfMonth(1); //first day of the month
        pCal.setCalendarPreference(utils.getCalendarPreference(this.context));

        final char[] dnc = utils.getPreferredDigits(this.context); //char[] digits used for formatting

        int dayOfWeek = DateConverter.persianToCivil(pCal).getDayOfWeek();

        monthTitle.setText(utils.monthYearToString(pCal, dnc));

        // Weekday names fill the header from right to left, so name 0 lands in column 6.
        for (i = 0; i < 7; i++)
            textViews[0][6 - i].setText(utils.weekDayNames[i]);

        i = 1; // row counter
        // The first day starts in the column given by its weekday, so the cells before it in row 1
        // stay blank.
        j = dayOfWeek % 7; // column counter
        int tmpDay = 1; //counter
        try {
            DateConverter.civilToPersian(new CivilDate());
            // A DayOutOfRangeException from any step ends the loop through the empty catch below,
            // leaving the cells written so far in place.
            for (Integer tmp : new Range(tmpDay, 32)) {
                tmpDay = tmp;

                pCal.setDayOfMonth(tmpDay);

                TextView current_textView = textViews[i][6 - j];

                current_textView.setText(utils.formatNumber(tmpDay, dnc));
                current_textView.setBackgroundResource(R.drawable.ic_calendar_bg_days);
                ClickDayListener cdl;

                // The flag tells the listener whether the day lies between the bounds; days
                // outside the range still get a listener.
                if (isInRange(pCal)) {
                    // pCal is changed on every pass, so each listener is handed its own clone
                    // rather than the shared object.
                    cdl = new ClickDayListener(pCal.clone(), this, true);
                } else {
                    cdl = new ClickDayListener(pCal.clone(), this, false);
                }

                current_textView.setTextColor(Color.WHITE);
                current_textView.setOnClickListener(cdl);
                current_textView.setOnLongClickListener(cdl);

                // After column 6 the counter wraps to 0 and moves to the next week row.
                j++;
                if (j == 7) {
                    j = 0;
                    i++;
                }
                rootLayout.invalidate();
            }

        } catch (DayOutOfRangeException e) {
        }
    }

    private void initViews() {
        nextButton = (ImageView) findViewById(R.id.image_calender_next);
        nextButton.setOnClickListener(new NavigationClickListener());
        prevButton = (ImageView) findViewById(R.id.image_calender_prev);
        prevButton.setOnClickListener(new NavigationClickListener());
        okButton = (ImageView) findViewById(R.id.imageView_ok);
        okButton.setOnClickListener(new NavigationClickListener());

        monthTitle = (TextView) findViewById(R.id.calender_txtCurrentMonth);

        closeLayout = (RelativeLayout) findViewById(R.id.r_layout_dialog_calendar_close);
        YoYo.with(Techniques.RotateIn).duration(450).playOn(closeLayout);
        closeLayout.setVisibility(View.VISIBLE);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        infoText = (TextView) findViewById(R.id.calender_info);
        rootLayout = (LinearLayout) findViewById(R.id.l_layout_calender_root);
        // Runs after infoText, okButton and rootLayout are found, since setDate and drawCalendar
        // use them; the dialog opens with maxDate preselected.
        setDate(maxDate, true);
        drawCalendar();
    }

    public PersianDate getSelectedDate() {
        return selectedDate;
    }

    public void setOnSelectedDateChange(onSelectedDateChange dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    /**
     * A valid date is stored and shown; an invalid one leaves selectedDate unchanged and puts the
     * error string in the info text instead.
     */
    public void setDate(PersianDate selectedDate, Boolean valid) {
        if (valid) {
            this.selectedDate = selectedDate;
            showDateInfo(DateConverter.persianToCivil(selectedDate));
        } else {
            infoText.setText(this.context.getResources().getString(R.string.error_date));
        }
    }

    /**
     * Returns false whenever minDate is null, and otherwise needs maxDate set. The lower bound is
     * inclusive and the upper exclusive: a date equal to minDate passes, one equal to maxDate
     * fails. The Persian year, month and day go straight into Calendar fields with the time at
     * midnight, and only the resulting millisecond values are compared.
     */
    public boolean isInRange(PersianDate date) {
        if (minDate != null) {
            Calendar c3 = Calendar.getInstance();
            c3.set(minDate.getYear(), minDate.getMonth(), minDate.getDayOfMonth(), 0, 0, 0);

            Calendar c4 = Calendar.getInstance();
            c4.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), 0, 0, 0);

            DateConverter.civilToPersian(new CivilDate());

            Calendar c5 = Calendar.getInstance();
            c5.set(maxDate.getYear(), maxDate.getMonth(), maxDate.getDayOfMonth(), 0, 0, 0);
            boolean result1 = !(c4.getTimeInMillis() < c3.getTimeInMillis());
            boolean result2 = c5.getTimeInMillis() > c4.getTimeInMillis();

            return result1 && result2;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, because Android refuses
        // feature requests once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_calendar);
        initViews();
    }

    /**
     * callback invoked when the user confirms the selected date
     */
    public interface onSelectedDateChange {
        void onConfirm();
    }

    /**
     * One listener type serves all three buttons and branches on the clicked view's id. Next
     * raises monthOffset, which shows the earlier month, and previous lowers it; both redraw the
     * whole grid. OK only notifies the registered callback, which can then read getSelectedDate.
     */
    private class NavigationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.image_calender_next:
                    monthOffset++;
                    drawCalendar();
                    YoYo.with(Techniques.FadeInLeft).duration(350).playOn(nextButton);
                    YoYo.with(Techniques.Landing).duration(350).playOn(monthTitle);
                    break;
                case R.id.image_calender_prev:
                    monthOffset--;
                    drawCalendar();
                    YoYo.with(Techniques.FadeInRight).duration(350).playOn(prevButton);
                    YoYo.with(Techniques.Landing).duration(350).playOn(monthTitle);
                    break;
                case R.id.imageView_ok: {
                    // With no listener registered, tapping OK does nothing.
                    if (dateChangeListener != null) {
                        dateChangeListener.onConfirm();
                    }
                    break;
                }
            }
        }
    }
}
