/*
 * Binds SampleWebView's webView field to the view with id web_view in a given root, and sets it
 * back to null on unbind. A second unbind throws IllegalStateException since target is already
 * null, and construction fails if the id is missing or is not a WebView.
 */
package ir.nortetec.ecareapp.ui.fragment.incentive;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SampleWebView_ViewBinding implements Unbinder {
    public SampleWebView target;

    public SampleWebView_ViewBinding(SampleWebView target, View source) {
        this.target = target;

        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        ir.nortetec.ecareapp.ui.fragment.incentive.SampleWebView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
