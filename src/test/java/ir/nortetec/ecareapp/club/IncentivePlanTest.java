/*
 * Robolectric tests for the incentive plans activity and the Firoozehi plan page, run against the
 * fake backend in Host. Campaigns are registered in the backend's club state before the activity
 * starts; each becomes a tab after the two fixed tabs, which are the lottery and birthday tabs for
 * a prepaid line and the gift-for-payment tab at index 1 for a postpaid one. openTab waits until
 * the pager has the asked tab, switches to it without animation and finds its fragment by
 * ViewPager2's "f" tag. Each test then taps through the page and checks what the backend recorded:
 * activations, gift choices and score.
 */
package ir.nortetec.ecareapp.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.ClubState;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.services.FiroozehiOrbitActivity;
import ir.nortetec.ecareapp.ui.activity.services.IncentivePlanActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.BirthdayGifFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.CampaignFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.GiftForPaymentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowView;

/** The incentive plans (campaigns, birthday gift, gift for payment) and the Firoozehi plan page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IncentivePlanTest {

    Host host;
    SubscriberState.Line line;
    /**
     * The backend's club state; tests register campaigns here and read the recorded activations
     * and gifts from it.
     */
    ClubState club;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // the campaign page takes clicks once the clock is past its double-tap guard
        ShadowSystemClock.advanceBy(1, TimeUnit.SECONDS);
        host.signIn();
        line = host.backend.state().lines.get(0);
        club = host.backend.state().club;
    }

    @After
    public void tearDown() {
        host.stop();
    }

    void tap(View view) {
        // Moves the fake clock a second before each click so tap guards take it, then idles the
        // looper before and after the click.
        ShadowSystemClock.advanceBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        host.idle();
    }

    /** The plan page at its tab, as the home icon opens it. */
    <T extends Fragment> T openTab(IncentivePlanActivity plans, int tab) throws Exception {
        // Waits until the pager's adapter has more than tab items, because ViewPager2 clamps
        // setCurrentItem to the pages it has.
        assertTrue(host.waitFor(() -> plans.viewPager.getAdapter() != null && plans.viewPager.getAdapter().getItemCount() > tab));
        // No smooth scroll, so the switch is immediate; the idle lets the page fragment be
        // created.
        plans.viewPager.setCurrentItem(tab, false);
        host.idle();
        @SuppressWarnings("unchecked")
        T page = (T) plans.getSupportFragmentManager().findFragmentByTag("f" + tab);
        assertNotNull(page);
        return page;
    }

    static String snackbar(FragmentActivity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void aCampaignIsActivatedAfterConfirmation() throws Exception {
        // The summer campaign grants 300 points and asks for confirmation first; the night
        // campaign grants none.
        ClubState.IncentiveCampaign summer = club.serviceCampaign("Summer plan", "Points all summer", 300);
        summer.confirmMessage = "Join the summer plan?";
        club.serviceCampaign("Night plan", "Free night internet", 0);
        IncentivePlanActivity plans = host.launch(IncentivePlanActivity.class, new Intent());
        // the lottery and birthday tabs of a prepaid line, then one tab a campaign
        assertTrue(host.waitFor(() -> plans.tabLayout.getTabCount() == 4));
        // Index 2 is the first tab after the two fixed ones, so it holds the first registered
        // campaign.
        assertEquals("Summer plan", plans.tabLayout.getTabAt(2).getText().toString());
        CampaignFragment campaign = openTab(plans, 2);
        tap(campaign.activeCampaignBtn);
        // The confirmation sheet is shown through the activity's fragment manager under its own
        // tag.
        Fragment sheet = plans.getSupportFragmentManager().findFragmentByTag("confirm_longterm_camp");
        assertNotNull(sheet);
        tap(sheet.getView().findViewById(R.id.positive_btn_confirmation_bottom_sheet));
        assertTrue(host.waitFor(() -> summer.campaign.activatedBy.contains(line.msisdn) && line.clubScore > 0));
        // The score starts at 0 here, so the campaign's grant leaves exactly 300.
        assertEquals(300, line.clubScore);
        // After activation the campaign page shows a message fragment under its own child manager.
        assertTrue(host.waitFor(() -> campaign.getChildFragmentManager().findFragmentByTag("message") != null));
        host.screenshot(plans, "incentive-plans");
    }

    @Test
    public void twoWebPlansGetATabEachUnderTheirOwnTitles() throws Exception {
        for (String title : new String[]{"Web one", "Web two"}) {
            ClubState.IncentiveCampaign web = club.serviceCampaign(title, title, 0);
            // Each plan is a web plan whose page lives on the backend's own base URL.
            web.type = "LTWEBVIEW";
            web.url = host.backend.baseUrl() + "web/HAMYAR";
            web.clientId = "hamyar-app";
            web.scope = "hamyar";
        }
        IncentivePlanActivity plans = host.launch(IncentivePlanActivity.class, new Intent());
        // the lottery and birthday tabs, then a tab for each plan's page, in the order their tokens came
        assertTrue(host.waitFor(() -> plans.tabLayout.getTabCount() == 4));
        // Compared as sets because the tab order follows the order the tokens arrive, which the
        // test does not fix.
        assertEquals(new HashSet<>(Arrays.asList("Web one", "Web two")), new HashSet<>(Arrays.asList(
                plans.tabLayout.getTabAt(2).getText().toString(), plans.tabLayout.getTabAt(3).getText().toString())));
    }

    @Test
    public void theBirthdayGiftIsTakenOnceAndNeedsAChoice() throws Exception {
        IncentivePlanActivity plans = host.launch(IncentivePlanActivity.class, new Intent());
        // Tab 1 is the birthday gift for the default prepaid line.
        BirthdayGifFragment birthday = openTab(plans, 1);
        // no gift picked: nothing is sent
        tap(birthday.activateButton);
        assertTrue(host.waitFor(() -> snackbar(plans) != null));
        // No choice made: a snackbar is shown and no gift is recorded.
        assertTrue(club.birthdayGifts.isEmpty());

        // Tapping the net option's text picks that gift before activating.
        tap(birthday.getView().findViewById(R.id.birthday_net_tv_birthday_gift_fragment));
        tap(birthday.activateButton);
        // The backend records choice "3" for the line and the page locks so the gift cannot be
        // taken again.
        assertTrue(host.waitFor(() -> "3".equals(club.birthdayGifts.get(line.msisdn)) && birthday.locked));
        // The gift arrives as the newest package on the line.
        assertEquals("GIFT-NET", line.packages.get(line.packages.size() - 1).code);
        assertTrue(birthday.locked);
    }

    @Test
    public void afterAnActivateWithNoChoiceTheGiftIsStillPickedByItsRadioButton() throws Exception {
        IncentivePlanActivity plans = host.launch(IncentivePlanActivity.class, new Intent());
        BirthdayGifFragment birthday = openTab(plans, 1);
        tap(birthday.activateButton);
        assertTrue(host.waitFor(() -> snackbar(plans) != null));
        // the radio button takes the tap again (a disabled one would not)
        ShadowSystemClock.advanceBy(1, TimeUnit.SECONDS);
        assertTrue(ShadowView.clickOn(birthday.netRadioButton));
        host.idle();
        tap(birthday.activateButton);
        assertTrue(host.waitFor(() -> "3".equals(club.birthdayGifts.get(line.msisdn))));
    }

    @Test
    public void aPaidPostpaidLinesBonusGiftGivesClubPoints() throws Exception {
        // The line is made postpaid and signed in again so the app reads the new sim type.
        line.simType = "POSTPAID";
        host.signIn();
        MainActivity main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        tap(main.findViewById(R.id.incentive_plans_iv)); // the home page's icon
        IncentivePlanActivity plans = (IncentivePlanActivity) host.follow(main);
        // For a postpaid line, tab 1 is the gift-for-payment page.
        GiftForPaymentFragment payment = openTab(plans, 1);
        tap(payment.getView().findViewById(R.id.firoozehi_gift_tv_gift_for_payment_fragment));
        tap(payment.activateButton);
        assertTrue(host.waitFor(() -> "3".equals(club.paymentGifts.get(line.msisdn))));
        // The bonus gift grants the backend's giftBonusScore, which the line's score must equal
        // afterwards.
        assertEquals(club.giftBonusScore, line.clubScore);
    }

    @Test
    public void firoozehiPlanShowsItsCallsAndInternetTabs() throws Exception {
        FiroozehiOrbitActivity orbit = host.launch(FiroozehiOrbitActivity.class, new Intent());
        // The Firoozehi page has two tabs, the second being the internet tab.
        assertEquals(2, orbit.tabLayout.getTabCount());
        assertEquals(orbit.getString(R.string.internet_tab), orbit.tabLayout.getTabAt(1).getText().toString());
    }
}
