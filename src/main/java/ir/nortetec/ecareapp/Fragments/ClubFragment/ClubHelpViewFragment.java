/*
 * Shows a club help or detail web page in a WebView, using the url passed in the "source"
 * argument. onViewCreated configures the WebView, then loadHelpPage loads the page and returns a
 * screen name. That name is stored with setRbtSelection, and onResume reports whatever
 * rbtSelection holds.
 */
package ir.nortetec.ecareapp.Fragments.ClubFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Utils.MciWebViewClient;

public class ClubHelpViewFragment extends BaseFragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_club_help_view, container, false);
        ButterKnife.inject(this, view);
        // This screen uses left-to-right layout, while the grid fragments set right-to-left.
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_LTR);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment needs arguments with a non-null "source" string; switching on a null string
        // in loadHelpPage throws NullPointerException.
        String source = getArguments().getString("source");

        WebView web_view = (WebView) view.findViewById(R.id.web_view_partial_club);
        // A wide viewport with overview mode fits the page to the screen width. Pinch zoom is
        // allowed but no on-screen zoom buttons appear, and access to local files is turned off.
        web_view.getSettings().setUseWideViewPort(true);
        web_view.getSettings().setLoadWithOverviewMode(true);
        web_view.getSettings().setSupportZoom(true);
        web_view.getSettings().setBuiltInZoomControls(false);
        web_view.getSettings().setDisplayZoomControls(false);
        web_view.getSettings().setAllowFileAccess(false);
        web_view.setWebViewClient(new MciWebViewClient());
        web_view.setBackgroundColor(Color.TRANSPARENT);
        // The view draws on a software layer over its transparent background.
        web_view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        String screenName = loadHelpPage(web_view, source);
        Application.setRbtSelection(screenName);
    }

    /**
     * Four fixed help urls are each loaded as they are and get their own screen name; for example,
     * the third case returns ClubHelp_getScore. Any other source is loaded as given and returns
     * CLUB_GIFT_DETAIL.
     */
    private String loadHelpPage(WebView webView, String source) {
        String screenName;
        switch (source) {
            case "http://portal.example/ECareWs/clubHelp?pageId=1":
                webView.loadUrl("http://portal.example/ECareWs/clubHelp?pageId=1");
                screenName = "ClubHelp_About";
                break;
            case "http://portal.example/ECareWs/clubHelp?pageId=2":
                webView.loadUrl("http://portal.example/ECareWs/clubHelp?pageId=2");
                screenName = "ClubHelp_registration";
                break;
            case "http://portal.example/ECareWs/clubHelp?pageId=3":
                webView.loadUrl("http://portal.example/ECareWs/clubHelp?pageId=3");
                screenName = "ClubHelp_getScore";
                break;
            case "http://portal.example/ECareWs/clubHelp?pageId=4":
                webView.loadUrl("http://portal.example/ECareWs/clubHelp?pageId=4");
                screenName = "ClubHelp_rule";
                break;
            default:
                webView.loadUrl(source);
                screenName = "CLUB_GIFT_DETAIL";
                break;
        }
        return screenName;
    }
}
