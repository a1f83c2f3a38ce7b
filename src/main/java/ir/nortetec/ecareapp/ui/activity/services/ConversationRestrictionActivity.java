/*
 * Shows and changes the call restriction of the account through one switch. onCreate asks the
 * server for the current status, and a SwitchObserver with a null checked value draws it. Until
 * that first answer arrives, the switch has no listener. Each later flip is checked against the
 * time of the last submit kept in PreferenceStore, then sends an activate or deactivate request.
 * The observer draws the status the server returned, or puts the switch back on error, and then
 * attaches the listener again. Every subscription goes into one CompositeDisposable, which
 * onDestroy disposes.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.model.operator_service.ServiceStatusResult;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.RestrictionService;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class ConversationRestrictionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    public static final String TAG = ConversationRestrictionActivity.class.getName();
    /**
     * Holds every SwitchObserver subscribed by this activity, so that onDestroy can dispose them
     * all at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.conversation_restriction_status_switch)
    public Switch restrictionSwitch;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    @BindView(R.id.conversation_restriction_status_tv)
    public TextView restrictionStatusTv;

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_restriction);
        applyStatusBarColor();
        unbinder = ButterKnife.bind(this);

        Log.i(TAG, "getCallRestrictionResult: ");
        showLoadingDialog();
        RestrictionService service = DataManager.getInstance().getRestrictionService();
        // The call runs on the io scheduler and is answered on the main thread, where the observer
        // touches views. It is wrapped by CommonUtils.handleErrors and then retryWithDelay with
        // the values 2 and 2000.
        Single observable = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.handleErrors(service, Single.fromCallable(() -> service.getCallRestrictionResult()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // A null checked value marks this as the status inquiry. onSuccess stores no submit time
        // for it, and onError only attaches the listener again.
        SwitchObserver observer = new SwitchObserver(null);
        observable.subscribe(observer);
        disposables.add(observer);
        toolbarTitle.setText(getString(R.string.conversation_restriction));
    }

    /**
     * Posts dismissLoadingDialog to the main looper 1000 ms later, so the loading dialog stays up
     * at least that long after an answer. It is static, so the activity is passed in explicitly.
     */
    public static void hideLoadingWithDelay(ConversationRestrictionActivity activity) {
        Log.i(TAG, "hideLoadingWithDelay: ");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(
                activity::dismissLoadingDialog, 1000);
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        super.onDestroy();
        // Disposing stops pending observers from calling back into the activity once it is gone.
        disposeSubscription(disposables);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A new request is refused while the last submission is less than a minute old
        if (AppUtils.isLessThanMinute(PreferenceStore.getLong(getApplicationContext(), PreferenceStore.PreferenceKey.SUBMIT_VOICE_RESTRICTION, 0L))) {
            showErrorSnackbar(getString(R.string.is_less_than_minute_hint));
            restrictionSwitch.setChecked(!isChecked);
            return;
        }
        if (isChecked) {
            AnalyticsTracker.logClick(new ClickTracker("call_restriction_switch_enable", TAG));
            // The listener stays off until the observer attaches it again, so more flips while the
            // request is pending send nothing.
            restrictionSwitch.setOnCheckedChangeListener(null);
            activateCallRestriction();
        } else {
            AnalyticsTracker.logClick(new ClickTracker("call_restriction_switch_disabled", TAG));
            restrictionSwitch.setOnCheckedChangeListener(null);
            deActivateCallRestriction();
        }
    }

    private void deActivateCallRestriction() {
        Log.i(TAG, "deActivateCallRestriction: ");
        showLoadingDialog();
        RestrictionService service = DataManager.getInstance().getRestrictionService();
        Single observable = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.handleErrors(service, Single.fromCallable(() -> service.deactivateCallRestriction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // false records that deactivation was asked for. On error the observer calls show(true),
        // which puts the switch back on.
        SwitchObserver observer = new SwitchObserver(false);
        observable.subscribe(observer);
        disposables.add(observer);
    }

    private void activateCallRestriction() {
        Log.i(TAG, "activateCallRestriction: ");
        showLoadingDialog();
        RestrictionService service = DataManager.getInstance().getRestrictionService();
        // This uses the same retry and thread pipeline as the inquiry in onCreate, and also
        // unsubscribes on the io scheduler.
        Single observable = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.handleErrors(service, Single.fromCallable(() -> service.activateCallRestriction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // true records that activation was asked for. On error the observer calls show(false),
        // which turns the switch back off.
        SwitchObserver observer = new SwitchObserver(true);
        observable.subscribe(observer);
        disposables.add(observer);
    }

    @OnClick({R.id.toolbar_back_iv, R.id.rules_btn_rules_layout})
    public void onClick(View view) {
        // A click is handled only when the BaseActivity click check allows it.
        if (isClickAllowed()) {
            switch (view.getId()) {
                case R.id.toolbar_back_iv:
                    onBackPressed();
                    break;
                case R.id.rules_btn_rules_layout:
                    Log.i(TAG, "showRules: ");
                    RulesDialog rulesDialog = new RulesDialog(this, RulesType.CALL_RESTRICTION);
                    if (!rulesDialog.isShowing()) {
                        rulesDialog.showDialog();
                    }
                    break;
            }
        }
    }

    /**
     * Result of the first inquiry (checked null) or of a switch: the status the server answered is
     * shown without sending again, a switch keeps the submit time for the one-minute check, and on
     * a switch's error the switch goes back. The switch listens again afterwards.
     */
    public class SwitchObserver extends DisposableSingleObserver<ServiceStatusResult> {
        /**
         * null for the first inquiry, otherwise the state the user switched to.
         */
        public final Boolean checked;

        public SwitchObserver(Boolean checked) {
            this.checked = checked;
        }

        /**
         * The listener is removed around setChecked so that drawing the result does not count as a
         * user flip and send another request. It is then attached again so later flips are heard.
         */
        public void show(boolean active) {
            restrictionSwitch.setOnCheckedChangeListener(null);
            restrictionSwitch.setChecked(active);
            restrictionStatusTv.setText(getString(active ? R.string.status_active : R.string.status_deactivate));
            restrictionSwitch.setOnCheckedChangeListener(ConversationRestrictionActivity.this);
        }

        @Override
        public void onSuccess(ServiceStatusResult result) {
            hideLoadingWithDelay(ConversationRestrictionActivity.this);
            if (checked != null) {
                // This time is what onCheckedChanged reads for the one-minute check. Only switch
                // requests store it, so the first inquiry never blocks a flip.
                PreferenceStore.putLong(getApplicationContext(), PreferenceStore.PreferenceKey.SUBMIT_VOICE_RESTRICTION, System.currentTimeMillis());
            }
            // A status of exactly "ACTIVE" turns the switch on with the active text. Any other
            // string, including "active" in lower case, turns it off.
            show("ACTIVE".equals(result.getResult().getData().getStatus()));
        }

        @Override
        public void onError(Throwable e) {
            hideLoadingWithDelay(ConversationRestrictionActivity.this);
            showErrorMessage(e);
            // For example, a failed activation (checked true) calls show(false), and the switch
            // returns to off with the deactivated text.
            if (checked != null) show(!checked);
            else restrictionSwitch.setOnCheckedChangeListener(ConversationRestrictionActivity.this);
        }
    }
}
