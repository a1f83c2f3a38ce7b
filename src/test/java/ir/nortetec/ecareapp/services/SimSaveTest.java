/*
 * Opens the save-sim page on the first line and buys an offer, either from credit through a
 * confirmation sheet or directly. The test then reads the backend's saved sims, the line's balance
 * and the last activation request. open waits until the page's adapter holds the backend's two
 * offers, so every test starts from loaded rows.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.ServicePagesState;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.ui.activity.simsave.SimSaveActivity;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Keeping a prepaid number with a save-sim plan paid from its credit. */
@RunWith(RobolectricTestRunner.class)
public class SimSaveTest {

    Host host;
    SubscriberState.Line line;
    ServicePagesState servicePages;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn();
        line = host.backend.state().lines.get(0);
        servicePages = host.backend.state().servicePages;
    }

    @After
    public void tearDown() {
        // lets the click debounce (shared by every screen and by later tests) open again
        host.idle();
        host.stop();
    }

    SimSaveActivity open() throws Exception {
        SimSaveActivity page = host.launch(SimSaveActivity.class, new Intent());
        assertTrue(host.waitFor(() -> page.adapter.getItemCount() == 2));
        return page;
    }

    @Test
    public void buyTheOneYearPlanFromCredit() throws Exception {
        line.balance = 200_000;
        SimSaveActivity page = open();
        // The page shows the line number with a leading "0" added to the stored msisdn.
        assertEquals("0" + line.msisdn, page.selectedAclTv.getText().toString());
        // Row 0 is the one-year plan; its pay-from-credit control is a ThreeDotsLoadingButton, and
        // its inner button takes the tap.
        ThreeDotsLoadingButton fromCredit = Ui.row(page.recyclerView, 0).itemView.findViewById(R.id.activate_package_indirectly_btn_in_adapter);
        Ui.tap(fromCredit.button);
        host.idle();
        // The confirmation sheet is the page's only fragment at this point, so it is first in the
        // list.
        ConfirmationBottomSheet confirm = (ConfirmationBottomSheet) page.getSupportFragmentManager().getFragments().get(0);
        Ui.tap(confirm.positiveBtn);
        assertTrue(host.waitFor(() -> servicePages.savedSims.containsKey(line.msisdn)));
        // The plan is paid from the line's credit: 200,000 − 150,000 leaves 50,000.
        assertEquals(50_000, line.balance);
        // the page asks again and now shows the plan instead of the offers
        assertTrue(host.waitFor(() -> page.descTv.getVisibility() == View.VISIBLE));
        assertTrue(page.descTv.getText().toString().contains(servicePages.savedSims.get(line.msisdn)));
    }

    @Test
    public void notEnoughCreditLeavesTheNumberUnsaved() throws Exception {
        line.balance = 100_000;
        SimSaveActivity page = open();
        // Row 1 is bought with its direct button, with no confirmation sheet involved.
        Ui.tap(Ui.row(page.recyclerView, 1).itemView.findViewById(R.id.activate_package_directly_btn_in_adapter));
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/savesim/activate") != null));
        // The backend answers 402, and nothing changes: the number is not saved and the balance
        // stays at 100,000.
        assertEquals(402, host.backend.lastRequest("/savesim/activate").status);
        assertFalse(servicePages.savedSims.containsKey(line.msisdn));
        assertEquals(100_000, line.balance);
    }
}
