package ir.nortetec.ecareapp.Utils;

import android.graphics.Color;

/**
 * Fixed values of the older screens. Web addresses point at the reserved placeholder host
 * ecare.example (the carrier's own pages are not part of this build), so nothing real is called.
 */
public final class Constants {
    private Constants() {
    }

    /** The message text the server sends when there is nothing to show. */
    public static final String NO_MESSAGE = "-";

    /** Login page items that are opened after a version check. */
    public static final String OPEN_LOGIN_ITEM_0 = "0";
    public static final String OPEN_LOGIN_ITEM_1 = "1";
    public static final String OPEN_LOGIN_ITEM_2 = "2";
    public static final String OPEN_LOGIN_ITEM_3 = "3";

    /** Update address that means "update from the app store" rather than a direct download. */
    public static final String MCI_TECHNICAL_SITE = "https://ecare.example/app";
    /**
     * The app's package name is appended to this prefix to open its store page.
     */
    public static final String BAZAR_URL = "market://details?id=";
    /** No store app is preferred: any app that handles market links opens the page. */
    public static final String BAZAR_PACKAGE_NAME = null;
    public static final String DIRECT_URL = "https://ecare.example/app/download";
    /** An update source given as this name means the store; its web page is opened instead. */
    public static final String storeName = "store";
    public static final String bazaarWebUrl = "https://ecare.example/app/store";

    public static final String CUSTOMER_SERVICE_PHONE_URL = "https://ecare.example/support/phones";
    public static final String ONLINE_STATE_SITE_URL = "https://ecare.example/support/provinces";
    public static final String ONLINE_SITE_URL = "https://ecare.example/support/offices";

    /**
     * These end in a query key, so the value is appended directly, e.g. PAYMENT_URL + number.
     */
    public static final String PAYMENT_URL = "https://ecare.example/payment/bill?msisdn=";
    public static final String midpageUrl = "https://ecare.example/payment/midpage?token=";
    public static final String advancePaymentMidpageUrl = "https://ecare.example/payment/advance?token=";
    public static final String BASE_PAYMENT_URL = "https://ecare.example/payment/package?token=";
    public static final String clubBannerUrl = "https://ecare.example/club/banner.png";

    /**
     * Flags are the text "1" or "0"; compare them with equals, not ==.
     */
    public static final String flagEnabled = "1";
    public static final String flagDisabled = "0";

    /**
     * parseColor runs once when the class loads; each value must stay in #RRGGBB or #AARRGGBB
     * form, or loading the class throws.
     */
    public static final int LINK_COLOR = Color.parseColor("#00838F");
    public static final int HIGHLIGHT_COLOR = Color.parseColor("#00838F");
    public static final int NOTICE_COLOR = Color.parseColor("#C62828");
    public static final int COLOR_GIFT_NAME = Color.parseColor("#00838F");
    public static final int COLOR_HIGHLIGHT = Color.parseColor("#C62828");
    public static final int colorOrange = Color.parseColor("#EF6C00");
    public static final int colorPink = Color.parseColor("#D81B60");
}
