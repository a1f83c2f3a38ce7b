/*
 * Walks the charge tab's purchase flow to the payment checkout and checks how the wallet pays for
 * a charge, reading the results from the backend's subscriber state. setUp only builds the host
 * and takes the first line. Each test first sets balances, sim types or extra lines, and only then
 * signs in and launches, so the app loads the prepared state. openCheckout leads from the home
 * page through the charge tab to a fully loaded checkout, and page reads whatever fragment fills
 * the full-page container at that moment.
 */
package ir.nortetec.ecareapp.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import ir.nortetec.ecareapp.home.HomeTest;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge.ChargeFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge.NewChargeFragment;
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

import java.time.Duration;

/** Top-up from the charge tab paid by the wallet, and the wallet's rules, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopUpAndWalletTest {

    Host host;
    SubscriberState state;
    SubscriberState.Line line;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        state = host.backend.state();
        // The signed-in subscriber's first line; a Line added later becomes a second own number.
        line = state.lines.get(0);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The charge tab, its buy button, the first amount and the buy button: the checkout with the wallet offered. */
    ChoosingTypeOfPaymentFragment openCheckout(MainActivity activity) throws Exception {
        // the home page has shown the line's packages before the tab is left
        assertTrue(host.waitFor(() -> CheckoutTest.homeOf(activity).summaryAdapter != null));
        // A second of virtual time lets the home page's delayed work run before the tab changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.tab(activity, R.id.charge_fragment);
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.buy_charge_btn_charge_remains_fragment) != null));
        // From the remains page, buy opens the new-charge page in the full-page container; its buy
        // button takes the first amount straight to checkout.
        click(activity.findViewById(R.id.buy_charge_btn_charge_remains_fragment));
        assertTrue(host.waitFor(() -> page(activity) instanceof NewChargeFragment));
        click(activity.findViewById(R.id.buy_charge_btn_new_charge_fragment));
        assertTrue(host.waitFor(() -> page(activity) instanceof ChoosingTypeOfPaymentFragment));
        ChoosingTypeOfPaymentFragment checkout = (ChoosingTypeOfPaymentFragment) page(activity);
        // Callers read the wallet switch and the amount afterwards, so this waits until the wallet
        // balance has loaded and the amount to pay is filled.
        assertTrue(host.waitFor(() -> checkout.walletBalanceLoading.getVisibility() == View.GONE && checkout.purchaseAmountToPayTv.getText().length() > 0));
        return checkout;
    }

    /**
     * The fragment in the full-page container, or null once the flow has been closed.
     */
    static Fragment page(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
    }

    void click(View view) {
        // The clock moves a second first so a click soon after the previous one is not dropped by
        // a time-based click guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        host.idle();
    }

    @Test
    public void aChargePaidFromTheWalletReachesTheLine() throws Exception {
        // The wallet's 100000 covers the first charge, so the checkout turns the wallet switch on.
        line.balance = 50000;
        line.walletBalance = 100000;
        host.signIn();
        MainActivity activity = host.launch(MainActivity.class, new Intent());
        ChoosingTypeOfPaymentFragment checkout = openCheckout(activity);
        assertTrue(checkout.switchCompat.isChecked());
        click(checkout.submitButton);
        assertTrue(host.waitFor(() -> page(activity) instanceof SuccessfulPaymentFragment));
        host.screenshot(activity, "money_charge_paid");
        // the first amount of the config's normal charges
        assertEquals(60000, line.balance);
        // The wallet paid the same 10000: 100000 − 10000 = 90000.
        assertEquals(90000, line.walletBalance);
        // Exactly one charge is recorded.
        assertEquals(1, state.chargeHistory.size());
        // "back to home page" closes the flow back to the charge tab
        click(activity.findViewById(R.id.back_to_main_btn_successful_payment_fragment));
        // Closing the flow empties the full-page container and leaves the charge tab shown
        // underneath.
        assertTrue(host.waitFor(() -> page(activity) == null));
        assertTrue(HomeTest.shown(activity) instanceof ChargeFragment);
    }

    @Test
    public void aPostpaidLinesChargeGoesToTheOwnPrepaidNumberItShows() throws Exception {
        // The signed-in line is postpaid, and a second own prepaid line is added so the flow has a
        // number to charge.
        line.simType = "POSTPAID";
        line.walletBalance = 100000;
        SubscriberState.Line prepaid = new SubscriberState.Line("09127654321", "PREPAID");
        state.lines.add(prepaid);
        host.signIn();
        MainActivity activity = host.launch(MainActivity.class, new Intent());
        assertTrue(host.waitFor(() -> CheckoutTest.homeOf(activity) != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the home's charge button asks a postpaid line what to do: buy a charge
        click(activity.findViewById(R.id.visible_buy_charge_fragment_btn_charge_status_layout_home_fragment));
        // The dialog's buy-charge entry leads to the new-charge page.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buy_charge_tv_charge_selection));
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.buy_charge_btn_new_charge_fragment) != null));
        click(activity.findViewById(R.id.buy_charge_btn_new_charge_fragment));
        assertTrue(host.waitFor(() -> page(activity) instanceof ChoosingTypeOfPaymentFragment));
        ChoosingTypeOfPaymentFragment checkout = (ChoosingTypeOfPaymentFragment) page(activity);
        assertTrue(host.waitFor(() -> checkout.walletBalanceLoading.getVisibility() == View.GONE && checkout.purchaseAmountToPayTv.getText().length() > 0));
        // a postpaid line is not charged: the own prepaid number is shown, and charged
        assertEquals("09127654321", checkout.getArguments().getString("phone_number"));
        click(checkout.submitButton);
        assertTrue(host.waitFor(() -> page(activity) instanceof SuccessfulPaymentFragment));
        assertEquals(1, state.chargeHistory.size());
        // The assertion relies on the new line starting at 50000 and gaining exactly what the
        // wallet lost.
        assertEquals(50000 + 100000 - line.walletBalance, prepaid.balance);
    }

    @Test
    public void aWalletThatDoesNotCoverTheChargeLeavesTheCardOrTheBank() throws Exception {
        // An empty wallet cannot cover the charge.
        line.walletBalance = 0;
        host.signIn();
        MainActivity activity = host.launch(MainActivity.class, new Intent());
        ChoosingTypeOfPaymentFragment checkout = openCheckout(activity);
        host.screenshot(activity, "money_checkout");
        // with an empty wallet the switch stays off and the in-app card payment is chosen
        assertTrue(!checkout.switchCompat.isChecked());
        assertEquals(ir.nortetec.ecareapp.ui.model.payment.PaymentMethod.MPG, checkout.payMethod);
        // Nothing was paid, so the line keeps its starting 50000.
        assertEquals(50000, line.balance);
    }
}
