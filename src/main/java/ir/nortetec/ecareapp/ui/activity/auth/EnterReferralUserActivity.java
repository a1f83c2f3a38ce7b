/*
 * Last step of sign-up: the user may enter a referrer's phone number or skip, and goes on to the
 * home screen. Submitting sends the number, without one leading zero, as a profile attribute.
 * Skipping, going back or a successful submit calls openHome. openHome fetches the user profile,
 * stores it, and starts one of two home activities depending on whether this is the first launch.
 * openHome and startHome are static and take any activity.
 */
package ir.nortetec.ecareapp.ui.activity.auth;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.profile.ProfileAttributeServerModel;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.activity.SimpleHomeActivity;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

import android.app.Activity;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.profile.UserProfile;
import ir.nortetec.ecareapp.data.repository.AuthRepository;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class EnterReferralUserActivity extends BaseActivity {
    public static final String TAG = EnterReferralUserActivity.class.getName();
    @BindView(R.id.enter_app_btn_enter_referral_user_activity)
    public MaterialButton enterAppBtn;
    @BindView(R.id.referral_user_number_et_enter_referral_user_activity)
    public PhoneNumberEditText phoneNumberEditText;
    @BindView(R.id.submit_referral_user_number_btn_enter_referral_user_activity)
    public MaterialButton submitReferralNumber;
    @BindView(R.id.select_contact_iv_enter_referral_user)
    public ImageView selectContactIv;
    @BindView(R.id.loading_view_activity_sign_in)
    public SpinKitView loadingView;

    /**
     * Tracks the referral submission so going back can release it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public final void openNextScreen() {
        openHome(this);
    }

    /**
     * The home after a login, from this page or from the login pages that skip it, once the user's
     * data (the profile the home pages read) is stored.
     */
    public static void openHome(Activity activity) {
        // The request uses the repository's token and the stored session id, which is an empty
        // string if none was saved.
        AuthRepository authRepository = DataManager.getInstance().getAuthRepository();
        Single<UserProfile> request = authRepository.apiService.fetchUserData(authRepository.getToken(),
                PreferenceStore.getString(activity, PreferenceStore.PreferenceKey.SESSION_ID, ""));
        CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(authRepository, request), Schedulers.io())
                .subscribe(new DisposableSingleObserver<UserProfile>() {
                    @Override
                    public void onSuccess(UserProfile profile) {
                        // The profile is saved under USER_PROFILE before home starts, so the home
                        // pages can read it.
                        PreferenceStore.putObject(activity, PreferenceStore.PreferenceKey.USER_PROFILE, profile.getResult().getData());
                        startHome(activity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) activity).showErrorMessage(e);
                    }
                });
    }

    public static void startHome(Activity activity) {
        // The FIRST_TIME_LAUNCH flag defaults to false. The first time it is set to true, the
        // simple view is switched on and the simple home opens; later logins open MainActivity.
        if (!PreferenceStore.getBoolean(activity.getApplicationContext(), PreferenceStore.PreferenceKey.FIRST_TIME_LAUNCH, false)) {
            PreferenceStore.putBoolean(activity.getApplicationContext(), PreferenceStore.PreferenceKey.FIRST_TIME_LAUNCH, true);
            PreferenceStore.putBoolean(activity.getApplicationContext(), PreferenceStore.PreferenceKey.APP_SIMPLE_VIEW, true);
            // NEW_TASK together with CLEAR_TASK makes the home the only activity in a fresh task,
            // removing the login screens under it.
            activity.startActivity(new Intent(activity, SimpleHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            // Same flags as the first-launch case, so the login screens are cleared in both
            // branches.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }


    @OnClick({R.id.enter_app_btn_enter_referral_user_activity, R.id.submit_referral_user_number_btn_enter_referral_user_activity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enter_app_btn_enter_referral_user_activity:
                AnalyticsTracker.logEvent("no_referral");
                openNextScreen();
                break;
            case R.id.submit_referral_user_number_btn_enter_referral_user_activity:
                AnalyticsTracker.logEvent("enter_referral");
                loadingView.setVisibility(View.VISIBLE);
                ProfileAttributeServerModel profileAttributeServerModel = new ProfileAttributeServerModel();
                // Drops exactly one leading zero, so "0123" is sent as "123" and "00123" as
                // "0123".
                if (phoneNumberEditText.getText().toString().startsWith("0"))
                    profileAttributeServerModel.setReferralUser(phoneNumberEditText.getText().toString().substring(1));
                else
                    profileAttributeServerModel.setReferralUser(phoneNumberEditText.getText().toString());
                Single<ResultWithOutData> referralRequest = CommonUtils.retryWithDelay(2, 2000,
                        DataManager.getInstance().getAclRepository().updateProfileAttributes(profileAttributeServerModel));
                ReferralSubmitObserver referralSubmitObserver = new ReferralSubmitObserver(this);
                CommonUtils.applySchedulers(referralRequest.subscribeOn(Schedulers.io()), Schedulers.io()).subscribe(referralSubmitObserver);
                // Tracked so onBackPressed can release a submission still in flight.
                disposables.add(referralSubmitObserver);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_referral_user);
        AnalyticsTracker.logScreenView("EnterReferralUser");
        ButterKnife.bind(this, getWindow().getDecorView());
        // The listener enables submission only while the typed number is valid.
        phoneNumberEditText.setPhoneNumberListener(new ReferralPhoneNumberListener(this));

        // The contact picker is hidden, so the number can only be typed.
        selectContactIv.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.login_toolbar));

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A pending submission is released before leaving, and back then goes to home instead of
        // to an earlier screen.
        disposeSubscription(disposables);
        openNextScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView(EnterReferralUserActivity.class.getSimpleName());
        AnalyticsTracker.logScreenView("referral_user_activity");
    }

    /** Submitting a referrer needs a whole number (the button starts disabled). */
    public static class ReferralPhoneNumberListener implements PhoneNumberEditText.PhoneNumberListener {
        public final EnterReferralUserActivity activity;

        public ReferralPhoneNumberListener(EnterReferralUserActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onValidated(boolean valid, String number) {
            // Called with the validity of each new number, so the button follows the field on
            // every change.
            activity.submitReferralNumber.setEnabled(valid);
        }
    }

    /** The referrer is saved with the profile; either way the user goes on into the app. */
    public static class ReferralSubmitObserver extends DisposableSingleObserver<ResultWithOutData> {
        public final EnterReferralUserActivity activity;

        public ReferralSubmitObserver(EnterReferralUserActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            activity.loadingView.setVisibility(View.GONE);
            // A successful submit hides the spinner and goes on to home.
            activity.openNextScreen();
        }

        @Override
        public void onError(Throwable e) {
            activity.loadingView.setVisibility(View.GONE);
            // A failed submit hides the spinner and shows the error; the user stays on this page
            // and can retry or skip.
            activity.showErrorMessage(e);
        }
    }
}
