/*
 * Tests that entry points into the app reach the right page: a launcher shortcut, a shared package
 * link, a page name in a link, intent actions given straight to MainActivity, and a home banner.
 * The start helper runs the whole signed-in entry path: LauncherActivity, then the PIN screen it
 * asks for, the PIN's result handed back to the launcher, and finally the MainActivity it starts.
 * Tests that skip the launcher launch MainActivity directly with a page action. The seeded first
 * line is kept for checks on what a page shows for that number.
 */
package ir.nortetec.ecareapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.ui.activity.GenericWebViewActivity;
import ir.nortetec.ecareapp.ui.activity.LauncherActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.password.PinActivity;
import ir.nortetec.ecareapp.ui.activity.services.RoamingActivity;
import ir.nortetec.ecareapp.ui.activity.support.SupportActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.BuyInternetPackagesFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.ConversationPackagesFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.roaming.BuyRoamingPackageFragment;
import ir.nortetec.ecareapp.utils.PreferenceStore;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** Page links, shortcuts and banners reach their pages: roaming packages, shared packages, a service page name, Firoozehi. */
@RunWith(RobolectricTestRunner.class)
public class PageRoutesTest {

    Host host;
    SubscriberState.Line line;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // The first seeded line, whose number and packages the Firoozehi plans page is checked
        // against.
        line = host.backend.state().lines.get(0);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The signed-in app started by the intent through the launcher and its PIN: the main page it opens. */
    MainActivity start(Intent intent) throws Exception {
        host.signIn();
        // With the intro marked as shown and a PASSWORD of 2468 stored, the launcher is expected
        // to ask for the PIN, as the steps below rely on.
        PreferenceStore.putBoolean(host.context(), PreferenceStore.PreferenceKey.INTRO_WAS_SHOWN, true);
        PreferenceStore.putString(host.context(), PreferenceStore.PreferenceKey.PASSWORD, "2468");
        // Notification permission is granted up front, and earlier started activities are cleared,
        // so the queues read below hold only this launcher's starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity launcher = host.launch(LauncherActivity.class, intent);
        // The PIN screen is started for result; its intent is reused to launch PinActivity and to
        // return the result.
        Intent pinIntent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // Drops the next plain started activity so the wait below only sees what the launcher
        // starts after the PIN.
        shadowOf(launcher).getNextStartedActivity();
        Activity pin = host.launch(PinActivity.class, pinIntent);
        ((EditText) pin.findViewById(R.id.pin_et_pin_activity)).setText("2468");
        host.idle();
        // Hands the PIN screen's result code back to the launcher, which then starts the main page
        // with the original intent's target.
        shadowOf(launcher).receiveResult(pinIntent, shadowOf(pin).getResultCode(), null);
        assertTrue(host.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null));
        // follow launches the launcher's next started activity and returns it.
        return (MainActivity) host.follow(launcher);
    }

    @Test
    public void theRoamingPackagesShortcutOpensTheRoamingPagesPackages() throws Exception {
        // A shortcut intent naming the roaming package page goes through the launcher to the main
        // page.
        MainActivity main = start(new Intent("open_shortcut").putExtra("shortcut_name", "BUY_ROAMING_PACKAGE"));
        assertTrue(host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        RoamingActivity roaming = (RoamingActivity) host.follow(main);
        // The roaming screen shows its package page, added under the tag buy_roaming_package.
        assertTrue(roaming.getSupportFragmentManager().findFragmentByTag("buy_roaming_package") instanceof BuyRoamingPackageFragment);
        // The roaming page asks the backend for the roaming switch status.
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/services/switch/ROAMING/status") != null));
    }

    /** The internet packages page's list, once it shows all three packages, laid out at phone size. */
    RecyclerView internetPackages(MainActivity main) throws Exception {
        // The internet packages page is added to the full-page container.
        RecyclerView list = ((BuyInternetPackagesFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_full_page)).internetPackagesRv;
        // Waits for all three packages to be loaded into the adapter.
        assertTrue(host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        // An exact measure and layout at 1080 by 1920 makes the RecyclerView bind its rows;
        // without them findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aSharedPackageLinkOpensOnThatPackage() throws Exception {
        host.signIn();
        // MainActivity given this action opens the internet packages page directly, without the
        // launcher.
        MainActivity sharer = host.launch(MainActivity.class, new Intent("BUY_NET_PACKAGE"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the adapter's click pause
        // The second package, at position 1, is the one shared.
        internetPackages(sharer).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.share_package_iv).performClick();
        Intent chooser = shadowOf(sharer).getNextStartedActivity();
        // The chooser wraps the share intent in EXTRA_INTENT; the link is inside that intent's
        // text.
        String message = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Only the link is pulled from the text; \S+ runs to the next whitespace.
        Matcher shared = Pattern.compile("https://app\\.example/dlink\\S+").matcher(message);
        assertTrue(shared.find());

        MainActivity main = start(new Intent(Intent.ACTION_VIEW, Uri.parse(shared.group())));
        TextView first = internetPackages(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.package_title_tv);
        // The shared package, second in the list before, is now first.
        assertEquals("5 GB weekly", first.getText().toString());

        // the launcher hands a link's page on as the main page's action; the voice page focuses the link's code
        MainActivity voice = host.launch(MainActivity.class, new Intent("BUY_VOICE_PACKAGE").putExtra("Page_Extra_Info", "VOICE-7D"));
        // Page_Extra_Info given with the voice action reaches the conversation packages page as
        // its focused package code.
        assertEquals("VOICE-7D", ((ConversationPackagesFragment) voice.getSupportFragmentManager().findFragmentById(R.id.container_full_page)).focusedPackageCode);
    }

    @Test
    public void aServicePageNameOpensItsScreen() throws Exception {
        // A link whose page parameter is CALL_SUPPORT must open SupportActivity.
        MainActivity main = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/dlink?page=CALL_SUPPORT")));
        assertTrue(host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertTrue(host.follow(main) instanceof SupportActivity);

        // Bomino's page needs the password status, which the services page asks for first
        MainActivity bomino = host.launch(MainActivity.class, new Intent("BOMINO"));
        assertTrue(host.waitFor(() -> shadowOf(bomino).peekNextStartedActivity() != null));
        // The started screen's bomino_pass_status extra is INACTIVE.
        assertEquals("INACTIVE", host.follow(bomino).getIntent().getStringExtra("bomino_pass_status"));
    }

    @Test
    public void aFiroozehiBannerOpensThePlansPageOfTheNumber() throws Exception {
        // A banner of type PAGE naming FIROOZEI is added before the home loads its banners.
        host.backend.state().homeBanners.add(new SubscriberState.Banner("Firoozehi", "PAGE", "FIROOZEI"));
        line.packages.add(new SubscriberState.ActivePackage("NET-A", "20 GB monthly", "INTERNET", 20480));
        // Goes through the launcher with a plain main action, so the home tab is shown.
        MainActivity main = start(new Intent(Intent.ACTION_MAIN));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main_activity)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The first slider page is this banner.
        home.sliderViewpager.getChildAt(0).performClick();
        assertTrue(host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(GenericWebViewActivity.class.getName(), page.getComponent().getClassName());

        // The web page's address is fetched for real; it must answer 200 with the line's number
        // and its package title in the body.
        HttpURLConnection http = (HttpURLConnection) new URL(page.getStringExtra("web_url")).openConnection();
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains(line.msisdn) && html.contains("20 GB monthly"));
        }
    }
}
