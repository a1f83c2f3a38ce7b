package ir.nortetec.ecareapp.ui.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import ir.nortetec.ecareapp.ui.fragment.ConditionWebViewBottomSheet;

/** Keeps the terms of a conditions sheet inside its web view (links do not leave the sheet). */
public class ConditionWebViewClient extends WebViewClient {

    public final ConditionWebViewBottomSheet sheet;
    public final WebView webView;

    public ConditionWebViewClient(ConditionWebViewBottomSheet sheet, WebView webView) {
        this.sheet = sheet;
        this.webView = webView;
    }

    /**
     * Returning true tells the web view the app handled the url, so a tapped link loads nothing
     * and the terms stay on screen.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
