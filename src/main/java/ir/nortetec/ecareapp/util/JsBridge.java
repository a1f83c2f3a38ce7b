package ir.nortetec.ecareapp.util;

import android.webkit.JavascriptInterface;

/**
 * The "Android" object that the incentive plans' web pages call; each call is handed to the
 * screen's Callback. A screen overrides only the calls it serves.
 */
public class JsBridge {

    /** What a page can ask its screen for. */
    public interface Callback {
        default String getDeviceExtraInfo() {
            return "";
        }

        default void callNumber(String phoneNumber) {
        }

        default void onMapViewState(Boolean mapViewState) {
        }

        default void openLteDeepLink(String page) {
        }

        default void openInBrowser(String url) {
        }

        default void getUserToken() {
        }

        default void openWebViewDeepLink(String page, String category, String id) {
        }

        default void getDeviceInfo() {
        }

        default void saveMsisdnAndImei(String msisdn, String imei) {
        }

        default void loadMsisdn(String msisdn, String imei) {
        }

        default void removeProgress() {
        }

        default void copyToClipboard(String code) {
        }

        default void logout() {
        }

        default void shareWebView(int left, int top, int right, int bottom, String message) {
        }
    }

    public final Callback callback;

    public JsBridge(Callback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public String getDeviceExtraInfo() {
        return callback.getDeviceExtraInfo();
    }

    @JavascriptInterface
    public void callNumber(String phoneNumber) {
        callback.callNumber(phoneNumber);
    }

    @JavascriptInterface
    public void onMapViewState(boolean mapViewState) {
        callback.onMapViewState(mapViewState);
    }

    @JavascriptInterface
    public void openLteDeepLink(String page) {
        callback.openLteDeepLink(page);
    }

    @JavascriptInterface
    public void openInBrowser(String url) {
        callback.openInBrowser(url);
    }

    @JavascriptInterface
    public void getUserToken() {
        callback.getUserToken();
    }

    @JavascriptInterface
    public void openWebViewDeepLink(String page, String category, String id) {
        callback.openWebViewDeepLink(page, category, id);
    }

    @JavascriptInterface
    public void getDeviceInfo() {
        callback.getDeviceInfo();
    }

    @JavascriptInterface
    public void saveMsisdnAndImei(String msisdn, String imei) {
        callback.saveMsisdnAndImei(msisdn, imei);
    }

    @JavascriptInterface
    public void loadMsisdn(String msisdn, String imei) {
        callback.loadMsisdn(msisdn, imei);
    }

    @JavascriptInterface
    public void removeProgress() {
        callback.removeProgress();
    }

    @JavascriptInterface
    public void copyToClipboard(String code) {
        callback.copyToClipboard(code);
    }

    @JavascriptInterface
    public void logout() {
        callback.logout();
    }

    @JavascriptInterface
    public void shareWebView(int left, int top, int right, int bottom, String message) {
        callback.shareWebView(left, top, right, bottom, message);
    }
}
