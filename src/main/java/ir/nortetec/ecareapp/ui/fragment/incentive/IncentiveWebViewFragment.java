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

public class IncentiveWebViewFragment extends BaseFragment implements View.OnTouchListener {

    public static final String TAG = IncentiveWebViewFragment.class.getSimpleName();

    public WeakReference<IncentivePlanActivity> activityRef;
    public Unbinder binding;
    @BindView(R.id.incentive_web_view)
    public WebView webView;
    @BindView(R.id.time_out_rel)
    public RelativeLayout timeOutRel;
    @BindView(R.id.retry_btn)
    public MaterialButton retryBtn;
    public String url;
    public Disposable timeoutDisposable;
    public VelocityTracker velocityTracker;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activityRef = new WeakReference<>((IncentivePlanActivity) I0());
        Bundle args = this.f;
        url = args != null ? args.getString("lt_url") : "";
        setupWebView();
        startTimeoutTimer();
        retryBtn.setOnClickListener(new RetryClickListener(this));
    }

    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = Q().getDisplayMetrics();
        return Math.round(px / (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    public final void startTimeoutTimer() {
        int timeout = MciApp.instance.getConfigResult().getResult().getData().getServicesPage().getServiceTimeout();
        if (timeout != 0) {
            ((BaseActivity) I0()).showLoadingDialog();
            Observable.l(timeout, TimeUnit.SECONDS)
                    .i(AndroidSchedulers.a())
                    .d(new Observer<Long>() {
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

                        @Override
                        public void onComplete() {
                            ((BaseActivity) I0()).dismissLoadingDialog();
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
        timeOutRel.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.clearCache(true);
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            g.t.t.b.C(webView.getSettings(), 0);
        }
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            g.t.t.b.D(webView.getSettings(), 1);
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
        webView.setWebViewClient(new TelLinkWebViewClient());
        boolean isDarkModeEnable = PreferenceStore.getBoolean(K0(), PreferenceKey.DARK_MODE, false);
        boolean modifyCssColor = false;
        if (isDarkModeEnable) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                g.t.t.b.C(webView.getSettings(), 2);
                webView.setBackgroundColor(Q().getColor(R.color.background_color));
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                g.t.t.b.D(webView.getSettings(), 1);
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
        if (AppUtils.isKitKatOrAbove()) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.addJavascriptInterface(new JsBridge(new JsBridge.Callback() {
            @Override
            public String getDeviceExtraInfo() {
                JSONObject object = new JSONObject();
                return (String) DataManager.getInstance().getOperatorService()
                        .requestDeviceInfo(DeviceUtils.getCurrentMsisdn(MciApp.instance.getApplicationContext()))
                        .o(Schedulers.b).j(AndroidSchedulers.a())
                        .h(new FragmentMapper(IncentiveWebViewFragment.this))
                        .d();
            }

            @Override
            public void callNumber(String phoneNumberObj) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumberObj));
                startActivity(intent);
            }

            @Override
            public void onMapViewState(Boolean mapViewStateObj) {
            }

            @Override
            public void openLteDeepLink(String page) {
                Intent intent = new Intent();
                intent.putExtra("is_lte_dl", true);
                intent.putExtra("page", page);
                I0().setResult(Activity.RESULT_OK, intent);
                I0().finish();
            }

            @Override
            public void openInBrowser(String url) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessage(U(R.string.no_browser_found));
                }
            }

            @Override
            public void getUserToken() {
                Looper.myLooper().toString();
                I0().runOnUiThread(new CallbackRunnable(this));
            }

            @Override
            public void openWebViewDeepLink(String webViewDl, String webViewDlCat, String webViewDlID) {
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
                I0().setResult(Activity.RESULT_OK, intent);
                I0().finish();
            }

            @Override
            public void getDeviceInfo() {
                ActivityManager actManager = (ActivityManager) I0().getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
                actManager.getMemoryInfo(memInfo);
                long totalMemory = memInfo.totalMem;
                long availableMB = memInfo.availMem;
                long factor = 1048576;
                long totalMB = totalMemory / factor;
                long availMB = availableMB / factor;
                I0().runOnUiThread(new MemoryInfoRunnable(this, (int) totalMB, (int) availMB));
            }

            @Override
            public void saveMsisdnAndImei(String phoneNumberR, String iMEI) {
                DeviceUtils.saveMsisdn(K0(), phoneNumberR);
                DeviceUtils.saveImei(K0(), iMEI);
            }

            @Override
            public void loadMsisdn(String phoneNumberR, String iMEI) {
            }

            @Override
            public void removeProgress() {
                ((BaseActivity) I0()).dismissLoadingDialog();
                if (timeoutDisposable != null) {
                    timeoutDisposable.dispose();
                    timeoutDisposable = null;
                }
            }

            @Override
            public void copyToClipboard(String code) {
                ClipboardManager clipboard = (ClipboardManager) K0().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("pasted code", code);
                clipboard.setPrimaryClip(clip);
            }

            @Override
            public void logout() {
            }

            @Override
            public void shareWebView(int left, int top, int right, int bottom, String message) {
                int w = webView.getWidth();
                int h = webView.getHeight();

                pxToDp(left);
                pxToDp(top);
                pxToDp(right);
                pxToDp(bottom);

                TypedValue tv = new TypedValue();
                K0().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                int actionBarHeight = Q().getDimensionPixelSize(tv.resourceId);
                int statusBarHeight = 0;
                int resourceId = Q().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = Q().getDimensionPixelSize(resourceId);
                }
                Bitmap image = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Bitmap finalImage = Bitmap.createBitmap(right - left, bottom - top, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(finalImage);
                canvas.translate(-left, -top);
                webView.draw(canvas);

                String msgString = "";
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
        File path = new File(K0().getCacheDir(), "temp_image.png");
        try {
            FileOutputStream stream = new FileOutputStream(path); // overwrites this image every time
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
            uri = FileProvider.a(K0(),
                    K0().getPackageName() + ".fileprovider").b(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        share.putExtra(Intent.EXTRA_STREAM, uri);
        if (!excerpt.isEmpty())
            share.putExtra(Intent.EXTRA_TEXT, excerpt);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "\u0633\u0627\u0644\u0631\u0648\u0632\u0647\u0645\u0631\u0627\u0647\u06cc"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_incentive_web_view, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void x0() {
        super.x0();
        if (timeoutDisposable != null) {
            ((BaseActivity) I0()).showLoadingDialog();
        } else {
            ((BaseActivity) I0()).dismissLoadingDialog();
        }
    }

    @Override
    public void m0() {
        E = true;
        if (binding != null) {
            binding.unbind();
        }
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
        int pointerIndex = event.getActionIndex();
        int action = event.getActionMasked();
        int pointerId = event.getPointerId(pointerIndex);
        float lastTouchY = 0;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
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
        return true;
    }

    public class TelLinkWebViewClient extends WebViewClient {
        public final String className = TelLinkWebViewClient.class.getSimpleName();

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.toLowerCase().startsWith("tel")) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                view.reload();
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
