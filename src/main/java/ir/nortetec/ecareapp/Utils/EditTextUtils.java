package ir.nortetec.ecareapp.Utils;

import ir.nortetec.ecareapp.utils.AppUtils;

/** Number texts with thousands separators, e.g. "1250000" -> "1,250,000". */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    /** Text that is not a whole number (after dropping existing commas) is returned as it is. */
    public static String formatWithCommas(String number) {
        if (number == null) {
            return "";
        }
        // Commas are dropped and digits go through Convertor.convertDigits before parsing, e.g.
        // "1,250,000" -> 1250000.
        String plain = Convertor.convertDigits(number.replace(",", "").trim());
        try {
            return formatWithCommas(Long.parseLong(plain));
        } catch (NumberFormatException e) {
            // Returns the caller's text unchanged, commas and spaces included; a number beyond the
            // long range ends here too.
            return number;
        }
    }

    public static String formatWithCommas(long number) {
        return AppUtils.formatNumber(number);
    }
}
