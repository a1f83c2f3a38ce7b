package ir.nortetec.ecareapp.Utils;

import ir.nortetec.ecareapp.utils.AppUtils;

/** Counts shown with thousands separators, e.g. 12500 -> "12,500". */
public final class NumFormatUtil {
    private NumFormatUtil() {
    }

    /**
     * AppUtils.formatNumber chooses the separators and digits; this method only forwards the
     * number.
     */
    public static String format(long number) {
        return AppUtils.formatNumber(number);
    }
}
