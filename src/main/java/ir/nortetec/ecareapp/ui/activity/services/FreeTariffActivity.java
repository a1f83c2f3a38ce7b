/*
 * Shows whether the service requested with the code "INT" is active and lets the user switch it on
 * or off. onCreate fetches the status, and showStatus puts it on the switch. Only after that is
 * the activity registered as the switch's checked listener, so setting the server's value never
 * sends a request. Each toggle sends an activate or deactivate request and removes the listener.
 * SwitchObserver adds the listener back after showing the reply, and on an error it first returns
 * the switch to its earlier state. A toggle within a minute of the last successful submit, whose
 * time is kept in PreferenceStore, is refused and reverted.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.operator_service.ServiceStatusResult;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * this activity is for free tariff service.
 * user can enable/disable this option.
 */
public class FreeTariffActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final String TAG = FreeTariffActivity.class.getName();

    @BindView(R.id.toolbar_title_tv)
    public TextView toolbar;
    @BindView(R.id.free_tariff_switch_free_tariff_activity)
    public SwitchMaterial tariffSwitch;
    @BindView(R.id.free_tariff_tv_status_free_tariff_activity)
    public TextView tariffStatusTv;
    public Unbinder unbinder;

    /**
     * Holds every request observer of this screen so onDestroy can release them in one call.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_tariff);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        applyStatusBarColor();
        toolbar.setText(getString(R.string.free_tariff));

        //Send get free tariff service status request.
        showLoadingDialog();
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        // The blocking API call runs inside fromCallable, so it executes on the io scheduler given
        // by subscribeOn and not on the main thread.
        Single request = Single.fromCallable(() -> requestFactory.apiService.getServiceStatus("INT").blockingGet());
        Scheduler scheduler = Schedulers.io();
        // The single is wrapped by the CommonUtils helpers for schedulers, error handling and
        // retry, with 2 and 2000 as the retry arguments. observeOn then moves the callbacks to the
        // main thread, where they may touch views.
        Single response = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler)), scheduler)
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<ServiceStatusResult> observer = new DisposableSingleObserver<ServiceStatusResult>() {
            @Override
            public void onSuccess(ServiceStatusResult result) {
                dismissLoadingDialog();
                showStatus(result);
                // The listener is attached only after showStatus has set the switch, so that
                // programmatic change is not taken as a user toggle.
                tariffSwitch.setOnCheckedChangeListener(FreeTariffActivity.this);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                showErrorMessage(e);
                // The listener is attached on failure too, so the user can still toggle the switch
                // from its layout state.
                tariffSwitch.setOnCheckedChangeListener(FreeTariffActivity.this);
            }
        };
        response.subscribe(observer);
        disposables.add(observer);

        AnalyticsTracker.logScreenView("FreeTrafficService");
        AnalyticsTracker.logScreenView("free_traffic");
    }

    @OnClick({R.id.rules_btn_rules_layout, R.id.toolbar_back_iv})
    @Override
    public void onClick(View v) {
        // A click is handled only when BaseActivity's isClickAllowed agrees. The rules button
        // opens the tariff rules dialog and the back arrow acts like the system back key.
        if (isClickAllowed()) {
            switch (v.getId()) {
                case R.id.rules_btn_rules_layout:
                    AnalyticsTracker.logEvent("free_traffic_rules");
                    new RulesDialog(this, RulesSource.RulesType.TARRIF).showDialog();
                    break;
                case R.id.toolbar_back_iv:
                    onBackPressed();
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The last successful submit time is read with 0 as the default when none has been saved.
        // A toggle is acted on only when isLessThanMinute says that time is not within the last
        // minute.
        if (!AppUtils.isLessThanMinute(PreferenceStore.getLong(getApplicationContext(), PreferenceStore.PreferenceKey.SUBMIT_FREE_TARIFF, 0L))) {
            if (isChecked) {
                //Send activate free tariff service request.
                AnalyticsTracker.logEvent("free_tariff_enabled");
                showLoadingDialog();
                RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
                Single request = Single.fromCallable(() -> requestFactory.apiService.activateService("INT").blockingGet());
                Scheduler scheduler = Schedulers.io();
                Single response = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler)), scheduler)
                        .observeOn(AndroidSchedulers.mainThread());
                // SwitchObserver(true) remembers the requested state, so a failed reply can turn
                // the switch back off.
                SwitchObserver observer = new SwitchObserver(true);
                response.subscribe(observer);
                disposables.add(observer);

                // Removing the listener after subscribing is still in time. Replies are delivered
                // on the main thread, which is busy running this method, so the observer can
                // re-attach the listener only after this line has run.
                tariffSwitch.setOnCheckedChangeListener(null);
            } else {
                //Send deactivate free tariff service request.
                AnalyticsTracker.logEvent("free_tariff_disabled");
                showLoadingDialog();
                RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
                Single request = Single.fromCallable(() -> requestFactory.apiService.deactivateService("INT").blockingGet());
                Scheduler scheduler = Schedulers.io();
                Single response = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler)), scheduler)
                        .observeOn(AndroidSchedulers.mainThread());
                SwitchObserver observer = new SwitchObserver(false);
                response.subscribe(observer);
                disposables.add(observer);

                tariffSwitch.setOnCheckedChangeListener(null);
            }
        } else {
            // After a snackbar explains the refusal, the toggle is undone by setting the switch to
            // the opposite of isChecked.
            showErrorSnackbar(getString(R.string.is_less_than_minute_hint));
            tariffSwitch.setChecked(!isChecked);
        }
    }

    /** Shows the status the server answered on the switch and its label. */
    public void showStatus(ServiceStatusResult result) {
        // Comparing from the constant side reads a null status as inactive, and any text other
        // than exactly "ACTIVE" shows the deactivated label.
        boolean active = "ACTIVE".equals(result.getResult().getData().getStatus());
        tariffSwitch.setChecked(active);
        tariffStatusTv.setText(getString(active ? R.string.status_active : R.string.status_deactivate));
    }

    /**
     * Result of a switch: the new status is shown and the submit time kept for the one-minute
     * check; on an error the switch goes back. The switch listens again either way.
     */
    public class SwitchObserver extends DisposableSingleObserver<ServiceStatusResult> {
        /**
         * The state the user asked for; onError sets the switch to its opposite.
         */
        public final boolean checked;

        public SwitchObserver(boolean checked) {
            this.checked = checked;
        }

        @Override
        public void onSuccess(ServiceStatusResult result) {
            dismissLoadingDialog();
            // The time is stored only on success, so a failed request does not start the
            // one-minute wait.
            PreferenceStore.putLong(getApplicationContext(), PreferenceStore.PreferenceKey.SUBMIT_FREE_TARIFF, System.currentTimeMillis());
            // The listener is still removed here, so showing the server's state on the switch does
            // not send another request.
            showStatus(result);
            tariffSwitch.setOnCheckedChangeListener(FreeTariffActivity.this);
        }

        @Override
        public void onError(Throwable e) {
            dismissLoadingDialog();
            showErrorMessage(e);
            // The switch is turned back before the listener is re-attached, so the change is not
            // taken as a new toggle.
            tariffSwitch.setChecked(!checked);
            tariffSwitch.setOnCheckedChangeListener(FreeTariffActivity.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observers write to the bound views, so the disposables go to disposeSubscription
        // before unbind sets those views to null.
        disposeSubscription(disposables);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
