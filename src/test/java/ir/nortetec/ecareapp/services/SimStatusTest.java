/*
 * Drives the SIM status screen against the in-process backend from Host, with a second postpaid
 * line added beside the signed-in one and given status "TWB". Each test launches the page through
 * open(), which waits until row 1 shows that status. It then acts through a row's sheet or the
 * dispossession form. Every change is checked twice: first in the backend's ServicePagesState,
 * then on the page. Taps go through Ui.tap, so each click lands a simulated second after the one
 * before.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.ServicePagesState;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.ui.activity.services.SimStatusActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.DispossessionResponseBottomSheet;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.SimCardStatusBottomSheetDialogue;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** SIM card status (connect, block as lost) and the ownership dispossession form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimStatusTest {

    /**
     * Created fresh for every test and stopped in tearDown; it holds the backend state and
     * launches the screens.
     */
    Host host;
    /**
     * Backend-side record of the service pages; tests read it to see what the app's requests
     * changed.
     */
    ServicePagesState servicePages;
    String first, second;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Added before signIn, after the account's existing line, which is why row 1 of the page
        // and index 1 elsewhere refer to this number.
        host.backend.state().lines.add(new SubscriberState.Line("09127654321", "POSTPAID"));
        first = host.backend.state().lines.get(0).msisdn;
        second = "09127654321";
        host.signIn();
        servicePages = host.backend.state().servicePages;
        // Only the second number gets this status; the first keeps the backend's default, which
        // the first test treats as active.
        servicePages.simStatus.put(second, "TWB");
    }

    @After
    public void tearDown() {
        // lets the click debounce (shared by every screen and by later tests) open again
        host.idle();
        host.stop();
    }

    SimStatusActivity open() throws Exception {
        SimStatusActivity page = host.launch(SimStatusActivity.class, new Intent());
        // Row 1 showing "TWB" proves the status list has loaded from the backend before any row is
        // tapped.
        assertTrue(host.waitFor(() -> "TWB".equals(page.simStatusList.get(1).getSimStatus())));
        return page;
    }

    SimCardStatusBottomSheetDialogue sheet(SimStatusActivity page, int row) {
        // The list is laid out first, because holders for rows that were never laid out come back
        // null.
        Ui.tap(Ui.row(page.simListRv, row).itemView.findViewById(R.id.sim_block_RL_item_sim_card_status));
        host.idle();
        // The status sheet is a fragment in the page's full-page container, not a dialog, so it is
        // found by container id once the looper has run.
        return (SimCardStatusBottomSheetDialogue) page.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
    }

    /** The page refreshes 1.5 s after a change is reported. */
    void refreshed(SimStatusActivity page, int row, String status) throws Exception {
        // Each check advances the main looper clock by 300 ms, so the refresh posted 1.5 s after
        // the change runs within a few checks without real waiting.
        assertTrue(host.waitFor(() -> {
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
            return status.equals(page.simStatusList.get(row).getSimStatus());
        }));
    }

    /**
     * Row 1 (blocked) is reconnected, then row 0 (active) is reported lost; each step waits first
     * for the backend and then for the page's delayed refresh.
     */
    @Test
    public void connectABlockedSimThenBlockTheOtherAsLost() throws Exception {
        SimStatusActivity page = open();
        host.screenshot(page, "services-sim-status");
        SimCardStatusBottomSheetDialogue blocked = sheet(page, 1);
        assertEquals(second, blocked.phoneNumber.getText().toString());
        // Two taps turn the confirmation tick on and off again, so submit must stay disabled; the
        // third tap turns it back on.
        Ui.tap(blocked.confirmationIv);
        Ui.tap(blocked.confirmationIv);
        assertFalse(blocked.submitBtn.isEnabled()); // not confirmed
        Ui.tap(blocked.confirmationIv);
        Ui.tap(blocked.submitBtn);
        assertTrue(host.waitFor(() -> "ACTIVE".equals(servicePages.simStatus(second))));
        refreshed(page, 1, "ACTIVE");

        SimCardStatusBottomSheetDialogue active = sheet(page, 0);
        // Choosing the lost option still needs the confirmation tick before submit enables.
        Ui.tap(active.lostBtn);
        Ui.tap(active.confirmationIv);
        assertTrue(active.submitBtn.isEnabled());
        Ui.tap(active.submitBtn);
        // Submitting a loss opens a dialog that lists the account's numbers; the backend records
        // the block only after a row of it is tapped.
        Dialog numbers = ShadowDialog.getLatestDialog();
        ViewGroup rows = numbers.findViewById(R.id.numbers_ll_acl_numbers);
        Ui.tap(rows.getChildAt(0));
        assertTrue(host.waitFor(() -> "TWB".equals(servicePages.simStatus(first))));
        refreshed(page, 0, "TWB");
    }

    /**
     * The form is opened from row 1, the postpaid line, and the no-need reason is chosen.
     */
    @Test
    public void giveUpANumberWithTheDispossessionForm() throws Exception {
        SimStatusActivity page = open();
        Ui.tap(Ui.row(page.simListRv, 1).itemView.findViewById(R.id.dispossession_ll_item_sim_card_status));
        Dialog form = ShadowDialog.getLatestDialog();
        // a postpaid line has no credit to pay back: no bank inputs
        assertEquals(View.GONE, form.findViewById(R.id.bank_name_et_dispossession_bottom_sheet).getVisibility());
        View confirm = form.findViewById(R.id.confirm_btn_dispossession_bottom_sheet);
        ((EditText) form.findViewById(R.id.national_code_et_dispossession_bottom_sheet)).setText("123456789");
        ((EditText) form.findViewById(R.id.id_code_et_dispossession_bottom_sheet)).setText("42");
        ((EditText) form.findViewById(R.id.father_et_dispossession_bottom_sheet)).setText("Ali");
        // This choice is what the backend later stores as reason "UNREQUIRED".
        Ui.tap(form.findViewById(R.id.no_need_iv_dispossession_bottom_sheet));
        assertFalse(confirm.isEnabled()); // nine digits are not a national code
        ((EditText) form.findViewById(R.id.national_code_et_dispossession_bottom_sheet)).setText("1234567890");
        // Only the national code changed between the two checks, so the tenth digit is what
        // enables confirm.
        assertTrue(confirm.isEnabled());
        Ui.tap(confirm);
        assertTrue(host.waitFor(() -> servicePages.dispossessions.containsKey(second)));
        assertEquals("UNREQUIRED", servicePages.dispossessions.get(second).reason);
        assertEquals("1234567890", servicePages.dispossessions.get(second).nationalCode);
        // The answer sheet takes the form's place in the full-page container once the backend
        // replies.
        assertTrue(host.waitFor(() -> page.getSupportFragmentManager().findFragmentById(R.id.container_full_page) instanceof DispossessionResponseBottomSheet));
        DispossessionResponseBottomSheet answer = (DispossessionResponseBottomSheet) page.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
        assertEquals(page.getString(R.string.dispossession_request_registered), answer.detailsTv.getText().toString());
    }

    /**
     * An open request already stored for the number makes the backend reject a second one with
     * 409, and the stored entry must be the very same object afterwards.
     */
    @Test
    public void aSecondFormForTheSameNumberIsRefused() throws Exception {
        ServicePagesState.Dispossession open = new ServicePagesState.Dispossession();
        servicePages.dispossessions.put(second, open);
        SimStatusActivity page = open();
        // Called directly, with null as its second argument, before
        // page.dispossessionFormBottomSheet is read for the confirm button passed below.
        page.onActivate(second, null);
        // The body carries only a national code and a reason, and it is sent straight through the
        // page's method instead of through the filled form.
        ir.nortetec.ecareapp.data.model.operator_service.DispossessionFormBody body = new ir.nortetec.ecareapp.data.model.operator_service.DispossessionFormBody();
        body.setNationalCode("1234567890");
        body.setReason("DISINFORMED");
        page.sendDispossessionRequestObservable(body, page.dispossessionFormBottomSheet.confirmBtn);
        assertTrue(host.waitFor(() -> page.getSupportFragmentManager().findFragmentById(R.id.container_full_page) instanceof DispossessionResponseBottomSheet));
        assertEquals(409, host.backend.lastRequest("/sim/dispossession").status);
        // Identity, not equality: the refused request must not replace the stored dispossession.
        assertTrue(servicePages.dispossessions.get(second) == open);
        DispossessionResponseBottomSheet answer = (DispossessionResponseBottomSheet) page.getSupportFragmentManager().findFragmentById(R.id.container_full_page);
        // A refusal still shows the answer sheet, marked by its failure icon.
        assertEquals(R.drawable.failed_transaction, answer.iconResId);
    }
}
