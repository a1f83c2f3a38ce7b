package ir.nortetec.ecareapp.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.SuccessfulPaymentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The postpaid bill tab: paying the running bill (J18), raising the credit limit (J19) and installments (J20). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BillTest {

    Host host;
    SubscriberState state;
    SubscriberState.Line line;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        state = host.backend.state();
        line = state.lines.get(0);
        line.simType = "POSTPAID";
        line.hotBill = 125000;
        line.walletBalance = 2000000;
        host.signIn();
        activity = host.launch(MainActivity.class, new Intent());
        assertTrue(host.waitFor(() -> CheckoutTest.homeOf(activity) != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.tab(activity, R.id.bill_fragment);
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

    /** The checkout has worked out what is left to pay; the wallet covers it. */
    void payFromWallet() throws Exception {
        assertTrue(host.waitFor(() -> page() instanceof ChoosingTypeOfPaymentFragment));
        ChoosingTypeOfPaymentFragment checkout = (ChoosingTypeOfPaymentFragment) page();
        assertTrue(host.waitFor(() -> checkout.walletBalanceLoading.getVisibility() == View.GONE));
        click(checkout.submitButton);
        assertTrue(host.waitFor(() -> page() instanceof SuccessfulPaymentFragment));
    }

    @Test
    public void theRunningBillIsPaidFromTheWallet() throws Exception {
        assertTrue(host.waitFor(() -> {
            View pay = activity.findViewById(R.id.midterm_payment_btn_midterm_bill_fragment);
            return pay != null && pay.isEnabled();
        }));
        host.screenshot(activity, "money_midterm_bill");
        click(activity.findViewById(R.id.midterm_payment_btn_midterm_bill_fragment));
        payFromWallet();
        assertEquals(0, line.hotBill);
        assertEquals(2000000 - 125000, line.walletBalance);
        assertEquals(1, state.billPayments.size());
    }

    @Test
    public void theIssuedBillIsPaidFromTheWallet() throws Exception {
        state.money.issue(line.msisdn, "202611", 300000);
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.final_term_indicator_cv_final_midterm_container_fragment) != null));
        click(activity.findViewById(R.id.final_term_indicator_cv_final_midterm_container_fragment));
        assertTrue(host.waitFor(() -> {
            View pay = activity.findViewById(R.id.final_term_payment_btn_final_term_bill_fragment);
            return pay != null && pay.isEnabled();
        }));
        click(activity.findViewById(R.id.final_term_payment_btn_final_term_bill_fragment));
        payFromWallet();
        assertTrue(state.money.issuedBills.get(0).paid);
        assertEquals(2000000 - 300000, line.walletBalance);
        // the running bill is left as it was
        assertEquals(125000, line.hotBill);
    }

    /** Taps a tab of the bill page: 0 credit limit, 1 installments, 2 the bills. */
    void openTab(int index) throws Exception {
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

        click(activity.findViewById(R.id.increase_credit_btn_increase_credit_fragment));
        payFromWallet();
        assertEquals(Long.valueOf(1000000), state.money.creditLimits.get(line.msisdn));
        assertEquals(1000000, line.walletBalance);
    }

    @Test
    public void anUnsplitBillIsSplitIntoThreeInstallments() throws Exception {
        openTab(1);
        assertTrue(host.waitFor(() -> activity.findViewById(R.id.rv_installment_fragment) != null));
        RecyclerView list = activity.findViewById(R.id.rv_installment_fragment);
        assertTrue(host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        assertEquals(3, state.money.installments.get(line.msisdn).size());
        assertEquals(125000, state.money.installments.get(line.msisdn).stream().mapToLong(i -> i.amount).sum());
    }
}
