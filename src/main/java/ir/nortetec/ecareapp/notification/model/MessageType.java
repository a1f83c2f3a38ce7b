package ir.nortetec.ecareapp.notification.model;

/** What a push message asks for (its "Category" extra); FcmMessagingService relies on this order. */
public enum MessageType {
    /**
     * The names also travel as the Category extra (LandingActivity sends DEEPLINK's name), so
     * renaming a constant changes what is sent.
     */
    PUSH_NOTIF, IN_APP_MESSAGE, WEBURL, IN_APP_WEBVIEW, DEEPLINK
}
