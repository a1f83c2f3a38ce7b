package ir.nortetec.ecareapp.Utils;

import android.content.Context;
import android.util.Patterns;
import android.widget.Toast;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.utils.AppUtils;

/**
 * Input checks of the older screens. The checks of a form field (phone, password, code, captcha,
 * e-mail) tell the user what is wrong with a short message, so the caller only acts on true.
 */
public final class Validation {
    /**
     * This minimum applies to new passwords only; the one-argument check asks only for non-blank
     * text.
     */
    private static final int MIN_PASSWORD_LENGTH = 4;

    private Validation() {
    }

    /** Not null and not blank. */
    public static boolean isTextNotEmpty(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * A mobile number: 9 and nine more digits, optionally after 0, 98 or +98; or, for fields that
     * show a fixed leading 9, the nine digits after it.
     */
    public static boolean validatePhoneNumber(String phone) {
        // The input is trimmed and converted to ASCII digits first; null is checked as "" and
        // fails.
        String digits = phone == null ? "" : Convertor.convertDigits(phone.trim());
        boolean valid = AppUtils.isValidPhoneNumber(digits) || digits.matches("\\d{9}");
        if (!valid) {
            show(R.string.validation_phone_number);
        }
        return valid;
    }

    public static boolean isValidPassword(String password) {
        boolean valid = isTextNotEmpty(password);
        if (!valid) {
            show(R.string.validation_password_empty);
        }
        return valid;
    }

    /** A new password: long enough and typed the same twice. */
    public static boolean isValidPassword(String password, String confirmation) {
        // Length is counted untrimmed, so "   a" meets the four-character minimum.
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            show(R.string.validation_password_short);
            return false;
        }
        if (!password.equals(confirmation)) {
            show(R.string.validation_password_mismatch);
            return false;
        }
        return true;
    }

    public static boolean isValidVerificationCode(String code) {
        // Character.isDigit also accepts Persian and Arabic digits, so such codes pass without
        // conversion.
        boolean valid = isTextNotEmpty(code) && allDigits(code.trim());
        if (!valid) {
            show(R.string.validation_verification_code);
        }
        return valid;
    }

    public static boolean validateCaptcha(String captcha) {
        boolean valid = isTextNotEmpty(captcha);
        if (!valid) {
            show(R.string.validation_captcha);
        }
        return valid;
    }

    public static boolean validateEmail(String email) {
        boolean valid = email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
        if (!valid) {
            show(R.string.validation_email);
        }
        return valid;
    }

    private static boolean allDigits(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static void show(int message) {
        // Without the application instance no message shows, but the caller still gets the result.
        Context context = MciApp.instance;
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
