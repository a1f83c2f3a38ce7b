package ir.nortetec.ecareapp.Utils;

import android.content.Context;
import android.webkit.CookieManager;

/** Lets the in-app web pages keep their session cookies. */
public final class MciCookie {
    private MciCookie() {
    }

    public static void setup(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Writes the cookies to storage so they outlast the app process.
        cookieManager.flush();
    }
}
