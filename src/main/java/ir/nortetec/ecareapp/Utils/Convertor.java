package ir.nortetec.ecareapp.Utils;

import ir.nortetec.ecareapp.utils.AppUtils;

/** Turns Persian and Arabic-Indic digits typed by the user into ASCII digits; other characters stay. */
public final class Convertor {
    private Convertor() {
    }

    public static String convertDigits(String text) {
        // Null passes through as null rather than throwing.
        return text == null ? null : AppUtils.toLatinDigits(text);
    }
}
