package ir.nortetec.ecareapp.utils;

import java.text.DecimalFormat;

/**
 * Number labels: whole numbers with thousands separators, fractions as they are.
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    public static String formatNumber(String number) {
        try {
            // "1234567.891" gives "1,234,567.89". The separators follow the default locale.
            return new DecimalFormat("#,###.##").format(Double.parseDouble(number));
        } catch (NumberFormatException e) {
            // Text that is not a number comes back as it was given.
            return number;
        }
    }
}
