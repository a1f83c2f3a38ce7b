/*
 * Holds a Jalali year, month and day. Conversions run through a shared integer day number:
 * toJalali builds it from Gregorian fields, and daysSinceEpoch builds it from Jalali fields.
 * toGregorian turns that number back into Gregorian fields. Months are 1-based here, so the
 * Calendar-based paths add or subtract one.
 */
package ir.nortetec.ecareapp.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * A day of the Persian (Jalali) calendar, convertible to and from the Gregorian one.
 */
public class JalaliCalendar {

    public int year;
    public int month;
    public int day;

    /** Today. */
    public JalaliCalendar() {
        this(new GregorianCalendar());
    }

    public JalaliCalendar(Calendar gregorian) {
        int[] j = toJalali(gregorian.get(Calendar.YEAR), gregorian.get(Calendar.MONTH) + 1, gregorian.get(Calendar.DAY_OF_MONTH));
        year = j[0];
        month = j[1];
        day = j[2];
    }

    /** The day of the given moment. */
    public JalaliCalendar(Date date) {
        this(gregorianAt(date));
    }

    private static Calendar gregorianAt(Date date) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * The double modulo keeps the cycle year in 0..2819 even for years below 474. Example: 1399
     * gives 925, then 1437, then 980034, and 980034 mod 2816 is 66, which is under 682, so the
     * year is leap.
     */
    public static boolean isLeapYear(int year) {
        return ((((year - 474) % 2820 + 2820) % 2820 + 474 + 38) * 682) % 2816 < 682;
    }

    /** Days in the month of this date's year. */
    public static int monthLength(int year, int month) {
        // For example, monthLength(1399, 12) is 30 because 1399 is leap.
        return month <= 6 ? 31 : month <= 11 ? 30 : isLeapYear(year) ? 30 : 29;
    }

    /** Keeps the fields a real date: a day past the month's end becomes its last day. */
    public void update(boolean fromFields) {
        // With false nothing changes. With true, day 31 in month 8 becomes 30.
        if (fromFields) day = Math.min(day, monthLength(year, month));
    }

    /** Local midnight of this day. */
    public long getTimeInMillis() {
        int[] g = toGregorian(year, month, day);
        // toGregorian returns a 1-based month, so one is subtracted for GregorianCalendar.
        return new GregorianCalendar(g[0], g[1] - 1, g[2]).getTimeInMillis();
    }

    private static int daysSinceEpoch(int y, int m, int d) {
        // days from 1 Farvardin 1 (Julian day 1948321 - 1)
        int epbase = y - (y >= 0 ? 474 : 473);
        int epyear = 474 + epbase % 2820;
        // The first six months have 31 days and the rest 30. So month 7 starts 186 days in and
        // month 8 starts 7*30+6 = 216 days in. The result is on the same day-number scale toJalali
        // derives from Gregorian dates, so the two subtract directly.
        return d + (m <= 7 ? (m - 1) * 31 : (m - 1) * 30 + 6) + (epyear * 682 - 110) / 2816 + (epyear - 1) * 365
                + epbase / 2820 * 1029983 + 1948320;
    }

    public static int[] toGregorian(int y, int m, int d) {
        long jd = daysSinceEpoch(y, m, d);
        long l = jd + 68569, n = 4 * l / 146097;
        l = l - (146097 * n + 3) / 4;
        long i = 4000 * (l + 1) / 1461001;
        l = l - 1461 * i / 4 + 31;
        long j = 80 * l / 2447;
        int gd = (int) (l - 2447 * j / 80);
        l = j / 11;
        int gm = (int) (j + 2 - 12 * l);
        int gy = (int) (100 * (n - 49) + i + l);
        return new int[]{gy, gm, gd};
    }

    public static int[] toJalali(int gy, int gm, int gd) {
        long a = (14 - gm) / 12, yy = gy + 4800 - a, mm = gm + 12 * a - 3;
        long jd = gd + (153 * mm + 2) / 5 + 365 * yy + yy / 4 - yy / 100 + yy / 400 - 32045;
        long depoch = jd - daysSinceEpoch(475, 1, 1);
        long cycle = depoch / 1029983, cyear = depoch % 1029983, ycycle;
        if (cyear == 1029982) {
            ycycle = 2820;
        } else {
            long aux1 = cyear / 366, aux2 = cyear % 366;
            ycycle = (2134 * aux1 + 2816 * aux2 + 2815) / 1028522 + aux1 + 1;
        }
        int y = (int) (ycycle + 2820 * cycle + 474);
        // No year 0 exists, so years at or below zero shift down by one.
        if (y <= 0) y--;
        long yday = jd - daysSinceEpoch(y, 1, 1) + 1;
        // Days 1 to 186 fall in the six 31-day months. Day 186 gives ceil(186/31) = 6, and day 187
        // gives ceil(181/30) = 7.
        int m = (int) (yday <= 186 ? Math.ceil(yday / 31.0) : Math.ceil((yday - 6) / 30.0));
        int d = (int) (jd - daysSinceEpoch(y, m, 1) + 1);
        return new int[]{y, m, d};
    }
}
