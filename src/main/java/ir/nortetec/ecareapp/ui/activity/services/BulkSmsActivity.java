/*
 * Shows and toggles two SMS services, the operator one ("MNOSMS") and the advertising one
 * ("ADSMS"), each with a switch and a status text. onCreate asks the server for both statuses. A
 * user toggle in onCheckedChanged sends activateService or deactivateService for the matching
 * code, unless the stored submit time for that service is still too recent. Every request ends in
 * a SwitchObserver, which sets the switch and text from the server's status, saves the submit time
 * after a toggle, and turns the switch back after a failed toggle. Observers are collected in
 * subscriptions and disposed in onDestroy.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import io.reactivex.observers.DisposableSingleObserver;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.operator_service.ServiceStatusResult;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.data.api.DataManager;

public class BulkSmsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.toolbar_title_tv) public TextView toolbarTitle;
    @BindView(R.id.operator_status_tv_bulk_sms_activity) public TextView operatorStatusTv;
    @BindView(R.id.non_operator_status_tv_bulk_sms_activity) public TextView nonOperatorStatusTv;
    @BindView(R.id.operator_switch_bulk_sms_activity) public SwitchMaterial operatorSwitch;
    @BindView(R.id.non_operator_ads_switch_bulk_sms_activity) public SwitchMaterial nonOperatorAdsSwitch;

    public Unbinder binder;
    public static final String TAG = BulkSmsActivity.class.getName();


    /**
     * Holds the two status inquiries and every toggle request, so onDestroy can dispose them.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();


    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("bulk_sms", BulkSmsActivity.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_sms);

        AnalyticsTracker.logEvent("BulkSmsService");
        AnalyticsTracker.logScreenView("bulk_sms_service");


        applyStatusBarColor();

        // The loading dialog is shown once for each inquiry, and each SwitchObserver schedules a
        // dismiss one second after its answer.
        showLoadingDialog();
        RequestFactory factory = DataManager.getInstance().getRequestFactory();
        Single request = Single.fromCallable(() -> factory.apiService.getServiceStatus("MNOSMS").blockingGet());
        Scheduler io = Schedulers.io();
        Single inquiry = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.handleErrorsOn(factory, request.subscribeOn(io).observeOn(AndroidSchedulers.mainThread()), io)).observeOn(AndroidSchedulers.mainThread());
        // true selects the operator row, and the null state marks this as an inquiry, so no submit
        // time is saved and nothing is turned back on error.
        SwitchObserver inquiryObserver = new SwitchObserver(true, null);
        inquiry.subscribe(inquiryObserver);
        subscriptions.add(inquiryObserver);

        showLoadingDialog();
        RequestFactory adsFactory = DataManager.getInstance().getRequestFactory();
        Single adsInquiry = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(adsFactory, CommonUtils.applySchedulers(Single.fromCallable(() -> adsFactory.apiService.getServiceStatus("ADSMS").blockingGet()).subscribeOn(io), io)), io), io);
        // false selects the advertising row for the ADSMS inquiry.
        SwitchObserver adsInquiryObserver = new SwitchObserver(false, null);
        adsInquiry.subscribe(adsInquiryObserver);
        subscriptions.add(adsInquiryObserver);


        // Views are bound and switch listeners attached after both inquiries start.
        // SwitchObserver.show later detaches and reattaches this listener while it sets the server
        // state.
        binder = ButterKnife.bind(this, getWindow().getDecorView());

         toolbarTitle.setText(getString(R.string.bulk_sms));
         operatorSwitch.setOnCheckedChangeListener(this);
         nonOperatorAdsSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Closes the loading dialog on the main looper one second after a request ends.
     */
    public static void scheduleDelayedAction(BulkSmsActivity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(activity::dismissLoadingDialog, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSubscription(subscriptions);
        if (binder != null) binder.unbind();
    }

    @OnClick({
                R.id.toolbar_back_iv,
                R.id.rules_btn_rules_layout
                })
    public void onClick(View view) {
        if (isClickAllowed()) {
            switch (view.getId()) {
                case R.id.toolbar_back_iv:
                    onBackPressed();
                    break;
                // The dialog is created on every click and shown only if it is not already
                // showing.
                case R.id.rules_btn_rules_layout:
                    RulesDialog rd = new RulesDialog(this, RulesType.BULK_SMS);
                    String title = getString(R.string.html);
                    if (!rd.isShowing()) rd.showDialog();
                    break;
            }
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The operator switch is handled here; any other source is treated as the advertising
        // switch.
        if (buttonView.getId() == R.id.operator_switch_bulk_sms_activity) {

            // Defaults to 0 when no operator toggle has been saved yet.
            long currentTime = PreferenceStore.getLong(
                    getApplicationContext(),
                    PreferenceStore.PreferenceKey.SUBMIT_OPERATOR_TIME, 0L);

            // When AppUtils.isLessThanMinute rejects the stored time, the switch is set back to
            // its previous state and no request is sent.
            if (AppUtils.isLessThanMinute(currentTime)) {
                showErrorSnackbar(getString(R.string.is_less_than_minute_hint));
                operatorSwitch.setChecked(!isChecked);
                return;
            }


            if (isChecked) {
                AnalyticsTracker.logClick(new ClickTracker("operator_sms_switch_enabled", TAG));
                showLoadingDialog();
                RequestFactory factory = DataManager.getInstance().getRequestFactory();
                Single request = Single.fromCallable(() -> factory.apiService.activateService("MNOSMS").blockingGet());
                Scheduler io = Schedulers.io();
                Single submit = CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(factory, request.subscribeOn(io).observeOn(AndroidSchedulers.mainThread())), io).observeOn(AndroidSchedulers.mainThread());
                // Operator row, user state on. On success the submit time is saved; on error the
                // switch goes back to off.
                SwitchObserver observer = new SwitchObserver(true, true);
                submit.subscribe(observer);
                subscriptions.add(observer);
            } else {
                AnalyticsTracker.logClick(new ClickTracker("operator_sms_switch_disabled", TAG));
                showLoadingDialog();
                RequestFactory factory = DataManager.getInstance().getRequestFactory();
                Single request = Single.fromCallable(() -> factory.apiService.deactivateService("MNOSMS").blockingGet());
                Scheduler io = Schedulers.io();
                Single submit = CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(factory, request.subscribeOn(io).observeOn(AndroidSchedulers.mainThread())), io).observeOn(AndroidSchedulers.mainThread());
                // Operator row, user state off. On error the switch goes back to on.
                SwitchObserver observer = new SwitchObserver(true, false);
                submit.subscribe(observer);
                subscriptions.add(observer);
            }
        } else {

            // The advertising service keeps its own submit time, so the check here does not block
            // a toggle of the operator switch.
            long currentTime = PreferenceStore.getLong(
                    getApplicationContext(),
                    PreferenceStore.PreferenceKey.SUBMIT_NON_OPERATOR_TIME, 0L);

            if (AppUtils.isLessThanMinute(currentTime)) {
                showErrorSnackbar(getString(R.string.is_less_than_minute_hint));
                nonOperatorAdsSwitch.setChecked(!isChecked);
                return;
            }

            if (isChecked) {
                AnalyticsTracker.logClick(new ClickTracker("ads_sms_switch_enabled", TAG));
                showLoadingDialog();
                RequestFactory factory = DataManager.getInstance().getRequestFactory();
                Single request = Single.fromCallable(() -> factory.apiService.activateService("ADSMS").blockingGet());
                Scheduler io = Schedulers.io();
                Single submit = CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(factory, request.subscribeOn(io).observeOn(AndroidSchedulers.mainThread())), io).observeOn(AndroidSchedulers.mainThread());
                // Advertising row, user state on.
                SwitchObserver observer = new SwitchObserver(false, true);
                submit.subscribe(observer);
                subscriptions.add(observer);
            } else {
                AnalyticsTracker.logClick(new ClickTracker("ads_sms_switch_disabled", TAG));
                showLoadingDialog();
                RequestFactory factory = DataManager.getInstance().getRequestFactory();
                Single request = Single.fromCallable(() -> factory.apiService.deactivateService("ADSMS").blockingGet());
                Scheduler io = Schedulers.io();
                Single submit = CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(factory, request.subscribeOn(io).observeOn(AndroidSchedulers.mainThread())), io).observeOn(AndroidSchedulers.mainThread());
                // Advertising row, user state off.
                SwitchObserver observer = new SwitchObserver(false, false);
                submit.subscribe(observer);
                subscriptions.add(observer);
            }
        }
    }

    /**
     * Result of an inquiry or of a switch: the status the server answered is
     * shown on the operator or the advertising row without sending again; a switch also keeps the
     * submit time for the one-minute check, and on its error the switch goes back.
     */
    public class SwitchObserver extends DisposableSingleObserver<ServiceStatusResult> {
        /**
         * true targets operatorSwitch and operatorStatusTv, false targets nonOperatorAdsSwitch and
         * nonOperatorStatusTv.
         */
        public final boolean operator;
        /** The state the user switched to; null for the first inquiry. */
        public final Boolean checked;

        public SwitchObserver(boolean operator, Boolean checked) {
            this.operator = operator;
            this.checked = checked;
        }

        /**
         * Sets the chosen switch and status text to one state, active or not.
         */
        public void show(boolean active) {
            SwitchMaterial statusSwitch = operator ? operatorSwitch : nonOperatorAdsSwitch;
            // The listener is detached while setChecked runs, so showing the server's state does
            // not fire onCheckedChanged and send another request.
            statusSwitch.setOnCheckedChangeListener(null);
            statusSwitch.setChecked(active);
            statusSwitch.setOnCheckedChangeListener(BulkSmsActivity.this);
            (operator ? operatorStatusTv : nonOperatorStatusTv).setText(getString(active ? R.string.status_active : R.string.status_deactivate));
        }

        @Override
        public void onSuccess(ServiceStatusResult result) {
            scheduleDelayedAction(BulkSmsActivity.this);
            if (checked != null) {
                // Only toggles save a time, under the key of the row they target.
                PreferenceStore.putLong(getApplicationContext(), operator ? PreferenceStore.PreferenceKey.SUBMIT_OPERATOR_TIME
                        : PreferenceStore.PreferenceKey.SUBMIT_NON_OPERATOR_TIME, System.currentTimeMillis());
            }
            // Only the exact status "ACTIVE" shows as active. Any other value, or a null status,
            // shows the switch off with the deactivated text.
            show("ACTIVE".equals(result.getResult().getData().getStatus()));
        }

        @Override
        public void onError(Throwable e) {
            scheduleDelayedAction(BulkSmsActivity.this);
            showErrorMessage(e);
            // show(!checked) puts the switch and text back to the state before the user's toggle.
            // An inquiry error leaves the row as it is.
            if (checked != null) show(!checked);
        }
    }
}
