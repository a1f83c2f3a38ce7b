/*
 * Shows a web page in a WebView whose address comes from the fragment arguments under the key
 * "web_url". onCreate reads the address into url, onCreateView inflates the layout and binds
 * webView, and onViewCreated configures the WebView, loads url and registers a JsBridge as a
 * JavaScript object. The lifecycle order matters: webView is set only once binding has run, and
 * url must be read before it is loaded.
 */
package ir.nortetec.ecareapp.ui.fragment.incentive;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.util.JsBridge;

public class SampleWebView extends Fragment {

    /**
     * Stays empty unless onCreate finds arguments; if arguments exist but lack "web_url",
     * getString sets it to null.
     */
    public String url = "";
    public Unbinder binding;
    @BindView(R.id.web_view)
    public WebView webView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sample_web_view, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        webView.setVisibility(View.VISIBLE);
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        }
        // Together with clearCache above, this makes pages load from the network rather than from
        // the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false);
        }

        webView.loadUrl(url);
        if (AppUtils.isKitKatOrAbove()) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Exposes the bridge to page scripts under the global name Android, built with an
        // anonymous callback that overrides nothing.
        webView.addJavascriptInterface(new JsBridge(new JsBridge.Callback() {
        }), "Android");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("web_url");
        }
    }
}
