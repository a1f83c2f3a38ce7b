package ir.nortetec.ecareapp.utils;

import java.math.BigDecimal;

/**
 * Spells a whole amount in Persian words, e.g. 25000 as "بیست و پنج هزار" (used under the amount
 * to pay).
 */
public final class NumberToWords {

    private static final String[] ONES = {"صفر", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه", "ده",
            "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده"};
    private static final String[] TENS = {"", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود"};
    private static final String[] HUNDREDS = {"", "صد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد"};
    private static final String[] SCALES = {"", "هزار", "میلیون", "میلیارد", "تریلیون"};

    private NumberToWords() {
    }

    /** The words of number's integer part; scale is the number of decimal places the number was given in (0 here). */
    public static String toWords(BigDecimal number, int scale) {
        // longValue drops the fraction. For example, 12345 with scale 2 gives 123.
        long value = number.movePointLeft(scale).longValue();
        // A negative value skips the loop below and gives "".
        if (value == 0) return ONES[0];
        StringBuilder words = new StringBuilder();
        // The value must stay below 10^15, because SCALES names only five groups of three digits.
        for (int group = 0; value > 0; group++, value /= 1000) {
            int part = (int) (value % 1000);
            if (part == 0) continue;
            String text = threeDigits(part) + (SCALES[group].isEmpty() ? "" : " " + SCALES[group]);
            // Groups are prepended and joined by " و ". For example, 1005 gives "یک هزار و پنج".
            words.insert(0, words.length() == 0 ? text : text + " و ");
        }
        return words.toString();
    }

    private static String threeDigits(int n) {
        StringBuilder out = new StringBuilder();
        if (n >= 100) out.append(HUNDREDS[n / 100]);
        n %= 100;
        if (n == 0) return out.toString();
        if (out.length() > 0) out.append(" و ");
        // 1 to 19 have words of their own; above that come the tens, then the ones.
        if (n < 20) return out.append(ONES[n]).toString();
        out.append(TENS[n / 10]);
        if (n % 10 != 0) out.append(" و ").append(ONES[n % 10]);
        return out.toString();
    }
}
