/*
 * An immutable Gregorian date that numbers months 1 to 12 rather than Calendar's 0 to 11. Only
 * getDayOfWeek converts back to a Calendar.
 */
package ir.nortetec.ecareapp.calendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/** A Gregorian (civil) date: year, month (1 to 12) and day of the month. */
public class CivilDate {

    private final int year;
    private final int month;
    private final int dayOfMonth;

    /** Today. */
    public CivilDate() {
        this(Calendar.getInstance());
    }

    public CivilDate(Calendar calendar) {
        // Calendar.MONTH counts from 0, so 1 is added: MONTH 2 becomes month 3 (March).
        this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public CivilDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    /** Calendar.SUNDAY (1) ... Calendar.SATURDAY (7). */
    public int getDayOfWeek() {
        // GregorianCalendar wants a 0-based month, hence month - 1. Being lenient, it rolls an
        // impossible day such as February 30 into March.
        return new GregorianCalendar(year, month - 1, dayOfMonth).get(Calendar.DAY_OF_WEEK);
    }

    /** "yyyy-MM-dd". */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, dayOfMonth);
    }
}
