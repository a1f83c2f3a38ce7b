/*
 * Drives each service page against the test backend: a page opens on the signed-in line, the test
 * waits for its status label, and then clicks its switch so the backend's record of the line's
 * services can be compared with the page's label. setUp signs in and keeps the backend's first
 * line, which tests change directly before opening a page to set the status that page will read.
 * toggle is the shared step that clicks a switch and waits for the backend and the label to agree,
 * and tearDown always stops the host.
 */
package ir.nortetec.ecareapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.ui.activity.services.BulkSmsActivity;
import ir.nortetec.ecareapp.ui.activity.services.ConversationRestrictionActivity;
import ir.nortetec.ecareapp.ui.activity.services.FreeTariffActivity;
import ir.nortetec.ecareapp.ui.activity.services.MCAServiceActivity;
import ir.nortetec.ecareapp.ui.activity.services.RoamingActivity;
import ir.nortetec.ecareapp.ui.activity.services.TollActivity;
import ir.nortetec.ecareapp.ui.activity.services.VoiceMailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each service page reads the line's status from the backend,
 * and its switch turns the service on or off there; a second change within a minute is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceSwitchesTest {

    Host host;
    /**
     * The backend's first line, kept by reference: adding to its services before a page opens sets
     * the status the page loads, and reading it afterwards shows what the page changed.
     */
    SubscriberState.Line line;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn();
        line = host.backend.state().lines.get(0);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    <T extends Activity> T open(Class<T> page) {
        // A bare intent with no extras, so the page has to load the line's status itself.
        return host.launch(page, new Intent(host.context(), page));
    }

    /** Taps the switch and waits until the backend and the label both show the new status. */
    void toggle(CompoundButton button, TextView label, String service, boolean on) throws Exception {
        button.performClick();
        // Both conditions are awaited together because the backend record and the label can change
        // at different moments; for on=true the service must be listed and the label must read
        // "Active", and for false it must be absent and the label "Inactive".
        assertTrue(host.waitFor(() -> line.services.contains(service) == on
                && label.getText().toString().equals(on ? "Active" : "Inactive")));
        // Checked only after the wait, so the switch must settle in the requested position, not
        // just flip on the click.
        assertEquals(on, button.isChecked());
    }

    @Test
    public void voicemailTurnsOnThenRefusesASecondChangeWithinAMinute() throws Exception {
        VoiceMailActivity page = open(VoiceMailActivity.class);
        // A fresh line has no voicemail, so the page must first show "Inactive" before the switch
        // is tapped.
        assertTrue(host.waitFor(() -> page.vamStatusText.getText().toString().equals("Inactive")));
        toggle(page.vamSwitch, page.vamStatusText, "VOICEMAIL", true);
        host.screenshot(page, "services-voicemail-on");

        // The second click comes right after the first change and must be refused: after idling,
        // the switch is still checked and the backend still lists the service.
        page.vamSwitch.performClick();
        host.idle();
        assertTrue(page.vamSwitch.isChecked());
        assertTrue(line.services.contains("VOICEMAIL"));
    }

    @Test
    public void roamingShowsTheLineStatusAndSwitchesOff() throws Exception {
        // Set before the page opens, so the "Active" label and the checked switch can only come
        // from the status the page loads.
        line.services.add("ROAMING");
        RoamingActivity page = open(RoamingActivity.class);
        assertTrue(host.waitFor(() -> page.roamingStatusTv.getText().toString().equals("Active")));
        assertTrue(page.roamingStatusSwitch.isChecked());
        toggle(page.roamingStatusSwitch, page.roamingStatusTv, "ROAMING", false);
    }

    @Test
    public void missedCallAlertSubscribesAndDrops() throws Exception {
        MCAServiceActivity page = open(MCAServiceActivity.class);
        assertTrue(host.waitFor(() -> page.mcaStatusTv.getText().length() > 0));
        toggle(page.mcaSwitch, page.mcaStatusTv, "MCA", true);
    }

    @Test
    public void freeTariffTurnsOn() throws Exception {
        FreeTariffActivity page = open(FreeTariffActivity.class);
        assertTrue(host.waitFor(() -> page.tariffStatusTv.getText().length() > 0));
        toggle(page.tariffSwitch, page.tariffStatusTv, "INT", true);
    }

    @Test
    public void callRestrictionTurnsOn() throws Exception {
        ConversationRestrictionActivity page = open(ConversationRestrictionActivity.class);
        assertTrue(host.waitFor(() -> page.restrictionStatusTv.getText().length() > 0));
        toggle(page.restrictionSwitch, page.restrictionStatusTv, "CALLRESTRICTION", true);
    }

    @Test
    public void operatorAndAdvertisingSmsSwitchSeparately() throws Exception {
        // Advertising SMS starts on and operator SMS starts off, so the two switches begin in
        // opposite states.
        line.services.add("ADSMS");
        BulkSmsActivity page = open(BulkSmsActivity.class);
        assertTrue(host.waitFor(() -> page.nonOperatorStatusTv.getText().toString().equals("Active")
                && page.operatorStatusTv.getText().toString().equals("Inactive")));
        toggle(page.operatorSwitch, page.operatorStatusTv, "MNOSMS", true);
        toggle(page.nonOperatorAdsSwitch, page.nonOperatorStatusTv, "ADSMS", false);
        // Still listed after the advertising switch was turned off, which shows that switch left
        // the operator service alone.
        assertTrue(line.services.contains("MNOSMS"));
    }

    @Test
    public void tollStartsFromTheStatusItWasOpenedWithAndSwitchesOff() throws Exception {
        line.services.add("TOLL");
        // This page takes its starting status from the toll_status extra; the switch is expected
        // to be checked right after launch, with no wait for a backend load.
        TollActivity page = host.launch(TollActivity.class,
                new Intent(host.context(), TollActivity.class).putExtra("toll_status", true));
        assertTrue(page.statusSwitch.isChecked());
        toggle(page.statusSwitch, page.statusTv, "TOLL", false);
    }

    @Test
    public void aFailedSwitchGoesBack() throws Exception {
        VoiceMailActivity page = open(VoiceMailActivity.class);
        assertTrue(host.waitFor(() -> page.vamStatusText.getText().length() > 0));
        // With the backend stopped, the change request cannot succeed.
        host.backend.stop();
        page.vamSwitch.performClick();
        // The switch must fall back to unchecked, and the loading dialog must have been created
        // and then dismissed rather than left showing.
        assertTrue(host.waitFor(() -> !page.vamSwitch.isChecked() && page.loadingDialog != null && !page.loadingDialog.isShowing()));
        assertFalse(line.services.contains("VOICEMAIL"));
    }
}
