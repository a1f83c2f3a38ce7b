/*
 * Robolectric tests of the main activity's home page: bottom tabs and the back key, the balance
 * and package summary, the campaign offer, switching between the account's lines, the birthday
 * greeting and spoken search. Each test first shapes the backend by editing the shared
 * SubscriberState, then calls openHome, which signs in before launching MainActivity so the home
 * loads that data. Checks on loaded data go through host.waitFor, and host.idle settles pending
 * work between a tap and the assertion after it. A new Host per test, stopped in tearDown, keeps
 * one test's state out of the next.
 */
package ir.nortetec.ecareapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.speech.RecognizerIntent;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.backend.SubscriberState.ActivePackage;
import ir.nortetec.ecareapp.helper.BirthdayBottomSheet;
import ir.nortetec.ecareapp.data.model.SummaryUsage;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.SpeedTestActivity;
import ir.nortetec.ecareapp.ui.fragment.AclSwitchBottomSheet;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge.ChargeFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.ServicesFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.wallet.WalletFragment;
import ir.nortetec.ecareapp.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/** The pro home, number switching and search, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /**
     * Harness shared by setUp, the tests and the helpers; it gives access to the backend,
     * launching, tapping, waiting and screenshots.
     */
    Host host;
    /**
     * The backend's live subscriber data; the tests edit it before opening the home, and some edit
     * it afterwards to change what later requests see.
     */
    SubscriberState state;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Taken once per test, so every edit below goes to the same object the backend answers
        // from.
        state = host.backend.state();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Signing in must come before the launch, otherwise MainActivity starts without a session;
     * each call launches a new activity.
     */
    MainActivity openHome() {
        host.signIn();
        return host.launch(MainActivity.class, new Intent());
    }

    /**
     * The cast fails if a tab other than the home is being shown.
     */
    public static HomeFragment homeOf(MainActivity activity) {
        return (HomeFragment) shown(activity);
    }

    /** The page the nav host shows (the bottom tab's page). */
    public static Fragment shown(MainActivity activity) {
        // The nav host is looked up by its container id; its child manager holds the tab pages.
        NavHostFragment nav = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main_activity);
        // The primary navigation fragment is the destination currently on screen, so this changes
        // as the tabs are tapped.
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Builds an active package whose first two constructor arguments are both the code, with the
     * given category and initial amount; current, the amount left, is set separately, e.g.
     * pack("NET5", "INTERNET", 5120, 2048) has 2048 of 5120 left.
     */
    public static ActivePackage pack(String code, String category, double initial, double current) {
        ActivePackage p = new ActivePackage(code, code, category, initial);
        p.current = current;
        return p;
    }

    /** home, charge (a full page opened there closes back to it), services, home again (a new page), wallet. */
    @Test
    public void bottomTabTapsShowTheirPagesAndTheHomeComesBackNew() throws Exception {
        MainActivity activity = openHome();
        // Kept so the home shown after the tab round trip can be checked to be a different
        // instance.
        Fragment first = shown(activity);
        host.tab(activity, R.id.charge_fragment);
        assertTrue(shown(activity) instanceof ChargeFragment);
        // a full page opened from the tab: its close icon, then the back key, close it and the tab stays
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.buy_charge_btn_charge_remains_fragment) != null));
        // Two rounds over the same full page: the first closes it with its close icon, the second
        // with the back key.
        for (int i = 0; i < 2; i++) {
            host.tap(activity.findViewById(R.id.buy_charge_btn_charge_remains_fragment));
            assertTrue(host.waitFor(() -> activity.fullPageFrameLayout.getVisibility() == View.VISIBLE));
            if (i == 0) host.tap(activity.findViewById(R.id.close_charge_buy_fragment));
            else activity.onBackPressed();
            host.idle();
            // Closing must hide the full-page frame while leaving the charge tab as the nav host's
            // page.
            assertEquals(View.GONE, activity.fullPageFrameLayout.getVisibility());
            assertTrue(shown(activity) instanceof ChargeFragment);
        }
        host.tab(activity, R.id.services_fragment);
        assertTrue(shown(activity) instanceof ServicesFragment);
        host.tab(activity, R.id.home_fragment);
        assertTrue(shown(activity) instanceof HomeFragment);
        // Returning to the home tab builds a new HomeFragment rather than reusing the first one.
        assertNotSame(first, shown(activity));
        host.tab(activity, R.id.wallet_fragment);
        assertTrue(shown(activity) instanceof WalletFragment);
        // the back key from a tab's page brings the home back; from the home it closes the app
        activity.onBackPressed();
        host.idle();
        assertTrue(shown(activity) instanceof HomeFragment);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeShowsBalanceAndPackagesAndActivatesTheCampaign() throws Exception {
        // The first seeded line is the one the signed-in session uses.
        SubscriberState.Line line = state.lines.get(0);
        line.balance = 73500;
        line.packages.add(pack("NET5", "INTERNET", 5120, 2048));
        line.packages.add(pack("VOICE10", "VOICE", 600, 420));
        state.campaign = new SubscriberState.Campaign();
        state.campaign.description = "One free gigabyte";
        state.campaign.gift = pack("GIFT1", "INTERNET", 1024, 1024);

        MainActivity activity = openHome();
        HomeFragment home = homeOf(activity);
        // The balance text must match formatPrice for the same amount, so the check does not
        // depend on grouping or currency wording.
        assertTrue(host.waitFor(() -> AppUtils.formatPrice(activity, 73500).equals(home.chargeRemainsTv.getText().toString())));
        assertTrue(host.waitFor(() -> home.summaryAdapter != null));
        // The adapter's first entry has type NONE; the internet and voice entries follow in the
        // order the packages were seeded.
        assertEquals(SummaryUsage.SummaryType.NONE, home.summaryAdapter.usages.get(0).getSummaryType());
        assertEquals(SummaryUsage.SummaryType.NET, home.summaryAdapter.usages.get(1).getSummaryType());
        assertEquals(SummaryUsage.SummaryType.VOICE, home.summaryAdapter.usages.get(2).getSummaryType());

        // the offer, its confirmation, then the backend gives the gift package
        assertTrue(host.waitFor(() -> home.getChildFragmentManager().findFragmentByTag("campaign") != null));
        host.screenshot(activity, "home_campaign");
        Fragment offer = home.getChildFragmentManager().findFragmentByTag("campaign");
        offer.getView().findViewById(R.id.campaign_accept_btn).performClick();
        host.idle();
        // The confirmation sheet is added to the home's parent fragment manager, not to its child
        // manager, so it is looked up there.
        FragmentManager parent = home.getParentFragmentManager();
        // The clock moves a second on before the confirmation is used, the same pause taken before
        // taps elsewhere in these tests.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertNotNull(parent.findFragmentByTag("confirm_popup_camp"));
        parent.findFragmentByTag("confirm_popup_camp").getView().findViewById(R.id.positive_btn_confirmation_bottom_sheet).performClick();
        // A child fragment tagged message appears once activation has gone through.
        assertTrue(host.waitFor(() -> home.getChildFragmentManager().findFragmentByTag("message") != null));
        // The two seeded packages plus the gift, which is appended at index 2.
        assertEquals(3, line.packages.size());
        assertEquals("GIFT1", line.packages.get(2).code);
        host.screenshot(activity, "home");
    }

    @Test
    public void anSmsPackageWithNoMessagesLeftShowsZeroNotUnlimited() throws Exception {
        // An SMS package with all 50 used, current 0.
        state.lines.get(0).packages.add(pack("SMS50", "SMS", 50, 0));
        MainActivity activity = openHome();
        HomeFragment home = homeOf(activity);
        // The entry under key 8 of summaryInfos is the one checked; the wait also covers the
        // adapter not being created yet.
        assertTrue(host.waitFor(() -> home.summaryAdapter != null && home.summaryAdapter.summaryInfos.containsKey(8)));
        // The title must start with the digit 0 followed by the SMS label, so a zero count is
        // printed as a number.
        assertEquals("0 " + activity.getString(R.string.normal_sms), home.summaryAdapter.summaryInfos.get(8).getTitle());
    }

    @Test
    public void theNumberSwitchMakesTheOtherLineTheActiveOne() throws Exception {
        // A second, postpaid line with a running bill of 125000 is added before the home opens, so
        // the number switch lists it.
        SubscriberState.Line postpaid = new SubscriberState.Line("09351112233", "POSTPAID");
        postpaid.hotBill = 125000;
        state.lines.add(postpaid);
        MainActivity activity = openHome();
        HomeFragment home = homeOf(activity);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.phone_numbers_lin).performClick();
        // The switch sheet is the latest dialog, cast to its concrete type to reach its row
        // container.
        AclSwitchBottomSheet sheet = (AclSwitchBottomSheet) ShadowDialog.getLatestDialog();
        LinearLayout numbers = sheet.findViewById(R.id.numbers_ll_acl_numbers);
        // One row per line on the account, in the order of state.lines.
        assertEquals(2, numbers.getChildCount());
        numbers.getChildAt(1).performClick();
        // The stored mobile number preference changes once the switch request succeeds; the
        // session on the backend must move too.
        assertTrue(host.waitFor(() -> "09351112233".equals(PreferenceStore.getString(activity, PreferenceStore.PreferenceKey.MOBILE_NUMBER, ""))));
        assertEquals("09351112233", state.sessions.get(0).msisdn);

        // the home built for the postpaid line shows its running bill
        HomeFragment postpaidHome = homeOf(host.launch(MainActivity.class, new Intent()));
        // The bill of 125000 is shown with a thousands separator.
        assertTrue(host.waitFor(() -> "125,000".equals(postpaidHome.middleOfPeriodCost.getText().toString())));
    }

    @Test
    public void aNumberNoLongerOnTheAccountIsNotSwitchedTo() throws Exception {
        state.lines.add(new SubscriberState.Line("09351112233", "POSTPAID"));
        MainActivity activity = openHome();
        // The second line is removed after the home has loaded, so the sheet still offers it but
        // the backend no longer has it.
        state.lines.remove(1);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(R.id.phone_numbers_lin).performClick();
        ((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.numbers_ll_acl_numbers)).getChildAt(1).performClick();
        // Waits for the switch request to reach the backend while the activity keeps running.
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/acl/switch") != null && !activity.isFinishing()));
        host.idle();
        // Both the stored number and the session keep the first line.
        assertEquals("9121234567", PreferenceStore.getString(activity, PreferenceStore.PreferenceKey.MOBILE_NUMBER, ""));
        assertEquals("9121234567", state.sessions.get(0).msisdn);
    }

    @Test
    public void aHomeOpenedOffTheBirthdayStillGreetsOnTheBirthday() throws Exception {
        // Month and day only, so the birth date is the same day every year with 1990 as its year.
        SimpleDateFormat monthDay = new SimpleDateFormat("MM-dd", Locale.getDefault());
        Calendar tomorrow = Calendar.getInstance();
        // Calendar rolls over month and year ends, so tomorrow is always a real date.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        SubscriberState.Line line = state.lines.get(0);
        line.attributes.put("birthDate", "1990-" + monthDay.format(tomorrow.getTime()));
        openHome();
        // The first home opens the day before the birthday, so no birthday sheet is shown.
        assertFalse(birthdayGreeted());
        // the birthday comes (the clock can't move here, so the birth date moves onto today)
        line.attributes.put("birthDate", "1990-" + monthDay.format(new Date()));
        // A second launch reloads the profile with today's date.
        openHome();
        assertTrue(birthdayGreeted());
    }

    /**
     * Scans every dialog shown during the test for a BirthdayBottomSheet, so a sheet from either
     * launch counts.
     */
    static boolean birthdayGreeted() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof BirthdayBottomSheet) return true;
        return false;
    }

    @Test
    public void anActivatedCampaignIsNotOfferedAgain() throws Exception {
        state.campaign = new SubscriberState.Campaign();
        state.campaign.description = "Ten club points";
        state.campaign.giftScore = 10;
        // The first line's number is already in activatedBy, so the backend reports the campaign
        // as activated for it.
        state.campaign.activatedBy.add("9121234567");
        HomeFragment home = homeOf(openHome());
        // Waits for the campaign request and then idles so its response is handled; without this
        // the null check below could pass before the home had the data at all.
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/campaigns/active") != null));
        host.idle();
        assertNull(home.getChildFragmentManager().findFragmentByTag("campaign"));
    }

    @Test
    public void spokenSearchFindsThePageAndOpensIt() throws Exception {
        MainActivity activity = openHome();
        HomeFragment home = homeOf(activity);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The voice search card opens the search sheet on the home.
        activity.findViewById(R.id.voice_search_cv).performClick();
        // the sheet first lists its suggestions
        assertTrue(host.waitFor(() -> home.searchBottomSheet != null && home.searchBottomSheet.adapter != null));
        // The recognizer's answer is delivered straight to onActivityResult with request code 1984
        // and RESULT_OK, as if speech input had returned it.
        home.onActivityResult(1984, Activity.RESULT_OK, spoken("سرعت"));
        // The spoken word narrows the list to one category whose first subcategory must be
        // SPEED_TEST.
        assertTrue(host.waitFor(() -> home.searchBottomSheet.adapter != null && home.searchBottomSheet.adapter.categories.size() == 1));
        assertEquals("SPEED_TEST", home.searchBottomSheet.adapter.categories.get(0).getSubCategories().get(0).subCategory);
        // The subcategory listener is called directly, which must start SpeedTestActivity.
        home.searchBottomSheet.subCategories.onItemClick(home.searchBottomSheet.adapter.categories.get(0).getSubCategories().get(0));
        assertEquals(SpeedTestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a word that names no page
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The sheet is opened again for a second search in the same home.
        activity.findViewById(R.id.voice_search_cv).performClick();
        assertTrue(host.waitFor(() -> home.searchBottomSheet.adapter != null));
        home.onActivityResult(1984, Activity.RESULT_OK, spoken("xyz"));
        // A word that matches nothing leaves no categories, but the search text still shows the
        // word.
        assertTrue(host.waitFor(() -> home.searchBottomSheet.adapter != null && home.searchBottomSheet.adapter.categories.isEmpty()));
        assertTrue(home.searchBottomSheet.searchTv.getText().toString().contains("xyz"));
    }

    /**
     * Builds a result intent with a one-element EXTRA_RESULTS list, the shape speech recognition
     * returns; putStringArrayListExtra needs an ArrayList.
     */
    static Intent spoken(String text) {
        return new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList(text)));
    }
}
