package ir.nortetec.ecareapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date as the app stores it (e.g. the day of the last login, PreferenceKey.CURRENT_DATE).
 */
public class DateHelper {

    /** Today as "yyyy/MM/dd", e.g. "2024/03/20". */
    public String getCurrentDate() {
        // Locale.US keeps the digits ASCII even on a Persian-locale device, so stored dates
        // compare as plain strings.
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
    }
}
