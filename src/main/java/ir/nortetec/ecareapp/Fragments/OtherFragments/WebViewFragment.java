/*
 * Hosts a WebView for one of four known sources, chosen by the "source" argument that newInstance
 * stores with a header flag. onCreateView configures the WebView and then calls loadSourcePage.
 * For two sources that method loads a fixed address directly. For the "dts" key and the
 * online-chat entry it first asks the server for an address and loads the one returned on success.
 * The label it returns is tracked as the screen name, and the floating button shows a message
 * chosen by the same source. A pending request is marked cancelled in onPause.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.MciCookie;
import ir.nortetec.ecareapp.Utils.MciWebViewClient;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class WebViewFragment extends BaseFragment
{
    /**
     * Looked up by id in onCreateView rather than injected; it is used by the request callbacks,
     * so it must be set before either server request is made.
     */
    private WebView webView;
    /**
     * Either the key "dts" or a full address; it is the switch key in loadSourcePage and
     * showSourceTitle and is also passed to the web view client.
     */
    String sourceUrl;

    /**
     * Only the latest request is kept, so onPause cancels just that one.
     */
    private RetrofitCancelCallBack callBack;

    SpinKitView progressBar;
    TextView headerText;
    RelativeLayout subMenuHeader;

    /**
     * showHeader is unboxed by putBoolean, so it must not be null; onCreateView reads both
     * arguments back and needs them set, so the fragment must be created here.
     */
    public static WebViewFragment newInstance(String source, Boolean showHeader)
    {
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putBoolean("showHeader", showHeader);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Returns at once; the page loads later in handleResult, when the server answers with return
     * code "0".
     */
    private void loadDtsPage(String type, String msisdn, String token)
    {
        progressBar.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>()
        {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response)
            {
                progressBar.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode())
                {
                    case "0":
                        webView.loadUrl(decryptionResultModel.getData().getDtsUrl());
                        webView.setVisibility(View.VISIBLE);

                        break;
                    // For these two session codes the user is logged out and no page loads; any
                    // other non-zero code shows the server message in a dialog instead.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showError(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            // Transport errors go to ErrorHandle, and the web view stays as it was.
            @Override
            protected void handleFailure(RetrofitError retrofitError)
            {
                progressBar.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(retrofitError);
            }
        };

        Application.getRestClient().getServiceApi().getDtsUrl(type, msisdn, token, callBack);
    }

    /**
     * Works like loadDtsPage but uses the support service and reads the address from getUrl
     * instead of getDtsUrl.
     */
    private void loadOnlineChatPage(String type, String msisdn, String token)
    {
        progressBar.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>()
        {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response)
            {
                progressBar.setVisibility(View.GONE);
                switch (decryptionResultModel.getReturnCode())
                {
                    case "0":
                        webView.loadUrl(decryptionResultModel.getData().getUrl());
                        webView.setVisibility(View.VISIBLE);

                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showError(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError)
            {
                progressBar.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(retrofitError);
            }
        };

        Application.getRestClient().getSupportService().getOnlineChatUrl(type, msisdn, token, callBack);
    }

    /**
     * Returns the tracking label for the source. For example, "dts" starts the server request and
     * returns "Dts". An unknown source loads nothing and returns an empty label.
     */
    private String loadSourcePage()
    {
        String label = "";
        switch (sourceUrl)
        {
            case "dts":
                loadDtsPage(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                label = "Dts";
                break;
            case "https://www.jiring.ir/fa/cashin":
                webView.loadUrl("https://www.jiring.ir/fa/cashin");
                label = "Jiring";
                break;
            case "https://support.operator.example:8443/csp-magent-client/index2.jsp":
                loadOnlineChatPage(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
                label = "OnlineChat";
                break;
            case "http://speedtest.operator.example/":
                webView.loadUrl("http://speedtest.operator.example/");
                label = "TestSpeed";
                break;
        }

        return label;
    }

    /**
     * Each source maps to a string resource and a short id passed to showMessage; an unknown
     * source shows nothing.
     */
    void showSourceTitle()
    {
        switch (sourceUrl)
        {
            case "dts":
                showMessage(R.string.services_dts, "a77");
                break;
            case "https://www.jiring.ir/fa/cashin":
                showMessage(R.string.billing_jiring, "a60");
                break;
            case "https://support.operator.example:8443/csp-magent-client/index2.jsp":
                showMessage(R.string.support_online_chat, "a59");
                break;
            case "http://speedtest.operator.example/":
                showMessage(R.string.services_notrino_test_speed, "a58");
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        CoordinatorLayout root = (CoordinatorLayout) inflater.inflate(R.layout.partial_web_view, container, false);
        ButterKnife.inject(this, root);
        // getArguments is assumed to be non-null, which holds only for instances built by
        // newInstance.
        sourceUrl = getArguments().getString("source");

        // When the header is shown, its text is always the DTS string whatever the source, and
        // tapping it opens page 0 of the main drawer page.
        if (Boolean.valueOf(getArguments().getBoolean("showHeader")))
        {
            subMenuHeader.setVisibility(View.VISIBLE);
            headerText.setText(getResources().getString(R.string.services_dts));
            subMenuHeader.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    DrawerMainPageFragment.showPage(0, null);
                }
            });
        }
        else
            subMenuHeader.setVisibility(View.GONE);

        webView = (WebView) root.findViewById(R.id.web_view_partial);
        // Wide viewport with overview mode fits the page to the screen width; pinch zoom is on and
        // the on-screen zoom buttons are hidden; JavaScript is enabled and file access is turned
        // off.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        // Cookies and the client are set up before loadSourcePage, so the first load already goes
        // through them.
        MciCookie.setup(getActivity());
        webView.setWebViewClient(new MciWebViewClient(getActivity(), sourceUrl));
        // Runs last, because loading needs webView, progressBar and sourceUrl to be ready.
        Application.trackScreen(loadSourcePage());

        return root;
    }

    /**
     * Marks the pending request as cancelled and hides the spinner, if a request was started.
     */
    @Override
    public void onPause()
    {
        super.onPause();

        if (callBack != null)
        {
            callBack.setCancelled(true);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Tracks rbtSelection each time the fragment resumes, after the label tracked in onCreateView.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        Application.trackScreen(Application.rbtSelection);
    }
}
