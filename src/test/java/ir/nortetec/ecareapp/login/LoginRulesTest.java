/*
 * Drives the login, code, password-login, password manager and profile screens against Host's
 * backend and checks that refused input changes nothing there (no session opens, the stored
 * password stays) and that the screens' own checks keep the send buttons off. Each test builds a
 * new Host in setUp and ends it in tearDown. Taps reuse LoginTest's tap, which moves the main
 * looper on a second first, and every wait goes through host.waitFor, since the backend answers on
 * other threads. shows searches the view tree for text on screen, such as a snackbar's message.
 */
package ir.nortetec.ecareapp.login;

import static ir.nortetec.ecareapp.login.LoginTest.peek;
import static ir.nortetec.ecareapp.login.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import ir.nortetec.ecareapp.Host;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.backend.SubscriberState;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.activity.auth.ActivationCodeActivity;
import ir.nortetec.ecareapp.ui.activity.auth.LoginActivity;
import ir.nortetec.ecareapp.ui.activity.auth.LoginByPasswordActivity;
import ir.nortetec.ecareapp.ui.activity.home_menu.PasswordManagerActivity;
import ir.nortetec.ecareapp.ui.activity.home_menu.ProfileDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The rules getting in and the account rest on: wrong or stale codes, wrong captcha, weak or wrong passwords, bad email. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    /**
     * Built anew for each test; tests change its backend's state to set up a case and read that
     * state back in their assertions.
     */
    Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Clears the device registration held in a static field, so the device registers again
        // with this test's new backend.
        DataManager.deviceInfoRepository = null;
    }

    @After
    public void tearDown() {
        // Runs after failing tests too, so delayed posts and the process lifecycle settle and the
        // backend stops before the next test builds another.
        host.stop();
    }

    /** Whether a view under root shows exactly this text (e.g. a snackbar's message). */
    static boolean shows(View root, String text) {
        // A view counts only when its whole text matches and isShown holds, which needs it and all
        // its ancestors to be visible; a hidden view with the same text gives no match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return true;
        if (root instanceof android.view.ViewGroup) {
            // Depth first over the children, stopping at the first match.
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        // A view that is neither a match nor a group, or a group with no match under it (an empty
        // one too), gives false.
        return false;
    }

    /**
     * Types the number and taps login, then waits until login has started something and follows
     * it; the cast fails when that is not the code page.
     */
    ActivationCodeActivity askForCode(Activity login, String number) throws Exception {
        ((EditText) login.findViewById(R.id.phone_number_edt)).setText(number);
        tap(login.findViewById(R.id.login_btn_login_fragment));
        // waitFor gives false after 30 s, so the test fails instead of hanging.
        assertTrue(host.waitFor(() -> peek(login) != null));
        return (ActivationCodeActivity) host.follow(login);
    }

    @Test
    public void aWrongCodeIsClearedAndOpensNoSessionAndAStaleCodeSendsTheUserBackToAskAgain() throws Exception {
        Activity login = host.launch(LoginActivity.class, new Intent());
        ActivationCodeActivity code = askForCode(login, "09351112233");
        // The backend keys codes by the number without its leading 0: "09351112233" typed is found
        // under "9351112233".
        String sent = host.backend.state().otpCodes.get("9351112233");
        // Any code other than the one sent: "2222" when the sent one is "1111", else "1111".
        String wrong = sent.equals("1111") ? "2222" : "1111";
        code.activationCodeEdt.setText(wrong);
        // No tap follows; the full code is expected to go out once entered, and its refusal to
        // empty the field.
        assertTrue(host.waitFor(() -> code.activationCodeEdt.length() == 0));
        assertTrue(host.backend.state().sessions.isEmpty());
        assertFalse(code.isFinishing());

        // The code has run out (no code pending any more): the page closes and login says so.
        host.backend.state().otpCodes.clear();
        // The right digits now, but no code is pending, so the backend refuses it as run out and
        // the page is expected to finish.
        code.activationCodeEdt.setText(sent);
        assertTrue(host.waitFor(code::isFinishing));
        // The code page's own error snackbar times out first: a snackbar queued behind another is held
        // only weakly, so a garbage collection could drop login's before it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Robolectric does not hand results back by itself: the request login made is answered
        // with the code page's result code, as Android would.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(started.intent, shadowOf(code).getResultCode(), null);
        assertTrue(host.waitFor(() -> shows(login.getWindow().getDecorView(), login.getString(R.string.wrong_validaton_code))));
        assertTrue(host.backend.state().sessions.isEmpty());
    }

    @Test
    public void aNumberPastedWithTheCountryCodeAndSpacesAsksForItsCodeAndTheClipboardIsLeftAsCopied() throws Exception {
        Activity login = host.launch(LoginActivity.class, new Intent());
        ClipboardManager clipboard = (ClipboardManager) host.context().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("number", "+98 935 111 2233"));
        EditText number = login.findViewById(R.id.phone_number_edt);
        // Pastes as the context menu does, through the field's own paste handling.
        number.onTextContextMenuItem(android.R.id.paste);
        // "+98 935 111 2233" becomes "09351112233": the country code gives way to a 0 and the
        // spaces go.
        assertEquals("09351112233", number.getText().toString());
        assertEquals("+98 935 111 2233", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(login.findViewById(R.id.login_btn_login_fragment));
        // The code request reached the backend, under the number without its 0.
        assertTrue(host.waitFor(() -> host.backend.state().otpCodes.containsKey("9351112233")));
    }

    @Test
    public void aWrongCaptchaOpensNoSessionAndAWeakOrUnrepeatedPasswordCannotBeSent() throws Exception {
        // A second line; signIn later opens its session for the first line, not this one.
        SubscriberState.Line line = new SubscriberState.Line("9187654321", "PREPAID");
        line.password = "Secret123";
        host.backend.state().lines.add(line);
        Activity byPass = host.launch(LoginByPasswordActivity.class, new Intent().putExtra("LOGIN_PHONE_NUMBER", "9187654321"));
        // Opening the page fetches one captcha, which the backend stores with its answer.
        assertTrue(host.waitFor(() -> host.backend.state().captchas.size() == 1));
        String captcha = host.backend.state().captchas.values().iterator().next();
        ((EditText) byPass.findViewById(R.id.static_pass_et)).setText("Secret123");
        ((EditText) byPass.findViewById(R.id.captcha_et)).setText(captcha.equals("00000") ? "11111" : "00000");
        tap(byPass.findViewById(R.id.login_btn));
        // A reply is taken as handled once the request is logged and the button takes clicks
        // again.
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/auth/password/login") != null
                && byPass.findViewById(R.id.login_btn).isClickable()));
        assertEquals(400, host.backend.lastRequest("/auth/password/login").status);
        assertTrue(host.backend.state().sessions.isEmpty());

        // The password manager needs a signed-in line.
        host.signIn();
        // IS_PASS_SET true makes the page ask for the old password.
        PasswordManagerActivity set = host.launch(PasswordManagerActivity.class, new Intent().putExtra("IS_PASS_SET", true));
        ((EditText) set.findViewById(R.id.old_pass_et)).setText("Secret123");
        ((EditText) set.findViewById(R.id.new_pass_et)).setText("short1A");
        // "short1A" has 7 characters against 9 in "Better456"; the error shows while typing, with
        // no submit.
        assertEquals(View.VISIBLE, set.findViewById(R.id.error_pass_tv).getVisibility());
        ((EditText) set.findViewById(R.id.new_pass_et)).setText("Better456");
        ((EditText) set.findViewById(R.id.repeat_pass_et)).setText("Better457");
        assertEquals(View.VISIBLE, set.findViewById(R.id.not_equal_error_tv).getVisibility());
        // The repeat differs in its last digit, so submit stays off.
        assertFalse(set.findViewById(R.id.submit_new_pass_btn).isEnabled());
    }

    @Test
    public void aWrongOldPasswordChangesNothingAndABadEmailCannotBeSent() throws Exception {
        host.signIn();
        SubscriberState.Line line = host.backend.state().lines.get(0);
        // Set after signIn; the backend compares the old password typed against this value.
        line.password = "Secret123";
        PasswordManagerActivity edit = host.launch(PasswordManagerActivity.class, new Intent().putExtra("IS_PASS_SET", true));
        ((EditText) edit.findViewById(R.id.old_pass_et)).setText("Guess1234");
        ((EditText) edit.findViewById(R.id.new_pass_et)).setText("Better456");
        ((EditText) edit.findViewById(R.id.repeat_pass_et)).setText("Better456");
        tap(edit.findViewById(R.id.submit_new_pass_btn));
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/account/password") != null
                && edit.findViewById(R.id.submit_new_pass_btn).isClickable()));
        // The wrong old password leaves the stored one as it was and the page open.
        assertEquals("Secret123", line.password);
        assertFalse(edit.isFinishing());

        ProfileDetailsActivity profile = host.launch(ProfileDetailsActivity.class, new Intent());
        assertTrue(host.waitFor(() -> host.backend.lastRequest("/profile") != null));
        // Lets the fetched profile fill the fields first, so it cannot overwrite the email typed
        // next.
        host.idle();
        // An address with no "@"; the error shows and submit is off before anything is sent.
        profile.emailEt.setText("sara.example.com");
        assertEquals(View.VISIBLE, profile.invalidEmailTv.getVisibility());
        assertFalse(profile.submitBtn.isEnabled());
    }
}
