package ir.nortetec.ecareapp.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;
import ir.nortetec.ecareapp.ui.fragment.payment.CardNumbersFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.FailedPaymentFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.PaymentGateWayFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.SuccessfulPaymentFragment;
import ir.nortetec.ecareapp.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

/** The checkout's in-app card payment (J23): a new card, its one-time password, and the bank's answer. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    Host host;
    SubscriberState state;
    SubscriberState.Line line;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        state = host.backend.state();
        line = state.lines.get(0);
        line.walletBalance = 0;
        state.money.chargeAmounts.put("NORMAL", Arrays.asList(50000, 100000));
        host.signIn();
        // the key the app encrypts card data with, as the sign-in leaves it
        PreferenceStore.putString(host.context(), PreferenceStore.PreferenceKey.SHARED_SECRET_KEY,
                Base64.encodeToString("0123456789abcdef".getBytes(), Base64.NO_WRAP));
        activity = host.launch(MainActivity.class, new Intent());
        // the home page has shown the line's packages before the tab is left
        assertTrue(host.waitFor(() -> homeOf(activity).summaryAdapter != null));
        settle();
    }

    /** Lets the pages' delayed steps run (the home cards' scroll) before the next tab opens. */
    void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static HomeFragment homeOf(MainActivity activity) {
        NavHostFragment nav = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main_activity);
        return (HomeFragment) nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
    }

    void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        host.idle();
    }

    /** A 50,000 rial charge for the own line (the BUY_CHARGE page), paid with a new card and its one-time password. */
    void payWithNewCard() throws Exception {
        // the BUY_CHARGE page of a deep link or banner, opened from home
        homeOf(activity).openPage(ClubSubPage.BUY_CHARGE);
        host.idle();
        click(activity.findViewById(R.id.buy_charge_btn_new_charge_fragment));
        assertTrue(host.waitFor(() -> page() instanceof ChoosingTypeOfPaymentFragment));
        ChoosingTypeOfPaymentFragment checkout = (ChoosingTypeOfPaymentFragment) page();
        assertTrue(host.waitFor(() -> checkout.walletBalanceLoading.getVisibility() == View.GONE));
        click(checkout.submitButton);
        assertTrue(host.waitFor(() -> page() instanceof PaymentGateWayFragment));
        PaymentGateWayFragment gateway = (PaymentGateWayFragment) page();

        click(gateway.cardNumbersTv);
        assertTrue(host.waitFor(() -> page() instanceof CardNumbersFragment));
        CardNumbersFragment cards = (CardNumbersFragment) page();
        cards.editText.setText("6037 9912 3456 7893");
        click(cards.confirmBtn);
        assertTrue(host.waitFor(() -> page() instanceof PaymentGateWayFragment));
        assertEquals("6037 9912 3456 7893", gateway.cardNumbersTv.getText().toString());

        click(gateway.secondPassBtn);
        assertTrue(host.waitFor(() -> state.money.cardOtps.containsKey(line.msisdn)));
        ((EditText) gateway.monthEt).setText("08");
        gateway.yearEt.setText("07");
        gateway.cvv2Et.setText("123");
        gateway.secondPassEt.setText(state.money.cardOtps.get(line.msisdn));
        click(gateway.payButton);
    }

    @Test
    public void aCardPaymentTheBankDoesNotPayEndsOnTheFailurePage() throws Exception {
        payWithNewCard();
        assertTrue(host.waitFor(() -> page() instanceof FailedPaymentFragment));
        assertEquals(0, line.walletBalance);
        assertEquals(50000, line.balance);
        assertEquals(1, state.money.cards.size());
    }

    @Test
    public void aCardPaymentTheBankPaysChargesTheWalletAndBuysTheCharge() throws Exception {
        state.money.bankPays = true;
        payWithNewCard();
        assertTrue(host.waitFor(() -> page() instanceof SuccessfulPaymentFragment));
        // the card put 50,000 in the wallet and the charge took it out again
        assertEquals(0, line.walletBalance);
        assertEquals(100000, line.balance);
        assertEquals(2, state.money.transactions.size());
    }
}
