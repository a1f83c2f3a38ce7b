package ir.nortetec.ecareapp.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ExitDialog;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Main.SimTypeResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The old main screen after login: a side drawer (social links, footer) over DrawerMainPageFragment,
 * which holds the toolbar, the tabs and the page container. Deep links of the form
 * mymci://pf?iph=PAGE&key=ITEM open the named page with the link passed on as the "iph" argument.
 */
public class MainActivity extends BaseActivity {
    /** The running main screen, for the static calls the old screens make; null when closed. */
    private static MainActivity currentActivity;

    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);
        ButterKnife.inject(this);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_main);
        // Set before the page is added, so static calls made while the page starts can already
        // find this activity.
        currentActivity = this;
        // Only on the first creation. After a recreation the fragment manager restores the page
        // with its arguments, and replacing it would throw that away.
        if (savedInstanceState == null) {
            DrawerMainPageFragment mainPage = new DrawerMainPageFragment();
            Uri link = getIntent().getData();
            // Without a link the page gets no arguments and opens on home.
            if (link != null) mainPage.setArguments(linkArguments(link));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.f_layout_main_drawer, mainPage)
                    .commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Links arriving while the screen is open go through handleDeeplink. An intent without
        // data changes nothing.
        if (intent.getData() != null) handleDeeplink(intent.getData());
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, because a newer instance may already have taken
        // the slot, as on recreation.
        if (currentActivity == this) currentActivity = null;
        super.onDestroy();
    }

    /** The action bar's menu icon (set by the tab screens) opens the side drawer. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && drawerLayout != null) {
            // The drawer sits at the END edge, so opening, checking and closing all use END.
            drawerLayout.openDrawer(GravityCompat.END);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else if (!DrawerMainPageFragment.handleBack()) {
            ExitDialog.showExitDialog(this, this);
        }
    }

    /**
     * The page number a deep link's "iph" names; home for a missing or unknown name.
     */
    static int pageOf(String iph) {
        // For example, iph=billing gives 1 and iph=club gives 33, while a missing or unknown name
        // gives home.
        if (iph == null) return DrawerMainPageFragment.PAGE_HOME;
        switch (iph) {
            case "billing":
                return DrawerMainPageFragment.PAGE_BILLING;
            case "service":
                return DrawerMainPageFragment.PAGE_SERVICE;
            case "fave":
                return DrawerMainPageFragment.PAGE_FAVE;
            case "support":
                return DrawerMainPageFragment.PAGE_SUPPORT;
            case "club":
                return DrawerMainPageFragment.PAGE_CLUB;
            case "profile":
                return DrawerMainPageFragment.PAGE_PROFILE;
            default:
                return DrawerMainPageFragment.PAGE_HOME;
        }
    }

    /** DrawerMainPageFragment's arguments for a link: the page and {"iph": link}. */
    static Bundle linkArguments(Uri link) {
        Bundle pageArgs = new Bundle();
        pageArgs.putString("iph", link.toString());
        Bundle args = new Bundle();
        // getQueryParameter returns null when iph is absent, and pageOf then picks home.
        args.putInt("page", pageOf(link.getQueryParameter("iph")));
        args.putBundle("pageArgs", pageArgs);
        return args;
    }

    /**
     * Opens the page a deep link names. With the main screen closed it is started on that page.
     */
    public static void handleDeeplink(Uri link) {
        if (currentActivity == null) {
            Context context = Application.getAppContext();
            Intent intent = new Intent(context, MainActivity.class);
            intent.setData(link);
            // Starting an activity from the application context, which is not an activity, needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        Bundle args = linkArguments(link);
        // If the main page's view is not up yet, showPage returns without showing anything.
        DrawerMainPageFragment.showPage(args.getInt("page"), args.getBundle("pageArgs"));
    }

    /**
     * Shows the new unread-messages count in the toolbar badge.
     */
    public static void refreshBadgeCount() {
        DrawerMainPageFragment.refreshToolbar();
    }

    /**
     * After the line's status changed (SIM connected or cut off), asks for the line's SIM type
     * again, keeps it, and reopens the home page so it shows the new state.
     */
    public static void refreshUserInfo(String phoneNumber, String userToken, String subscriberId) {
        Application.getRestClient().getLoginService().getSimType(phoneNumber, userToken,
                new RetrofitCancelCallBack<SimTypeResultModel>() {
                    @Override
                    protected void handleResult(SimTypeResultModel data, Response response) {
                        // A return code of "0" is taken as success; only then is the result data
                        // read. Other codes show the server's message, and only while the main
                        // screen is open.
                        if ("0".equals(data.getReturnCode())) {
                            // The operator name and the stored SIM type are set from the same
                            // value.
                            Application.setOperatorName(data.getData().getSimType());
                            Application.getPreferences().setSimType(data.getData().getSimType());
                            // The home page is reopened whatever page is showing.
                            DrawerMainPageFragment.refresh(DrawerMainPageFragment.PAGE_HOME);
                        } else if (currentActivity != null) {
                            Toast.makeText(currentActivity, data.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    protected void handleFailure(RetrofitError error) {
                        new ErrorHandle().handleError(error);
                    }
                });
    }

    /** The drawer footer only holds the version line: a tap on it does nothing. */
    void emptyHook() {
    }

    private void openLink(int urlId) {
        try {
            // With no app able to open the link, a toast is shown instead of the activity failing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlId))));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.no_app_for_link, Toast.LENGTH_SHORT).show();
        }
    }

    void openSocialLinkOne() {
        openLink(R.string.social_link_aparat);
    }

    void openInstagram() {
        openLink(R.string.social_link_instagram);
    }

    void openSocialLinkTwo() {
        openLink(R.string.social_link_igap);
    }

    void openSocialLinkThree() {
        openLink(R.string.social_link_rubika);
    }

    void openSocialLinkFour() {
        openLink(R.string.social_link_twitter);
    }
}
