/*
 * Drives the signed-in account screens through Robolectric against the backend replacement that
 * Host holds, then checks both what the screens show and what the backend's state says after each
 * action. Each test gets a fresh Host. Its signIn session and the first backend line are kept in
 * fields, and tests write to that line directly to set what the server will answer. Screens are
 * either launched directly or reached by tapping a menu row and following the started intent
 * through open. Results that depend on a server reply are polled with host.waitFor, not asserted
 * at once.
 */
package ir.nortetec.ecareapp.login;

import static ir.nortetec.ecareapp.login.LoginTest.peek;
import static ir.nortetec.ecareapp.login.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.model.profile.UserProfile;
import ir.nortetec.ecareapp.ui.activity.auth.LoginActivity;
import ir.nortetec.ecareapp.ui.activity.home_menu.CipInfoActivity;
import ir.nortetec.ecareapp.ui.activity.home_menu.MenuActivity;
import ir.nortetec.ecareapp.ui.activity.home_menu.PasswordManagerActivity;
import ir.nortetec.ecareapp.ui.activity.home_menu.ProfileDetailsActivity;
import ir.nortetec.ecareapp.ui.activity.home_menu.SettingActivity;
import ir.nortetec.ecareapp.ui.activity.password.PinActivity;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The account pages of the menu and the password and PIN, signed in, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountTest {

    /**
     * A new Host per test, so backend state, sessions and lines never carry over between tests;
     * tearDown stops it.
     */
    Host host;
    SubscriberState.Session session;
    SubscriberState.Line line;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Reset before signIn so the static repository does not stay from another test run in the
        // same JVM.
        DataManager.deviceInfoRepository = null;
        session = host.signIn();
        // The line the session belongs to; its fields are read back after each action as the
        // server's view of the account.
        line = host.backend.state().lines.get(0);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Taps a row on the from screen, waits until some intent has been started from the activity or
     * the application, and lets host.follow build that screen; the waitFor assert fails when
     * nothing starts in time.
     */
    Activity open(Activity from, int row) throws Exception {
        tap(from.findViewById(row));
        assertTrue(host.waitFor(() -> peek(from) != null));
        return host.follow(from);
    }

    @Test
    public void theMenuShowsTheProfileToEditTheLevelsAndTheSessionsAndLogsOut() throws Exception {
        line.firstName = "Sara";
        line.email = "sara@example.com";
        line.attributes.put("job", "Teacher");
        // The menu takes the score as a string extra.
        Activity menu = host.launch(MenuActivity.class, new Intent().putExtra("score", "120"));
        host.screenshot(menu, "account-1-menu");

        ProfileDetailsActivity profile = (ProfileDetailsActivity) open(menu, R.id.profile_ll_menu_activity);
        // The profile fields are filled from the server's reply after launch, so the job set on
        // the line at the start of the test is awaited rather than read straight away.
        assertTrue(host.waitFor(() -> "Teacher".equals(profile.jobEt.getText().toString())));
        assertEquals("sara@example.com", profile.emailEt.getText().toString());
        profile.jobEt.setText("Engineer");
        profile.organizationEt.setText("Example Co");
        tap(profile.submitBtn);
        // Both attributes are awaited together because the reply that writes them comes back
        // asynchronously; the organization field ends up under the company key.
        assertTrue(host.waitFor(() -> "Engineer".equals(line.attributes.get("job")) && line.attributes.containsKey("company")));
        assertEquals("Example Co", line.attributes.get("company"));
        host.screenshot(profile, "account-2-profile");

        CipInfoActivity levels = (CipInfoActivity) open(menu, R.id.cip_ll_menu_activity);
        // Idles so the levels reply reaches the adapter before its rows are counted; the backend
        // supplies three levels.
        host.idle();
        assertEquals(3, levels.cipRv.getAdapter().getItemCount());

        // A second session on the same number, so the sessions list holds this test's own session
        // and the other device's.
        host.backend.state().openSession(line.msisdn, "other-device");
        SettingActivity settings = (SettingActivity) open(menu, R.id.setting_ll_menu_activity);
        tap(settings.findViewById(R.id.session_manager_ll_setting_activity));
        assertTrue(host.waitFor(() -> settings.sessionsDialog != null && settings.sessionsDialog.isShowing()));
        RecyclerView list = find(settings.sessionsDialog.getWindow().getDecorView(), RecyclerView.class);
        host.idle();
        assertEquals(2, list.getAdapter().getItemCount());
        SubscriberState.Session other = host.backend.state().sessions.get(1);
        // The adapter's order is not assumed: row 0 is used only when its auth uid is the other
        // session's id, otherwise row 1, so the test always ends the other device's session and
        // never its own.
        int row = ((ir.nortetec.ecareapp.ui.adapter.SessionAdapter) list.getAdapter()).sessions.get(0).getAuthUid().equals(other.id) ? 0 : 1;
        tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.terminate_session_btn));
        assertTrue(host.waitFor(() -> list.getAdapter().getItemCount() == 1));
        // The terminated session is gone from the backend, not only from the list.
        assertFalse(host.backend.state().sessions.contains(other));
        settings.sessionsDialog.dismiss();

        // Logging out must start the login page, leave no session on the backend and leave the
        // stored auth token empty.
        tap(settings.findViewById(R.id.logout_account_cv_setting_activity));
        assertTrue(host.waitFor(() -> peek(settings) != null));
        assertEquals(LoginActivity.class.getName(), peek(settings).getComponent().getClassName());
        assertTrue(host.backend.state().sessions.isEmpty());
        assertEquals("", DeviceUtils.getAuthToken(settings));
    }

    @Test
    public void aProfileStoredWithoutAttributesOpensAndIsFilledFromTheServer() throws Exception {
        // The stored profile is read, stripped of its attributes and written back, so the screen
        // opens on a profile whose attributes are null.
        UserProfile.Result.Data stored = PreferenceStore.getObject(host.context(), PreferenceStore.PreferenceKey.USER_PROFILE, UserProfile.Result.Data.class);
        stored.setAttributes(null);
        PreferenceStore.putObject(host.context(), PreferenceStore.PreferenceKey.USER_PROFILE, stored);
        line.attributes.put("job", "Teacher");
        ProfileDetailsActivity profile = host.launch(ProfileDetailsActivity.class, new Intent());
        assertTrue(host.waitFor(() -> "Teacher".equals(profile.jobEt.getText().toString())));
    }

    /**
     * Depth-first, root first: returns the first view of the given type, the root included, or
     * null when the tree has none; used to reach the RecyclerView inside the sessions dialog's
     * window.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aFirstPasswordIsSetThenChangedAndTheAppPinIsStored() throws Exception {
        // With IS_PASS_SET false no old password is typed: only the new one and its repeat.
        PasswordManagerActivity set = host.launch(PasswordManagerActivity.class, new Intent().putExtra("IS_PASS_SET", false));
        ((EditText) set.findViewById(R.id.new_pass_et)).setText("Secret123");
        ((EditText) set.findViewById(R.id.repeat_pass_et)).setText("Secret123");
        host.screenshot(set, "account-3-password");
        tap(set.findViewById(R.id.submit_new_pass_btn));
        assertTrue(host.waitFor(() -> "Secret123".equals(line.password)));
        // A successful first password closes the screen.
        assertTrue(host.waitFor(set::isFinishing));

        // With IS_PASS_SET true the old password must match the one just set.
        PasswordManagerActivity edit = host.launch(PasswordManagerActivity.class, new Intent().putExtra("IS_PASS_SET", true));
        ((EditText) edit.findViewById(R.id.old_pass_et)).setText("Secret123");
        ((EditText) edit.findViewById(R.id.new_pass_et)).setText("Better456");
        ((EditText) edit.findViewById(R.id.repeat_pass_et)).setText("Better456");
        tap(edit.findViewById(R.id.submit_new_pass_btn));
        assertTrue(host.waitFor(() -> "Better456".equals(line.password)));

        SettingActivity settings = host.launch(SettingActivity.class, new Intent());
        tap(settings.biometricSwitch);
        // The biometric switch starts the PIN page for a result; the intent is taken here and the
        // PIN page launched with it by hand.
        Intent pinIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        PinActivity pin = host.launch(PinActivity.class, pinIntent);
        ((EditText) pin.findViewById(R.id.pin_et_pin_activity)).setText("1357");
        ((EditText) pin.findViewById(R.id.pin_et_pin_activity)).setText("1357");
        // The same PIN is typed twice, to enter and then confirm it; idling lets the page finish
        // with RESULT_OK and save the passcode.
        host.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
        assertEquals("1357", DeviceUtils.getSavedPasscode(pin));
    }
}
