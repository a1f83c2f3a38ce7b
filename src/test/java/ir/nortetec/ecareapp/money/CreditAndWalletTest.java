/*
 * Drives the main activity under Robolectric through emergency credit, credit transfer and the
 * wallet, and checks the outcome in the backend's subscriber state as well as on screen. setUp
 * adds a second prepaid line holding 1000 to that state before sign-in, launches the activity and
 * waits for the home summary, so every test starts from a loaded home page. Each test changes the
 * shared SubscriberState fields, walks the UI with click, and polls with host.waitFor until the
 * backend shows the result. tearDown stops the host after each test.
 */
package ir.nortetec.ecareapp.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.SuccessfulPaymentFragment;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Emergency credit, credit transfer and the wallet's preset top-up (paid by card), cash-out and transactions. */
@RunWith(RobolectricTestRunner.class)
public class CreditAndWalletTest {

    /**
     * Test host holding the backend replacement; built fresh for each test and stopped in
     * tearDown.
     */
    Host host;
    /**
     * The backend's live state: tests set it directly before acting and read it afterwards to see
     * what the app's requests did.
     */
    SubscriberState state;
    /**
     * The signed-in subscriber's first line, which pays in transfers and owns the wallet.
     */
    SubscriberState.Line line;
    /**
     * A second prepaid line that receives emergency credit and transfers; the assertions add to
     * its starting balance of 1000.
     */
    SubscriberState.Line friend;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        state = host.backend.state();
        line = state.lines.get(0);
        // Added before signIn and launch so the backend already knows the number when the app
        // first asks about it.
        friend = new SubscriberState.Line("09127654321", "PREPAID");
        friend.balance = 1000;
        state.lines.add(friend);
        host.signIn();
        activity = host.launch(MainActivity.class, new Intent());
        // The home fragment exists and its summary adapter is set once the first load has
        // finished; homeOf is checked for null first because the fragment may not be attached yet.
        assertTrue(host.waitFor(() -> CheckoutTest.homeOf(activity) != null && CheckoutTest.homeOf(activity).summaryAdapter != null));
        // Runs a second of virtual main-looper time so the home page's delayed work does not fire
        // in the middle of a test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Clicks as a user would: the clock moves a second first so a click soon after the previous
     * one is not dropped by a time-based click guard, and host.idle then runs the work the click
     * posted.
     */
    void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        host.idle();
    }

    @Test
    public void emergencyCreditIsGivenOnceUntilItIsRepaid() throws Exception {
        host.tab(activity, R.id.charge_fragment);
        // The umbrella page is the first tab of the charge screen; its request button appearing
        // shows that the tab is laid out.
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.tab_layout_charge_fragment) != null));
        ((TabLayout) activity.findViewById(R.id.tab_layout_charge_fragment)).getTabAt(0).select();
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.request_btn_umbrella_fragment) != null));
        ((EditText) activity.findViewById(R.id.phone_number_edt)).setText("9127654321");
        // The charge button is pressed first, then the request button asks for emergency credit
        // for the entered number.
        click(activity.findViewById(R.id.charge_btn_umbrella_fragment));
        click(activity.findViewById(R.id.request_btn_umbrella_fragment));
        // The friend's balance grows by exactly the configured emergency amount, and the number is
        // then recorded as a debtor.
        assertTrue(host.waitFor(() -> friend.balance == 1000 + state.money.emergencyCharge));
        assertTrue(state.money.emergencyDebtors.contains(friend.msisdn));

        // a second request before the credit is repaid is refused
        click(activity.findViewById(R.id.request_btn_umbrella_fragment));
        // While the number is still a debtor the backend answers the repeat with 409, and the
        // balance stays at a single grant.
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/emergency/charge").status == 409));
        assertEquals(1000 + state.money.emergencyCharge, friend.balance);
    }

    @Test
    public void creditGoesToAnotherPrepaidNumber() throws Exception {
        // 80000 covers the 50000 transfer and leaves 30000 to check.
        line.balance = 80000;
        CheckoutTest.homeOf(activity).openPage(ClubSubPage.TRANSFER);
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.confirm_btn_transfer_card_fragment) != null));
        // The preset amount is chosen before the number is typed; the confirm button then sends
        // both.
        click(activity.findViewById(R.id.fifty_thousands_btn_transfer_credit_fragment));
        ((EditText) activity.findViewById(R.id.phone_number_edt)).setText("9127654321");
        // the layout names the button's word with android:text
        assertEquals("Transfer credit", ((LoadingButton) activity.findViewById(R.id.confirm_btn_transfer_card_fragment)).defaultText.toString());
        click(activity.findViewById(R.id.confirm_btn_transfer_card_fragment));
        // The friend gets 1000 + 50000 = 51000, and the payer keeps 80000 − 50000 = 30000.
        assertTrue(host.waitFor(() -> friend.balance == 51000));
        assertEquals(30000, line.balance);
    }

    @Test
    public void creditIsNotTransferredToAPostpaidNumber() throws Exception {
        line.balance = 80000;
        // The recipient is made postpaid, so the app's sim-type check refuses it.
        friend.simType = "POSTPAID";
        CheckoutTest.homeOf(activity).openPage(ClubSubPage.TRANSFER);
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.confirm_btn_transfer_card_fragment) != null));
        click(activity.findViewById(R.id.fifty_thousands_btn_transfer_credit_fragment));
        ((EditText) activity.findViewById(R.id.phone_number_edt)).setText("9127654321");
        click(activity.findViewById(R.id.confirm_btn_transfer_card_fragment));
        // The app asks for the recipient's sim type first; once that request is seen, the extra
        // idle lets any follow-up run before checking that no transfer was sent.
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/lines/9127654321/sim-type") != null));
        host.idle();
        // No transfer request reached the backend, so both balances stay as they were set.
        assertEquals(null, host.backend.lastRequest("/credit/transfer"));
        assertEquals(80000, line.balance);
        assertEquals(1000, friend.balance);
    }

    @Test
    public void theWalletIsCashedOutAndListsItsTransactions() throws Exception {
        // A non-zero wallet so a cash-out is possible.
        line.walletBalance = 70000;
        host.tab(activity, R.id.wallet_fragment);
        // The wallet page has finished loading when its loading text is gone and the balance text
        // is filled.
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.cash_out_btn_wallet_fragment) != null
                && activity.findViewById(R.id.loading_amount_tv_wallet_fragment).getVisibility() == View.GONE
                && ((android.widget.TextView) activity.findViewById(R.id.wallet_amount_hint_tv_wallet_fragment)).getText().length() > 0));
        click(activity.findViewById(R.id.cash_out_btn_wallet_fragment));
        // The cash-out button opens a confirmation dialog, which is the latest dialog.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.confirm_btn_cash_out_dialog));
        // Confirming empties the wallet, and the reloaded transactions list then holds the single
        // cash-out.
        assertTrue(host.waitFor(() -> line.walletBalance == 0));
        RecyclerView transactions = activity.findViewById(R.id.recycler_view_wallet_fragment);
        assertTrue(host.waitFor(() -> transactions.getAdapter() != null && transactions.getAdapter().getItemCount() == 1));
    }

    @Test
    public void anEmptiedWalletListsItsCashOutAndOffersNoSecondOne() throws Exception {
        line.walletBalance = 70000;
        host.tab(activity, R.id.wallet_fragment);
        android.widget.TextView balance = activity.findViewById(R.id.wallet_amount_hint_tv_wallet_fragment);
        View empty = activity.findViewById(R.id.empty_iv_transaction_wallet_fragment);
        // The balance is shown with a thousands separator, and with no transactions yet the empty
        // image is visible.
        assertTrue(host.waitFor(() -> balance.getText().toString().equals("70,000") && empty.getVisibility() == View.VISIBLE));
        click(activity.findViewById(R.id.cash_out_btn_wallet_fragment));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.confirm_btn_cash_out_dialog));
        // the reloaded list shows the cash-out in place of the empty image
        RecyclerView transactions = activity.findViewById(R.id.recycler_view_wallet_fragment);
        // The page has reloaded after the cash-out once the list has an adapter and the balance
        // reads 0.
        assertTrue(host.waitFor(() -> transactions.getAdapter() != null && balance.getText().toString().equals("0")));
        assertEquals(View.VISIBLE, transactions.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        // the wallet now holds nothing to cash out: no second cash-out is offered
        click(activity.findViewById(R.id.cash_out_btn_wallet_fragment));
        // Clicking cash-out again opens no new dialog: the latest dialog is still the one already
        // confirmed.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPresetWalletTopUpIsPaidByCardOnPagesThatAreShown() throws Exception {
        host.tab(activity, R.id.wallet_fragment);
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.increase_balance_btn_wallet_fragment) != null
                && activity.findViewById(R.id.loading_amount_tv_wallet_fragment).getVisibility() == View.GONE));
        // The top-up page offers preset amounts; the twenty-thousand button sets the amount before
        // the increase button sends it to checkout.
        click(activity.findViewById(R.id.increase_balance_btn_wallet_fragment));
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.twenty_thousands_btn_charge_wallet_fragment) != null));
        click(activity.findViewById(R.id.twenty_thousands_btn_charge_wallet_fragment));
        click(activity.findViewById(R.id.increase_wallet_btn_charge_wallet_fragment));
        // The checkout opens in the full-page container, above the tabs.
        assertTrue(host.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_full_page) instanceof ChoosingTypeOfPaymentFragment));
        ChoosingTypeOfPaymentFragment checkout = (ChoosingTypeOfPaymentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
        // The chosen preset reaches the checkout as its amount, shown with a thousands separator.
        assertEquals("20,000", checkout.purchaseAmountTv.getText().toString());
        // the payment choice is on screen, above the wallet tab
        assertTrue(activity.fullPageFrameLayout.isShown() && checkout.getView().isShown());
        // The native graphics mode set on this test lets the screenshot render real pixels.
        host.screenshot(activity, "money_wallet_top_up_checkout");

        // paid by card, the bank pays: the success page is on screen and the wallet holds the amount
        state.money.bankPays = true;
        CheckoutTest.payWithCard(host, activity, checkout, false, false);
        // The success page replaces the checkout in the full-page container and is visible.
        assertTrue(host.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_full_page) instanceof SuccessfulPaymentFragment));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_full_page).getView().isShown());
        // The assertion relies on the wallet starting empty; after the paid top-up it holds
        // exactly the 20000 preset.
        assertEquals(20000, line.walletBalance);
    }
}
