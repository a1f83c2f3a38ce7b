/*
 * Drives the app's charge checkout under Robolectric against the Host's in-process backend, whose
 * SubscriberState the tests both seed and read back. setUp signs in, gives the first line an empty
 * wallet and two charge amounts, stores the card-encryption key, launches MainActivity and waits
 * for the home page. openCheckout reaches the payment-type page; from there payWithCard goes
 * through the gateway page, the card list and the one-time password, while
 * payThroughTheBankGateway leaves for the bank's page through payAtTheBank and returns by the deep
 * link the bank redirects to. Each test then checks the line's balance, wallet, stored cards and
 * transactions. The static helpers take the host and activity as arguments instead of fields.
 */
package ir.nortetec.ecareapp.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

/** The checkout: the in-app card payment (a new card, a stored one, its one-time password) and the bank gateway, each with the bank's answer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutTest {

    /**
     * Set again for each test in setUp. state and line are the backend's live objects, so a change
     * to them (bankPays, walletBalance) changes what the backend answers, and the asserts read the
     * outcome from the same objects.
     */
    Host host;
    SubscriberState state;
    SubscriberState.Line line;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        state = host.backend.state();
        // The first line is the signed-in subscriber's own line, the one the charge page buys for.
        line = state.lines.get(0);
        // An empty wallet, so the success tests can show it back at 0 after the card's money went
        // in and the charge took it out.
        line.walletBalance = 0;
        // The charge page's buy button takes the first amount, 50,000. The balance checks add up
        // from it: the line's 50,000, plus one charge, gives 100,000; plus two charges gives
        // 150,000.
        state.money.chargeAmounts.put("NORMAL", Arrays.asList(50000, 100000));
        // The sign-in comes before the launch, so MainActivity opens on the signed-in home page
        // rather than the login.
        host.signIn();
        // the key the app encrypts card data with, as the sign-in leaves it
        PreferenceStore.putString(host.context(), PreferenceStore.PreferenceKey.SHARED_SECRET_KEY,
                Base64.encodeToString("0123456789abcdef".getBytes(), Base64.NO_WRAP));
        // The launched activity is kept in a field; the rotation test replaces it, and page() and
        // the helpers look in whatever the field holds.
        activity = host.launch(MainActivity.class, new Intent());
        // the home page has shown the line's packages before the tab is left
        assertTrue(host.waitFor(() -> homeOf(activity).summaryAdapter != null));
        settle();
    }

    /** Lets the pages' delayed steps run (the home cards' scroll) before the next tab opens. */
    void settle() {
        // Runs the main looper through one second of scheduled time, so tasks posted with a delay
        // of up to a second have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The nav host's primary navigation fragment is the tab page on show, so the cast holds only
     * while the home tab is current.
     */
    static HomeFragment homeOf(MainActivity activity) {
        NavHostFragment nav = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main_activity);
        return (HomeFragment) nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void tearDown() {
        // Stops the host after every test, so the next test starts from a fresh Host and backend.
        host.stop();
    }

    Fragment page() {
        // The full-page container holds the checkout pages over the tabs. It gives null once they
        // are all closed, which the failure test asserts.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
    }

    void click(View view) {
        // Moves the clock a second on before each click, so clicks are at least a second apart in
        // clock time. host.idle then runs the work the click posted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        host.idle();
    }

    /** The home's charge button and the charge page's buy button (its first amount, 50,000 rials for the own line): the checkout. */
    ChoosingTypeOfPaymentFragment openCheckout() throws Exception {
        click(activity.findViewById(R.id.visible_buy_charge_fragment_btn_charge_status_layout_home_fragment));
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.buy_charge_btn_new_charge_fragment) != null));
        click(activity.findViewById(R.id.buy_charge_btn_new_charge_fragment));
        assertTrue(host.waitFor(() -> page() instanceof ChoosingTypeOfPaymentFragment));
        ChoosingTypeOfPaymentFragment checkout = (ChoosingTypeOfPaymentFragment) page();
        // the wallet's balance has come and what is left to pay is worked out
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/wallet/balance") != null && checkout.walletBalanceLoading.getVisibility() == View.GONE
                && checkout.purchaseAmountToPayTv.getText().length() > 0));
        return checkout;
    }

    void payWithCard(boolean savedCard, boolean store) throws Exception {
        payWithCard(host, activity, openCheckout(), savedCard, store);
    }

    /** At the checkout, the card payment: a new card (stored when asked) or the first saved one, its one-time password, pay. */
    static void payWithCard(Host host, MainActivity activity, ChoosingTypeOfPaymentFragment checkout, boolean savedCard, boolean store) throws Exception {
        SubscriberState.Line line = host.backend.state().lines.get(0);
        Map<String, String> otps = host.backend.state().money.cardOtps;
        // Cleared so the wait at the password step sees only the code sent for this payment.
        // Otherwise a code left from an earlier payment in the same test would satisfy containsKey
        // at once.
        otps.clear();
        host.tap(checkout.submitButton);
        assertTrue(host.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_full_page) instanceof PaymentGateWayFragment));
        PaymentGateWayFragment gateway = (PaymentGateWayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_full_page);

        host.tap(gateway.cardNumbersTv);
        assertTrue(host.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_full_page) instanceof CardNumbersFragment));
        CardNumbersFragment cards = (CardNumbersFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
        if (savedCard) {
            // Exactly one card is listed, the one a previous payment stored.
            assertTrue(host.waitFor(() -> cards.recyclerView.getAdapter().getItemCount() == 1));
            // A measure and layout pass at a 1080 by 1920 size creates the rows. Without it
            // findViewHolderForAdapterPosition gives null, and the tap throws.
            cards.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            cards.recyclerView.layout(0, 0, 1080, 1920);
            host.tap(cards.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        } else {
            cards.editText.setText("6037 9912 3456 7893");
            host.tap(cards.confirmBtn);
        }
        assertTrue(host.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container_full_page) instanceof PaymentGateWayFragment));
        // Both paths must show the same number on the gateway page, since the saved card is the
        // one typed in the earlier payment.
        assertEquals("6037 9912 3456 7893", gateway.cardNumbersTv.getText().toString());
        if (store) host.tap(gateway.storeCardInfoIv);

        // Asks for the one-time password. The backend records it in cardOtps under the line's
        // number, and it is read back from there into the password field below.
        host.tap(gateway.secondPassBtn);
        assertTrue(host.waitFor(() -> otps.containsKey(line.msisdn)));
        gateway.monthEt.setText("08");
        gateway.yearEt.setText("07");
        gateway.cvv2Et.setText("123");
        gateway.secondPassEt.setText(otps.get(line.msisdn));
        // Only sends the payment; the caller waits for the success or failure page.
        host.tap(gateway.payButton);
    }

    @Test
    public void aCardPaymentTheBankDoesNotPayEndsOnTheFailurePage() throws Exception {
        // bankPays is left unset here, so the bank refuses and the flow ends on the failure page.
        payWithCard(false, false);
        assertTrue(host.waitFor(() -> page() instanceof FailedPaymentFragment));
        // Nothing has moved: the wallet stays at 0 and the balance at the line's 50,000.
        assertEquals(0, line.walletBalance);
        assertEquals(50000, line.balance);
        assertEquals(1, state.money.cards.size());
        // its "back to home page" closes every page over the home
        host.tap(activity.findViewById(R.id.back_to_main_btn_failed_payment_fragment));
        // The page's back button closes the whole stack: no full page is left, its container is
        // gone, and the home tab shows again.
        assertNull(page());
        assertEquals(View.GONE, activity.fullPageFrameLayout.getVisibility());
        assertTrue(homeOf(activity).getView().isShown());
    }

    @Test
    public void theFailurePageKeepsTheAmountAndTheReasonAcrossARotation() throws Exception {
        payWithCard(false, false);
        assertTrue(host.waitFor(() -> page() instanceof FailedPaymentFragment));
        FailedPaymentFragment failed = (FailedPaymentFragment) page();
        String amount = failed.amountTv.getText().toString();
        String reason = failed.failedPaymentReason.getText().toString();
        // the checkout's amount, not the bare currency label
        assertTrue(!amount.trim().equals(activity.getString(R.string.rial)));

        // recreate gives a new activity. The field is reassigned so page() looks in it, and not in
        // the destroyed one.
        activity = (MainActivity) host.recreate(activity);
        assertTrue(host.waitFor(() -> page() instanceof FailedPaymentFragment && page().getView() != null));
        FailedPaymentFragment restored = (FailedPaymentFragment) page();
        // The restored page must show the text captured before the rotation, both the amount and
        // the reason.
        assertEquals(amount, restored.amountTv.getText().toString());
        assertEquals(reason, restored.failedPaymentReason.getText().toString());
    }

    @Test
    public void aCardPaymentTheBankPaysChargesTheWalletAndBuysTheCharge() throws Exception {
        state.money.bankPays = true;
        payWithCard(false, false);
        assertTrue(host.waitFor(() -> page() instanceof SuccessfulPaymentFragment));
        // the card put 50,000 in the wallet and the charge took it out again
        assertEquals(0, line.walletBalance);
        assertEquals(100000, line.balance);
        // Two records for one payment: the wallet top-up and the charge bought from it.
        assertEquals(2, state.money.transactions.size());
    }

    @Test
    public void aCardNumberPastedInPartAndTypedOnKeepsItsGroups() throws Exception {
        host.tap(openCheckout().submitButton);
        assertTrue(host.waitFor(() -> page() instanceof PaymentGateWayFragment));
        PaymentGateWayFragment gateway = (PaymentGateWayFragment) page();
        host.tap(gateway.cardNumbersTv);
        assertTrue(host.waitFor(() -> page() instanceof CardNumbersFragment));
        CardNumbersFragment cards = (CardNumbersFragment) page();
        // the first half pasted, the rest typed digit by digit
        ((ClipboardManager) host.context().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("card", "6037 9912"));
        // Pastes through the text context menu, as a long press would, which puts in 8 digits with
        // one space.
        cards.editText.onTextContextMenuItem(android.R.id.paste);
        // The remaining 8 digits are added one at a time. The field's grouping must put a space
        // before the 3 and before the 7, giving four groups of four.
        for (char digit : "34567893".toCharArray()) cards.editText.append(String.valueOf(digit));
        assertEquals("6037 9912 3456 7893", cards.editText.getText().toString());
        host.tap(cards.confirmBtn);
        assertTrue(host.waitFor(() -> page() instanceof PaymentGateWayFragment));
        assertEquals("6037 9912 3456 7893", gateway.cardNumbersTv.getText().toString());
    }

    void backHome() {
        // Pops one entry at a time and idles after each, so the pop has finished before the count
        // is read again.
        while (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.onBackPressed();
            host.idle();
        }
    }

    @Test
    public void aStoredCardPaysTheNextChargeFromTheCardList() throws Exception {
        state.money.bankPays = true;
        payWithCard(false, true);
        assertTrue(host.waitFor(() -> page() instanceof SuccessfulPaymentFragment));
        // back to the home page, and a second charge with the card from the list
        backHome();
        payWithCard(true, false);
        // The second payment takes the balance from 100,000 to 150,000. Each payment adds two
        // transactions, so four in all, and the card is still on record only once.
        assertTrue(host.waitFor(() -> line.balance == 150000));
        assertEquals(1, state.money.cards.size());
        assertEquals(4, state.money.transactions.size());
    }

    /** The browser: opens the bank's page that the app asked for and follows its return address to the app that the link names. */
    static void payAtTheBank(Host host, Activity activity) throws Exception {
        // Waits for the intent the app started for the bank's page, standing in for a browser.
        assertTrue(host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // getNextStartedActivity also removes the intent from the queue. Its data URL is opened
        // over HTTP against the backend.
        HttpURLConnection bank = (HttpURLConnection) new URL(shadowOf(activity).getNextStartedActivity().getDataString()).openConnection();
        // Redirects are not followed, so the 302 and its Location header, the app's return
        // address, can be read.
        bank.setInstanceFollowRedirects(false);
        assertEquals(302, bank.getResponseCode());
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(bank.getHeaderField("Location")));
        // The package manager picks the activity that handles the return link, and that activity
        // class is launched with the link, as the browser would hand it over.
        ResolveInfo app = host.context().getPackageManager().resolveActivity(back, 0);
        host.launch(Class.forName(app.activityInfo.name).asSubclass(Activity.class), back);
    }

    /** The bank gateway at the checkout: pays there, and is back on the checkout's success or failure page. */
    static Fragment payThroughTheBankGateway(Host host, MainActivity activity, ChoosingTypeOfPaymentFragment checkout) throws Exception {
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        // The loop just above has emptied the queue of started activities, so payAtTheBank sees
        // only the intent this payment opens. The two taps, the gateway card and then submit, are
        // a second apart like in click.
        for (View tap : new View[]{checkout.ipgCardView, checkout.submitButton}) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            tap.performClick();
            host.idle();
        }
        payAtTheBank(host, activity);
        // A one-element array, because the lambda cannot assign a local variable. It holds
        // whichever page was found, so the caller gets the success or the failure page.
        Fragment[] result = new Fragment[1];
        assertTrue(host.waitFor(() -> (result[0] = activity.getSupportFragmentManager().findFragmentById(R.id.container_full_page)) instanceof SuccessfulPaymentFragment
                || result[0] instanceof FailedPaymentFragment));
        return result[0];
    }

    @Test
    public void aChargeThroughTheBankGatewayIsBoughtOnceTheBankPays() throws Exception {
        assertTrue(payThroughTheBankGateway(host, activity, openCheckout()) instanceof FailedPaymentFragment);
        assertEquals(50000, line.balance);
        assertEquals(0, line.walletBalance);
        // A refused gateway payment leaves no transaction at all.
        assertEquals(0, state.money.transactions.size());

        // the user buys the charge again and the bank pays
        backHome();
        state.money.bankPays = true;
        assertTrue(payThroughTheBankGateway(host, activity, openCheckout()) instanceof SuccessfulPaymentFragment);
        assertEquals(100000, line.balance);
        assertEquals(0, line.walletBalance);
        // The paid retry adds the charge with two transactions, and the wallet ends back at 0.
        assertEquals(2, state.money.transactions.size());
    }
}
