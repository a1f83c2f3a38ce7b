/*
 * Lets the user read and change the status of the MCA service with a switch. onCreate asks the
 * server for the current status, shows it through showStatus, and only then attaches the activity
 * as the switch's listener. A toggle is undone with an error when AppUtils.isLessThanMinute holds
 * for the stored submit time. Otherwise it sends an activate or deactivate request and detaches
 * the listener while the request runs. SwitchObserver then shows the answer or reverts the switch,
 * and attaches the listener again. Every request observer goes into disposables, which onDestroy
 * disposes.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.operator_service.ServiceStatusResult;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.data.api.DataManager;

public class MCAServiceActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener
        , View.OnClickListener {

    /**
     * The fully qualified name, used as the screen name when the switch clicks are logged.
     */
    public static final String className = MCAServiceActivity.class.getName();

    @BindView(R.id.mca_switch_mca_service_activity)
    public SwitchMaterial mcaSwitch;
    @BindView(R.id.mca_status_tv_mca_service_activity)
    public TextView mcaStatusTv;
    @BindView(R.id.toolbar_title_tv)
    public TextView toolBar;
    @BindView(R.id.toolbar_back_iv)
    public ImageView back;

    public Unbinder unbinder;

    /**
     * Holds every observer this activity subscribes, so disposing it in onDestroy stops callbacks
     * that would touch views after they are unbound.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // SUBMIT_MCA_TIME is written only by SwitchObserver.onSuccess, so this check looks at the
        // last change the server accepted. 0L is the fallback passed when nothing was stored.
        if (AppUtils.isLessThanMinute(PreferenceStore.getLong(getApplicationContext(),
                PreferenceStore.PreferenceKey.SUBMIT_MCA_TIME, 0L))) {
            showErrorSnackbar(getString(R.string.is_less_than_minute_hint));
            mcaSwitch.setChecked(!isChecked);
        } else {
            if (isChecked) {
                AnalyticsTracker.logClick(new ClickTracker("mca_switch_enabled", className));
                showLoadingDialog();
                RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
                // fromCallable with blockingGet makes the API call run on whichever thread
                // subscribes, here the io scheduler.
                Single request = Single.fromCallable(() -> requestFactory.apiService.activateService("MCA").blockingGet());
                Scheduler scheduler = Schedulers.io();
                // Built exactly like the status chain in onCreate; only the API call differs.
                Single chain = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler)),
                        scheduler), scheduler);
                // true is the state the user asked for, so onError can set the switch back to
                // false.
                SwitchObserver observer = new SwitchObserver(true);
                chain.subscribe(observer);
                disposables.add(observer);
                // Detaching after subscribing stops the setChecked calls in showStatus and
                // SwitchObserver.onError from re-entering this method and sending another request.
                // SwitchObserver attaches the listener again.
                mcaSwitch.setOnCheckedChangeListener(null);
            } else {
                showLoadingDialog();
                RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
                Single request = Single.fromCallable(() -> requestFactory.apiService.deactivateService("MCA").blockingGet());
                Scheduler scheduler = Schedulers.io();
                Single chain = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler)),
                        scheduler), scheduler);
                SwitchObserver observer = new SwitchObserver(false);
                chain.subscribe(observer);
                disposables.add(observer);
                AnalyticsTracker.logClick(new ClickTracker("mca_switch_disabled", className));
                mcaSwitch.setOnCheckedChangeListener(null);
            }
        }
    }

    @OnClick({R.id.rules_btn_rules_layout})
    @Override
    public void onClick(View view) {
        // Returns without logging or opening the rules when BaseActivity's isClickAllowed reports
        // false.
        if (!isClickAllowed())
            return;
        // The logged name is the view's resource entry name, for example rules_btn_rules_layout
        // for the rules button.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()),
                MCAServiceActivity.class.getSimpleName()));
        if (view.getId() == R.id.rules_btn_rules_layout) {
            AnalyticsTracker.logScreenView("McaRulesBottomSheet");
            AnalyticsTracker.logEvent("mca_rules");
            RulesDialog rules = new RulesDialog(this, RulesType.MCA);
            if(!rules.isShowing())
                rules.showDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor();
        setContentView(R.layout.activity_mca);
        unbinder = ButterKnife.bind(this, this.getWindow().getDecorView());
        toolBar.setText(getString(R.string.mca));
        back.setOnClickListener(v -> onBackPressed());
        showLoadingDialog();
        // request the current MCA status
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        Single request = Single.fromCallable(() -> requestFactory.apiService.getServiceStatus("MCA").blockingGet());
        Scheduler scheduler = Schedulers.io();
        Single chain = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler)),
                scheduler), scheduler);
        // The listener is attached only here, after showStatus has set the switch, so showing the
        // server's status is not taken as a user toggle. On error the listener is still attached,
        // and the switch keeps whatever state it had.
        DisposableSingleObserver<ServiceStatusResult> observer = new DisposableSingleObserver<ServiceStatusResult>() {
            @Override
            public void onSuccess(ServiceStatusResult result) {
                dismissLoadingDialog();
                showStatus(result);
                mcaSwitch.setOnCheckedChangeListener(MCAServiceActivity.this);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                showErrorMessage(e);
                mcaSwitch.setOnCheckedChangeListener(MCAServiceActivity.this);
            }
        };
        chain.subscribe(observer);
        disposables.add(observer);
        AnalyticsTracker.logScreenView("MCAService");
        AnalyticsTracker.logEvent("mca_service");
    }

    /** Shows the status the server answered on the switch and its label. */
    public void showStatus(ServiceStatusResult result) {
        // Only the exact string ACTIVE counts as active. Any other status, including null, is
        // shown as deactivated.
        boolean active = "ACTIVE".equals(result.getResult().getData().getStatus());
        mcaSwitch.setChecked(active);
        mcaStatusTv.setText(getString(active ? R.string.status_active : R.string.status_deactivate));
    }

    /**
     * Result of a switch: the new status is shown and the submit time kept for the one-minute
     * check; on an error the switch goes back. The switch listens again either way.
     */
    public class SwitchObserver extends DisposableSingleObserver<ServiceStatusResult> {
        public final boolean checked;

        public SwitchObserver(boolean checked) {
            this.checked = checked;
        }

        @Override
        public void onSuccess(ServiceStatusResult result) {
            dismissLoadingDialog();
            // Written only on success, so a failed request leaves the time read by the
            // isLessThanMinute check unchanged.
            PreferenceStore.putLong(getApplicationContext(), PreferenceStore.PreferenceKey.SUBMIT_MCA_TIME, System.currentTimeMillis());
            // The switch ends at the status the server reports, not necessarily the one that was
            // requested.
            showStatus(result);
            mcaSwitch.setOnCheckedChangeListener(MCAServiceActivity.this);
        }

        @Override
        public void onError(Throwable e) {
            dismissLoadingDialog();
            showErrorMessage(e);
            // The listener is still detached here, so reverting the switch does not send a new
            // request.
            mcaSwitch.setChecked(!checked);
            mcaSwitch.setOnCheckedChangeListener(MCAServiceActivity.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSubscription(disposables);
        // unbinder stays null if onCreate never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
