package ir.nortetec.ecareapp.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import ir.nortetec.ecareapp.R;

/**
 * Shows a web page inside the app: the "url" extra, or the operator's page linked from the login
 * and sign-up footers. Back goes back in the page's history first.
 */
public class WebviewActivity extends BaseActivity {
    WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_old);
        webView = (WebView) findViewById(R.id.webview_old);
        progressBar = (ProgressBar) findViewById(R.id.progress_webview_old);
        findViewById(R.id.image_webview_old_close).setOnClickListener(v -> finish());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The progress bar is hidden after the first finished page and is never shown
                // again for later pages.
                progressBar.setVisibility(View.GONE);
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra, the login footer page is loaded.
        webView.loadUrl(url != null ? url : getString(R.string.login_footer_url));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page's history first and closes the screen only when that history is
        // empty.
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}
