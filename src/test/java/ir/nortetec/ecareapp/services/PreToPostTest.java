/*
 * Converts a prepaid line to postpaid through ConvertToPostPaidActivity. The flow selects a line,
 * accepts the terms sheet, then submits the one-time code in the OTP sheet, first wrong and then
 * right. The code is read from the backend's serviceOtps map, and every effect is checked on the
 * backend's line object: sim type, balance and the status of /pretopost/convert.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.ServicePagesState;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.ui.activity.services.ConvertToPostPaidActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A prepaid line becomes postpaid with the one-time code sent to it. */
@RunWith(RobolectricTestRunner.class)
public class PreToPostTest {

    Host host;
    SubscriberState.Line line;
    ServicePagesState servicePages;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // The extra PREPAID line is added before signIn; with it the page lists two lines.
        host.backend.state().lines.add(new SubscriberState.Line("09127654321", "PREPAID"));
        host.signIn();
        // Only the first line of the backend's list is converted and checked.
        line = host.backend.state().lines.get(0);
        servicePages = host.backend.state().servicePages;
    }

    @After
    public void tearDown() {
        // lets the click debounce (shared by every screen and by later tests) open again
        host.idle();
        host.stop();
    }

    @Test
    public void convertWithTheCodeAfterOneWrongTry() throws Exception {
        // A balance of 150,000 is enough for the conversion, which takes 100,000 and leaves the
        // 50,000 checked at the end.
        line.balance = 150_000;
        ConvertToPostPaidActivity page = host.launch(ConvertToPostPaidActivity.class, new Intent());
        assertEquals(2, page.aclAdapter.getItemCount());
        Ui.tap(Ui.row(page.recyclerView, 0).itemView);
        // The confirm button turns on only after a line is selected.
        assertTrue(page.preToPostConfirmationBtn.isEnabled());
        Ui.tap(page.preToPostConfirmationBtn);
        Dialog terms = ShadowDialog.getLatestDialog();
        Ui.tap(terms.findViewById(R.id.rules_hint_cb_condition_bottom_sheet));
        assertTrue(((CheckBox) terms.findViewById(R.id.rules_hint_cb_condition_bottom_sheet)).isChecked());
        Ui.tap(terms.findViewById(R.id.submit_btn_condition_bottom_sheet));
        // Submitting the terms stores the code under "pre2post:" plus the msisdn.
        assertTrue(host.waitFor(() -> servicePages.serviceOtps.containsKey("pre2post:" + line.msisdn)));
        String code = servicePages.serviceOtps.get("pre2post:" + line.msisdn);

        Dialog otp = ShadowDialog.getLatestDialog();
        EditText codeEt = otp.findViewById(R.id.block_sim_et_otp_bottom_sheet);
        // This always picks a wrong code: "1111" when the real one is "0000", otherwise "0000".
        codeEt.setText(code.equals("0000") ? "1111" : "0000");
        Ui.tap(otp.findViewById(R.id.de_active_btn_otp_bottom_sheet));
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/pretopost/convert") != null));
        // A wrong code gets 401 and leaves the line prepaid, while the same sheet stays open for
        // another try.
        assertEquals(401, host.backend.lastRequest("/pretopost/convert").status);
        assertEquals("PREPAID", line.simType);

        codeEt.setText(code);
        Ui.tap(otp.findViewById(R.id.de_active_btn_otp_bottom_sheet));
        assertTrue(host.waitFor(() -> "POSTPAID".equals(line.simType)));
        assertEquals(50_000, line.balance);
        // After conversion the list reloads and shows one row fewer.
        assertTrue(host.waitFor(() -> page.aclAdapter.getItemCount() == 1));
    }
}
