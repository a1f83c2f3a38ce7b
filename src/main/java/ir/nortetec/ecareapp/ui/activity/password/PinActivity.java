/*
 * Runs a four-digit passcode screen in one of two modes, chosen by the "store_pass" extra. In
 * check mode each full entry is compared with DeviceUtils.getSavedPasscode, and a match finishes
 * with RESULT_OK. In store mode the user types the code twice. A matching repeat may set the
 * biometric flag, then saves the code and finishes one second later. The whole flow runs from
 * afterTextChanged, and firstPasscode carries the first entry from one call to the next.
 */
package ir.nortetec.ecareapp.ui.activity.password;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.utils.DeviceUtils;

import androidx.core.content.ContextCompat;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import ir.nortetec.ecareapp.utils.PreferenceStore;

public class PinActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.pin_et_pin_activity) public EditText editText;
    @BindView(R.id.pass_hint_pin_activity) public TextView hint;


    /**
     * Set from ButterKnife.bind in onCreate; the PinActivity_ViewBinding it returns fills editText
     * and hint.
     */
    public Unbinder binder;
    /**
     * True only when the launching intent carried store_pass=true; it picks the set-passcode
     * branch in afterTextChanged.
     */
    public boolean storePass = false;
    /**
     * Stays empty until the first four-digit entry in store mode, so its length tells the first
     * entry from the repeat.
     */
    public String firstPasscode = "";
    public String repeatedPasscode = "";
    public static final String TAG = PinActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);

        binder = ButterKnife.bind(this, getWindow().getDecorView());


        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The branch runs only when the extra is true, so storePass becomes true here; otherwise
        // it stays false and the layout's own hint text is kept.
        if (getIntent() != null && getIntent().getBooleanExtra("store_pass", false)) {
            storePass = getIntent().getBooleanExtra("store_pass", false);
            hint.setText(R.string.enter_a_passcode);
        }

        // The listener is this activity, so each edit reaches afterTextChanged below.
        editText.addTextChangedListener(this);
        editText.requestFocus();
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only a complete four-character entry is acted on. The clear() calls below edit the same
        // Editable, which re-enters this method with length 0, and that call is ignored.
        if (editable.length() == 4) {
            if (storePass) {
                // After a mismatch firstPasscode is kept, so the next four digits are checked
                // again as a repeat of the same first code.
                if (firstPasscode.length() < 4) {
                    firstPasscode = editable.toString();
                    editable.clear();
                    hint.setText(R.string.repeat_passcode);
                } else {
                    repeatedPasscode = editable.toString();
                    if (repeatedPasscode.equals(firstPasscode)) {
                        // Reached only when the repeat equals the first entry. For example, 1234
                        // then 1234 gets here, while 1234 then 1243 falls to the mismatch branch.
                        KeyguardManager keyguardManager = (KeyguardManager)this.getSystemService(Context.KEYGUARD_SERVICE);
                        PackageManager pm = this.getPackageManager();
                        // A missing permission only skips the biometric setup; the passcode is still stored below.
                        biometricSetup:
                        {
                            // Without a secure lock screen only a message is shown and
                            // BIOMETRIC_AUTHENTICATION is not written, so any earlier value stays.
                            if ( !keyguardManager.isKeyguardSecure() ) {
                                showSuccessSnackbar(getString(R.string.device_not_supported));
                            } else {
                                // Android 9 (P) and later check USE_BIOMETRIC; older versions
                                // check USE_FINGERPRINT.
                                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ){
                                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_BIOMETRIC) != PackageManager.PERMISSION_GRANTED) {
                                        showSuccessSnackbar(getString(R.string.no_permission_granted));
                                        break biometricSetup;
                                    }
                                } else {
                                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                                        showSuccessSnackbar(getString(R.string.not_permission_granted_for_android_below_9));
                                        break biometricSetup;
                                    }
                                }
                                // The flag is written true only when the device has a fingerprint
                                // feature, and false otherwise.
                                if (pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                                    showSuccessSnackbar(getString(R.string.task_done_successfully));
                                    PreferenceStore.putBoolean(getApplicationContext(), PreferenceStore.PreferenceKey.BIOMETRIC_AUTHENTICATION, true);
                                } else {
                                    PreferenceStore.putBoolean(getApplicationContext(), PreferenceStore.PreferenceKey.BIOMETRIC_AUTHENTICATION, false);
                                }
                            }
                        }

                        // The result and the passcode are saved at once. finish is delayed by 1000
                        // ms on the main looper, which leaves the screen and its snackbar up for
                        // that time.
                        setResult(RESULT_OK);
                        PreferenceStore.putString(
                                getApplicationContext(),
                                PreferenceStore.PreferenceKey.PASSWORD,
                                repeatedPasscode);

                        Handler handler = new Handler(getMainLooper());
                        handler.postDelayed(this::finish, 1000);
                    } else {
                        // Clears the same Editable, so the user can type the repeat again against
                        // the kept firstPasscode.
                        editText.getText().clear();
                        showErrorSnackbar(getString(R.string.passcode_not_equals));
                    }
                }
            } else {

                if (editable.length() == 4) {
                    // Check mode, where the saved passcode comes from DeviceUtils rather than
                    // straight from PreferenceStore.
                    String password = DeviceUtils.getSavedPasscode(PinActivity.this);

                    if (editable.toString().equals(password)) {

                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // The field is cleared after a wrong code so the next four digits start a
                        // fresh attempt. The activity stays open with no result set.
                        showErrorSnackbar(getString(R.string.wrong_passcode));
                        editable.clear();
                    }
                }
            }
        }
    }
}
