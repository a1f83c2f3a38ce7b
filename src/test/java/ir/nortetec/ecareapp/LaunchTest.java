/*
 * Runs the launch flow under Robolectric with a fresh Host for each test. Each test first sets the
 * backend replacement's state or stored preferences, then launches LauncherActivity as the system
 * would. It then checks what the launcher did: which request it sent, what it stored, and which
 * activity, dialog or fragment followed. waitFor results are asserted so that a condition that
 * never holds fails the test, and idle drains pending main-thread work before started intents are
 * read.
 */
package ir.nortetec.ecareapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import ir.nortetec.ecareapp.helper.ForceUpdateDialog;
import ir.nortetec.ecareapp.ui.activity.LauncherActivity;
import ir.nortetec.ecareapp.ui.activity.auth.LoginActivity;
import ir.nortetec.ecareapp.ui.activity.intro.IntroActivity;
import ir.nortetec.ecareapp.ui.activity.password.PinActivity;
import ir.nortetec.ecareapp.ui.fragment.launcher.HelperLauncherFragment;
import ir.nortetec.ecareapp.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start and the unlock through the app's own classes against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        // Stopped after every test, so each test begins with a new Host.
        host.stop();
    }

    Activity launch() {
        // ACTION_MAIN mirrors a start from the launcher icon.
        return host.launch(LauncherActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    @Test
    public void firstRunFetchesTheConfigThenShowsTheIntroThenLogin() throws Exception {
        Activity launcher = launch();
        // Asserted so that a launcher that never finishes fails the test here.
        assertTrue(host.waitFor(launcher::isFinishing));
        assertNotNull(host.backend.lastRequest("/config"));
        // The stored BASE_URL must equal the backend replacement's address.
        assertEquals(host.backend.baseUrl(), PreferenceStore.getString(launcher, PreferenceStore.PreferenceKey.BASE_URL, ""));

        Activity intro = host.follow(launcher);
        assertTrue(intro instanceof IntroActivity);
        intro.findViewById(R.id.finish_tv_intro_activity).performClick();
        // Drains the work queued by the click so the started intent is recorded before it is read.
        host.idle();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMinimumVersionAboveTheAppsForcesTheUpdate() throws Exception {
        // Set before launch, so the first config the launcher reads already demands this version.
        host.backend.state().minVersion = "5.12.0";
        Activity launcher = launch();
        assertTrue(host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ForceUpdateDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The launcher stays open behind the dialog instead of moving on.
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void withoutAConfigTheHelperPageShows() throws Exception {
        // With no config, the launcher must fall back to the helper fragment in its container.
        host.backend.state().configAvailable = false;
        LauncherActivity launcher = (LauncherActivity) launch();
        assertTrue(host.waitFor(() -> launcher.getSupportFragmentManager()
                .findFragmentById(R.id.layout_container_launcher_activity) instanceof HelperLauncherFragment));
    }

    @Test
    public void aStoredPasscodeIsAskedForAndOnlyTheRightOneGoesOn() throws Exception {
        // A stored passcode makes the launcher start PinActivity for a result.
        PreferenceStore.putString(host.context(), PreferenceStore.PreferenceKey.PASSWORD, "1357");
        Activity launcher = launch();
        Intent pinIntent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(PinActivity.class.getName(), pinIntent.getComponent().getClassName());

        // The PIN screen is launched by hand with the intent the launcher produced.
        PinActivity pin = host.launch(PinActivity.class, pinIntent);
        EditText code = pin.findViewById(R.id.pin_et_pin_activity);
        code.setText("2468");
        host.idle();
        assertFalse(pin.isFinishing());
        // A wrong code keeps the screen open and clears the field.
        assertEquals(0, code.length());
        code.setText("1357");
        host.idle();
        assertTrue(pin.isFinishing());
        // The right code finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
    }
}
