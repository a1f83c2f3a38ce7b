/*
 * Connects an IncentiveWebViewFragment to three views found in a given root view by writing them
 * into the fragment's fields, and later clears those fields. The constructor must run before
 * unbind. unbind works once only: a second call throws IllegalStateException because target is
 * already null.
 */
package ir.nortetec.ecareapp.ui.fragment.incentive;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class IncentiveWebViewFragment_ViewBinding implements Unbinder {
    public IncentiveWebViewFragment target;

    public IncentiveWebViewFragment_ViewBinding(IncentiveWebViewFragment target, View source) {
        this.target = target;

        // findRequiredView fails if the id is not under source, and castView fails if the found
        // view is not the requested class, so a layout lacking any of these three ids stops
        // construction.
        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.incentive_web_view, "field 'webView'"), R.id.incentive_web_view, "field 'webView'", WebView.class);
        target.timeOutRel = Utils.castView(Utils.findRequiredView(source, R.id.time_out_rel, "field 'timeOutRel'"), R.id.time_out_rel, "field 'timeOutRel'", RelativeLayout.class);
        target.retryBtn = Utils.castView(Utils.findRequiredView(source, R.id.retry_btn, "field 'retryBtn'"), R.id.retry_btn, "field 'retryBtn'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        ir.nortetec.ecareapp.ui.fragment.incentive.IncentiveWebViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.timeOutRel = null;
        target.retryBtn = null;
    }
}
