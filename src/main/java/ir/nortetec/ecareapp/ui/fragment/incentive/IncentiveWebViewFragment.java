/*
 * Hosts the incentive-plan web page in a WebView inside IncentivePlanActivity, with a load timeout
 * and a JavaScript bridge named Android. onCreateView binds the views, then onViewCreated reads
 * the page address from the lt_url argument, configures and loads the WebView and starts the
 * timer; the retry button repeats those two steps. The shared timeoutDisposable links the pieces:
 * it is set while the timer runs, cleared when the page calls removeProgress or the timer fires,
 * and read by onResume to show or hide the loading dialog. Bridge callbacks let the page dial
 * numbers, open links, read device data and the auth token, share a screenshot of a region, or
 * finish the activity with a deep-link result.
 */
package ir.nortetec.ecareapp.ui.fragment.incentive;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import androidx.webkit.WebViewFeature;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import com.google.gson.Gson;
import androidx.webkit.WebSettingsCompat;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.services.IncentivePlanActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.util.JsBridge;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.PreferenceStore.PreferenceKey;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.utils.DeviceUtils;

import org.json.JSONObject;

/**
 * Implements OnTouchListener to scroll the WebView by hand from touch events; the bridge callbacks
 * and the WebView client are inner classes so they can reach this fragment's views and timer
 * state.
 */
public class IncentiveWebViewFragment extends BaseFragment implements View.OnTouchListener {

    public static final String TAG = IncentiveWebViewFragment.class.getSimpleName();

    /**
     * Weak so the fragment keeps no strong link to the host activity; cleared in onDestroyView.
     */
    public WeakReference<IncentivePlanActivity> activityRef;
    public Unbinder binding;
    @BindView(R.id.incentive_web_view)
    public WebView webView;
    @BindView(R.id.time_out_rel)
    public RelativeLayout timeOutRel;
    @BindView(R.id.retry_btn)
    public MaterialButton retryBtn;
    /**
     * Page address from the lt_url argument: empty when there are no arguments, null when the key
     * is absent. getUserToken treats its host as the only host allowed to receive the token.
     */
    public String url;
    /**
     * Non-null while the load timer is pending; onComplete, removeProgress and onDestroyView
     * dispose it, and onResume reads it to decide on the loading dialog.
     */
    public Disposable timeoutDisposable;
    public VelocityTracker velocityTracker;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast requires the host to be IncentivePlanActivity; any other host throws
        // ClassCastException here.
        activityRef = new WeakReference<>((IncentivePlanActivity) requireActivity());
        Bundle args = getArguments();
        url = args != null ? args.getString("lt_url") : "";
        // Setup comes before the timer because setupWebView resets the visibility that the timer's
        // completion later flips.
        setupWebView();
        startTimeoutTimer();
        retryBtn.setOnClickListener(v -> {
            setupWebView();
            startTimeoutTimer();
        });
    }

    /**
     * Divides by the density scale densityDpi / 160, rounding to the nearest dp; at 480 dpi the
     * scale is 3.0, so 300 px gives 100 dp.
     */
    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round(px / (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    public final void startTimeoutTimer() {
        // Timeout in seconds from the app config; zero means no timer and no loading dialog, so
        // the page stays visible however long it takes to load.
        int timeout = MciApp.instance.getConfigResult().getResult().getData().getServicesPage().getServiceTimeout();
        if (timeout != 0) {
            ((BaseActivity) requireActivity()).showLoadingDialog();
            // The timer emits once after timeout seconds and then completes; results are moved to
            // the main thread because onComplete touches views.
            Observable.timer(timeout, TimeUnit.SECONDS)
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

                        // Reached only when the page has not called removeProgress in time: swaps
                        // the WebView for the retry panel and drops the handle so onResume stops
                        // showing the dialog.
                        @Override
                        public void onComplete() {
                            ((BaseActivity) requireActivity()).dismissLoadingDialog();
                            webView.setVisibility(View.GONE);
                            timeOutRel.setVisibility(View.VISIBLE);
                            if (timeoutDisposable != null) {
                                timeoutDisposable.dispose();
                                timeoutDisposable = null;
                            }
                        }

                    });
        }
    }

    public final void doNothing() {
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public final void setupWebView() {
        // Returns to the loading state, so a retry from the timeout panel shows the WebView again.
        timeOutRel.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // Together with LOAD_NO_CACHE below, every setup or retry fetches the page fresh instead
        // of from the cache.
        webView.clearCache(true);
        // Forced darkening is switched off first so the page renders light by default; the
        // dark-mode block below turns it on only when the user preference asks for it.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
        }
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            WebSettingsCompat.setForceDarkStrategy(webView.getSettings(), WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        }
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
        // Routes tel links to the dialer; see TelLinkWebViewClient.
        webView.setWebViewClient(new TelLinkWebViewClient());
        // Dark mode falls back in three steps: forced darkening when supported, otherwise the
        // web-theme darkening strategy, otherwise the JavaScript recoloring below.
        boolean isDarkModeEnable = PreferenceStore.getBoolean(requireContext(), PreferenceKey.DARK_MODE, false);
        boolean modifyCssColor = false;
        if (isDarkModeEnable) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                // The WebView background takes the app's background color so the area behind the
                // darkened page matches the rest of the screen.
                webView.setBackgroundColor(getResources().getColor(R.color.background_color));
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                WebSettingsCompat.setForceDarkStrategy(webView.getSettings(), WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
            } else {
                // the WebView cannot darken the page itself, so recolor it through JavaScript
                modifyCssColor = true;
            }
        }
        if (modifyCssColor) {
            //white color
            webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");");
            //black background
            webView.loadUrl("javascript:document.body.style.setProperty(\"background-color\", \"black\");");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, false);
        }
        webView.loadUrl(url);
        // Hardware layer on KitKat and newer, software layer on older releases.
        if (AppUtils.isKitKatOrAbove()) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Page scripts reach this bridge under the name Android. WebView calls objects added with
        // addJavascriptInterface on a background thread, which is why callbacks that touch the
        // WebView post their work to the UI thread.
        webView.addJavascriptInterface(new JsBridge(new JsBridge.Callback() {
            @Override
            public String getDeviceExtraInfo() {
                JSONObject object = new JSONObject();
                // Requests device info for the current MSISDN on the io scheduler and blocks the
                // calling bridge thread until it arrives, returning the result's data as a JSON
                // string made by Gson; a request error is rethrown by blockingGet.
                return DataManager.getInstance().getOperatorService()
                        .requestDeviceInfo(DeviceUtils.getCurrentMsisdn(MciApp.instance.getApplicationContext()))
                        .subscribeOn(Schedulers.io())
                        .map(result -> new Gson().toJson(result.getResult().getData()))
                        .blockingGet();
            }

            @Override
            public void callNumber(String phoneNumberObj) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumberObj));
                startActivity(intent);
            }

            @Override
            public void onMapViewState(Boolean mapViewStateObj) {
            }

            @Override
            public void openLteDeepLink(String page) {
                // Hands the page name back to the caller through the activity result, with
                // is_lte_dl marking it as an LTE deep link, then finishes the activity.
                Intent intent = new Intent();
                intent.putExtra("is_lte_dl", true);
                intent.putExtra("page", page);
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            }

            @Override
            public void openInBrowser(String url) {
                // ACTION_VIEW throws when no app can open the URL; the error is logged and shown
                // to the user instead of ending the app.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                    showError(getString(R.string.no_browser_found));
                }
            }

            @Override
            public void getUserToken() {
                Looper.myLooper().toString();
                // The page gets the user's token through its setUserToken function.
                requireActivity().runOnUiThread(() -> {
                    String currentUrl = webView.getUrl();
                    String allowedHost = url != null ? Uri.parse(url).getHost() : null;
                    if (currentUrl != null && allowedHost != null
                            && allowedHost.equalsIgnoreCase(Uri.parse(currentUrl).getHost())) {
                        // The token is placed inside a JavaScript string literal in the call to
                        // the page's setUserToken.
                        webView.loadUrl("javascript:setUserToken(\"" + DeviceUtils.getAuthToken(requireContext()) + "\")");
                    }
                });
            }

            @Override
            public void openWebViewDeepLink(String webViewDl, String webViewDlCat, String webViewDlID) {
                // Like openLteDeepLink but marked with web_view_dl; the category extra is replaced
                // by webViewDlCat only when that is non-null, and the id extra is added only when
                // webViewDlID is non-null.
                Intent intent = new Intent();
                intent.putExtra("web_view_dl", true);
                intent.putExtra("page", webViewDl);
                intent.putExtra("web_view_dl_cat", webViewDl);
                if (webViewDlCat != null) {
                    intent.putExtra("web_view_dl_cat", webViewDlCat);
                }
                if (webViewDlID != null) {
                    intent.putExtra("web_view_dl_id", webViewDlID);
                }
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            }

            @Override
            public void getDeviceInfo() {
                ActivityManager actManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                actManager.getMemoryInfo(memInfo);
                long totalMemory = memInfo.totalMem;
                long availableMB = memInfo.availMem;
                // 1048576 is 1024 × 1024, so byte counts become whole mebibytes; a totalMem of
                // 4294967296 bytes becomes 4096.
                long factor = 1048576;
                long totalMB = totalMemory / factor;
                long availMB = availableMB / factor;
                // Posted to the UI thread because WebView calls must come from it; both values go
                // to the page's setDeviceInfo as ints.
                requireActivity().runOnUiThread(() -> webView.loadUrl("javascript:setDeviceInfo(" + (int) totalMB + "," + (int) availMB + ")"));
            }

            @Override
            public void saveMsisdnAndImei(String phoneNumberR, String iMEI) {
                DeviceUtils.saveMsisdn(requireContext(), phoneNumberR);
                DeviceUtils.saveImei(requireContext(), iMEI);
            }

            @Override
            public void loadMsisdn(String phoneNumberR, String iMEI) {
            }

            @Override
            public void removeProgress() {
                ((BaseActivity) requireActivity()).dismissLoadingDialog();
                if (timeoutDisposable != null) {
                    timeoutDisposable.dispose();
                    timeoutDisposable = null;
                }
            }

            @Override
            public void copyToClipboard(String code) {
                ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // "pasted code" is only the clip's label; the copied text is code.
                ClipData clip = ClipData.newPlainText("pasted code", code);
                clipboard.setPrimaryClip(clip);
            }

            @Override
            public void logout() {
            }

            @Override
            public void shareWebView(int left, int top, int right, int bottom, String message) {
                // The rectangle from the page is in the WebView's pixel coordinates and selects
                // the region to share.
                int w = webView.getWidth();
                int h = webView.getHeight();

                pxToDp(left);
                pxToDp(top);
                pxToDp(right);
                pxToDp(bottom);

                TypedValue tv = new TypedValue();
                requireContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                int actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);
                int statusBarHeight = 0;
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                }
                Bitmap image = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                // The output bitmap has only the rectangle's size; with left 100, top 200, right
                // 500, bottom 600 it is 400 by 400. A rectangle with zero or negative width or
                // height makes createBitmap throw.
                Bitmap finalImage = Bitmap.createBitmap(right - left, bottom - top, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(finalImage);
                // Shifting the canvas by the negative top-left corner makes the WebView's point
                // (left, top) draw at the bitmap's origin, so only the chosen region lands in it.
                canvas.translate(-left, -top);
                webView.draw(canvas);

                String msgString = "";
                // A null message becomes an empty string, so shareBitmap can call isEmpty on it
                // without a null check.
                if (message != null) {
                    msgString = message;
                }
                String msg = msgString;
                w = finalImage.getWidth();
                h = finalImage.getHeight();
                shareBitmap(finalImage, msg);
            }
        }), "Android");
    }

    protected void shareBitmap(Bitmap bitmap, String excerpt) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        Uri uri = null;
        // A single fixed file in the app's cache directory holds the image being shared.
        File path = new File(requireContext().getCacheDir(), "temp_image.png");
        try {
            FileOutputStream stream = new FileOutputStream(path); // overwrites this image every time
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
            // The authority is the package name plus .fileprovider and must match the FileProvider
            // declared for the app; the resulting content URI is what other apps receive.
            uri = FileProvider.getUriForFile(requireContext(),
                    requireContext().getPackageName() + ".fileprovider", path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        share.putExtra(Intent.EXTRA_STREAM, uri);
        if (!excerpt.isEmpty())
            share.putExtra(Intent.EXTRA_TEXT, excerpt);
        // Lets the chosen app read the content URI without a general file permission.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser lets the user pick the target app for the image and optional text.
        startActivity(Intent.createChooser(share, "\u0633\u0627\u0644\u0631\u0648\u0632\u0647\u0645\u0631\u0627\u0647\u06cc"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the annotated views here, so they are ready by onViewCreated; the
        // Unbinder is kept for onDestroyView.
        View view = inflater.inflate(R.layout.fragment_incentive_web_view, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the loading dialog match the timer state when the fragment comes back: shown while
        // a timeout is pending, hidden once the page has reported ready or the timer has fired.
        if (timeoutDisposable != null) {
            ((BaseActivity) requireActivity()).showLoadingDialog();
        } else {
            ((BaseActivity) requireActivity()).dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
        }
        // Disposing the timer keeps onComplete from touching views that were just unbound.
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Works with the pointer that caused this event, so the velocity is read for that
        // pointer's id.
        int pointerIndex = event.getActionIndex();
        int action = event.getActionMasked();
        int pointerId = event.getPointerId(pointerIndex);
        float lastTouchY = 0;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // One VelocityTracker is obtained on the first touch and cleared at the start of
                // each new gesture instead of being obtained again.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(event);
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);
                // 1000 sets the velocity unit to pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                final float yVelocity = velocityTracker.getYVelocity(pointerId);
                final float y = event.getY();
                float yDelta = (lastTouchY - y);
                lastTouchY = y;
                webView.scrollBy(0, (int) yDelta);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int initialVelocity = (int) 0;
                webView.flingScroll(0, -initialVelocity);
                break;
        }
        // Returning true consumes every event, so the view's own touch handling does not run.
        return true;
    }

    /**
     * WebViewClient that sends telephone links to the dialer and leaves all other navigation to
     * the default WebView handling.
     */
    public class TelLinkWebViewClient extends WebViewClient {
        public final String className = TelLinkWebViewClient.class.getSimpleName();

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The check ignores case and matches any URL that begins with the letters tel.
            if (url.toLowerCase().startsWith("tel")) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                // The page reloads after the dialer opens, and returning true keeps the WebView
                // from trying to load the tel URL itself.
                view.reload();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


    }

}
