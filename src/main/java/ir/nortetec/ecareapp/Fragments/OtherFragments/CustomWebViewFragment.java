/*
 * Loads the address from the "source" argument into a WebView. It chooses the header title, the
 * header tap target and the tracking name by comparing that address with a fixed set of strings.
 * Both switches must list the same strings to stay in step, and any unlisted address falls to
 * their default branches. The tracking name is stored in Application during onCreateView and
 * reported again on each onResume.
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

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.ProfileFragment.MyProfileFragment;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Utils.MciWebViewClient;

public class CustomWebViewFragment extends BaseFragment {
    RelativeLayout webViewLayout;
    TextView headerText;
    RelativeLayout subMenuHeader;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout v = (CoordinatorLayout) inflater.inflate(R.layout.fragment_web_view, container, false);
        ButterKnife.inject(this, v);
        subMenuHeader = (RelativeLayout) v.findViewById(R.id.r_layout_webview_subMenu_header);
        WebView webView = (WebView) v.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);

        // The arguments must hold a non-null source, because a switch on a null string throws a
        // NullPointerException.
        final String source = getArguments().getString("source");
        // A missing showHeader key reads as false, so the header stays hidden unless the caller
        // set it to true.
        if (Boolean.valueOf(getArguments().getBoolean("showHeader"))) {
            subMenuHeader.setVisibility(View.VISIBLE);
            subMenuHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comparison runs on each tap. One listed address has an empty case, so
                    // its header tap does nothing, while unlisted addresses go to page 0.
                    switch (source) {
                        case "https://www.operator.example/web/guest/prepaid-owner-change":
                            MyProfileFragment.showStep(0);
                            break;
                        case "http://www.operator.example/web/guest/vms":
                            DrawerMainPageFragment.showPage(35, null);
                            break;
                        case "https://www.operator.example/web/guest/post-paid-tariff":
                            break;
                        default:
                            DrawerMainPageFragment.showPage(0, null);
                            break;
                    }
                }
            });
        } else
            subMenuHeader.setVisibility(View.GONE);

        String trackName;
        switch (source) {
            case "https://www.operator.example/web/guest/prepaid-owner-change":
                headerText.setText(getString(R.string.profile_step_one));
                trackName = "ProfileStepOne_changeOwner";
                break;
            case "http://www.operator.example/web/guest/vms":
                headerText.setText(getString(R.string.services_voice_message));
                trackName = "ServiceVoiceMessage";
                break;
            case "https://operator.example/myoperator-coverage-map?ma=1":
                // This case hides the header even when showHeader was true, undoing the earlier
                // visibility choice.
                subMenuHeader.setVisibility(View.GONE);
                headerText.setText(R.string.services_notrino_map);
                trackName = "ServicesNotrinoMap";
                break;
            case "https://www.operator.example/web/guest/post-paid-tariff":
                headerText.setText(R.string.services_talk_restrication);
                trackName = "ServiceTalkResrication";
                break;
            default:
                // Only unlisted addresses make the web view container visible here; listed ones
                // keep the visibility set in the layout.
                webViewLayout.setVisibility(View.VISIBLE);
                headerText.setText(getString(R.string.webview_from_banner));
                trackName = "MainLink";
                break;
        }
        // The client is set before loadUrl, so the first page load already goes through it.
        webView.setWebViewClient(new MciWebViewClient());
        webView.loadUrl(source);
        Application.setRbtSelection(trackName);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

}
