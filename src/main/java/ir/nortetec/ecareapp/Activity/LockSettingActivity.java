/*
 * Drives the pass code screen as a small step machine. onCreate reads the mode and picks the first
 * step; each tap on submit checks the typed code against the current step and either stays, moves
 * to another step through setStep, or ends through finishAuthenticated. The fields mode, step and
 * firstCode carry state between taps, and the stored pin and lock flag live in Application's
 * preferences.
 */
package ir.nortetec.ecareapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Utils.MyPreferencesManager;

/**
 * The app lock's pass code screen, in the mode the "lock_screen_mode" extra names:
 * "register_mode" sets a new 4-digit code (typed twice) and turns the lock on; "change_mode" asks
 * for the current code, then a new one twice; "auth_mode" (also the default) asks for the code.
 * A finished step returns RESULT_OK with the extra "authenticated" = "true".
 */
public class LockSettingActivity extends BaseActivity {
    static final int CODE_LENGTH = 4;

    TextView titleText;
    TextView messageText;
    EditText codeEdit;
    Button submitButton;

    private String mode;
    /** "current" (check the old code), "new", "repeat" (same code again). */
    private String step;
    /**
     * The code typed at the "new" step, held until the "repeat" step compares against it.
     */
    private String firstCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_setting);
        titleText = (TextView) findViewById(R.id.text_lock_setting_title);
        messageText = (TextView) findViewById(R.id.text_lock_setting_message);
        codeEdit = (EditText) findViewById(R.id.edittext_lock_setting_code);
        submitButton = (Button) findViewById(R.id.button_lock_setting_submit);

        mode = getIntent().getStringExtra("lock_screen_mode");
        // A missing extra behaves as auth_mode.
        if (mode == null) mode = "auth_mode";
        // Only register_mode skips checking the old code; change_mode and auth_mode both start at
        // "current".
        setStep("register_mode".equals(mode) ? "new" : "current");
        submitButton.setOnClickListener(v -> submit());
    }

    private void setStep(String step) {
        this.step = step;
        // Each step starts with an empty field, so the code from the previous step is never
        // submitted again.
        codeEdit.setText("");
        switch (step) {
            case "new":
                titleText.setText(R.string.lock_enter_new_code);
                break;
            case "repeat":
                titleText.setText(R.string.lock_repeat_code);
                break;
            default:
                titleText.setText(R.string.lock_enter_code);
        }
    }

    void submit() {
        String code = codeEdit.getText().toString();
        // Only the length is checked here; for example "123" shows lock_code_length and keeps the
        // same step.
        if (code.length() != CODE_LENGTH) {
            messageText.setText(R.string.lock_code_length);
            return;
        }
        messageText.setText("");
        MyPreferencesManager preferences = Application.getPreferences();
        switch (step) {
            case "current":
                // A wrong code clears the field and stays at "current"; there is no limit on
                // attempts.
                if (!code.equals(preferences.getAppLockPin())) {
                    codeEdit.setText("");
                    messageText.setText(R.string.lock_wrong_code);
                } else if ("change_mode".equals(mode)) {
                    setStep("new");
                } else {
                    finishAuthenticated();
                }
                break;
            case "new":
                firstCode = code;
                setStep("repeat");
                break;
            // Reached only at "repeat". For example, new "1234" then "1243" goes back to "new";
            // the message stays because setStep does not clear messageText.
            default:
                if (!code.equals(firstCode)) {
                    messageText.setText(R.string.lock_codes_differ);
                    setStep("new");
                } else {
                    // Both register_mode and change_mode end here, so the lock is switched on
                    // either way.
                    preferences.setAppLockPin(code);
                    preferences.setAppLockEnabled(true);
                    finishAuthenticated();
                }
        }
    }

    private void finishAuthenticated() {
        Intent result = new Intent();
        result.putExtra("authenticated", "true");
        setResult(RESULT_OK, result);
        finish();
    }
}
