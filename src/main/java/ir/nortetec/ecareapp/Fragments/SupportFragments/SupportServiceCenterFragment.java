/*
 * Shows a service-center web page inside a WebView. onCreateView binds views, configures the
 * WebView and asynchronously requests the page URL from the REST service. On success the URL is
 * kept in pendingUrl and loaded, after a runtime location-permission request on API 23 and above,
 * with loading resumed from onRequestPermissionsResult when needed. The WebView and floating
 * button are static so the static loadWebUrl can reach them, and onDestroyView clears them only
 * when they belong to this fragment's view. onPause cancels an in-flight request and sets
 * fetchCancelled so onResume fetches again.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.ServiceCenterUrlModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.MciWebViewClient;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SupportServiceCenterFragment extends BaseFragment {

    TextView submenuHeaderText;
    RelativeLayout submenuHeaderLayout;
    SpinKitView progressView;
    RecyclerView recyclerView;

    /**
     * Static, so every instance shares it and the most recently created view wins; loadWebUrl does
     * nothing while it or the button is null.
     */
    static WebView webViewServiceCenter;
    private RetrofitCancelCallBack retrofitCallBack;
    static FloatingActionButton fabServiceCenter;
    /**
     * Null until the first successful response; read when granting geolocation and when permission
     * arrives later.
     */
    private String pendingUrl;
    /**
     * Set by onPause only when it actually cancelled a request, and consumed by onResume to
     * refetch.
     */
    private boolean fetchCancelled;

    /**
     * Called from the floating button's debounced click set up by the injector.
     */
    void trackScreen() {
        showMessage(R.string.support_service_center ,"a41");
    }

    /**
     * The Boolean is unboxed by putBoolean, so passing null throws; onCreateView reads the flag
     * back from these arguments.
     */
    public static SupportServiceCenterFragment newInstance(Boolean showHeader) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showHeader", showHeader);
        SupportServiceCenterFragment fragment = new SupportServiceCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the layout's root to be a CoordinatorLayout.
        ViewGroup rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_support_service_center, container, false);
        // Injection must come first: fetchServiceCenter and the header code below use progressView
        // and the header fields.
        ButterKnife.inject(this, rootView);
        fabServiceCenter = rootView.findViewById(R.id.fab_service_center);

        webViewServiceCenter = rootView.findViewById(R.id.web_view_service_center);
        webViewServiceCenter.getSettings().setJavaScriptEnabled(true);
        webViewServiceCenter.getSettings().setAllowFileAccess(false);
        webViewServiceCenter.setWebViewClient(new MciWebViewClient(true));

        webViewServiceCenter.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Location is allowed only for the page's own origin, and retain is false, so the
                // decision is not remembered and the page is asked again next time.
                callback.invoke(origin, isServiceCenterOrigin(origin), false);
            }
        });

        FadingCircle animation = new FadingCircle();
        progressView.setIndeterminateDrawable(animation);

        Application.setRbtSelection("Support_9_Center");
        // Runs on every view creation; the result arrives later through the callback built in
        // fetchServiceCenter.
        fetchServiceCenter(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());

        // getArguments is null unless the fragment was built through newInstance, and then this
        // line throws.
        if (!(Boolean.valueOf(getArguments().getBoolean("showHeader")))) {
            submenuHeaderLayout.setVisibility(View.GONE);
        } else {
            submenuHeaderText.setText(R.string.support_service_center);
            submenuHeaderLayout.setOnClickListener(view -> DrawerMainPageFragment.showPage(4, null));
        }
        return rootView;
    }

    private void handleServiceCenterUrl(DecryptionResultModel responseModel) {
        // Only the first entry is used; an empty list throws here.
        ServiceCenterUrlModel model = responseModel.getData().getInfos().get(0);
        pendingUrl = model.getValue();

        // Below API 23 location permissions are granted at install, so the page loads at once.
        if (Build.VERSION.SDK_INT < 23) {
            loadWebUrl(pendingUrl);
        } else {
            // On false a permission request is pending and the load waits for
            // onRequestPermissionsResult.
            if (checkLocationPermission()) {
                loadWebUrl(pendingUrl);
            }
        }
    }

    private boolean isServiceCenterOrigin(String origin) {
        if (origin == null || pendingUrl == null) {
            return false;
        }
        Uri requested = Uri.parse(origin);
        Uri page = Uri.parse(pendingUrl);
        return requested.getScheme() != null && requested.getScheme().equalsIgnoreCase(page.getScheme())
                && requested.getHost() != null && requested.getHost().equalsIgnoreCase(page.getHost())
                && requested.getPort() == page.getPort();
    }

    /**
     * OK runs the listener; Cancel only dismisses the dialog.
     */
    private void showErrorDialog(String errorMessage, DialogInterface.OnClickListener onClickListener){
        new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Dialog_Alert)
                .setMessage(errorMessage)
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Static so it can run without a fragment reference; it returns silently after onDestroyView
     * has cleared the views.
     */
    public static void loadWebUrl(String url){
        if (webViewServiceCenter == null || fabServiceCenter == null) {
            return;
        }
        webViewServiceCenter.setVisibility(View.VISIBLE);
        webViewServiceCenter.loadUrl(url);
        webViewServiceCenter.getSettings().setGeolocationEnabled(true);
        Application.setCacheReady(true);
        // The button is hidden once a page is loading; onResume makes it visible again.
        fabServiceCenter.setVisibility(View.GONE);
    }

    public void fetchServiceCenter(String userType , String userNumber , String userOpratorName){
        progressView.setVisibility(View.VISIBLE);

        retrofitCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel responseModel, Response response) {
                // Clearing the field marks that no request is in flight, so a later onPause
                // neither cancels nor schedules a refetch.
                SupportServiceCenterFragment.this.retrofitCallBack = null;
                progressView.setVisibility(View.GONE);

                // "0" loads the page, "-614" and "-641" log the user out with the server message,
                // and any other code shows that message.
                switch (responseModel.getReturnCode()) {
                    case "0":
                        handleServiceCenterUrl(responseModel);
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(responseModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), responseModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                SupportServiceCenterFragment.this.retrofitCallBack = null;
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };

        // The callback is kept in retrofitCallBack so onPause can cancel it while the call is
        // pending.
        Application.getRestClient().getSupportService().getServiceCenterUrl(userType,userNumber,userOpratorName, retrofitCallBack);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the callback's cancelled flag, drops it and records fetchCancelled so onResume
        // repeats the fetch.
        if (retrofitCallBack != null) {
            retrofitCallBack.setCancelled(true);
            retrofitCallBack = null;
            fetchCancelled = true;
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true if either coarse or fine location is granted; a request for both with code 1 is
     * made only when both are denied.
     */
    public boolean checkLocationPermission(){
            if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)) {

                // Both branches issue the same request, so the rationale check does not change the
                // result.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                        && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION)){
                    requestPermissions(
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION , Manifest.permission.ACCESS_FINE_LOCATION},
                            1);
                } else {
                    requestPermissions(
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION , Manifest.permission.ACCESS_FINE_LOCATION},
                            1);
                }
            } else {
                return true;
            }
        // False means a request is in flight; the page is then loaded from
        // onRequestPermissionsResult once either is granted.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Code 1 is the one used by every requestPermissions call in this class.
        switch (requestCode) {
            case 1:
                // Either coarse or fine location is enough, matching checkLocationPermission.
                if (grantResults.length > 0
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED ||
                        (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                    loadWebUrl(pendingUrl);
                } else {
                    // OK asks for both permissions again, and Cancel leaves the page unloaded.
                    showErrorDialog("You need to allow access to both the permissions",
                            (DialogInterface, i) ->{
                        requestPermissions(
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION ,Manifest.permission.ACCESS_FINE_LOCATION},
                                1);
                    });
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks the selection stored in onCreateView.
        Application.trackScreen(Application.rbtSelection);
        if (fetchCancelled) {
            fetchCancelled = false;
            // Restarts the request that onPause cancelled, with the same user values.
            fetchServiceCenter(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
        }
        // Assumes onCreateView has already set the static button; while it is null this throws.
        fabServiceCenter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Clears the statics only if they still point at this fragment's own WebView, so a newer
        // instance's views stay in place.
        if (getView() != null
                && webViewServiceCenter == getView().findViewById(R.id.web_view_service_center)) {
            webViewServiceCenter = null;
            fabServiceCenter = null;
        }
        super.onDestroyView();
    }
}
