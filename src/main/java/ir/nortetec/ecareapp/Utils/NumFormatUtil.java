package ir.nortetec.ecareapp.Utils;

import java.text.DecimalFormat;

/** Counts shown with thousands separators, e.g. 12500 -> "12,500". */
public final class NumFormatUtil {
    private NumFormatUtil() {
    }

    public static String format(long number) {
        return new DecimalFormat("#,###").format(number);
    }
}
