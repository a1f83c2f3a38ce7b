package ir.nortetec.ecareapp.data.model;

import java.util.Date;

import ir.nortetec.ecareapp.utils.JalaliCalendar;

/**
 * A day picked in a date picker, in the Persian calendar (pickedDate), with its time.
 */
public class DatePickResult {

    public JalaliCalendar pickedDate = new JalaliCalendar();

    /** Local midnight of the picked day, in epoch milliseconds. */
    public long getTimestamp() {
        return pickedDate.getTimeInMillis();
    }

    public Date getDate() {
        return new Date(getTimestamp());
    }

    /** The picked day written as year/month/day. */
    public String getDescription() {
        // Joins the stored fields with no zero padding, so single-digit months and days stay one
        // digit. Months are numbered as JalaliCalendar numbers them.
        return pickedDate.year + "/" + pickedDate.month + "/" + pickedDate.day;
    }
}
