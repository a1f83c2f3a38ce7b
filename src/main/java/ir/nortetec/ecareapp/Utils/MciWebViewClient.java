package ir.nortetec.ecareapp.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of the in-app pages. Links that are no web address (tel:, mailto:, sms:,
 * market:, the app's own callback scheme ...) open in the app that handles them. Web links stay
 * in the page, except: with openWebLinksOutside every web link opens in the browser; with a source
 * address, links to another host open in the browser.
 */
public class MciWebViewClient extends WebViewClient {
    private final Activity activity;
    private final String sourceHost;
    private final boolean openWebLinksOutside;

    public MciWebViewClient() {
        this(null, null, false);
    }

    public MciWebViewClient(boolean openWebLinksOutside) {
        this(null, null, openWebLinksOutside);
    }

    public MciWebViewClient(Activity activity, String sourceUrl) {
        // Only the host is kept. An address without a host leaves it null, and then no link counts
        // as another host.
        this(activity, sourceUrl == null ? null : Uri.parse(sourceUrl).getHost(), false);
    }

    private MciWebViewClient(Activity activity, String sourceHost, boolean openWebLinksOutside) {
        this.activity = activity;
        this.sourceHost = sourceHost;
        this.openWebLinksOutside = openWebLinksOutside;
    }

    /**
     * Both overloads are overridden because older WebViews call only the String one.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handle(view, request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handle(view, Uri.parse(url));
    }

    private boolean handle(WebView view, Uri uri) {
        // The scheme is compared in lower case, so "HTTPS:" counts as web.
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        boolean web = scheme.equals("http") || scheme.equals("https");
        // Links without a host never count as another host.
        boolean otherHost = sourceHost != null && uri.getHost() != null && !sourceHost.equalsIgnoreCase(uri.getHost());
        if (web && !openWebLinksOutside && !otherHost) {
            // false lets the web view load the link itself.
            return false;
        }
        Context context = activity != null ? activity : view.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            // true: the web view does not load the link.
            return true;
        } catch (ActivityNotFoundException e) {
            // nothing handles it: a web link is shown in the page, anything else is ignored
            return !web;
        }
    }
}
