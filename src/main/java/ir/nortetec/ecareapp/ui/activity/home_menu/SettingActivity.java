/*
 * Reads and writes the app's local settings through PreferenceStore, shows or hides an update row
 * by comparing version strings, and calls the auth service for sessions and logout. Views are
 * filled by ButterKnife.bind in onCreate, so the public view fields stay null before that call.
 * The biometric switch and onActivityResult work as a pair through request code 1. Every network
 * call is added to one CompositeDisposable that onDestroy disposes together with the bindings.
 */
package ir.nortetec.ecareapp.ui.activity.home_menu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.auth.SessionInquiryResult;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.auth.LoginActivity;
import ir.nortetec.ecareapp.ui.activity.password.PinActivity;
import ir.nortetec.ecareapp.ui.adapter.SessionAdapter;
import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.PreferenceStore.PreferenceKey;

import java.util.List;

/**
 * The settings of the menu: unlock with the app passcode and biometrics, dark theme, the login
 * password, the open sessions, logout and the update to a newer version. Its views are the ones
 * SettingActivity_ViewBinding binds.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Public and unassigned here because ButterKnife.bind writes each view into these fields by
     * name.
     */
    public TextView toolbarTitle;
    public SwitchCompat biometricSwitch;
    public LinearLayout softUpdateLinearLayout;
    public TextView currentVersionTextView;
    public ImageView arrowIv;
    public TextView updateTv;
    public SwitchCompat themeSwitch;
    public ImageView backBtn;
    public RelativeLayout toolbar;
    public ImageView chevronIv;
    public ImageView chevronPass;
    public ImageView changeThemeIv;
    public LinearLayout container;
    public Unbinder unbinder;
    /**
     * Holds the sessions, end-session and logout calls so that onDestroy can dispose any call
     * still running.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Replaced by a new sheet each time showSessions succeeds.
     */
    public BottomSheetDialog sessionsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run before any view field is used; every line after it in onCreate dereferences a
        // bound view.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        toolbarTitle.setText(R.string.settings);
        // The same literal is the left side of the version comparison on the next lines, so both
        // must change together.
        currentVersionTextView.setText("5.11.1");

        // The update row shows while the config names a newer version than this build.
        ConfigResult.Result.Data.Version.Android android = MciApp.instance.getConfigResult().getResult().getData().getVersion().getAndroid();
        // With this build at "5.11.1", a config version of "5.12.0" shows the row and "5.11.1"
        // hides it.
        softUpdateLinearLayout.setVisibility(isVersionLower("5.11.1", android.getCurrentVersion()) ? View.VISIBLE : View.GONE);

        // Unlocking with biometrics needs an app passcode first, which PinActivity stores.
        biometricSwitch.setChecked(PreferenceStore.getBoolean(this, PreferenceKey.BIOMETRIC_AUTHENTICATION, false));
        // setChecked above runs before this listener exists, so restoring the saved state neither
        // opens PinActivity nor rewrites the preference.
        biometricSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                // Request code 1 is the one onActivityResult checks. The preference is not set to
                // true here, and nothing else in this class writes true.
                startActivityForResult(new Intent(this, PinActivity.class).putExtra("store_pass", true), 1);
            } else {
                PreferenceStore.putBoolean(this, PreferenceKey.BIOMETRIC_AUTHENTICATION, false);
            }
        });

        // Also restored before its listener is attached, so opening the page does not call
        // setDefaultNightMode.
        themeSwitch.setChecked(PreferenceStore.getBoolean(this, PreferenceKey.DARK_MODE, false));
        themeSwitch.setOnCheckedChangeListener((button, checked) -> {
            PreferenceStore.putBoolean(this, PreferenceKey.DARK_MODE, checked);
            // Changes the night mode for the whole app process, not just this screen.
            AppCompatDelegate.setDefaultNightMode(checked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No passcode was stored: the switch goes back off.
        if (requestCode == 1 && resultCode != RESULT_OK) {
            // This fires the switch listener with checked false, which also writes false to
            // BIOMETRIC_AUTHENTICATION.
            biometricSwitch.setChecked(false);
        }
    }

    /**
     * Dispatches by view id; ids not listed are ignored, and any tap the base class gate refuses
     * is dropped.
     */
    public void onClick(View view) {
        if (!isClickAllowed()) return;
        switch (view.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
            case R.id.soft_update_ll_setting_activity:
                // Opens the config's download address in whatever app handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MciApp.instance.getConfigResult().getResult().getData().getVersion().getAndroid().getDownloadUrl())));
                break;
            case R.id.pass_manager_ll_setting_activity:
                // Tells the password page whether a login password is already stored.
                startActivity(new Intent(this, PasswordManagerActivity.class)
                        .putExtra("IS_PASS_SET", PreferenceStore.getBoolean(this, PreferenceKey.LOGIN_BY_PASS, false)));
                break;
            case R.id.session_manager_ll_setting_activity:
                showSessions();
                break;
            case R.id.logout_account_cv_setting_activity:
                logout();
                break;
        }
    }

    /** The open sessions in a sheet; ending one takes it off the list. */
    public final void showSessions() {
        // The loading dialog is dismissed in both onSuccess and onError, so it cannot stay open
        // after the call ends.
        showLoadingDialog();
        disposables.add(CommonUtils.applySchedulers(CommonUtils.retryWithDelay(2, 2000,
                        DataManager.getInstance().getAuthService().getSessions()).subscribeOn(Schedulers.io()), Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<SessionInquiryResult>() {
                    @Override
                    public void onSuccess(SessionInquiryResult result) {
                        dismissLoadingDialog();
                        // Passed straight to the adapter, which then owns the list that endSession
                        // removes from.
                        List<SessionInquiryResult.Result.Data> sessions = result.getResult().getData();
                        RecyclerView list = new RecyclerView(SettingActivity.this);
                        list.setLayoutManager(new LinearLayoutManager(SettingActivity.this));
                        // The adapter is built with a null listener, then given one that captures
                        // the adapter itself.
                        SessionAdapter adapter = new SessionAdapter(sessions, null);
                        // The position argument is unused; endSession finds the row by matching
                        // its session id instead.
                        adapter.clickListener = (sessionId, position) -> endSession(adapter, sessionId);
                        list.setAdapter(adapter);
                        sessionsDialog = new BottomSheetDialog(SettingActivity.this);
                        sessionsDialog.setContentView(list);
                        sessionsDialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        showErrorMessage(e);
                    }
                }));
    }

    public final void endSession(SessionAdapter adapter, String sessionId) {
        // Shows no loading dialog; on success it changes only the open sheet's list.
        disposables.add(CommonUtils.applySchedulers(DataManager.getInstance().getAuthService().endSession(sessionId)
                        .subscribeOn(Schedulers.io()), Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<ResultWithOutData>() {
                    @Override
                    public void onSuccess(ResultWithOutData result) {
                        // Compares each row's auth uid with the ended id, removes that row and
                        // tells the adapter the position so only that row animates out.
                        for (int i = 0; i < adapter.sessions.size(); i++) {
                            if (adapter.sessions.get(i).getAuthUid().equals(sessionId)) {
                                adapter.sessions.remove(i);
                                adapter.notifyItemRemoved(i);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorMessage(e);
                    }
                }));
    }

    /** Ends this session on the server, forgets the user here and goes to the login page. */
    public final void logout() {
        showLoadingDialog();
        // A success clears the local session and restarts at login in a fresh task.
        disposables.add(CommonUtils.applySchedulers(DataManager.getInstance().getAuthService().logout()
                        .subscribeOn(Schedulers.io()), Schedulers.io())
                .onErrorResumeNext(new ProfileMapper<>(DataManager.getInstance().getAuthRepository()))
                .subscribeWith(new DisposableSingleObserver<ResultWithOutData>() {
                    @Override
                    public void onSuccess(ResultWithOutData result) {
                        dismissLoadingDialog();
                        // Cleared before the login page starts, so the login page opens with no
                        // stored session.
                        DeviceUtils.clearSession(SettingActivity.this);
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        showErrorMessage(e);
                    }
                }));
    }

    /** Whether dotted version x ("5.11.1") is below y. */
    public static boolean isVersionLower(String x, String y) {
        // Both strings need at least three dot-separated integer parts, or the parse or the index
        // throws.
        String[] a = x.split("\\."), b = y.split("\\.");
        for (int i = 0; i < 3; i++) {
            // Parts are compared as numbers, so "5.9.9" against "5.11.1" stops at 9 < 11 and
            // returns true, where a text comparison would not.
            if (Integer.parseInt(a[i]) != Integer.parseInt(b[i])) return Integer.parseInt(a[i]) < Integer.parseInt(b[i]);
        }
        // Reached only when all three parts are equal, so equal versions are not lower.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any call still in flight so its callbacks do not touch this finished activity.
        disposeSubscription(disposables);
        // Null when onCreate never reached the bind call.
        if (unbinder != null) unbinder.unbind();
    }
}
