package ir.nortetec.ecareapp.utils;

import android.webkit.JavascriptInterface;

/**
 * The "Android" object that GenericWebViewActivity's pages call. The screen answers a location
 * request through the page's requestLocationResult(json).
 */
public class WebAppInterface {

    /** What a page can ask its screen for. */
    public interface Listener {
        /** The page wants the device location. */
        void requestLocation();
    }

    public final Listener listener;

    public WebAppInterface(Listener listener) {
        this.listener = listener;
    }

    /** Called by the page as Android.requestLocation(). */
    @JavascriptInterface
    public void requestLocation() {
        // WebView calls this on its own background thread, so the listener has to move any UI work
        // to the main thread.
        listener.requestLocation();
    }
}
