/*
 * Hosts one web page in a WebView and connects it to the app. The intent extras choose the URL,
 * title and behavior flags, and onCreate configures the view and loads the page. WebPageClient
 * drives the loading dialog through its loaded and redirected flags. The page calls back through
 * the "Android" JavaScript interface, which can start location updates. Location fixes and the
 * market purchase broadcasts reach the page as calls to its JavaScript functions through loadUrl.
 * currentPageUrl is shared by the client and requestLocation so that location is given only to
 * pages on the opening host, and onDestroy undoes what onCreate and requestLocation registered.
 */
package ir.nortetec.ecareapp.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.WebAppInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class GenericWebViewActivity extends BaseActivity {

    // web view variable
    @BindView(R.id.main_wv_generic_web_view_activity)
    public WebView webView;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    /**
     * The "web_url" extra. It is loaded once and serves as the reference host for requestLocation.
     */
    public String url;
    /**
     * Set only when neither forced-dark API is supported. onPageFinished then paints the body
     * white-on-black by script after every page.
     */
    public boolean darkModeForced = false;
    /**
     * When true, onPageFinished does nothing, onLoadResource never dismisses, and back presses
     * walk the WebView history first.
     */
    public boolean isHamyari = false;
    public boolean useWebViewTheme = false;
    public boolean fromShipping = false;

    /**
     * Seconds before the loading dialog is dismissed regardless of page state. Zero, the default
     * when the extra is absent, means no timer is started.
     */
    public int serviceTimeout = 0;

    public Unbinder unbinder;

    // ewano market
    public BroadcastReceiver succeedReceiver, failedReceiver;
    /**
     * Read from the intent extra "ewano_market_succeed". The broadcast receivers report their
     * result on their own and do not consult it.
     */
    public Boolean ewanoMarketSucceed = false;

    /**
     * Makes a back press start LauncherActivity with a cleared task.
     */
    public boolean fromFcmService = false;

    public static final String TAG5 = GenericWebViewActivity.class.getName();

    // Disposable
    public CompositeDisposable disposables;
    /**
     * Held apart from the composite so onDestroy can dispose the timeout timer on its own.
     */
    public Disposable timeoutDisposable;

    // Location
    public LocationManager locationManager;
    /**
     * The single registered listener. requestLocation removes the old one before creating a new
     * one, so repeated page requests never stack listeners.
     */
    public LocationListener locationListener;
    public Location location;
    /**
     * Written by onPageStarted and read by requestLocation. It is volatile so a read from a thread
     * other than the main thread sees the latest page.
     */
    private volatile String currentPageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        disposables = new CompositeDisposable();
        applyStatusBarColor();
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        // Receive ewano market status
        succeedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sendEwanoResult(GenericWebViewActivity.this, true);
            }
        };
        failedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sendEwanoResult(GenericWebViewActivity.this, false);
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(succeedReceiver, new IntentFilter("ewano_market_succeed"));
        LocalBroadcastManager.getInstance(this).registerReceiver(failedReceiver, new IntentFilter("ewano_market_failed"));

        if (getIntent().getExtras() != null) {
            url = getIntent().getStringExtra("web_url");
            String title = getIntent().getStringExtra("web_title");
            isHamyari = getIntent().getBooleanExtra("is_hamyari", false);
            useWebViewTheme = getIntent().getBooleanExtra("use_web_view_theme", false);
            fromFcmService = getIntent().getBooleanExtra("isFromFcmService", false);
            toolbarTitle.setText(title);
            ewanoMarketSucceed = getIntent().getBooleanExtra("ewano_market_succeed", false);
            serviceTimeout = getIntent().getIntExtra("service_timeout", 0);
            fromShipping = getIntent().getBooleanExtra("is_from_shipping", false);

            // Shown here and dismissed by WebPageClient when the page finishes, or by the timeout
            // timer below.
            showLoadingDialog();

            // The cache is cleared and LOAD_NO_CACHE is set so that every opening fetches the page
            // from the network instead of a stored copy.
            webView.clearCache(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowContentAccess(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.getSettings().setGeolocationEnabled(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setDomStorageEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The second argument, false, keeps the renderer at important priority even while
                // the view is not visible.
                webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false);
            }

            if ((url.contains("dts.mci") || url.contains("onlinesupport"))) {
                webView.setWebViewClient(new WebPageClient());
            } else {
                webView.setWebViewClient(new WebPageClient());
            }
            // the page the screen opens is its own until a page start names another
            currentPageUrl = url;
            webView.loadUrl(url);

            if (AppUtils.isKitKatOrAbove()) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            // The page reaches requestLocation by the name "Android". It gets its answer
            // asynchronously through requestLocationResult.
            webView.addJavascriptInterface(new WebAppInterface(this::requestLocation), "Android");
        } else {
            finish();
        }

        // Dark mode applies only when the user preference is on and the caller did not ask for the
        // page's own theme. The three branches try the strongest supported mechanism first.
        if (PreferenceStore.getBoolean(this, PreferenceStore.PreferenceKey.DARK_MODE, false) && !useWebViewTheme) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                webView.setBackgroundColor(getResources().getColor(R.color.background_color));
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                WebSettingsCompat.setForceDarkStrategy(webView.getSettings(), WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
            } else {
                // This is not fire proof way. this is just based on Background color of body in HTML
                darkModeForced = true;
            }
        }

        if(serviceTimeout != 0){
            showLoadingDialog();
            // Example: service_timeout 30 dismisses the dialog 30 seconds after onCreate, even if
            // the page is still loading or is a hamyari page, which the client never dismisses.
            Observable.timer(serviceTimeout, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            timeoutDisposable = d;
                        }

                        @Override
                        public void onNext(Long time) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        // the page did not finish in time: stop showing the loading dialog
                        @Override
                        public void onComplete() {
                            dismissLoadingDialog();
                        }
                    });
        }
    }

    public static void sendEwanoResult(GenericWebViewActivity activity, Boolean succeed) {
        // String.format renders the Boolean as its text, so success runs
        // "javascript:payBillByEwanoResult(true)" in the current page.
        activity.webView.loadUrl("javascript:" + String.format("payBillByEwanoResult(%s)", succeed));
    }

    public static void sendLocation(GenericWebViewActivity activity, Location location) {
        // The page receives an object such as {"accepted":true,"lat":35.7,"long":51.4}, written
        // inline as the argument of requestLocationResult.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("accepted", true);
            jsonObject.put("lat", location.getLatitude());
            jsonObject.put("long", location.getLongitude());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (activity.webView != null)
            activity.runOnUiThread(() -> activity.webView.loadUrl("javascript:" + String.format("requestLocationResult(%s)", jsonObject)));
    }

    public final void requestLocation() {
        // Only a page on the same host as the opening URL may get location, compared
        // case-insensitively. For example, if the screen opened on host A and the page has since
        // moved to host B, the call returns without doing anything.
        String pageHost = currentPageUrl == null ? null : Uri.parse(currentPageUrl).getHost();
        if (pageHost == null || !pageHost.equalsIgnoreCase(Uri.parse(url).getHost())) return;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 99 is matched in onRequestPermissionsResult, which calls this method
            // again once the permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (locationListener != null && locationManager != null) locationManager.removeUpdates(locationListener);
                locationListener = newLocation -> {
                    location = newLocation;
                    sendLocation(this, newLocation);
                };
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // Updates come from the network provider at most every 2000 ms and only after
                // moving at least 10 metres. Each fix is stored in location and forwarded to the
                // page.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 2000, 10, locationListener);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 99:
                // Only the first result is inspected, since the request above asks for a single
                // permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocation();
                }
                break;
        }
    }

    public int convertToDp(int pixel) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Divides by the density scale. For example, at 480 dpi the scale is 480/160 = 3, so 300
        // pixels become 100.
        int res = Math.round(pixel / (displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
        return res;
    }

    /**
     * loaded means the current page has completed. redirected means a navigation was intercepted
     * before that happened, so a later finish belongs to the redirect target.
     */
    public class WebPageClient extends WebViewClient {

        public Boolean loaded = false;
        public Boolean redirected = false;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String lastPageUrl = view.getUrl();
            String currentPage = GenericWebViewActivity.this.url;

            // URLs containing "dts" follow the default handling. Every other URL is loaded in this
            // same view, and returning true stops the default navigation.
            if (url.contains("dts")) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                // Navigating before the previous page completed is treated as a redirect. Clearing
                // loaded then makes the next finish dismiss the dialog again.
                if (!loaded) {
                    redirected = true;
                }
                loaded = false;
                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            currentPageUrl = url;
            // Every navigation, including redirects and in-page ones, reshows the loading dialog.
            showLoadingDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!isHamyari) {
                super.onPageFinished(view, url);

                // Example of a plain load: redirected is false and progress reaches 100, so loaded
                // becomes true and the dialog closes. A load after a redirect also closes it here,
                // and the flags are reset below.
                if (webView.getProgress() == 100 && !loaded) {
                    loaded = true;
                    dismissLoadingDialog();
                }

                if (darkModeForced && !useWebViewTheme) {
                    webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");");
                    webView.loadUrl("javascript:document.body.style.setProperty(\"background-color\", \"black\");");
                }

                // for loaded page
                if (!redirected) {
                    loaded = true;
                }
                // reset activity states
                if (!loaded || redirected) {
                    redirected = false;
                }
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

            if (webView != null) {
                // A second chance to dismiss. It covers pages whose progress only reached 100
                // after onPageFinished had run.
                if (!redirected && loaded && webView.getProgress() == 100) {
                    if (!isHamyari)
                        dismissLoadingDialog();
                }
            }
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            return super.onRenderProcessGone(view, detail);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (request.getUrl().equals(url)) {
                // Error Happened
            }
            super.onReceivedHttpError(view, request, errorResponse);
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onBackPressed() {
        // Opening the launcher with a cleared task gives a screen reached from a notification
        // somewhere to return to.
        if (fromFcmService) {
            Intent intent = new Intent(this, LauncherActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            super.onBackPressed();
            finish();
        }
        // Hamyari pages move back through the WebView history while there is one. Location updates
        // are stopped because the previous page did not request them.
        if (webView.canGoBack() && isHamyari) {
            if (locationManager != null)
                locationManager.removeUpdates(locationListener);
            this.webView.goBack();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @OnClick({R.id.toolbar_back_iv, R.id.toolbar_title_tv, R.id.root})
    public void onClick(View view) {
        // The title and root views are bound too, but only the back icon acts.
        if (view.getId() == R.id.toolbar_back_iv) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing updates first stops the listener from calling into the WebView after it is
        // destroyed.
        if (locationListener != null && locationManager != null) locationManager.removeUpdates(locationListener);
        if (webView != null) {
            webView.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if(disposables != null){
            disposables.dispose();
            disposables.clear();
        }
        if(timeoutDisposable != null){
            timeoutDisposable.dispose();
        }
        // Both receivers are created and registered together in onCreate, so checking one covers
        // both.
        if (succeedReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(succeedReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(failedReceiver);
        }
    }
}
