package ir.nortetec.ecareapp.calendar;

import android.content.Context;

import java.util.Locale;

/** Text of dates for the calendar dialog: digits, month and weekday names. */
public class Utils {

    /**
     * Both tables are indexed by digit value, so each must keep ten entries in order 0 to 9.
     */
    private static final char[] PERSIAN_DIGITS = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};
    private static final char[] ARABIC_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    private static final String[] CIVIL_MONTH_NAMES = {"ژانویه", "فوریه", "مارس", "آوریل", "مه", "ژوئن",
            "ژوئیه", "اوت", "سپتامبر", "اکتبر", "نوامبر", "دسامبر"};

    /** Saturday first, as the Persian week runs. */
    public final String[] weekDayNames = {"ش", "ی", "د", "س", "چ", "پ", "ج"};

    private static Utils instance;

    /**
     * One shared instance; it holds no Context, so keeping it statically pins no screen.
     */
    public static synchronized Utils getInstance() {
        if (instance == null) instance = new Utils();
        return instance;
    }

    /** Latin digits for an English interface, else Persian digits. */
    public char[] getPreferredDigits(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Only the language "en" picks Latin digits; every other locale gets Persian digits.
        return "en".equals(locale.getLanguage()) ? ARABIC_DIGITS : PERSIAN_DIGITS;
    }

    /** true for a Dari (Afghan) interface, whose calendar names its months differently. */
    public boolean getCalendarPreference(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Either the country AF or the language prs is enough.
        return "AF".equals(locale.getCountry()) || "prs".equals(locale.getLanguage());
    }

    public String formatNumber(int number, char[] digits) {
        StringBuilder text = new StringBuilder();
        // String.valueOf gives only ASCII digits and '-', so c - '0' is 0 to 9: -25 keeps '-' and
        // maps to digits[2] and digits[5].
        for (char c : String.valueOf(number).toCharArray())
            text.append(Character.isDigit(c) ? digits[c - '0'] : c);
        return text.toString();
    }

    /** "day monthName year" of a Gregorian date. */
    public String dateToString(CivilDate date, char[] digits) {
        // getMonth() is 1 to 12, so 1 is taken off for the index; a month outside that throws
        // ArrayIndexOutOfBoundsException.
        return formatNumber(date.getDayOfMonth(), digits) + " " + CIVIL_MONTH_NAMES[date.getMonth() - 1] + " "
                + formatNumber(date.getYear(), digits);
    }

    /** "monthName year" of a Persian date. */
    public String monthYearToString(PersianDate date, char[] digits) {
        return date.getMonthName() + " " + formatNumber(date.getYear(), digits);
    }

    /** Text for a view; the platform shapes Persian letters itself, so it is shown as it is. */
    public String prepareText(String text) {
        // Returns its argument unchanged, null included.
        return text;
    }
}
