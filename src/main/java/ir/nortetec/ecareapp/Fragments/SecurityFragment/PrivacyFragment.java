/*
 * Lets the user turn the app-lock pass code on or off, pick the lock timeout and toggle
 * fingerprint unlock, saving each choice through the preferences object from Application.
 * onCreateView injects the views and calls setupViews to attach listeners and fill the spinner.
 * onResume then sets the switches from stored state, relying on setupViews having assigned
 * preferences. Turning the pass code on opens LockSettingActivity to register a pin, which answers
 * through onActivityResult with request code 300. startFingerprint's callbacks adjust the
 * fingerprint row and the fingerprintPending flag that the switch listener and result handler
 * check.
 */
package ir.nortetec.ecareapp.Fragments.SecurityFragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.example.fingerprintauthentication.HamiFingerprintAvalability;
import com.example.fingerprintauthentication.HamiFingerprintHandler;

import ir.nortetec.ecareapp.Activity.LockSettingActivity;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Utils.MyPreferencesManager;

import java.util.Arrays;

public class PrivacyFragment extends BaseFragment {

    private String[] lockTimeTitles;
    private String[] lockTimeValues;
    private HamiFingerprintHandler fingerprintHandler;
    private MyPreferencesManager preferences;
    /**
     * Stays true until the handler reports no enrolled fingerprints, and onResume sets it true
     * again whenever startFingerprint returns true.
     */
    private boolean fingerprintPending = true;
    private boolean fingerprintAvailable = true;
    LinearLayout pinCodeLayout;
    LinearLayout fingerprintLayout;
    protected SwitchCompat passCodeSwitch;
    protected SwitchCompat fingerprintSwitch;
    protected Spinner pinTimeSpinner;
    protected TextView fingerprintMessage;


    public void openChangePassCode() {
        Intent intent = new Intent(getActivity(), LockSettingActivity.class);
        intent.putExtra("lock_screen_mode", "change_mode");
        getActivity().startActivity(intent);
    }


    /**
     * On API 23 and above it builds a new handler and returns whatever checkAvailability returns.
     * Below that it returns false without touching the views, so onResume stores fingerprint as
     * disabled.
     */
    public boolean startFingerprint() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintHandler = new HamiFingerprintHandler(getContext());
            return fingerprintHandler.checkAvailability(new HamiFingerprintAvalability() {

                @Override
                public void onHardwareUnavailable() {
                    fingerprintAvailable = false;
                    fingerprintLayout.setVisibility(View.GONE);
                }

                @Override
                public void onNoFingerprintsEnrolled() {

                    if (fingerprintAvailable) {
                        fingerprintLayout.setVisibility(View.VISIBLE);
                        fingerprintMessage.setVisibility(View.VISIBLE);
                        fingerprintSwitch.setChecked(false);
                    }
                    fingerprintPending = false;

                }

                @Override
                public void onUnsupportedOsVersion() {
                    fingerprintLayout.setVisibility(View.GONE);
                }
            });
        }
        return false;
    }


    public void setupViews() {


        // Assigned here because onResume dereferences this field without its own lookup.
        preferences = Application.getPreferences();

        // The arrays pair by index: the spinner shows lockTimeTitles and its listener stores
        // lockTimeValues at the same position, so both resources need the same length and order.
        lockTimeTitles = getActivity().getResources().getStringArray(R.array.lock_time_title);
        lockTimeValues = getActivity().getResources().getStringArray(R.array.lock_time_value);


        passCodeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            final MyPreferencesManager preferences = Application.getPreferences();
            if (isChecked) {
                // When onResume checks the switch, the lock is already enabled, so this guard
                // keeps a resume from launching registration again.
                if (!preferences.isAppLockEnabled()) {
                    Intent intent = new Intent(getContext(), LockSettingActivity.class);
                    intent.putExtra("lock_screen_mode", "register_mode");
                    startActivityForResult(intent, 300);
                }

            } else {
                // Switching off also clears the stored pin and resets the timeout, so a later
                // re-enable starts from registration.
                preferences.setAppLockEnabled(false);
                Application.getPreferences().setAppLockPin("");
                pinTimeSpinner.setSelection(0);
                Application.getPreferences().setLockTimeout("1");
                pinCodeLayout.setVisibility(View.GONE);
                fingerprintLayout.setVisibility(View.GONE);
            }

        });

        fingerprintSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                // While pending, the method stores fingerprint enabled and returns. Otherwise it
                // shows the registration message and falls through to setChecked(false). That
                // undoes the user's toggle and fires this listener again with false, which stores
                // fingerprint disabled.
                if (fingerprintPending) {
                    fingerprintSwitch.setChecked(isChecked);
                    Application.getPreferences().setFingerprintEnabled(true);
                    return;
                } else {
                    fingerprintMessage.setVisibility(View.VISIBLE);

                }
            } else {
                Application.getPreferences().setFingerprintEnabled(false);
            }
            fingerprintSwitch.setChecked(false);
        });


        pinTimeSpinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_spinner_blue, lockTimeTitles));
        pinTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                preferences.setLockTimeout(lockTimeValues[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Preselect the stored lock time
        for (String time : lockTimeValues) {
            // If the saved timeout equals the third value, position 2 is selected; with no match
            // the spinner stays at its default first position.
            if (time.equals(preferences.getLockTimeout())) {
                pinTimeSpinner.setSelection(Arrays.asList(lockTimeValues).indexOf(time));
            }
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 300: pass code registration started from the pass code switch
        if (requestCode == 300 && data != null && data.getExtras().get("authenticated").equals("true") && fingerprintPending) {

            // Runs only for an "authenticated" extra of "true" while fingerprint is still pending.
            // It turns on the fingerprint switch and preference; the pass code switch is set
            // afterwards from stored state in onResume.
            fingerprintSwitch.setChecked(true);
            Application.getPreferences().setFingerprintEnabled(true);

        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NestedScrollView view = (NestedScrollView) inflater.inflate(R.layout.fragment_privacy, container, false);
        ButterKnife.inject(this, view);


        setupViews();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checking passCodeSwitch fires its listener, but with the lock already enabled no
        // registration screen opens.
        if (preferences.isAppLockEnabled()) {
            pinCodeLayout.setVisibility(View.VISIBLE);
            passCodeSwitch.setChecked(true);
            if (startFingerprint()) {
                fingerprintLayout.setVisibility(View.VISIBLE);
                fingerprintMessage.setVisibility(View.GONE);
                fingerprintPending = true;

            } else {
                // Forcing the stored flag off here means the check below leaves the fingerprint
                // switch unchanged.
                preferences.setFingerprintEnabled(false);
            }
            if (preferences.isFingerprintEnabled()) {
                fingerprintSwitch.setChecked(true);
            }
        } else {
            pinCodeLayout.setVisibility(View.GONE);
            // Unchecking fires the pass code listener only if the switch was on, which then clears
            // the stored pin and timeout.
            passCodeSwitch.setChecked(false);
        }

    }
}
