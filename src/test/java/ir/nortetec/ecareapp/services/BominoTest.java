/*
 * Walks the Bomino flow from the parent's side: a password set in backend state, a wrong password
 * and then the right one, the child form with name, birthday and number, a wrong one-time code and
 * then the right one, and finally a plan for the new child. After each wrong entry the backend's
 * profile list is read directly to check that nothing was stored. The form's result is handed back
 * to the Bomino activity by hand with receiveResult, because Robolectric does not deliver activity
 * results on its own. Taps go through Ui.tap so the shared click debounce is respected.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.ServicePagesState;
import ir.nortetec.ecareapp.ui.activity.services.bomino.BominoServiceActivity;
import ir.nortetec.ecareapp.ui.activity.services.bomino.CreateOrUpdateBominoProfileActivity;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A parent adds a child line (password, then the code sent to the child's number), then puts a plan on it. */
@RunWith(RobolectricTestRunner.class)
public class BominoTest {

    Host host;
    ServicePagesState servicePages;
    /**
     * The parent's number, which is the key for its Bomino record in the backend state.
     */
    String parent;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn();
        servicePages = host.backend.state().servicePages;
        parent = host.backend.state().lines.get(0).msisdn;
    }

    @After
    public void tearDown() {
        // lets the click debounce (shared by every screen and by later tests) open again
        host.idle();
        host.stop();
    }

    @Test
    public void addAChildWithItsCodeThenPutAPlanOnIt() throws Exception {
        // The test later types a wrong password and then this one.
        servicePages.bominoParent(parent).password = "1234";
        BominoServiceActivity bomino = host.launch(BominoServiceActivity.class, new Intent().putExtra("bomino_pass_status", "ACTIVE"));
        // The parent starts with no profiles, so the page shows its no-child text once loading
        // ends.
        assertTrue(host.waitFor(() -> bomino.noChildTv.getVisibility() == View.VISIBLE));
        Ui.tap(bomino.addChildBtn);
        // the parent's password comes first: a wrong one reopens its sheet and says so under the field
        bomino.passwordSheet.currentEt.setText("0000");
        Ui.tap(bomino.passwordSheet.confirmBtn);
        assertTrue(host.waitFor(() -> bomino.passwordSheet.tilCurrentPass.getError() != null));
        assertTrue(bomino.passwordSheet.isShowing());
        assertEquals(bomino.getString(R.string.wrong_bomino_password), bomino.passwordSheet.tilCurrentPass.getError().toString());
        assertTrue(servicePages.bominoParent(parent).profiles.isEmpty());
        bomino.passwordSheet.currentEt.setText("1234");
        Ui.tap(bomino.passwordSheet.confirmBtn);
        // peek leaves the intent queued for host.follow to open. formIntent is kept so the result
        // can later be matched to this request.
        assertTrue(host.waitFor(() -> shadowOf(bomino).peekNextStartedActivity() != null));
        Intent formIntent = shadowOf(bomino).peekNextStartedActivity();
        CreateOrUpdateBominoProfileActivity form = (CreateOrUpdateBominoProfileActivity) host.follow(bomino);

        form.etChildName.setText("Sara");
        Ui.tap(form.tvChildBirthday);
        // The birthday picker is the latest AlertDialog, and its positive button accepts the date
        // it opened with.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.idle();
        form.etChildPhoneNum.setText("09351112233");
        // Calls the form's validation callback directly with a passing result for the typed
        // number, after which the confirm button is expected to be enabled.
        form.onValidated(true, "09351112233");
        assertTrue(form.btnConfirm.isEnabled());
        Ui.tap(form.btnConfirm);
        // The backend stores the code it sent under the child's number, so the test can read the
        // right code.
        assertTrue(host.waitFor(() -> host.backend.state().otpCodes.containsKey("09351112233")));
        String code = host.backend.state().otpCodes.get("09351112233");

        assertTrue(host.waitFor(() -> form.otpSheet != null && form.otpSheet.isShowing()));
        // Picks a code that surely differs from the real one: "1111" when the real code is "0000",
        // and "0000" otherwise.
        form.otpSheet.editText.setText(code.equals("0000") ? "1111" : "0000");
        Ui.tap(form.otpSheet.loadingButton);
        // a wrong code: after the retries the sheet stays open and says so
        assertTrue(host.waitFor(() -> form.otpSheet.editText.getError() != null));
        assertTrue(form.otpSheet.isShowing());
        assertEquals(form.getString(R.string.wrong_otp), form.otpSheet.editText.getError().toString());
        assertTrue(servicePages.bominoParent(parent).profiles.isEmpty());
        form.otpSheet.editText.setText(code);
        Ui.tap(form.otpSheet.loadingButton);
        assertTrue(host.waitFor(form::isFinishing));
        // The same list object is read again inside the later wait, so it shows the plan once the
        // backend stores it.
        List<ServicePagesState.BominoProfile> profiles = servicePages.bominoParent(parent).profiles;
        assertEquals(1, profiles.size());
        assertEquals("Sara", profiles.get(0).name);

        // the form's answer comes back to the Bomino page, which offers a plan for the new child
        shadowOf(bomino).receiveResult(formIntent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        host.idle();
        // The plan offer arrives as a confirmation sheet tagged "active_bomino", shown after the
        // result is received.
        ConfirmationBottomSheet offer = (ConfirmationBottomSheet) bomino.getSupportFragmentManager().findFragmentByTag("active_bomino");
        Ui.tap(offer.positiveBtn);
        assertTrue(host.waitFor(() -> bomino.plansSheet != null && bomino.plansSheet.isShowing()));
        RecyclerView plans = bomino.plansSheet.plansRv;
        // Row 1 is the plan the last assertion expects to store the package code TEEN.
        Ui.tap(Ui.row(plans, 1).itemView);
        Ui.tap(bomino.plansSheet.confirmBtn);
        // Both flags are awaited together, since the profile can become active before the package
        // code is set.
        assertTrue(host.waitFor(() -> profiles.get(0).active && profiles.get(0).packageCode != null));
        assertEquals("TEEN", profiles.get(0).packageCode);
    }
}
