/*
 * Covers the cinema page: the movie list with its prices, and a watch control shown only for
 * movies whose package is active on the line. It also covers a movie's detail page, buying through
 * the payment fragment from the wallet, and buying from the credit. Backend state on the first
 * line is set before launch and read afterwards, so the deductions are checked as plain numbers.
 * openTerms opens a movie's page and then its terms sheet, and ticks the acceptance box but leaves
 * the confirm tap to the caller. page() reads whichever fragment sits in the full-page container.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.ServicePagesState;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.packages.PackagesTest;
import ir.nortetec.ecareapp.ui.activity.PackageHistoryActivity;
import ir.nortetec.ecareapp.ui.activity.cinema.CinemaDetailFragment;
import ir.nortetec.ecareapp.ui.activity.cinema.CinemaHamrahActivity;
import ir.nortetec.ecareapp.ui.activity.cinema.ConfirmationTermsWithAclBSH;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.ui.fragment.payment.SuccessfulPaymentFragment;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The movies with their prices, a movie's page, buying one through the payment or from the credit, and watching it. */
@RunWith(RobolectricTestRunner.class)
public class CinemaTest {

    Host host;
    /**
     * The backend's service-page state for the signed-in session, read once in setUp.
     */
    ServicePagesState servicePages;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn();
        servicePages = host.backend.state().servicePages;
    }

    @After
    public void tearDown() {
        // lets the click debounce (shared by every screen and by later tests) open again
        host.idle();
        host.stop();
    }

    @Test
    public void moviesWithPricesDetailsAndWatch() throws Exception {
        // the first movie's package is active on the line
        host.backend.state().lines.get(0).packages.add(new SubscriberState.ActivePackage("MOVIE-M1", "The long road", "MOVIE", 0));
        CinemaHamrahActivity cinema = host.launch(CinemaHamrahActivity.class, new Intent());
        assertTrue(host.waitFor(() -> cinema.recyclerView.getAdapter() != null));
        // Row 0 is the movie whose package was just added; row 1 is on offer.
        assertEquals(2, cinema.recyclerView.getAdapter().getItemCount());
        View bought = Ui.row(cinema.recyclerView, 0).itemView;
        View offer = Ui.row(cinema.recyclerView, 1).itemView;
        // Prices are shown with thousands separators.
        assertEquals("40,000", ((TextView) bought.findViewById(R.id.display_amount_tv)).getText().toString());
        assertEquals("48,000", ((TextView) offer.findViewById(R.id.display_amount_tv)).getText().toString()); // 20% off
        // A movie that is not bought hides its watch control.
        assertEquals(View.GONE, offer.findViewById(R.id.watch_movie_ll).getVisibility());

        offer.performClick();
        host.idle();
        assertEquals("Night city", ((CinemaDetailFragment) page(cinema)).movieTitleTv.getText().toString());
        // Pops the detail page back off so the list is showing again. The row views held above
        // stay in use.
        cinema.getSupportFragmentManager().popBackStackImmediate();

        assertEquals(View.VISIBLE, bought.findViewById(R.id.watch_movie_ll).getVisibility());
        bought.findViewById(R.id.watch_movie_btn).performClick();
        // getNextStartedActivity takes the intent off the queue. Its data is the watch address the
        // page opens.
        Intent watch = shadowOf(cinema).getNextStartedActivity();
        assertEquals("https://app.example/cinema/watch", watch.getData().toString());
    }

    /**
     * Returns null when the full-page container holds no fragment;
     * fromTheCreditOnlyWithEnoughCredit relies on that to see the detail page closed.
     */
    static Fragment page(CinemaHamrahActivity cinema) {
        return cinema.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
    }

    /** The movie's page from its row, then its terms sheet from one of the page's buttons, terms accepted. */
    ConfirmationTermsWithAclBSH openTerms(CinemaHamrahActivity cinema, int row, int button) throws Exception {
        // The list must be loaded before a row can be tapped.
        assertTrue(host.waitFor(() -> cinema.recyclerView.getAdapter() != null));
        Ui.tap(Ui.row(cinema.recyclerView, row).itemView);
        host.idle();
        // button is the id of a purchase button inside the detail page's own view: cash or credit.
        Ui.tap(page(cinema).getView().findViewById(button));
        host.idle();
        ConfirmationTermsWithAclBSH terms = (ConfirmationTermsWithAclBSH) cinema.getSupportFragmentManager().findFragmentByTag(ConfirmationTermsWithAclBSH.tag);
        assertFalse(terms.positiveBtn.isEnabled()); // not before the terms are accepted
        // Ticking the box is what the callers expect to enable positiveBtn.
        terms.checkBox.setChecked(true);
        return terms;
    }

    @Test
    public void buyAMovieThroughThePaymentAndWatchIt() throws Exception {
        SubscriberState.Line line = host.backend.state().lines.get(0);
        // A wallet of 100,000 minus the 48,000 price leaves the 52,000 checked after payment.
        line.walletBalance = 100000;
        CinemaHamrahActivity cinema = host.launch(CinemaHamrahActivity.class, new Intent());
        ConfirmationTermsWithAclBSH terms = openTerms(cinema, 1, R.id.cash_purchase_btn);
        assertTrue(terms.amountTv.getText().toString().contains("48,000")); // the price charged, 20% off
        Ui.tap(terms.positiveBtn);
        // The payment fragment replaces the detail page in the full-page container.
        assertTrue(host.waitFor(() -> page(cinema) instanceof ChoosingTypeOfPaymentFragment));
        ChoosingTypeOfPaymentFragment checkout = (ChoosingTypeOfPaymentFragment) page(cinema);
        assertEquals("48,000", checkout.purchaseAmountTv.getText().toString());
        // Submitting before the wallet balance has loaded and the amount to pay is filled would
        // test a half-built screen.
        assertTrue(host.waitFor(() -> checkout.walletBalanceLoading.getVisibility() == View.GONE && checkout.purchaseAmountToPayTv.getText().length() > 0));
        Ui.tap(checkout.submitButton);
        // The success page goes into a different container from the detail and payment pages.
        assertTrue(host.waitFor(() -> cinema.getSupportFragmentManager().findFragmentById(R.id.frame_cinema_hamrah_activity) instanceof SuccessfulPaymentFragment));
        assertEquals(52000, line.walletBalance);
        // The bought movie's package is appended at the end of the line's packages.
        assertEquals("MOVIE-M2", line.packages.get(line.packages.size() - 1).code);

        // back at the list, the movie is bought and plays
        Ui.tap(((SuccessfulPaymentFragment) cinema.getSupportFragmentManager().findFragmentById(R.id.frame_cinema_hamrah_activity)).backToMainBtn);
        assertTrue(host.waitFor(() -> Ui.row(cinema.recyclerView, 1).itemView.findViewById(R.id.watch_movie_ll).getVisibility() == View.VISIBLE));

        // and today's package history lists it, as it does a package bought from the credit
        PackageHistoryActivity history = host.launch(PackageHistoryActivity.class, new Intent());
        // Both ends of the range are set to today, so only packages bought today are listed.
        PackagesTest.pickToday(history, R.id.from_date_package_history_activity);
        PackagesTest.pickToday(history, R.id.to_date_package_history_activity);
        assertTrue(host.waitFor(() -> history.historyRv.getAdapter() != null && history.historyRv.getAdapter().getItemCount() == 1));
        assertEquals("Night city", ((TextView) Ui.row(history.historyRv, 0).itemView.findViewById(R.id.package_type_tv_package_history)).getText().toString());
    }

    @Test
    public void fromTheCreditOnlyWithEnoughCredit() throws Exception {
        SubscriberState.Line line = host.backend.state().lines.get(0);
        // 30,000 is below the 40,000 price of row 0, so the purchase must be refused.
        line.balance = 30000;
        CinemaHamrahActivity cinema = host.launch(CinemaHamrahActivity.class, new Intent());
        Ui.tap(openTerms(cinema, 0, R.id.non_cash_purchase_btn).positiveBtn);
        // Waits until the sheet is gone and the loading dialog is hidden, so the unchanged balance
        // below is read after the refusal and not before the call.
        assertTrue(host.waitFor(() -> cinema.getSupportFragmentManager().findFragmentByTag(ConfirmationTermsWithAclBSH.tag) == null
                && !cinema.loadingDialog.isShowing()));
        assertEquals(30000, line.balance); // 40,000 is more than the credit: refused, the page stays
        assertTrue(page(cinema) instanceof CinemaDetailFragment);

        // With 50,000, the 40,000 price leaves the 10,000 awaited below.
        line.balance = 50000;
        // The detail page is still open, so the sheet is reopened from its button instead of
        // through openTerms, which would tap a list row first.
        Ui.tap(page(cinema).getView().findViewById(R.id.non_cash_purchase_btn));
        host.idle();
        ConfirmationTermsWithAclBSH terms = (ConfirmationTermsWithAclBSH) cinema.getSupportFragmentManager().findFragmentByTag(ConfirmationTermsWithAclBSH.tag);
        terms.checkBox.setChecked(true);
        Ui.tap(terms.positiveBtn);
        assertTrue(host.waitFor(() -> line.balance == 10000));
        // A successful purchase from the credit removes the detail page, so page() becomes null.
        assertTrue(host.waitFor(() -> page(cinema) == null)); // back at the list, where it plays
        assertTrue(host.waitFor(() -> Ui.row(cinema.recyclerView, 0).itemView.findViewById(R.id.watch_movie_ll).getVisibility() == View.VISIBLE));
    }
}
