/*
 * Shows the about screen: onCreate reads the about-app HTML, the social-media links and the
 * Android version bounds from the app-wide config on MciApp.instance, then fills the bound text
 * views. The version label compares a fixed version string against the config's minimum and
 * current versions with isVersionOlder and picks one of two messages. Taps on the back arrow and
 * the social icons reach onClick through the ButterKnife binding, and each link is opened with
 * openUrl. The binding made in onCreate is released in onDestroy.
 */
package ir.nortetec.ecareapp.ui.activity.home_menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class AboutActivity extends BaseActivity {

    public static final String TAG     = AboutActivity.class.getName();
    @BindView(R.id.toolbar_title_tv)
    public TextView                                   toolbarName;
    @BindView(R.id.about_us_tv_about_activity)
    public TextView                                   aboutUsTv;
    @BindView(R.id.version_tv_about_activity)
    public TextView                                   versionTv;
    @BindView(R.id.version_description_tv_about_activity)
    public TextView                                   versionDescTv;
    /**
     * Holds the about-app HTML from config once the version placeholder is replaced; it is
     * rendered into aboutUsTv at the end of onCreate.
     */
    public String                             aboutAppHtml;
    /**
     * Returned by ButterKnife.bind in onCreate; onDestroy calls unbind on it, so onCreate must
     * have reached the bind call first.
     */
    public Unbinder                           unbinder;
    /**
     * Set in onCreate and read by onClick; some entries are objects whose address comes from
     * getUrl, while others are plain strings.
     */
    public ConfigResult.Result.Data.RolesAndCaptions.SocialMediaLinks socialMediaLinks;

    // Returns true when the dotted version in the first array is lower than the one in the second.
    public final boolean isVersionOlder(String[] version, String[] minVersion) {
        // Both arrays need at least three parts, or the index access throws
        // ArrayIndexOutOfBoundsException.
        String major   = version[0];
        String minor   = version[1];
        String patch   = version[2];
        String minMajor= minVersion[0];
        String minMinor= minVersion[1];
        String minPatch= minVersion[2];
        // Parts are compared as integers, so "10" ranks above "9", and a non-numeric part throws
        // NumberFormatException. Example: ["5","11","1"] against ["5","12","0"] returns true at
        // the minor check, while against ["5","10","9"] it returns false, because the minor 11 is
        // higher and the patch check needs equal minors.
        if(Integer.parseInt(major)<Integer.parseInt(minMajor)){
            return true;
        }else  if ((Integer.parseInt(major)==Integer.parseInt(minMajor)) &&(Integer.parseInt(minor)<Integer.parseInt(minMinor))){
            return true;
        }else  if ((Integer.parseInt(major)==Integer.parseInt(minMajor))&&(Integer.parseInt(minor)==Integer.parseInt(minMinor))&&(Integer.parseInt(patch)<Integer.parseInt(minPatch))){
            return true;
        }else {
            return false;
        }
    }

    public final void openUrl(String url) {
        // ACTION_VIEW with a parsed URI lets the system choose a handler; startActivity throws
        // ActivityNotFoundException when no app can take the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @OnClick({R.id.toolbar_back_iv, R.id.instagram_iv_about_activity, R.id.rubika_iv_about_activity, R.id.aparat_iv_about_activity, R.id.igap_iv_about_activity, R.id.tweeter_iv_about_activity})
    public void onClick(View view) {
        // Dispatches on the tapped view's id; every id here matches one in the @OnClick list, and
        // any other id falls through with no action.
        switch (view.getId()) {
            case R.id.toolbar_back_iv:
                finish();
                break;
            case R.id.instagram_iv_about_activity:
                openUrl(socialMediaLinks.getInstagram().getUrl());
                break;
            case R.id.rubika_iv_about_activity:
                openUrl(socialMediaLinks.getRubika());
                break;
            case R.id.aparat_iv_about_activity:
                openUrl(socialMediaLinks.getAparat());
                break;
            case R.id.igap_iv_about_activity:
                openUrl(socialMediaLinks.getIGap());
                break;
            case R.id.tweeter_iv_about_activity:
                openUrl(socialMediaLinks.getTwitter().getUrl());
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        applyStatusBarColor();
        // Binding must follow setContentView because it looks the views up in the decor view; the
        // bound fields are null until this line runs.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        // Each getter in the chain is dereferenced without a check, so the config must already be
        // loaded on MciApp.instance before this screen opens.
        aboutAppHtml = MciApp.instance.getConfigResult().getResult().getData().getAboutApp();
        // the about text carries an "xxxx" placeholder for the app version
        aboutAppHtml = aboutAppHtml.replace("xxxx", "5.11.1");
        socialMediaLinks = MciApp.instance.getConfigResult().getResult().getData().getRolesAndCaptions().getSocialMediaLinks();
        String [] currentVersion = "5.11.1".replace("-debug","").split("\\.");
        // The dot is escaped because split takes a regex; an unescaped dot would match every
        // character and leave an empty array.
        String [] config = MciApp.instance.getConfigResult().getResult().getData().getVersion().getAndroid().getCurrentVersion().split("\\.");
        String [] minVersion = MciApp.instance.getConfigResult().getResult().getData().getVersion().getAndroid().getMinVersion().split("\\.");
        versionTv.setText("5.11.1".replace("-debug",""));
        // The minimum version is checked first, then the config's current version; both lead to
        // the same red message, so the other message shows only when the fixed version is at or
        // above both. Example: with 5.11.1, a minimum of 5.0.0 and a current of 5.12.0, the first
        // test is false and the second true.
        if ( isVersionOlder(currentVersion,minVersion)){
            versionDescTv.setText("\u0646\u0633\u062e\u0647 \u0634\u0645\u0627 \u0628\u0647 \u0631\u0648\u0632 \u0646\u06cc\u0633\u062a");
            versionDescTv.setTextColor(ContextCompat.getColor(this, R.color.redd));
        }else if (isVersionOlder(currentVersion,config)){
            versionDescTv.setText("\u0646\u0633\u062e\u0647 \u0634\u0645\u0627 \u0628\u0647 \u0631\u0648\u0632 \u0646\u06cc\u0633\u062a");
            versionDescTv.setTextColor(ContextCompat.getColor(this, R.color.redd));
        }else {
            versionDescTv.setText("\u0646\u0633\u062e\u0647 \u0634\u0645\u0627 \u0628\u0647 \u0631\u0648\u0632 \u0627\u0633\u062a");
        }
        // From API 24 the overload with a mode flag is used with legacy mode; older devices have
        // only the one-argument form.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            aboutUsTv.setText(Html.fromHtml(aboutAppHtml, Html.FROM_HTML_MODE_LEGACY));}
        else {
            aboutUsTv.setText(Html.fromHtml(aboutAppHtml));
        }
        toolbarName.setText(getString(R.string.about_us));
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views and click listeners; a second call throws IllegalStateException
        // from the binding.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume rather than once at creation, so each return to this screen
        // counts again.
        AnalyticsTracker.logScreenView(AboutActivity.class.getSimpleName());
        AnalyticsTracker.logEvent("about_app");

    }
}
