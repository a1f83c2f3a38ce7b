package ir.nortetec.ecareapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.activity.auth.ActivationCodeActivity;
import ir.nortetec.ecareapp.ui.activity.auth.EnterReferralUserActivity;
import ir.nortetec.ecareapp.ui.activity.LauncherActivity;
import ir.nortetec.ecareapp.ui.activity.auth.LoginActivity;
import ir.nortetec.ecareapp.ui.activity.auth.LoginAndResetActivity;
import ir.nortetec.ecareapp.ui.activity.auth.LoginByPasswordActivity;
import ir.nortetec.ecareapp.ui.activity.password.PinActivity;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.DeviceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Getting in (J3, J4, J5) through the app's own screens against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // The device registration is kept across tests in this JVM; a new test has a new backend.
        DataManager.deviceInfoRepository = null;
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The next activity the screen started, started as Android would; fails when there is none in time. */
    Activity next(Activity from) throws Exception {
        Intent[] intent = new Intent[1];
        assertTrue(host.waitFor(() -> (intent[0] = peek(from)) != null));
        return host.follow(from);
    }

    /** A tap a moment after the last one (the screens drop taps less than 300 ms apart). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    static Intent peek(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null ? next : shadowOf(from.getApplication()).peekNextStartedActivity();
    }

    @Test
    public void aNewNumberSignsUpWithTheSmsCodeNamesAReferrerAndGoesHome() throws Exception {
        Activity login = host.launch(LoginActivity.class, new Intent());
        host.screenshot(login, "login-1-otp");
        ((EditText) login.findViewById(R.id.phone_number_edt)).setText("09351112233");
        tap(login.findViewById(R.id.login_btn_login_fragment));

        Activity code = next(login);
        assertTrue(code instanceof ActivationCodeActivity);
        String sent = host.backend.state().otpCodes.get("9351112233");
        assertNotNull(sent);
        ((EditText) code.findViewById(R.id.verify_et_activation_code_activity)).setText(sent);

        Activity referral = next(code);
        assertTrue(referral instanceof EnterReferralUserActivity);
        SubscriberState.Line line = host.backend.state().line("9351112233");
        assertNotNull(line);
        assertEquals("Bearer " + host.backend.state().sessions.get(0).token, DeviceUtils.getAuthToken(referral));

        ((EditText) referral.findViewById(R.id.referral_user_number_et_enter_referral_user_activity)).setText("09121234567");
        tap(referral.findViewById(R.id.submit_referral_user_number_btn_enter_referral_user_activity));
        assertTrue(host.waitFor(() -> peek(referral) != null));
        assertEquals("ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity", peek(referral).getComponent().getClassName());
        assertEquals("9121234567", line.attributes.get("referralUser"));
    }

    @Test
    public void aKnownNumberLogsInWithItsPasswordAndTheCaptcha() throws Exception {
        SubscriberState.Line line = new SubscriberState.Line("9187654321", "POSTPAID");
        line.password = "Secret123";
        host.backend.state().lines.add(line);
        Activity login = host.launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.phone_number_edt)).setText("09187654321");
        tap(login.findViewById(R.id.login_by_pass_tv));

        Activity byPass = next(login);
        assertTrue(byPass instanceof LoginByPasswordActivity);
        assertTrue(host.waitFor(() -> byPass.findViewById(R.id.captcha_iv).getVisibility() == View.VISIBLE
                && !host.backend.state().captchas.isEmpty()));
        host.screenshot(byPass, "login-2-password");
        String captcha = host.backend.state().captchas.values().iterator().next();
        ((EditText) byPass.findViewById(R.id.static_pass_et)).setText("Secret123");
        ((EditText) byPass.findViewById(R.id.captcha_et)).setText(captcha);
        tap(byPass.findViewById(R.id.login_btn));

        assertTrue(host.waitFor(() -> peek(byPass) != null));
        assertEquals("ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity", peek(byPass).getComponent().getClassName());
        assertEquals(1, host.backend.state().sessions.size());
        assertEquals("Bearer " + host.backend.state().sessions.get(0).token, DeviceUtils.getAuthToken(byPass));
        assertEquals(line.id, PreferenceStore.getString(byPass, PreferenceStore.PreferenceKey.ACTIVE_ACL_ID, ""));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        SubscriberState.Line line = new SubscriberState.Line("9187654321", "PREPAID");
        line.password = "OldSecret1";
        host.backend.state().lines.add(line);
        Activity reset = host.launch(LoginAndResetActivity.class,
                new Intent().putExtra("LOGIN_PHONE_NUMBER", "9187654321").putExtra("device_id", "d-1"));
        tap(reset.findViewById(R.id.otp_btn_login_reset_fragment));

        Activity code = next(reset);
        assertTrue(host.waitFor(() -> host.backend.state().otpCodes.containsKey("9187654321")));
        ((EditText) code.findViewById(R.id.verify_et_activation_code_activity)).setText(host.backend.state().otpCodes.get("9187654321"));
        assertTrue(host.waitFor(() -> code.findViewById(R.id.new_pass_et) != null));
        ((EditText) code.findViewById(R.id.new_pass_et)).setText("NewSecret2");
        ((EditText) code.findViewById(R.id.rep_new_pass_et)).setText("NewSecret2");
        host.screenshot(code, "login-3-new-password");
        tap(code.findViewById(R.id.confirm_btn_reset_pass_fragment));

        assertTrue(host.waitFor(() -> "NewSecret2".equals(line.password)));
        assertTrue(host.waitFor(() -> peek(code) != null));
        assertEquals("ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity", peek(code).getComponent().getClassName());
    }

    @Test
    public void aReturningUserIsLoggedInWithTheStoredTokenAfterThePin() throws Exception {
        SubscriberState.Session session = host.signIn();
        String oldToken = session.token;
        PreferenceStore.putBoolean(host.context(), PreferenceStore.PreferenceKey.INTRO_WAS_SHOWN, true);
        PreferenceStore.putString(host.context(), PreferenceStore.PreferenceKey.PASSWORD, "2468");
        Activity launcher = host.launch(LauncherActivity.class, new Intent(Intent.ACTION_MAIN));
        Intent pinIntent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        shadowOf(launcher).getNextStartedActivity();
        Activity pin = host.launch(PinActivity.class, pinIntent);
        ((EditText) pin.findViewById(R.id.pin_et_pin_activity)).setText("2468");
        host.idle();
        shadowOf(launcher).receiveResult(pinIntent, shadowOf(pin).getResultCode(), null);

        assertTrue(host.waitFor(() -> peek(launcher) != null));
        assertEquals("ir.nortetec.ecareapp.ui.activity.MainActivity", peek(launcher).getComponent().getClassName());
        assertTrue(!oldToken.equals(session.token));
        assertEquals("Bearer " + session.token, DeviceUtils.getAuthToken(launcher));
    }
}
