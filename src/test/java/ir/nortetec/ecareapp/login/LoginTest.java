/*
 * Runs the whole way in, against Host's backend on a 360x640 dp xhdpi screen with native graphics:
 * launcher, intro, login, SMS code or password with captcha, referral for a new number, the simple
 * home, the pro home, settings and the passcode. setUp gives the backend's first line a balance of
 * 64000 and one internet package, and showsTheLine and switchToPro look for those figures on both
 * homes. Every move between screens goes through next, which waits until a screen has started an
 * activity with a component and passes it to host.follow. tap, peek and codesOf are static so
 * LoginRulesTest can use them; screenshots go to PNG files through Host.
 */
package ir.nortetec.ecareapp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.model.SummaryUsage;
import ir.nortetec.ecareapp.home.HomeTest;
import ir.nortetec.ecareapp.ui.activity.LauncherActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity;
import ir.nortetec.ecareapp.ui.activity.auth.ActivationCodeActivity;
import ir.nortetec.ecareapp.ui.activity.auth.EnterReferralUserActivity;
import ir.nortetec.ecareapp.ui.activity.auth.LoginActivity;
import ir.nortetec.ecareapp.ui.activity.auth.LoginAndResetActivity;
import ir.nortetec.ecareapp.ui.activity.auth.LoginByPasswordActivity;
import ir.nortetec.ecareapp.ui.activity.home_menu.SettingActivity;
import ir.nortetec.ecareapp.ui.activity.password.PinActivity;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.HomeFragment;
import ir.nortetec.ecareapp.ui.fragment.launcher.HelperServiceCodesFragment;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Getting in from the start through the app's own screens to the home, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginTest {

    /**
     * New for each test, with a new backend.
     */
    Host host;
    /** The backend's line, reached by its number as the user types it (with the 0). */
    SubscriberState.Line line;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // The device registration is kept across tests in this JVM; a new test has a new backend.
        DataManager.deviceInfoRepository = null;
        // The first line the backend holds; tests log in as it or give it a password.
        line = host.backend.state().lines.get(0);
        // showsTheLine and switchToPro look for formatPrice(64000) on the homes.
        line.balance = 64000;
        // showsTheLine looks for formatVolume(2048) as what is left of this package.
        line.packages.add(HomeTest.pack("NET5", "INTERNET", 5120, 2048));
    }

    @After
    public void tearDown() {
        // Ends the activities, so the process lifecycle goes to the background, and stops the
        // backend.
        host.stop();
    }

    /** The next activity the screen started, started as Android would; fails when there is none in time. */
    Activity next(Activity from) throws Exception {
        // Fails the test when nothing with a component is started within waitFor's 30 s.
        assertTrue(host.waitFor(() -> {
            // a permission request (the notifications') is answered by no screen of the app
            if (peek(from) != null && peek(from).getComponent() == null && shadowOf(from).getNextStartedActivity() == null) {
                shadowOf(from.getApplication()).getNextStartedActivity();
            }
            // Only an intent naming a screen ends the wait.
            return peek(from) != null && peek(from).getComponent() != null;
        }));
        // follow takes the intent that peek saw and launches it.
        return host.follow(from);
    }

    /** A tap a moment after the last one (the screens drop taps less than 300 ms apart). */
    static void tap(View view) {
        // idleFor moves the clock a second and runs what falls due, so the 300 ms guard lets the
        // tap through; no idle follows the click, and callers wait for its effect themselves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /**
     * Looks without taking: the activity's own queue first, then the application's, for activities
     * started from the application context.
     */
    static Intent peek(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null ? next : shadowOf(from.getApplication()).peekNextStartedActivity();
    }

    /** The login page as a new user reaches it: the launcher, then the intro; the number typed in. */
    Activity openLogin(String number) throws Exception {
        // A user with no session is sent from the launcher to the intro.
        Activity intro = next(host.launch(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)));
        tap(intro.findViewById(R.id.finish_tv_intro_activity));
        Activity login = next(intro);
        // The intro's finish leads to the login page.
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.phone_number_edt)).setText(number);
        return login;
    }

    /** The code page with the code the backend sent to the number typed in. */
    void typeCode(Activity code, String msisdn) throws Exception {
        // Waits for the backend to issue the code, then types it into the code field.
        assertTrue(host.waitFor(() -> host.backend.state().otpCodes.containsKey(msisdn)));
        ((EditText) code.findViewById(R.id.verify_et_activation_code_activity)).setText(host.backend.state().otpCodes.get(msisdn));
    }

    /** The password login page of the number, with its captcha answered. */
    Activity passwordPage() throws Exception {
        Activity login = openLogin("0" + line.msisdn);
        tap(login.findViewById(R.id.login_by_pass_tv));
        Activity byPass = next(login);
        assertTrue(byPass instanceof LoginByPasswordActivity);
        // The captcha is answered only once the image shows and the backend holds its answer; a
        // single one is expected, so the first value is taken.
        assertTrue(host.waitFor(() -> byPass.findViewById(R.id.captcha_iv).getVisibility() == View.VISIBLE
                && !host.backend.state().captchas.isEmpty()));
        ((EditText) byPass.findViewById(R.id.captcha_et)).setText(host.backend.state().captchas.values().iterator().next());
        return byPass;
    }

    /** The simple home shows the line's credit and what is left of its package. */
    SimpleHomeActivity showsTheLine(Activity activity) throws Exception {
        SimpleHomeActivity home = (SimpleHomeActivity) activity;
        // Compares against the app's own formatPrice of 64000, so formatting and locale match.
        assertTrue(host.waitFor(() -> AppUtils.formatPrice(home, 64000).equals(home.chargeRemainsTv.getText().toString())));
        // packagesLoaded must be true first, else the package text may not be set yet.
        assertTrue(host.waitFor(() -> home.packagesLoaded));
        assertEquals(AppUtils.formatVolume(2048), home.allPackagesTv.getText().toString());
        return home;
    }

    /** "Switch to pro": the launcher starts again and, with no passcode set, opens the pro home, which shows the line. */
    MainActivity switchToPro(SimpleHomeActivity simple) throws Exception {
        // Switching to pro restarts the launcher, which opens the pro home since no passcode is
        // set.
        tap(simple.findViewById(R.id.switch_to_pro_home_cv_simple_home_activity));
        Activity launcher = next(simple);
        assertTrue(launcher instanceof LauncherActivity);
        MainActivity main = (MainActivity) next(launcher);
        HomeFragment home = HomeTest.homeOf(main);
        assertTrue(host.waitFor(() -> AppUtils.formatPrice(main, 64000).equals(home.chargeRemainsTv.getText().toString())));
        assertTrue(host.waitFor(() -> home.summaryAdapter != null));
        // The second summary entry is expected to be the internet one from setUp's package.
        assertEquals(SummaryUsage.SummaryType.NET, home.summaryAdapter.usages.get(1).getSummaryType());
        return main;
    }

    /** The key the app encrypts card data with, as the login stored it. */
    String cardKey() {
        // Gives "" when nothing is stored, so a login that saved no key fails the comparison with
        // the session's key.
        return PreferenceStore.getString(host.context(), PreferenceStore.PreferenceKey.SHARED_SECRET_KEY, "");
    }

    /** The settings, from the pro home's menu. */
    SettingActivity settings(MainActivity main) throws Exception {
        // The menu is its own activity, reached from the home fragment's menu icon.
        tap(main.findViewById(R.id.menu_iv_home_fragment));
        Activity menu = next(main);
        tap(menu.findViewById(R.id.setting_ll_menu_activity));
        return (SettingActivity) next(menu);
    }

    @Test
    public void theLineLogsInWithTheSmsCodeSeesBothHomesAndAfterAPasscodeIsSetARestartAsksForIt() throws Exception {
        Activity login = openLogin("0" + line.msisdn);
        host.screenshot(login, "login-1-otp");
        tap(login.findViewById(R.id.login_btn_login_fragment));
        Activity code = next(login);
        assertTrue(code instanceof ActivationCodeActivity);
        typeCode(code, line.msisdn);
        SimpleHomeActivity simple = showsTheLine(next(code));
        assertEquals(1, host.backend.state().lines.size());
        // The key stored at login is the one the backend's session holds.
        assertEquals(host.backend.state().sessions.get(0).key, cardKey());
        MainActivity main = switchToPro(simple);

        SettingActivity settings = settings(main);
        // Turning the switch on opens the passcode page, where 1357 is typed twice (entry and
        // repeat).
        tap(settings.biometricSwitch);
        Activity store = next(settings);
        ((EditText) store.findViewById(R.id.pin_et_pin_activity)).setText("1357");
        ((EditText) store.findViewById(R.id.pin_et_pin_activity)).setText("1357");
        // Lets the passcode be saved before the app is started again.
        host.idle();

        // (LaunchTest checks that a wrong passcode is refused)
        Activity launcher = host.launch(LauncherActivity.class, new Intent(Intent.ACTION_MAIN));
        // With a passcode set, the launcher asks for it before the home.
        Activity pin = next(launcher);
        assertTrue(pin instanceof PinActivity);
        ((EditText) pin.findViewById(R.id.pin_et_pin_activity)).setText("1357");
        host.idle();
        // The launcher gets the passcode page's result as Android would hand it back.
        shadowOf(launcher).receiveResult(pin.getIntent(), shadowOf(pin).getResultCode(), null);
        assertTrue(next(launcher) instanceof MainActivity);
        // The session's token is still the one the app holds.
        assertEquals("Bearer " + host.backend.state().sessions.get(0).token, DeviceUtils.getAuthToken(launcher));
    }

    /** A code that the SMS retriever hands in fills the field and is verified once; the line goes home. */
    @Test
    public void theSmsRetrieversCodeIsVerifiedOnceAndTheLineGoesHome() throws Exception {
        Activity login = openLogin("0" + line.msisdn);
        tap(login.findViewById(R.id.login_btn_login_fragment));
        Activity code = next(login);
        assertTrue(host.waitFor(() -> host.backend.state().otpCodes.containsKey(line.msisdn)));
        // Broadcasts what the SMS retriever sends: success status and a message holding the
        // backend's code.
        Intent sms = new Intent(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION);
        sms.putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS, com.google.android.gms.common.api.Status.RESULT_SUCCESS);
        sms.putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code: " + host.backend.state().otpCodes.get(line.msisdn));
        code.sendBroadcast(sms);
        showsTheLine(next(code));
        // The code came in once and is verified once: a single verify request.
        assertEquals(1, host.backend.requests().stream().filter(r -> r.path.equals("/auth/otp/verify")).count());
    }

    @Test
    public void aNewNumberSignsUpWithTheSmsCodeNamesAReferrerAndGoesHome() throws Exception {
        Activity login = openLogin("09351112233");
        tap(login.findViewById(R.id.login_btn_login_fragment));
        Activity code = next(login);
        typeCode(code, "9351112233");

        // A number the backend did not know signs up and is asked for a referrer.
        Activity referral = next(code);
        assertTrue(referral instanceof EnterReferralUserActivity);
        // Verifying the code added the line to the backend.
        SubscriberState.Line added = host.backend.state().line("9351112233");
        assertNotNull(added);
        ((EditText) referral.findViewById(R.id.referral_user_number_et_enter_referral_user_activity)).setText("0" + line.msisdn);
        tap(referral.findViewById(R.id.submit_referral_user_number_btn_enter_referral_user_activity));
        assertTrue(next(referral) instanceof SimpleHomeActivity);
        // The referrer is stored without the leading 0 that was typed.
        assertEquals(line.msisdn, added.attributes.get("referralUser"));
    }

    @Test
    public void theLineLogsInWithItsPasswordAndTheSettingsOfferToChangeIt() throws Exception {
        line.password = "Secret123";
        Activity byPass = passwordPage();
        host.screenshot(byPass, "login-2-password");
        ((EditText) byPass.findViewById(R.id.static_pass_et)).setText("Secret123");
        tap(byPass.findViewById(R.id.login_btn));
        MainActivity main = switchToPro(showsTheLine(next(byPass)));

        SettingActivity settings = settings(main);
        tap(settings.findViewById(R.id.pass_manager_ll_setting_activity));
        Activity manager = next(settings);
        // The line has a password, so the manager asks for the old one.
        assertEquals(View.VISIBLE, manager.findViewById(R.id.old_pass_rl).getVisibility());
        // A password login stores the session's key just as the SMS login does.
        assertEquals(host.backend.state().sessions.get(0).key, cardKey());
    }

    @Test
    public void anInvalidNumberKeepsThePasswordLoginOffUntilAValidOneIsTyped() throws Exception {
        Activity byPass = passwordPage();
        EditText number = byPass.findViewById(R.id.phone_number_edt);
        // A short number keeps login off even with a password typed.
        number.setText("0935");
        ((EditText) byPass.findViewById(R.id.static_pass_et)).setText("Secret123");
        assertFalse(byPass.findViewById(R.id.login_btn).isEnabled());
        number.setText("0" + line.msisdn);
        assertTrue(byPass.findViewById(R.id.login_btn).isEnabled());
        // Dropping the last digits turns login off again, so the check runs on each change.
        number.setText("0" + line.msisdn.substring(0, 8));
        assertFalse(byPass.findViewById(R.id.login_btn).isEnabled());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndTheLineGoesHome() throws Exception {
        // The backend must show this value replaced once the reset is done.
        line.password = "OldSecret1";
        Activity byPass = passwordPage();
        tap(byPass.findViewById(R.id.forget_pass_tv));
        Activity reset = next(byPass);
        assertTrue(reset instanceof LoginAndResetActivity);
        // The reset asks for an SMS code for the line.
        tap(reset.findViewById(R.id.otp_btn_login_reset_fragment));

        Activity code = next(reset);
        typeCode(code, line.msisdn);
        // After the code is verified, the same page shows the new password fields.
        assertTrue(host.waitFor(() -> code.findViewById(R.id.new_pass_et) != null));
        ((EditText) code.findViewById(R.id.new_pass_et)).setText("NewSecret2");
        ((EditText) code.findViewById(R.id.rep_new_pass_et)).setText("NewSecret2");
        host.screenshot(code, "login-3-new-password");
        tap(code.findViewById(R.id.confirm_btn_reset_pass_fragment));

        // The reset reached the backend's line before the home shows.
        assertTrue(host.waitFor(() -> "NewSecret2".equals(line.password)));
        showsTheLine(next(code));
    }

    /** The login page's service codes open on the post-paid panel, and a rotation keeps it open. */
    @Test
    public void theServiceCodesOpenOnThePostPaidPanelAndARotationKeepsIt() throws Exception {
        Activity login = openLogin("0" + line.msisdn);
        tap(login.findViewById(R.id.helper_codes_cv_login_activity));
        // The post-paid selector disabled is taken as its panel open, the pre-paid one enabled as
        // closed.
        assertTrue(host.waitFor(() -> codesOf(login) != null && !codesOf(login).includePostPaidLl.isEnabled()));
        assertTrue(codesOf(login).includePrePaidLl.isEnabled());

        // Save, destroy and restore, as on a rotation; the returned activity is the new one.
        Activity rotated = host.recreate(login);
        // The fragment is restored and its view rebuilt before its selectors are read.
        assertTrue(host.waitFor(() -> codesOf(rotated) != null && codesOf(rotated).getView() != null));
        assertTrue(host.waitFor(() -> !codesOf(rotated).includePostPaidLl.isEnabled()));
        assertTrue(codesOf(rotated).includePrePaidLl.isEnabled());
    }

    /**
     * null when the container holds no fragment; a cast error when it holds another kind.
     */
    static HelperServiceCodesFragment codesOf(Activity login) {
        return (HelperServiceCodesFragment) ((FragmentActivity) login).getSupportFragmentManager()
                .findFragmentById(R.id.container_full_page_login_activity);
    }
}
