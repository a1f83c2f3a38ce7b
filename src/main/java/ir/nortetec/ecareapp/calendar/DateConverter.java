/*
 * Both directions go through JalaliCalendar, whose arrays hold year, month (1 to 12) and day,
 * matching the numbering of CivilDate and the PersianDate constructor.
 */
package ir.nortetec.ecareapp.calendar;

import ir.nortetec.ecareapp.utils.JalaliCalendar;

/** Converts between Gregorian (civil) and Persian dates. */
public class DateConverter {

    public static PersianDate civilToPersian(CivilDate civil) {
        int[] p = JalaliCalendar.toJalali(civil.getYear(), civil.getMonth(), civil.getDayOfMonth());
        // The PersianDate built here is set to local midnight of the converted day.
        return new PersianDate(p[0], p[1], p[2]);
    }

    public static CivilDate persianToCivil(PersianDate persian) {
        int[] g = JalaliCalendar.toGregorian(persian.getYear(), persian.getMonth(), persian.getDayOfMonth());
        return new CivilDate(g[0], g[1], g[2]);
    }
}
