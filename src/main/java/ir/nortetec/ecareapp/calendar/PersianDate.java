package ir.nortetec.ecareapp.calendar;

import ir.nortetec.ecareapp.utils.JalaliCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A moment as a Persian (Jalali) calendar date: year, month (0 for Farvardin to 11 for Esfand, one
 * below the calendar's month number) and day of the month.
 */
public class PersianDate implements Cloneable {

    /**
     * The fields are public; writing them directly doesn't move timeInMillis, only the setters do.
     */
    public int year;
    public int month;
    public int day;
    private long timeInMillis;

    /** Now. */
    public PersianDate() {
        this(System.currentTimeMillis());
    }

    public PersianDate(long timeInMillis) {
        // Keeps the time of day, unlike setShDate, so format() shows the real hour and minute.
        this.timeInMillis = timeInMillis;
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(timeInMillis);
        JalaliCalendar jalali = new JalaliCalendar(calendar);
        year = jalali.year;
        // JalaliCalendar's month is 1 to 12; it is stored one lower.
        month = jalali.month - 1;
        day = jalali.day;
    }

    /** Moves to local midnight of a Persian date; month is the calendar's month number (1 to 12). */
    public void setShDate(int year, int month, int day) {
        int[] g = JalaliCalendar.toGregorian(year, month, day);
        // GregorianCalendar months count from 0; the result is midnight in the default time zone.
        timeInMillis = new GregorianCalendar(g[0], g[1] - 1, g[2]).getTimeInMillis();
        this.year = year;
        this.month = month - 1;
        this.day = day;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    /** Local midnight of a Persian date; month is the calendar's month number (1 to 12). */
    public PersianDate(int year, int month, int dayOfMonth) {
        setShDate(year, month, dayOfMonth);
    }

    public int getYear() {
        return year;
    }

    /** The calendar's month number, 1 (Farvardin) to 12 (Esfand). */
    public int getMonth() {
        return month + 1;
    }

    public int getDayOfMonth() {
        return day;
    }

    /**
     * Like every setter, this goes through setShDate, so the time of day is reset to midnight.
     */
    public void setYear(int year) {
        setShDate(year, month + 1, day);
    }

    /** month: 1 to 12. */
    public void setMonth(int month) {
        setShDate(year, month, day);
    }

    /** Throws DayOutOfRangeException for a day the month doesn't have. */
    public void setDayOfMonth(int dayOfMonth) {
        // monthLength takes the 1-based month, hence month + 1; the day is checked against the
        // current year and month.
        if (dayOfMonth < 1 || dayOfMonth > JalaliCalendar.monthLength(year, month + 1))
            throw new DayOutOfRangeException("day " + dayOfMonth + " is out of range");
        setShDate(year, month + 1, dayOfMonth);
    }

    /** true: the month names of the Dari calendar (used in Afghanistan) instead of the Iranian ones. */
    public void setCalendarPreference(boolean dari) {
        this.dari = dari;
    }

    @Override
    public PersianDate clone() {
        // The constructor recomputes the fields from the instant; copying them afterwards keeps
        // values written straight into the public fields, and dari, which the constructor leaves
        // false.
        PersianDate copy = new PersianDate(timeInMillis);
        copy.year = year;
        copy.month = month;
        copy.day = day;
        copy.dari = dari;
        return copy;
    }

    private boolean dari;

    private static final String[] DARI_MONTH_NAMES = {"\u062d\u0645\u0644", "\u062b\u0648\u0631", "\u062c\u0648\u0632\u0627",
            "\u0633\u0631\u0637\u0627\u0646", "\u0627\u0633\u062f", "\u0633\u0646\u0628\u0644\u0647", "\u0645\u06cc\u0632\u0627\u0646",
            "\u0639\u0642\u0631\u0628", "\u0642\u0648\u0633", "\u062c\u062f\u06cc", "\u062f\u0644\u0648", "\u062d\u0648\u062a"};

    /** "yyyy/MM/dd HH:mm" of this moment: the Persian date, a space, the time of day. */
    public String format() {
        // Hour and minute come from timeInMillis in the default time zone; after any setter they
        // read 00:00.
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(timeInMillis);
        return formatDate(new DateParams(year, month + 1, day))
                + String.format(Locale.US, " %02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /** The Persian name of this date's month (Farvardin ... Esfand). */
    public String getMonthName() {
        // Both tables are indexed by the 0-based month field, so each must keep 12 entries in
        // month order.
        return dari ? DARI_MONTH_NAMES[month] : MONTH_NAMES[month];
    }

    public static final String[] MONTH_NAMES = {"\u0641\u0631\u0648\u0631\u062f\u06cc\u0646",
            "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a", "\u062e\u0631\u062f\u0627\u062f", "\u062a\u06cc\u0631",
            "\u0645\u0631\u062f\u0627\u062f", "\u0634\u0647\u0631\u06cc\u0648\u0631", "\u0645\u0647\u0631",
            "\u0622\u0628\u0627\u0646", "\u0622\u0630\u0631", "\u062f\u06cc", "\u0628\u0647\u0645\u0646",
            "\u0627\u0633\u0641\u0646\u062f"};

    /** "yyyy/MM/dd" of a Persian date given by its calendar numbers. */
    public static String formatDate(DateParams date) {
        // Locale.US keeps Latin digits; parts are zero-padded, so month 7 and day 9 end in
        // "/07/09".
        return String.format(Locale.US, "%04d/%02d/%02d", date.year, date.month, date.day);
    }

    /** A Persian date by its calendar numbers (month 1 to 12). */
    public static class DateParams {
        /**
         * month here is 1 to 12, one above PersianDate.month.
         */
        public final int year;
        public final int month;
        public final int day;

        public DateParams(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }
    }
}
