/*
 * Closes the progress dialog held in progressDialog once the WebView reports that a page has
 * finished loading.
 */
package ir.nortetec.ecareapp.Utils;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustomWebview extends WebViewClient {
    ProgressDialog progressDialog;

    @Override
    public void onPageFinished(WebView view, String url) {
        progressDialog.dismiss();
    }
}
