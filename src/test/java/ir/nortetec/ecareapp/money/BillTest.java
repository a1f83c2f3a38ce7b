/*
 * Drives the postpaid bill tab of MainActivity under Robolectric against the in-memory backend
 * that Host exposes, and checks both the screens and the backend state each flow leaves behind.
 * setUp makes the first line postpaid with a running bill of 125,000 and a wallet of 2,000,000,
 * signs in, launches the activity and opens the bill tab. Each test then taps through to
 * ChoosingTypeOfPaymentFragment, which page() reads from the full-page container. It pays either
 * from the wallet through payFromWallet or through CheckoutTest's static card and bank-gateway
 * helpers. The assertions then read line, state.money and state.billPayments.
 */
package ir.nortetec.ecareapp.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.MoneyState;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.calendar.PersianDate;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.FailedPaymentFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.SuccessfulPaymentFragment;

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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The postpaid bill tab, from the home's button: paying the running bill and the issued ones of a chosen month, their codes and costs, raising the credit limit, installments; the wallet and the bank gateway. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillTest {

    /**
     * Filled by setUp before every test and released by tearDown's host.stop(), so no test sees
     * another test's screens or backend state.
     */
    Host host;
    SubscriberState state;
    /**
     * The line edited before launch; the assertions read the backend's changes to the bill, the
     * wallet and the credit from this same object after each payment.
     */
    SubscriberState.Line line;
    /**
     * Kept for its key, which the saved-card test passes to storeCard so that the stored card
     * belongs to this sign-in.
     */
    SubscriberState.Session session;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        state = host.backend.state();
        line = state.lines.get(0);
        // Set before launch so the screens load these figures; the assertions subtract from them,
        // for example 2,000,000 - 125,000 = 1,875,000 left after the running bill is paid.
        line.simType = "POSTPAID";
        line.hotBill = 125000;
        line.walletBalance = 2000000;
        session = host.signIn();
        activity = host.launch(MainActivity.class, new Intent());
        // The home must be attached before it is left; a second of main-looper time then lets its
        // delayed steps run before the bill tab opens.
        assertTrue(host.waitFor(() -> CheckoutTest.homeOf(activity) != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.tab(activity, R.id.bill_fragment);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The page shown over the tabs in the full-page container, or null when none is shown.
     */
    Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
    }

    void click(View view) {
        // Moves the emulated clock a second forward so that taps are spaced in time, then idles
        // the host so the tap's work has run before the caller looks at the screen.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        host.idle();
    }

    /** The checkout, once it has worked out what is left to pay. */
    ChoosingTypeOfPaymentFragment checkout() throws Exception {
        assertTrue(host.waitFor(() -> page() instanceof ChoosingTypeOfPaymentFragment));
        ChoosingTypeOfPaymentFragment checkout = (ChoosingTypeOfPaymentFragment) page();
        // the wallet's balance has come and what is left to pay is worked out
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/wallet/balance") != null && checkout.walletBalanceLoading.getVisibility() == View.GONE
                && checkout.purchaseAmountToPayTv.getText().length() > 0));
        return checkout;
    }

    /** The wallet covers what is left to pay. */
    void payFromWallet() throws Exception {
        // Assumes the wallet covers the whole amount: the submit is expected to go straight to
        // SuccessfulPaymentFragment with no card or gateway step.
        click(checkout().submitButton);
        assertTrue(host.waitFor(() -> page() instanceof SuccessfulPaymentFragment));
    }

    @Test
    public void theRunningBillIsPaidFromTheWallet() throws Exception {
        // Waits until the button both exists and is enabled; only then is the tap expected to open
        // the checkout.
        assertTrue(host.waitFor(() -> {
            View pay = activity.findViewById(R.id.midterm_payment_btn_midterm_bill_fragment);
            return pay != null && pay.isEnabled();
        }));
        host.screenshot(activity, "money_midterm_bill");
        click(activity.findViewById(R.id.midterm_payment_btn_midterm_bill_fragment));
        payFromWallet();
        // The 125,000 comes out of the 2,000,000 wallet, the running bill drops to 0, and exactly
        // one bill payment is recorded.
        assertEquals(0, line.hotBill);
        assertEquals(2000000 - 125000, line.walletBalance);
        assertEquals(1, state.billPayments.size());
    }

    /** The bill tab's final-term page, once its latest bill has loaded. */
    void openFinalTerm() throws Exception {
        // Waits for the final-term indicator and taps it, then treats an enabled pay button as the
        // sign that the latest bill has loaded.
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.final_term_indicator_cv_final_midterm_container_fragment) != null));
        click(activity.findViewById(R.id.final_term_indicator_cv_final_midterm_container_fragment));
        assertTrue(host.waitFor(() -> {
            View pay = activity.findViewById(R.id.final_term_payment_btn_final_term_bill_fragment);
            return pay != null && pay.isEnabled();
        }));
    }

    @Test
    public void theIssuedBillIsPaidFromTheWallet() throws Exception {
        // Issued before the final-term page opens, so the bill it loads is this 300,000 one; the
        // period is written yyyyMM, the same form the month-picker test formats.
        state.money.issue(line.msisdn, "202611", 300000);
        openFinalTerm();
        click(activity.findViewById(R.id.final_term_payment_btn_final_term_bill_fragment));
        payFromWallet();
        // The issued bill is marked paid and its 300,000, not the running bill, leaves the wallet:
        // 2,000,000 - 300,000 = 1,700,000.
        assertTrue(state.money.issuedBills.get(0).paid);
        assertEquals(2000000 - 300000, line.walletBalance);
        // the running bill is left as it was
        assertEquals(125000, line.hotBill);
    }

    @Test
    public void theMonthPickerShowsTheBillOfTheChosenMonth() throws Exception {
        // a bill for each of the last eight months, each of its own amount
        Calendar month = Calendar.getInstance();
        // Each pass steps one month further back, so the bill of i months ago costs 100,000 * i,
        // for example 300,000 for three months back; the distinct amounts let the payable text
        // tell which bill is shown.
        for (int i = 1; i <= 8; i++) {
            month.add(Calendar.MONTH, -1);
            state.money.issue(line.msisdn, new SimpleDateFormat("yyyyMM", Locale.US).format(month.getTime()), 100000 * i);
        }
        openFinalTerm();
        click(activity.findViewById(R.id.month_pop_up_tv_final_term_bill_fragment));
        RecyclerView months = ShadowDialog.getLatestDialog().findViewById(R.id.months_rv);
        // The dialog's list is measured and laid out by hand at 1080 by 1920, because without a
        // layout pass the RecyclerView has no view holders and findViewHolderForAdapterPosition
        // returns null.
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        months.layout(0, 0, 1080, 1920);
        // Picks the third row; the expected bill is worked out from the label this leaves on
        // screen, not from the index, so the test does not depend on the list's order.
        click(months.findViewHolderForAdapterPosition(2).itemView);
        // the row names a Persian month; its bill is the one of the Gregorian month that starts in it
        String chosen = ((TextView) activity.findViewById(R.id.month_pop_up_tv_final_term_bill_fragment)).getText().toString().split(" ")[0];
        MoneyState.IssuedBill expected = null;
        for (MoneyState.IssuedBill bill : state.money.issuedBills) {
            // A period yyyyMM becomes day 1 of that Gregorian year and month, with the month minus
            // one because Calendar counts months from 0; the bill whose first day falls in the
            // chosen Persian month is kept, and if several match the last one wins.
            Calendar first = new GregorianCalendar(Integer.parseInt(bill.period.substring(0, 4)), Integer.parseInt(bill.period.substring(4)) - 1, 1);
            if (new PersianDate(first.getTimeInMillis()).getMonthName().equals(chosen)) expected = bill;
        }
        // If no bill matched, expected is still null and this line throws; otherwise the screen
        // must show the app's own formatting of its amount, and the last /bills request must carry
        // its period as the filter.
        String amount = AppUtils.formatPrice(activity, expected.amount);
        assertTrue(host.waitFor(() -> ((TextView) activity.findViewById(R.id.payable_tv_final_term_bill_fragment)).getText().toString().contains(amount)));
        assertEquals(expected.period, host.backend.lastRequest("/bills").query.get("filter"));
    }

    @Test
    public void theBillCodesPageListsTheCodesAndCostsTheBackendHolds() throws Exception {
        state.money.issue(line.msisdn, "202611", 300000);
        openFinalTerm();
        // The codes page opens on the first list, whose length must equal the backend's
        // packageWageCodes group.
        click(activity.findViewById(R.id.bills_codes_btn_final_term_bill_fragment));
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.recyclerview_bills_packages_costs_fragment) != null));
        RecyclerView codes = activity.findViewById(R.id.recyclerview_bills_packages_costs_fragment);
        assertTrue(host.waitFor(() -> codes.getAdapter() != null && codes.getAdapter().getItemCount() == state.money.costCodes.get("packageWageCodes").size()));
    }

    @Test
    public void aCodeWithoutADescriptionShowsItsGroupedPriceOnEachCodesTab() throws Exception {
        // A code with an empty description and a price already grouped with commas; the same map
        // is appended to every cost-code group, so each tab's list should end with it.
        Map<String, String> code = new LinkedHashMap<>();
        code.put("code", "401");
        code.put("title", "Roaming deposit");
        code.put("price", "1,500,000");
        code.put("description", "");
        for (List<Map<String, String>> list : state.money.costCodes.values()) list.add(code);
        // the app reads the config at its start (Host.signIn): read it again with the new code
        MciApp.instance.configResult = DataManager.getInstance().getConfigRepository().getConfig(false).blockingGet();
        state.money.issue(line.msisdn, "202611", 300000);
        openFinalTerm();
        click(activity.findViewById(R.id.bills_codes_btn_final_term_bill_fragment));
        // The lists in tab order, so lists[tab] is the list that TabLayout position shows.
        int[] lists = {R.id.recyclerview_bills_packages_costs_fragment, R.id.recyclerview_vip_service_codes_and_costs_fragment, R.id.recyclerview_bills_service_fees_fragment};
        for (int tab = 0; tab < 3; tab++) {
            TabLayout tabs = activity.findViewById(R.id.tab_layout_bills_codes_and_service_fragments);
            tabs.getTabAt(tab).select();
            host.idle();
            int id = lists[tab];
            // The id is copied into a local because the lambda can only capture effectively final
            // values, and tab changes on each pass.
            assertTrue(host.waitFor(() -> activity.findViewById(id) != null && ((RecyclerView) activity.findViewById(id)).getAdapter() != null));
            RecyclerView codes = activity.findViewById(id);
            codes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            codes.layout(0, 0, 1080, 1920);
            // The appended code is the last row; its price must show exactly as stored,
            // "1,500,000", with no reformatting.
            View row = codes.findViewHolderForAdapterPosition(codes.getAdapter().getItemCount() - 1).itemView;
            assertEquals("1,500,000", ((TextView) row.findViewById(R.id.price_tv_cost_codes)).getText().toString());
        }
    }

    @Test
    public void theRunningBillIsPaidThroughTheBankGatewayOnceTheBankPays() throws Exception {
        // With the wallet at 0, the assertions after success can check that no wallet money was
        // spent: it stays 0.
        line.walletBalance = 0;
        assertTrue(host.waitFor(() -> {
            View pay = activity.findViewById(R.id.midterm_payment_btn_midterm_bill_fragment);
            return pay != null && pay.isEnabled();
        }));
        click(activity.findViewById(R.id.midterm_payment_btn_midterm_bill_fragment));
        // Until bankPays is set, the bank refuses, so the first attempt ends on the failure page
        // and leaves the bill and the payment list as they were.
        assertTrue(CheckoutTest.payThroughTheBankGateway(host, activity, checkout()) instanceof FailedPaymentFragment);
        assertEquals(125000, line.hotBill);
        assertEquals(0, state.billPayments.size());

        // the user pays again and the bank pays
        state.money.bankPays = true;
        click(activity.findViewById(R.id.midterm_payment_btn_midterm_bill_fragment));
        // After the bank pays, the bill is cleared, the wallet is still 0 and one payment is
        // recorded.
        assertTrue(CheckoutTest.payThroughTheBankGateway(host, activity, checkout()) instanceof SuccessfulPaymentFragment);
        assertEquals(0, line.hotBill);
        assertEquals(0, line.walletBalance);
        assertEquals(1, state.billPayments.size());
    }

    @Test
    public void aSavedCardPaysTheRunningBillAndACreditLimitRaise() throws Exception {
        line.walletBalance = 0;
        state.money.bankPays = true;
        // Stored before the checkout opens, so the card list shows exactly one saved card, as
        // payWithCard with savedCard true requires.
        state.money.storeCard(line.msisdn, session.key, "6037991234567893", "0708");
        assertTrue(host.waitFor(() -> {
            View pay = activity.findViewById(R.id.midterm_payment_btn_midterm_bill_fragment);
            return pay != null && pay.isEnabled();
        }));
        click(activity.findViewById(R.id.midterm_payment_btn_midterm_bill_fragment));
        CheckoutTest.payWithCard(host, activity, checkout(), true, false);
        assertTrue(host.waitFor(() -> page() instanceof SuccessfulPaymentFragment));
        assertEquals(0, line.hotBill);

        // The same saved card then pays a raise of the credit limit to 1,000,000 from tab 0.
        openTab(0);
        ((android.widget.EditText) activity.findViewById(R.id.price_edt)).setText("1000000");
        click(activity.findViewById(R.id.increase_credit_btn_increase_credit_fragment));
        CheckoutTest.payWithCard(host, activity, checkout(), true, false);
        // The map holds Long values and Integer.equals(Long) is false, so the expected value is
        // boxed as a Long.
        assertTrue(host.waitFor(() -> Long.valueOf(1000000).equals(state.money.creditLimits.get(line.msisdn))));
        assertEquals(0, line.walletBalance);
        // Still one card: the raise reused the stored card and did not add another.
        assertEquals(1, state.money.cards.size());
    }

    /** Taps a tab of the bill page: 0 credit limit, 1 installments, 2 the bills. */
    void openTab(int index) throws Exception {
        // Waits for the tab layout, selects the tab and idles so the tab's page is attached before
        // the caller looks for its views.
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.bills_tab_layout_bill_fragment) != null));
        TabLayout tabs = activity.findViewById(R.id.bills_tab_layout_bill_fragment);
        tabs.getTabAt(index).select();
        host.idle();
    }

    @Test
    public void aRaisedCreditLimitIsPaidInAdvance() throws Exception {
        openTab(0);
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.increase_credit_btn_increase_credit_fragment) != null));
        ((android.widget.EditText) activity.findViewById(R.id.price_edt)).setText("1000000");

        // The 1,000,000 typed into price_edt is the price of the raise; paid from the 2,000,000
        // wallet, it leaves 1,000,000.
        click(activity.findViewById(R.id.increase_credit_btn_increase_credit_fragment));
        payFromWallet();
        assertEquals(Long.valueOf(1000000), state.money.creditLimits.get(line.msisdn));
        assertEquals(1000000, line.walletBalance);
    }

    @Test
    public void aRaisedCreditLimitIsPaidThroughTheBankGatewayOnceTheBankPays() throws Exception {
        line.walletBalance = 0;
        openTab(0);
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.increase_credit_btn_increase_credit_fragment) != null));
        ((android.widget.EditText) activity.findViewById(R.id.price_edt)).setText("1000000");
        click(activity.findViewById(R.id.increase_credit_btn_increase_credit_fragment));
        assertTrue(CheckoutTest.payThroughTheBankGateway(host, activity, checkout()) instanceof FailedPaymentFragment);
        // A refused payment stores no limit for the line, so its entry is still null.
        assertEquals(null, state.money.creditLimits.get(line.msisdn));

        // the user pays again and the bank pays
        state.money.bankPays = true;
        click(activity.findViewById(R.id.increase_credit_btn_increase_credit_fragment));
        assertTrue(CheckoutTest.payThroughTheBankGateway(host, activity, checkout()) instanceof SuccessfulPaymentFragment);
        // After the bank pays, the limit is stored and the empty wallet was not touched.
        assertEquals(Long.valueOf(1000000), state.money.creditLimits.get(line.msisdn));
        assertEquals(0, line.walletBalance);
    }

    @Test
    public void anUnsplitBillIsSplitIntoThreeInstallments() throws Exception {
        // Tab 1 lists the installments of the line's running bill.
        openTab(1);
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.rv_installment_fragment) != null));
        RecyclerView list = activity.findViewById(R.id.rv_installment_fragment);
        // Three rows on screen and three installments in the backend, and their amounts add up to
        // the whole 125,000 bill, so the split loses nothing.
        assertTrue(host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        assertEquals(3, state.money.installments.get(line.msisdn).size());
        assertEquals(125000, state.money.installments.get(line.msisdn).stream().mapToLong(i -> i.amount).sum());
    }
}
