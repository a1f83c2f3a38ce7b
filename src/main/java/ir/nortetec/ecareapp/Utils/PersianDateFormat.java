package ir.nortetec.ecareapp.Utils;

import java.util.Calendar;
import java.util.Locale;

import ir.nortetec.ecareapp.calendar.PersianDate;

/**
 * Writes a Persian date by a pattern whose letters stand for its parts (as in PHP's date()):
 * Y year, y two-digit year, m month and d day (two digits), n month and j day (no padding),
 * F month name, H hour (00-23), G hour (0-23), i minutes, s seconds. Other characters stay as they are.
 */
public class PersianDateFormat {

    private final String pattern;

    public PersianDateFormat(String pattern) {
        this.pattern = pattern;
    }

    /**
     * The date parts come from the Persian date. Hours, minutes and seconds come from its instant
     * in the device's default time zone. For example, "Y/m/d H:i" can give "1402/07/05 09:03".
     */
    public String format(PersianDate date) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(date.getTimeInMillis());
        StringBuilder out = new StringBuilder();
        // There is no escaping: every listed letter in the pattern is replaced, so literal text
        // must avoid them.
        for (char c : pattern.toCharArray()) {
            switch (c) {
                case 'Y': out.append(date.getYear()); break;
                // Locale.US keeps the padded parts in ASCII digits whatever the device language;
                // 1402 % 100 = 2 gives "02".
                case 'y': out.append(String.format(Locale.US, "%02d", date.getYear() % 100)); break;
                case 'm': out.append(String.format(Locale.US, "%02d", date.getMonth())); break;
                case 'n': out.append(date.getMonth()); break;
                case 'd': out.append(String.format(Locale.US, "%02d", date.getDayOfMonth())); break;
                case 'j': out.append(date.getDayOfMonth()); break;
                case 'F': out.append(date.getMonthName()); break;
                case 'H': out.append(String.format(Locale.US, "%02d", time.get(Calendar.HOUR_OF_DAY))); break;
                case 'G': out.append(time.get(Calendar.HOUR_OF_DAY)); break;
                case 'i': out.append(String.format(Locale.US, "%02d", time.get(Calendar.MINUTE))); break;
                case 's': out.append(String.format(Locale.US, "%02d", time.get(Calendar.SECOND))); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
