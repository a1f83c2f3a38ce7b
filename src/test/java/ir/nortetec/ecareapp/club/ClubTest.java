/*
 * Robolectric tests that drive the customer club screens against the fake backend held by Host and
 * check both what the screen shows and what the backend recorded. Each test signs in, gives the
 * first line a club score of 900, launches an activity and walks through it with tap, which moves
 * the fake clock on a second and drains the main looper before clicking. openClub waits until the
 * gifts list and the score label both carry the backend's score. row lays a RecyclerView out at a
 * phone size so its view holders exist, and confirm presses the positive button of the bottom
 * sheet shown under a tag. Scores are then read back from the line, for example 900 less a
 * 500-point gift leaves 400.
 */
package ir.nortetec.ecareapp.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.activity.club.ClubGamesActivity;
import ir.nortetec.ecareapp.ui.activity.club.ClubReportsActivity;
import ir.nortetec.ecareapp.ui.activity.club.ClubWinnersActivity;
import ir.nortetec.ecareapp.ui.activity.club.CustomersClubActivity;
import ir.nortetec.ecareapp.ui.adapter.club.AllGiftsAdapter;
import ir.nortetec.ecareapp.ui.adapter.club.CharityAdapter;
import ir.nortetec.ecareapp.ui.fragment.club.CharityParticipateStatistics;
import ir.nortetec.ecareapp.ui.fragment.club.CharityParticipationFragment;
import ir.nortetec.ecareapp.ui.fragment.club.RequestScoresBottomSheetFragment;
import ir.nortetec.ecareapp.ui.fragment.club.ScoresHistoryFragment;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import static org.robolectric.Shadows.shadowOf;

/** The customer club (score, gifts, reserved scores, reports), the lucky wheel and winners, charity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClubTest {

    /**
     * A fresh Host per test; tests read and change its backend state directly, both before
     * launching a screen and while it is open.
     */
    Host host;
    /**
     * The first line of the signed-in subscriber; its clubScore is what every server-side spend or
     * grant in these tests changes.
     */
    SubscriberState.Line line;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn();
        line = host.backend.state().lines.get(0);
        // Every test starts from 900 unless it overrides this before opening a page, e.g. the 1 GB
        // gift at 500 points leaves 400.
        line.clubScore = 900;
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so the next test's Host starts from its
        // own state.
        host.stop();
    }

    /** The club page as the home page opens it (BaseRoutingFragment.openPage(CLUB)). */
    CustomersClubActivity openClub() throws Exception {
        Intent intent = new Intent(host.context(), CustomersClubActivity.class);
        // The score extra is "0" on purpose: the wait below only passes once the label shows the
        // backend's 900, so the shown score must come from the server's answer and not from this
        // extra.
        intent.putExtra("score", "0");
        intent.putExtra("club_sub_page", "CLUB");
        CustomersClubActivity club = host.launch(CustomersClubActivity.class, intent);
        // the page asks for the score twice; only one answer reaches the gifts' adapter
        assertTrue(host.waitFor(() -> club.AllGiftsAdapter != null && club.AllGiftsAdapter.userScore == line.clubScore
                && club.loyality.getText().toString().equals(String.valueOf(line.clubScore))));
        return club;
    }

    void tap(View view) {
        // Moving the clock a second first lets screens that ignore taps coming too soon after the
        // previous one take this one; idling the looper runs any posted work before the click.
        ShadowSystemClock.advanceBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // Idling after the click lets the requests and screen updates the click started finish
        // before the test asserts.
        host.idle();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A RecyclerView that was never measured and laid out has no view holders, so
        // findViewHolderForAdapterPosition would return null; exact 1080 by 1920 specs give it
        // room for the rows the tests need.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Returns null for a position with no bound row, including -1 from giftPosition when a
        // title is missing.
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Confirms the confirmation sheet the screen showed under tag. */
    void confirm(FragmentActivity activity, String tag) {
        // Idles first so the sheet's pending fragment transaction is committed before it is looked
        // up by tag.
        host.idle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(sheet);
        tap(sheet.getView().findViewById(R.id.positive_btn_confirmation_bottom_sheet));
    }

    static String snackbar(FragmentActivity activity) {
        // The Material snackbar's text view is searched for in the whole window; null means no
        // snackbar is showing yet, which the tests poll on.
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static int giftPosition(AllGiftsAdapter adapter, String title) {
        // Linear scan of the adapter's packages by exact title; the first match wins and -1 means
        // none.
        for (int i = 0; i < adapter.packages.size(); i++) if (adapter.packages.get(i).getTitle().equals(title)) return i;
        return -1;
    }

    @Test
    public void clubShowsTheScoreAndTakesAGiftForItsScore() throws Exception {
        CustomersClubActivity club = openClub();
        // The backend offers three gifts, and all of them are listed whatever the score.
        assertEquals(3, club.AllGiftsAdapter.getItemCount());
        AllGiftsAdapter.AllGiftsVh net = (AllGiftsAdapter.AllGiftsVh) row(club.giftsRv, giftPosition(club.AllGiftsAdapter, "1 GB internet"));
        // With 900 points the 500-point internet gift is within reach, so its button takes clicks.
        assertTrue(net.progressButton.getClickable());
        tap(net.progressButton);
        confirm(club, "confirmation");
        // 900 less the gift's 500 points: the backend's score and the page's label must both reach
        // 400.
        assertTrue(host.waitFor(() -> line.clubScore == 400 && club.loyality.getText().toString().equals("400")));
        host.screenshot(club, "club");
        // The spend is recorded as the line's first history entry, with a negative score.
        assertEquals(-500, host.backend.state().club.scoreHistory.get(line.msisdn).get(0).score);
    }

    @Test
    public void giftsTheScoreDoesNotReachCannotBeTakenAndTheServerRefusesThem() throws Exception {
        // Set before openClub so the page reads 600 as the user's score.
        line.clubScore = 600;
        CustomersClubActivity club = openClub();
        AllGiftsAdapter.AllGiftsVh discount = (AllGiftsAdapter.AllGiftsVh) row(club.giftsRv, giftPosition(club.AllGiftsAdapter, "Half price cinema ticket"));
        // A gift the score does not reach gets a button that does not take clicks and shows a
        // percentage instead.
        assertFalse(discount.progressButton.getClickable());
        assertEquals("75%", discount.progressButton.label.getText().toString());
        // the score was spent elsewhere after the page was read: the server refuses the gift
        AllGiftsAdapter.AllGiftsVh net = (AllGiftsAdapter.AllGiftsVh) row(club.giftsRv, giftPosition(club.AllGiftsAdapter, "1 GB internet"));
        // Lowered only in the backend after the page showed 600, so the page still offers the gift
        // but the server holds 100.
        line.clubScore = 100;
        tap(net.progressButton);
        confirm(club, "confirmation");
        assertTrue(host.waitFor(() -> snackbar(club) != null));
        // The refused request leaves the score as it was and adds no history entry for the line.
        assertEquals(100, line.clubScore);
        assertFalse(host.backend.state().club.scoreHistory.containsKey(line.msisdn));
    }

    @Test
    public void reservedScoresAreRequestedAndReportsListThem() throws Exception {
        // Two reserved entries of 150 and 100 make the 250 the request sheet must show.
        host.backend.state().club.reserve(line.msisdn, "Bill paid on time", 150);
        host.backend.state().club.reserve(line.msisdn, "Package bought", 100);
        CustomersClubActivity club = openClub();
        tap(club.findViewById(R.id.increase_score_cv_customers_club_activity));
        // The request sheet is shown as a full-page fragment in the activity's container, not
        // under a tag.
        RequestScoresBottomSheetFragment sheet = (RequestScoresBottomSheetFragment) club.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
        assertTrue(host.waitFor(() -> sheet.requestedScore == 250));
        assertEquals(2, sheet.scoresHistoryRv.getAdapter().getItemCount());
        tap(sheet.requestScoreBtn.button);
        // Requesting the reserved scores adds them: 900 + 250 = 1150, in the backend and on the
        // label.
        assertTrue(host.waitFor(() -> line.clubScore == 1150 && club.loyality.getText().toString().equals("1150")));

        // The reports page takes its score as an int extra, where the club pages take a string.
        ClubReportsActivity reports = host.launch(ClubReportsActivity.class, new Intent().putExtra("score", 1150));
        assertTrue(host.waitFor(() -> ((ir.nortetec.ecareapp.ui.fragment.club.ScoresHistoryFragment) getPage(reports, 0)).adapter != null));
        assertEquals(2, ((ir.nortetec.ecareapp.ui.fragment.club.ScoresHistoryFragment) getPage(reports, 0)).adapter.getItemCount());
    }

    static Fragment getPage(ClubReportsActivity reports, int position) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which is
        // its position here; null until that page is created.
        return reports.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void lotteryChancesAreBoughtWithScoreAndWinnersAreListed() throws Exception {
        // The games page takes its score as a string; with a lottery title given, the page has a
        // lottery to buy chances for.
        Intent intent = new Intent(host.context(), ClubGamesActivity.class).putExtra("score", "900").putExtra("lottery_title", "Lucky wheel");
        ClubGamesActivity games = host.launch(ClubGamesActivity.class, intent);
        // planCode being set is what the tests take as the page having finished loading.
        assertTrue(host.waitFor(() -> games.planCode != null));
        assertEquals(9, games.userScore); // 900 points at 100 a chance
        // Opens the chance picker, then two plus taps choose two chances, priced 2 × 100 = 200
        // points.
        tap(games.findViewById(R.id.increase_chance_btn_club_games_activity));
        tap(games.findViewById(R.id.chance_plus_iv_club_games_activity));
        tap(games.findViewById(R.id.chance_plus_iv_club_games_activity));
        assertEquals("200", games.scoreCalculatorTv.getText().toString());
        tap(games.findViewById(R.id.confirm_increase_chance_btn_club_games_activity));
        confirm(games, "confirmation");
        // Buying two chances costs 200: 900 becomes 700, and the chance count shown is 2.
        assertTrue(host.waitFor(() -> line.clubScore == 700 && "2".equals(games.lotteryChanceTv.getText().toString())));
        assertEquals(2, (int) host.backend.state().club.chances.get(line.msisdn));
        host.screenshot(games, "club-games");

        tap(games.findViewById(R.id.winners_cv_club_games_activity));
        // follow returns the activity the games page started, here the winners list.
        ClubWinnersActivity winners = (ClubWinnersActivity) host.follow(games);
        assertTrue(host.waitFor(() -> winners.adapter != null));
        assertEquals("Spring lottery", winners.lotteryNameTv.getText().toString());
        assertEquals(2, winners.adapter.getItemCount());
    }

    @Test
    public void theGamesPageOpensWithLoyaltyBannersButNoLotteryBanner() throws Exception {
        // Gives the app config one loyalty banner with default values before the page opens; with
        // no lottery_title extra, the page must still load and work out the chances.
        MciApp.instance.getConfigResult().getResult().getData().getBanners().setLoyaltyBanners(
                new ArrayList<>(Collections.singletonList(new ConfigResult.Result.Data.Banners.LoyaltyBanners())));
        Intent intent = new Intent(host.context(), ClubGamesActivity.class).putExtra("score", "900");
        ClubGamesActivity games = host.launch(ClubGamesActivity.class, intent);
        assertTrue(host.waitFor(() -> games.planCode != null));
        assertEquals(9, games.userScore);
    }

    @Test
    public void aSpinOfTheWheelTakesOneChance() throws Exception {
        Intent intent = new Intent(host.context(), ClubGamesActivity.class).putExtra("score", "900");
        ClubGamesActivity games = host.launch(ClubGamesActivity.class, intent);
        assertTrue(host.waitFor(() -> games.planCode != null));
        // Spins straight to the page's own target index instead of through a tap.
        games.luckyWheel.spinToTarget(games.targetIndex);
        // Four seconds of fake time let the spin animation run out so its result is sent.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        // A spin uses one chance and the backend takes 100 points: 900 becomes 800 and one chance
        // is left.
        assertTrue(host.waitFor(() -> line.clubScore == 800 && "1".equals(games.lotteryChanceTv.getText().toString())));
        assertEquals(1, (int) host.backend.state().club.chances.get(line.msisdn));
        // The result panel appears after the spin has settled, so up to five more seconds of fake
        // time are given before the last check.
        for (int i = 0; i < 5 && games.luckyWheelResultRel.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertEquals(View.VISIBLE, games.luckyWheelResultRel.getVisibility());
    }

    /** Taps the club's charity card and waits for the charities' list. */
    CharityParticipationFragment openCharities(CustomersClubActivity club) throws Exception {
        tap(club.charityCv);
        // The charity list opens as a full-page fragment in the club activity's container.
        CharityParticipationFragment charity = (CharityParticipationFragment) club.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
        assertTrue(host.waitFor(() -> charity.charityAdapter != null));
        return charity;
    }

    @Test
    public void scoresAreGivenToACharity() throws Exception {
        CustomersClubActivity club = openClub();
        CharityParticipationFragment charity = openCharities(club);
        // The backend has two charities; row 0 is the one whose useCount is checked at the end.
        assertEquals(2, charity.charityAdapter.getItemCount());
        CharityAdapter.CharityVh books = (CharityAdapter.CharityVh) row(charity.charityRv, 0);
        tap(books.participateBtn.button);
        tap(books.plusIv);
        tap(books.plusIv);
        // Two plus taps set the count to 2, which costs 200 points: 900 becomes 700.
        assertEquals("2", books.scoresEdt.getText().toString());
        tap(books.confirmDonationBtn);
        confirm(club, "charity_confirm");
        assertTrue(host.waitFor(() -> line.clubScore == 700 && club.loyality.getText().toString().equals("700")));
        // The charity's useCount counts the units given, here 2.
        assertEquals(2, host.backend.state().club.charities.get(0).useCount);
    }

    @Test
    public void theStatisticsSheetAsksForACountWhenConfirmedWithoutOne() throws Exception {
        CustomersClubActivity club = openClub();
        CharityParticipationFragment charity = openCharities(club);
        tap(((CharityAdapter.CharityVh) row(charity.charityRv, 0)).participateStatisticsBtn);
        // The statistics sheet replaces the list in the same full-page container.
        CharityParticipateStatistics sheet = (CharityParticipateStatistics) club.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
        tap(sheet.participateBtn.button);
        // the count field starts empty and takes no typing: confirm right away
        tap(sheet.getView().findViewById(R.id.confirm_donation_btn_charity_participate_statics));
        // Confirming with no count shows the minimum-score message and spends nothing: the score
        // stays 900.
        assertEquals(club.getString(R.string.min_score_to_participate), snackbar(club));
        assertEquals(900, line.clubScore);
    }

    /** The scores report with one entry of today and one of 2001, as its page lists them. */
    ScoresHistoryFragment scoresReport() throws Exception {
        // Two history entries are added for today; the second one is then moved back to 2001 so a
        // date range of today keeps only the first.
        host.backend.state().club.history(line.msisdn, "Bill paid on time", 150);
        host.backend.state().club.history(line.msisdn, "Package bought", 100);
        host.backend.state().club.scoreHistory.get(line.msisdn).get(1).date = "2001-01-01";
        ClubReportsActivity reports = host.launch(ClubReportsActivity.class, new Intent().putExtra("score", 900));
        // Polls for both the page fragment and its adapter, since the fragment exists before its
        // data arrives.
        assertTrue(host.waitFor(() -> getPage(reports, 0) != null && ((ScoresHistoryFragment) getPage(reports, 0)).adapter != null));
        return (ScoresHistoryFragment) getPage(reports, 0);
    }

    /** Opens the page's date picker, turns its wheels by the given steps (a user's scroll) and confirms. */
    void pickDate(ScoresHistoryFragment page, int picker, int months, int days) {
        tap(page.getView().findViewById(picker));
        // Tapping the date card opens a dialog, which is taken as the latest one shown.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker month = dialog.findViewById(R.id.month_picker_date_picker_dialog), day = dialog.findViewById(R.id.day_picker_date_picker_dialog);
        for (NumberPicker wheel : new NumberPicker[]{month, day}) {
            int old = wheel.getValue();
            // NumberPicker.setValue does not call the change listener, so the test calls it itself
            // to act as a user's scroll, and only when the value really moved; a step of 0 reports
            // nothing.
            wheel.setValue(old + (wheel == month ? months : days));
            if (wheel.getValue() != old) shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
        }
        tap(dialog.findViewById(R.id.positive_btn_date_picker_dialog));
    }

    @Test
    public void aSearchKeepsToThePickedDays() throws Exception {
        ScoresHistoryFragment page = scoresReport();
        // Steps of zero keep the picker at today for both ends, so the 2001 entry drops out and
        // one entry is left.
        pickDate(page, R.id.from_date_cv_reports, 0, 0);
        pickDate(page, R.id.to_date_cv_reports, 0, 0);
        assertTrue(host.waitFor(() -> page.adapter.getItemCount() == 1));
        // "a" matches both titles, so one result after the search shows the search keeps to the
        // picked days instead of searching the whole history.
        page.searchEt.setText("a");
        host.idle();
        assertEquals(1, page.adapter.getItemCount());
        assertEquals("Bill paid on time", page.adapter.data.get(0).getTitle());
    }

    @Test
    public void aStartInTheFutureIsRefusedAndTheListStaysWhole() throws Exception {
        ScoresHistoryFragment page = scoresReport();
        pickDate(page, R.id.to_date_cv_reports, 0, 0);
        ir.nortetec.ecareapp.utils.JalaliCalendar today = new ir.nortetec.ecareapp.utils.JalaliCalendar();
        // On the last day of the last month there is no next month to step to, so the test is
        // skipped then.
        boolean lastDayOfMonth = today.day == ir.nortetec.ecareapp.utils.JalaliCalendar.monthLength(today.year, today.month);
        Assume.assumeTrue(today.month < 12 || !lastDayOfMonth);
        // tomorrow, or the next month on a month's last day
        pickDate(page, R.id.from_date_cv_reports, lastDayOfMonth ? 1 : 0, lastDayOfMonth ? 0 : 1);
        // Half a second of real time, then idling, gives any background work from the confirm a
        // chance to post back before the checks.
        Thread.sleep(500);
        host.idle();
        // The future start is refused: both entries stay listed and the remove-filter row stays
        // hidden.
        assertEquals(2, page.adapter.getItemCount());
        assertEquals(View.GONE, page.removeFilterRel.getVisibility());
    }
}
