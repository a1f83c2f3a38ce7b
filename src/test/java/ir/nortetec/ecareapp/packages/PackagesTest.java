/*
 * Tests the package screens under Robolectric against the Host's backend state. Each test seeds
 * the first line (its packages, balance or sim type) or the packages part of the state (catalogue,
 * usage, purchases), launches an activity, walks the screens with helpers, and reads the outcome
 * back from views or from the backend's state and recorded requests. openGroup goes from the
 * packages tab to the buy sheet and then to a group row. row scrolls a list until a view holder
 * exists, and find searches fragments through their child managers. The last test calls the API
 * service directly, and status turns its HTTP failures into codes.
 */
package ir.nortetec.ecareapp.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.backend.SubscriberState.ActivePackage;
import ir.nortetec.ecareapp.ui.activity.DiagramActivity;
import ir.nortetec.ecareapp.ui.activity.PackageHistoryActivity;
import ir.nortetec.ecareapp.calendar.PersianDate;
import ir.nortetec.ecareapp.utils.JalaliCalendar;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationWithRulesBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.EnterPhoneNumberBottomSheetFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.BuyDynamicPackageFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.ConversationPackagesFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.BuyHamrahiPackagesFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.IncentiveNetFragment;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.OperatorService;
import ir.nortetec.ecareapp.backend.PackagesState;
import android.widget.SeekBar;
import org.robolectric.shadows.ShadowDialog;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.PackagesFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.BuyInternetPackagesFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.DesiredPackagesFragment;
import ir.nortetec.ecareapp.ui.fragment.diagram.FreeConsumptionDiagramFragment;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.Date;
import java.util.Locale;

/** Packages through the app's own screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PackagesTest {

    /**
     * Set again in setUp for each test. line is the backend's first line, so seeding it before a
     * launch decides what the app is given.
     */
    Host host;
    SubscriberState.Line line;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        line = host.backend.state().lines.get(0);
        // The API keeps numbers without their leading zero, as the app's number checks expect.
        line.msisdn = "9121234567";
        // Signs in after the number change, so the session carries the number without its zero.
        // Tests that add lines or change the sim type sign in again for the same reason.
        host.signIn();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Like host.waitFor, but also lets frames pass so pagers and lists lay out their rows. */
    boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 20 ms looper time plus a 30 ms real sleep, about 10 seconds of
        // wall time. The sleep gives work on other threads time to finish, and the looper steps
        // let lists lay out.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(30);
        }
        return false;
    }

    /** The packages tab: the navigation graph's destination of the bottom-navigation item. */
    PackagesFragment openPackagesTab(MainActivity main) throws Exception {
        // The tab is reached through the bottom navigation, and the fragment is then found by
        // type, since it may sit inside the nav host.
        host.tab(main, R.id.packages_fragment);
        assertTrue(waitFor(() -> find(main, PackagesFragment.class) != null));
        return find(main, PackagesFragment.class);
    }

    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Starts from the activity's top-level fragments.
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Depth-first: each fragment is tested before its children, and the first match in list order
     * wins. Children of fragments that are not added are not searched; their child manager is not
     * asked for.
     */
    static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    static int count(RecyclerView list) {
        // A missing list or adapter counts as 0, so waits can poll before the list has been built.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * renewal "ACTIVE" is a package whose auto-renewal is on, as the renewal tests show. The fixed
     * activation and expiry times span one year.
     */
    ActivePackage active(String code, String name, String category, double initial, double current, String renewal) {
        ActivePackage p = new ActivePackage(code, name, category, initial);
        p.current = current;
        p.renewal = renewal;
        p.effectiveTime = "2026-01-01T00:00:00";
        p.expiryDate = "2027-01-01T00:00:00";
        return p;
    }

    @Test
    public void activePackagesByKindAndStoppingAutoRenewal() throws Exception {
        // Two internet packages and one voice package, so each kind's list is checked on its own:
        // 2 and 1 rows.
        line.packages.add(active("NET-A", "20 GB monthly", "INTERNET", 20480, 5120, "ACTIVE"));
        line.packages.add(active("NET-B", "1 GB daily", "INTERNET", 1024, 1000, "INACTIVE"));
        line.packages.add(active("VOICE-A", "200 minutes", "VOICE", 12000, 6000, "INACTIVE"));
        MainActivity main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        PackagesFragment packages = openPackagesTab(main);
        assertTrue(waitFor(() -> count(packages.internetPackageFragment.notrinoPackageRv) == 2));
        assertEquals(1, count(packages.voicePackageFragment.conversationPackageRv));
        host.screenshot(main, "packages_active");

        // Turning the switch of the renewing package off asks first, then stops its renewal.
        RecyclerView internet = packages.internetPackageFragment.notrinoPackageRv;
        // Row 0 is NET-A, the only package that renews, so only its switch is on.
        SwitchCompat renewal = row(internet, 0).findViewById(R.id.net_auto_extension_switch);
        // Unchecking opens the confirmation sheet, tagged "confirmation_dialog"; the renewal stops
        // only after its positive button.
        renewal.setChecked(false);
        host.idle();
        View confirm = main.getSupportFragmentManager().findFragmentByTag("confirmation_dialog").getView()
                .findViewById(R.id.positive_btn_confirmation_bottom_sheet);
        confirm.performClick();
        // line.packages.get(0) is NET-A, the first package added.
        assertTrue(waitFor(() -> "INACTIVE".equals(line.packages.get(0).renewal)));
    }

    @Test
    public void afterAVoicePackageStopsRenewingTheActivePackagesAreListedAgain() throws Exception {
        line.packages.add(active("VOICE-A", "200 minutes", "VOICE", 12000, 6000, "ACTIVE"));
        line.packages.add(active("NET-A", "20 GB monthly", "INTERNET", 20480, 5120, "INACTIVE"));
        MainActivity main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        PackagesFragment packages = openPackagesTab(main);
        RecyclerView voice = packages.voicePackageFragment.conversationPackageRv;
        assertTrue(waitFor(() -> count(voice) == 1));
        // Tab 1 is the voice tab; its rows must be on show before the switch is turned.
        host.tap(packages.packagesTab.getTabAt(1).view);
        ((SwitchCompat) row(voice, 0).findViewById(R.id.voice_auto_extension_switch)).setChecked(false);
        host.idle();
        main.getSupportFragmentManager().findFragmentByTag("confirmation_dialog").getView()
                .findViewById(R.id.positive_btn_confirmation_bottom_sheet).performClick();
        // Both packages are listed again, the voice one now without its renewal switch.
        assertTrue(waitFor(() -> count(packages.internetPackageFragment.notrinoPackageRv) == 1 && count(voice) == 1
                && voice.findViewHolderForAdapterPosition(0) != null
                && voice.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.voice_auto_extension_rel).getVisibility() == View.GONE));
        // VOICE-A is the first package, and the backend now has it as not renewing.
        assertEquals("INACTIVE", line.packages.get(0).renewal);
    }

    @Test
    public void anActivePackageWithNoActivationTimeIsListed() throws Exception {
        ActivePackage net = active("NET-A", "20 GB monthly", "INTERNET", 20480, 5120, "INACTIVE");
        // A missing activation time must not keep the package out of the list or empty its title.
        net.effectiveTime = null;
        line.packages.add(net);
        MainActivity main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        PackagesFragment packages = openPackagesTab(main);
        assertTrue(waitFor(() -> count(packages.internetPackageFragment.notrinoPackageRv) == 1));
        TextView title = row(packages.internetPackageFragment.notrinoPackageRv, 0).findViewById(R.id.net_package_title_tv);
        assertEquals("20 GB monthly", title.getText().toString());
    }

    @Test
    public void buyingAnInternetPackageFromCreditTakesItsPriceAndActivatesIt() throws Exception {
        line.balance = 100000;
        MainActivity main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        BuyInternetPackagesFragment buy = openInternetPage(main);
        host.screenshot(main, "packages_buy_internet");

        // 1 GB daily costs 30000: confirm buying it from credit.
        buyFromCredit(main, buy.internetPackagesRv, 0);
        // 100,000 minus 30,000 leaves 70,000, and NET-1D is the one package added.
        assertTrue(waitFor(() -> line.balance == 70000 && line.packages.size() == 1));
        assertEquals("NET-1D", line.packages.get(0).code);

        // 20 GB monthly costs 250000, more than is left: refused, nothing changes.
        buyFromCredit(main, buy.internetPackagesRv, 2);
        // The refused request leaves no change to wait on, so the wait is for the backend's record
        // of the request, then for its 402.
        assertTrue(waitFor(() -> host.backend.lastRequest("/packages/net-30d/activate") != null));
        assertEquals(402, host.backend.lastRequest("/packages/net-30d/activate").status);
        assertEquals(70000, line.balance);
        assertEquals(1, line.packages.size());
    }

    @Test
    public void anOwnPostpaidNumberPicksItsInternetPackagesToPayOnTheBill() throws Exception {
        // The second line is added before signing in again, so the session knows both numbers.
        host.backend.state().lines.add(new SubscriberState.Line("9127654321", "POSTPAID"));
        host.signIn();
        MainActivity main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        BuyInternetPackagesFragment buy = openInternetPage(main);
        android.view.ViewGroup numbers = openNumbers(buy);
        host.tap(numbers.getChildAt(0)); // postpaid numbers come first
        String fromBill = main.getString(R.string.from_bill);
        // All three packages are listed for the postpaid number, and the first row's button reads
        // the from_bill text instead of a credit purchase.
        assertTrue(waitFor(() -> count(buy.internetPackagesRv) == 3 && buy.internetPackagesRv.findViewHolderForAdapterPosition(0) != null
                && fromBill.equals(((ThreeDotsLoadingButton) buy.internetPackagesRv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.activate_package_indirectly_btn_in_adapter)).button.getText().toString())));
        // The page shows the number with a leading zero, while the backend keeps it without one.
        assertEquals("09127654321", buy.activeNumberTv.getText().toString());
    }

    @Test
    public void anotherEnteredNumberShowsAndListsTheInternetPackagesOfThatNumber() throws Exception {
        // With postpaid taken off the monthly package, a postpaid number is offered only NET-1D
        // and NET-7D, which the asserts below check.
        host.backend.state().packagesPart.byId("net-30d").supportedSimTypes.remove("POSTPAID");
        MainActivity main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        // another subscriber's postpaid number, not one of the signed-in lines
        host.backend.state().lines.add(new SubscriberState.Line("9127654321", "POSTPAID"));
        BuyInternetPackagesFragment buy = openInternetPage(main);
        android.view.ViewGroup numbers = openNumbers(buy);
        host.tap(numbers.getChildAt(numbers.getChildCount() - 1)); // the entry for another number comes last
        assertTrue(waitFor(() -> find(main, EnterPhoneNumberBottomSheetFragment.class) != null));
        EnterPhoneNumberBottomSheetFragment enter = find(main, EnterPhoneNumberBottomSheetFragment.class);
        // Clears the record, so lastRequest("/packages") below is the request made for the entered
        // number.
        host.backend.clearRequests();
        enter.phoneNumberEdt.setText("09127654321");
        host.tap(enter.getView().findViewById(R.id.confirm_phone_number_btn_enter_phone_number_bottomsheet_fragment));
        // The page shows the entered number with the packages of its sim type, asked for that number.
        assertTrue(waitFor(() -> "09127654321".equals(buy.activeNumberTv.getText().toString())
                && host.backend.lastRequest("/packages") != null && count(buy.internetPackagesRv) == 2));
        // The request sends the number without its leading zero, though it was typed with one.
        assertEquals("9127654321", host.backend.lastRequest("/packages").query.get("msisdn"));
        assertEquals("NET-1D", buy.packagesAdapter.packages.get(0).getCode());
        assertEquals("NET-7D", buy.packagesAdapter.packages.get(1).getCode());
    }

    @Test
    public void voicePackagesListTheMonthlyKindAndOnTheirTabTheDiscountKind() throws Exception {
        line.simType = "POSTPAID"; // the discount kind is a postpaid line's
        host.signIn();
        MainActivity main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        // Group 1 is the voice group.
        openGroup(main, 1);
        assertTrue(waitFor(() -> find(main, ConversationPackagesFragment.class) != null
                && count(find(main, ConversationPackagesFragment.class).conversationPackagesRv) == 1));
        ConversationPackagesFragment voice = find(main, ConversationPackagesFragment.class);
        // The monthly kind is listed first: one package, VOICE-30D.
        assertEquals("VOICE-30D", voice.adapter.packages.get(0).getCode());
        // The clock moves a second before the discount card's click, like the other taps here.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        voice.getView().findViewById(R.id.discount_cv_conversation_packages_fragment).performClick();
        // On the discount tab the one package listed is VOICE-7D.
        assertTrue(waitFor(() -> count(voice.conversationPackagesRv) == 1 && "VOICE-7D".equals(voice.adapter.packages.get(0).getCode())));
    }

    @Test
    public void theCompanionGroupShowsItsInternetPackagesWithoutTheTypeCards() throws Exception {
        MainActivity main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        // Group 2 is the companion group. It is ready once its internet page has a package list.
        openGroup(main, 2);
        assertTrue(waitFor(() -> find(main, IncentiveNetFragment.class) != null && find(main, IncentiveNetFragment.class).packageList != null));
        BuyHamrahiPackagesFragment companion = find(main, BuyHamrahiPackagesFragment.class);
        // Neither the SMS card nor the call card shows in this group.
        assertFalse(companion.smsIndicatorCv.isShown() || companion.getView().findViewById(R.id.call_anar_cv).isShown());
    }

    /** The row at an adapter position, scrolled into view. */
    View row(RecyclerView list, int position) throws Exception {
        // Rows exist only after a layout pass, so the wait lets frames pass until the holder at
        // that position is there.
        list.scrollToPosition(position);
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    void buyFromCredit(MainActivity main, RecyclerView list, int position) throws Exception {
        View fromCredit = row(list, position).findViewById(R.id.activate_package_indirectly_btn_in_adapter);
        ShadowSystemClock.advanceBy(Duration.ofMillis(500)); // the adapter takes no click within 450 ms of the last
        ((ThreeDotsLoadingButton) fromCredit).button.performClick();
        assertTrue(waitFor(() -> find(main, ConfirmationBottomSheet.class) != null));
        Fragment sheet = find(main, ConfirmationBottomSheet.class);
        // Confirms at once; host.idle then runs the request this sends.
        sheet.getView().findViewById(R.id.positive_btn_confirmation_bottom_sheet).performClick();
        host.idle();
    }

    @Test
    public void usageDiagramShowsTheDaysOfThisMonthByKind() throws Exception {
        // Today as yyyy-MM-dd in US digits, the form the usage records use.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        host.backend.state().packagesPart.usage.add(new PackagesState.Usage(line.msisdn, today, "INTERNET", 300));
        host.backend.state().packagesPart.usage.add(new PackagesState.Usage(line.msisdn, today, "CALL", 20));
        // An SMS record far in the past, the only SMS record, so the SMS view below has nothing to
        // show.
        host.backend.state().packagesPart.usage.add(new PackagesState.Usage(line.msisdn, "2001-01-01", "SMS", 5));
        DiagramActivity diagram = host.launch(DiagramActivity.class, new Intent(host.context(), DiagramActivity.class));
        assertTrue(waitFor(() -> find(diagram, FreeConsumptionDiagramFragment.class) != null
                && find(diagram, FreeConsumptionDiagramFragment.class).summary != null));
        FreeConsumptionDiagramFragment fragment = find(diagram, FreeConsumptionDiagramFragment.class);
        // All kinds of one day add up; the old record is outside this month's range.
        assertEquals(1, fragment.dataEntries.size());
        // 300 internet plus 20 call on the same day make one entry of 320.
        assertEquals(320, fragment.dataEntries.get(0).getAmount());
        fragment.smsUsageBtn.performClick();
        // Picking SMS leaves no entries and shows the no-result view.
        assertEquals(0, fragment.dataEntries.size());
        assertEquals(View.VISIBLE, fragment.noResultForSelectedType.getVisibility());
        host.screenshot(diagram, "packages_diagram");
    }

    /** Opens the internet group (the categories sheet's first) and waits for its three packages. */
    BuyInternetPackagesFragment openInternetPage(MainActivity main) throws Exception {
        openGroup(main, 0);
        assertTrue(waitFor(() -> find(main, BuyInternetPackagesFragment.class) != null
                && count(find(main, BuyInternetPackagesFragment.class).internetPackagesRv) == 3));
        return find(main, BuyInternetPackagesFragment.class);
    }

    /** Taps the page's number card and returns the rows of the numbers sheet it opens. */
    android.view.ViewGroup openNumbers(BuyInternetPackagesFragment buy) throws Exception {
        host.tap(buy.getView().findViewById(R.id.acl_numbers_cv));
        // The sheet opened by the tap is the latest dialog. Its rows are the numbers, which tests
        // tap by child position.
        return ShadowDialog.getLatestDialog().findViewById(R.id.numbers_ll_acl_numbers);
    }

    /** Opens the build-your-own group and waits for its first price. */
    DesiredPackagesFragment openCustomPage(MainActivity main) throws Exception {
        openGroup(main, 3);
        assertTrue(waitFor(() -> find(main, DesiredPackagesFragment.class) != null
                && "35,000".equals(find(main, DesiredPackagesFragment.class).desiredPackageCostTv.getText().toString())));
        return find(main, DesiredPackagesFragment.class);
    }

    /** Opens the buy-package sheet from the packages tab and taps the group at a position. */
    void openGroup(MainActivity main, int position) throws Exception {
        PackagesFragment packages = openPackagesTab(main);
        packages.buyPackageBtn.performClick();
        // Waits until the sheet lists more groups than the position, so the row asked for exists.
        assertTrue(waitFor(() -> count(main.findViewById(R.id.dynamic_package_item_rv)) > position));
        row(main.findViewById(R.id.dynamic_package_item_rv), position).performClick();
    }

    @Test
    public void buildingAndBuyingACustomPackage() throws Exception {
        line.balance = 100000;
        MainActivity main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        DesiredPackagesFragment desired = openCustomPage(main);
        // 1 GB instead of 0.5 GB: the price is asked again when the bar is let go.
        SeekBar net = desired.netSb.seekbar;
        // Progress 1 is the 1 GB step. setProgress does not call onStopTrackingTouch, so the test
        // calls it, which asks for the price again.
        net.setProgress(1);
        shadowOf(net).getOnSeekBarChangeListener().onStopTrackingTouch(net);
        assertTrue(waitFor(() -> "55,000".equals(desired.desiredPackageCostTv.getText().toString())));
        host.screenshot(main, "packages_custom");
        desired.activatePackageBtn.button.performClick();
        // 100,000 minus 55,000 leaves 45,000. The custom package lands as three packages on the
        // line.
        assertTrue(waitFor(() -> line.balance == 45000 && line.packages.size() == 3));
        assertEquals(3, line.packages.size());
        // The first holds 1024, the same amount the 1 GB daily package uses.
        assertEquals(1024, line.packages.get(0).initial, 0.1);
    }

    @Test
    public void aCustomPackageBoughtWhileABarMovesIsStillConfirmed() throws Exception {
        line.balance = 100000;
        MainActivity main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        DesiredPackagesFragment desired = openCustomPage(main);
        // Bought at the starting 35,000 price, before the bar moves.
        desired.activatePackageBtn.button.performClick();
        // The bar is let go while the purchase is on its way: a new price is asked.
        SeekBar net = desired.netSb.seekbar;
        net.setProgress(1);
        shadowOf(net).getOnSeekBarChangeListener().onStopTrackingTouch(net);
        assertTrue(waitFor(() -> {
            TextView text = main.getWindow().getDecorView().findViewById(R.id.snackbar_text);
            return text != null && "Package activated successfully".equals(text.getText().toString());
        }));
        // 100,000 minus 35,000: the price at the time of buying is charged, not the 55,000 asked
        // for after.
        assertEquals(65000, line.balance);
    }

    @Test
    public void aDynamicPackageIsBoughtOnlyAfterItsRulesAreAccepted() throws Exception {
        line.balance = 100000;
        MainActivity main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        // Group 4 is the dynamic group, with two packages.
        openGroup(main, 4);
        assertTrue(waitFor(() -> find(main, BuyDynamicPackageFragment.class) != null
                && count(find(main, BuyDynamicPackageFragment.class).packageRv) == 2));
        BuyDynamicPackageFragment dynamic = find(main, BuyDynamicPackageFragment.class);
        ((ThreeDotsLoadingButton) row(dynamic.packageRv, 1).findViewById(R.id.activate_package_indirectly_btn_in_adapter)).button.performClick();
        assertTrue(waitFor(() -> find(main, ConfirmationWithRulesBottomSheet.class) != null));
        ConfirmationWithRulesBottomSheet sheet = find(main, ConfirmationWithRulesBottomSheet.class);
        // Buying stays off until the rules are accepted.
        assertTrue(!sheet.positiveBtn.isEnabled());
        // Accepting the rules enables the button.
        sheet.checkBox.setChecked(true);
        sheet.positiveBtn.performClick();
        // Buying row 1 takes 50,000 from 100,000 and adds NIGHT-7D.
        assertTrue(waitFor(() -> line.balance == 50000 && line.packages.size() == 1));
        assertEquals("NIGHT-7D", line.packages.get(0).code);
    }

    @Test
    public void aDynamicGroupFilterListsTheGroupsPackagesAgain() throws Exception {
        MainActivity main = host.launch(MainActivity.class, new Intent(host.context(), MainActivity.class));
        openGroup(main, 4);
        assertTrue(waitFor(() -> find(main, BuyDynamicPackageFragment.class) != null
                && count(find(main, BuyDynamicPackageFragment.class).packageRv) == 2));
        BuyDynamicPackageFragment dynamic = find(main, BuyDynamicPackageFragment.class);
        // The filters arrive separately from the packages, so they are awaited on their own.
        assertTrue(waitFor(() -> count(dynamic.filtersRv) == 2));
        // A night package comes out after the page opened; the group's filter lists it.
        host.backend.state().packagesPart.add("night-30d", "Night 40 GB monthly", "NIGHT", 120000, 30, "30 days", 40960);
        row(dynamic.filtersRv, 1).findViewById(R.id.filter_cv_filters_adapter_item).performClick();
        // The group's filter asks the backend again, so the list now has three packages, the new
        // one included.
        assertTrue(waitFor(() -> count(dynamic.packageRv) == 3));
    }

    @Test
    public void packageHistoryListsWhatWasActivatedInTheChosenDays() throws Exception {
        // A purchase stamped now, with US digits and the backend's timestamp form.
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        host.backend.state().packagesPart.purchases.add(purchase("NET-1D", "1 GB daily", now));
        // An old purchase, far outside the days picked today.
        host.backend.state().packagesPart.purchases.add(purchase("NET-7D", "5 GB weekly", "2001-01-01T10:00:00"));
        PackageHistoryActivity history = host.launch(PackageHistoryActivity.class, new Intent(host.context(), PackageHistoryActivity.class));
        // From today to today, as the pickers offer them.
        pickToday(history, R.id.from_date_package_history_activity);
        pickToday(history, R.id.to_date_package_history_activity);
        // Only today's purchase is listed.
        assertTrue(waitFor(() -> count(history.historyRv) == 1));
        assertEquals("1 GB daily", ((TextView) row(history.historyRv, 0).findViewById(R.id.package_type_tv_package_history)).getText().toString());
        host.screenshot(history, "packages_history");
    }

    @Test
    public void packageHistoryRefusesAFromDayBeforeItsStart() throws Exception {
        // The history starts on today's day of the last month of the season before this one,
        // a year back in the year's first half; in its first season no earlier day can be picked.
        PersianDate today = new PersianDate();
        // The last month of the previous season: month 5 gives 4 / 3 * 3 = 3, month 8 gives 6.
        // Months 1 to 3 give 0, and the test is skipped.
        int bound = (today.getMonth() - 1) / 3 * 3;
        Assume.assumeTrue(bound > 0);
        // Months up to 6 take the year before. So month 5 of year Y starts at month 3 of Y-1, and
        // month 8 starts at month 6 of Y.
        int startYear = today.getMonth() <= 6 ? today.year - 1 : today.year;
        long start = new PersianDate(startYear, bound, today.day).getTimeInMillis();
        PackageHistoryActivity history = host.launch(PackageHistoryActivity.class, new Intent(host.context(), PackageHistoryActivity.class));
        // To the first day of the month after the start, then from the day before the start.
        pick(history, R.id.to_date_package_history_activity, new JalaliCalendar(new Date(new PersianDate(startYear, bound + 1, 1).getTimeInMillis())));
        assertFalse("Select date".equals(history.toDateTv.getText().toString()));
        // One day in milliseconds before the start. It is refused, the label stays unset, and no
        // search starts, so the loader stays hidden.
        pick(history, R.id.from_date_package_history_activity, new JalaliCalendar(new Date(start - 24 * 3600 * 1000L)));
        assertEquals("Select date", history.fromDateTv.getText().toString());
        assertEquals(View.GONE, history.loading.getVisibility());
    }

    /** Opens a date picker of the page, turns its wheels to the given day and takes it. */
    static void pick(PackageHistoryActivity history, int picker, JalaliCalendar date) {
        // Opens the picker and lets its dialog show before it is read.
        history.findViewById(picker).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Wheel ids paired with the wanted values, set in year, month, day order.
        int[][] wheels = {{R.id.year_picker_date_picker_dialog, date.year}, {R.id.month_picker_date_picker_dialog, date.month},
                {R.id.day_picker_date_picker_dialog, date.day}};
        for (int[] w : wheels) {
            NumberPicker wheel = dialog.findViewById(w[0]);
            int old = wheel.getValue();
            wheel.setValue(w[1]);
            // setValue does not call the change listener, so it is called by hand, and only when
            // the value changed, as a user's turn would.
            if (wheel.getValue() != old) shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
        }
        // Takes the date; the idle lets the page act on it.
        dialog.findViewById(R.id.positive_btn_date_picker_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Opens a date picker of the page and takes the day it offers, today. */
    public static void pickToday(PackageHistoryActivity history, int picker) throws Exception {
        history.findViewById(picker).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // The picker opens on today, so confirming it at once picks today.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn_date_picker_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    PackagesState.Purchase purchase(String code, String title, String effts) {
        PackagesState.Purchase p = new PackagesState.Purchase();
        p.msisdn = line.msisdn;
        p.packageCode = code;
        p.title = title;
        p.effts = effts;
        // The purchase expires at the moment it takes effect.
        p.expts = effts;
        return p;
    }

    @Test
    public void theBackendRulesThePackagesRestOn() throws Exception {
        // The app's own API service, so these calls go to the backend with the signed-in session
        // and bypass the screens.
        OperatorService api = DataManager.getInstance().getOperatorService();
        line.balance = 10000;
        // A price the credit does not cover is refused and leaves the line as it was.
        assertEquals(402, status(() -> api.activatePackage("sms-30d", line.msisdn).blockingGet()));
        assertEquals(10000, line.balance);
        // Only numbers of the operator can buy, and only packages it sells.
        assertEquals(404, status(() -> api.activatePackage("sms-7d", "09351112233").blockingGet()));
        assertEquals(404, status(() -> api.activatePackage("no-such-package", line.msisdn).blockingGet()));
        // A custom package takes only the values it offers.
        assertEquals(400, status(() -> api.getCustomPackagePrice("51", "1", "50").blockingGet()));
        // Renewal stops only for a package that renews.
        line.packages.add(active("SMS-A", "100 messages", "SMS", 100, 100, "INACTIVE"));
        // SMS-A does not renew, so stopping its renewal gives 404.
        assertEquals(404, status(() -> api.stopRenewal("SMS-A").blockingGet()));
        // The history wants a from date up to a to date.
        assertEquals(400, status(() -> api.getPackageHistory("2026-02-01", "2026-01-01").blockingGet()));
    }

    /**
     * Lets the lambdas throw checked exceptions, which a Runnable cannot.
     */
    interface Call {
        void run() throws Exception;
    }

    /**
     * A call that returns is counted as 200, and an HTTP failure gives its code. Any other
     * exception fails the test, so a transport error is never mistaken for a status.
     */
    static int status(Call call) {
        try {
            call.run();
            return 200;
        } catch (retrofit2.HttpException e) {
            return e.code();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
