/*
 * Shows whether international call barring is on and changes it through the server. The starting
 * state comes from the "toll_status" intent extra. Each user flip of the switch sends an activate
 * or deactivate request, unless the stored SUBMIT_ROAMING_TIME is less than a minute old. While a
 * request runs, the switch listener is detached, so TollObserver's own setChecked calls send
 * nothing; the observer then shows the server's status, or restores the switch on error, and
 * reattaches the listener.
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
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.operator_service.TollResult;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * A page for user to use to view and change the status of "International call barring"
 */


public class TollActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    // View Binding for Butter Knife
    @BindView(R.id.status_switch_call_restriction_activity)
    public SwitchMaterial statusSwitch;
    @BindView(R.id.status_tv_call_restriction_activity)
    public TextView statusTv;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    // Constants
    public static final String TAG = TollActivity.class.getSimpleName();
    // Members
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toll);
        // View Binding
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        applyStatusBarColor();
        // When the extra is absent, getBooleanExtra returns false, so the switch starts off.
        if (getIntent() != null) {
            // The initial state is set before the listener is attached at the end of onCreate, so
            // showing it sends no request.
            if (getIntent().getBooleanExtra("toll_status", false)) {
                statusSwitch.setChecked(true);
                String statusText = getString(R.string.status_active);
                statusTv.setText(statusText);
            } else {
                statusSwitch.setChecked(false);
                String statusText = getString(R.string.status_deactivate);
                statusTv.setText(statusText);
            }
        }
        String tollTitle = "محدودیت مکالمه بین المللی";
        toolbarTitle.setText(tollTitle);

        statusSwitch.setOnCheckedChangeListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Disposing drops pending requests, so their observers do not run against the views just
        // unbound.
        disposeSubscription(disposables);
    }

    @OnClick({R.id.toolbar_back_iv, R.id.rules_btn_rules_layout})
    public void onClick(View view) {
        // The base class's isClickAllowed gates both buttons.
        if (!isClickAllowed()) return;

        switch (view.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
            case R.id.rules_btn_rules_layout:
                AnalyticsTracker.logEvent("toll_rules");
                AnalyticsTracker.logScreenView("RoamingRulesBottomSheet");
                AnalyticsTracker.logEvent("roaming_rules");
                final RulesDialog dialog = new RulesDialog(this, RulesSource.RulesType.INTERNATIONAL_CALL_BARRING);
                if (!dialog.isShowing()) {
                    dialog.showDialog();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CompositeDisposable disposables;
        RequestFactory requestFactory;

        // If the last successful submit, read with 0 as the default, is less than a minute old,
        // the flip is refused: a snackbar shows and the switch returns to its former state before
        // any request is built.
        if (AppUtils.isLessThanMinute(
                PreferenceStore.getLong(getApplicationContext(),
                        PreferenceStore.PreferenceKey.SUBMIT_ROAMING_TIME, 0L)
        )) {
            showErrorSnackbar(getString(R.string.is_less_than_minute_hint));
            statusSwitch.setChecked(!isChecked);
            return;
        }
        // true sends activateToll and false sends deactivateToll; apart from the call and the
        // logged name, the two branches build the same chain.
        if (isChecked) {

            AnalyticsTracker.logClick(new ClickTracker("toll_switch_enabled", TAG));

            showLoadingDialog();
            disposables = this.disposables;
            requestFactory = DataManager.getInstance().getRequestFactory();
            // Activation request with retry
            Scheduler scheduler = Schedulers.io();
            // The callable blocks on the API's Single inside the io scheduler; handleErrors and
            // retryWithDelayOn wrap it, and the outer applySchedulers sets where TollObserver is
            // called.
            Single request = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(requestFactory,
                    CommonUtils.applySchedulers(Single.fromCallable(() -> requestFactory.apiService.activateToll().blockingGet())
                            .subscribeOn(scheduler), scheduler)), scheduler),
                    scheduler);
            // The observer keeps the requested state so that an error can put the switch back to
            // the opposite state.
            TollObserver observer = new TollObserver(true);
            request.subscribe(observer);
            disposables.add(observer);

            // Detached until TollObserver reattaches it in either callback; meanwhile further
            // flips move the switch without sending a request.
            this.statusSwitch.setOnCheckedChangeListener(null);
        } else {

            AnalyticsTracker.logClick(new ClickTracker("toll_switch_disabled", TAG));

            showLoadingDialog();
            disposables = this.disposables;
            requestFactory = DataManager.getInstance().getRequestFactory();

            // Deactivation request with retry
            Scheduler scheduler = Schedulers.io();
            Single request = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(requestFactory,
                    CommonUtils.applySchedulers(Single.fromCallable(() -> requestFactory.apiService.deactivateToll().blockingGet())
                            .subscribeOn(scheduler), scheduler)), scheduler),
                    scheduler);
            TollObserver observer = new TollObserver(false);
            request.subscribe(observer);
            disposables.add(observer);

            this.statusSwitch.setOnCheckedChangeListener(null);
        }
    }

    /**
     * Result of a switch: the status the server answered is shown and the submit time kept for the
     * one-minute check; on an error the switch goes back. The switch listens again either way.
     */
    public class TollObserver extends DisposableSingleObserver<TollResult> {
        /**
         * The state the user asked for; onError restores its opposite.
         */
        public final boolean checked;

        public TollObserver(boolean checked) {
            this.checked = checked;
        }

        @Override
        public void onSuccess(TollResult result) {
            dismissLoadingDialog();
            // The time is saved only on success, so a failed request does not start the one-minute
            // wait.
            PreferenceStore.putLong(getApplicationContext(), PreferenceStore.PreferenceKey.SUBMIT_ROAMING_TIME, System.currentTimeMillis());
            // the services page reads the line's services again
            setResult(RESULT_OK);
            // Any status other than "ACTIVE" counts as off; for example, an activation answered
            // with another status leaves the switch off.
            boolean active = "ACTIVE".equals(result.getResult().getData().getStatus());
            statusSwitch.setChecked(active);
            statusTv.setText(getString(active ? R.string.status_active : R.string.status_deactivate));
            statusSwitch.setOnCheckedChangeListener(TollActivity.this);
        }

        @Override
        public void onError(Throwable e) {
            dismissLoadingDialog();
            showErrorMessage(e);
            // Restores the state from before the flip: a failed activation (checked true) leaves
            // the switch off.
            statusSwitch.setChecked(!checked);
            statusSwitch.setOnCheckedChangeListener(TollActivity.this);
        }
    }
}
