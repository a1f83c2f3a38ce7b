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
import k.b.n;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.data.api.ActivateFreeTariffRequest;
import ir.nortetec.ecareapp.data.api.DeactivateFreeTariffRequest;
import ir.nortetec.ecareapp.data.api.FreeTariffStatusRequest;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.ui.activity.services.FreeTariffActivity.ActivateFreeTariffObserver;
import ir.nortetec.ecareapp.ui.activity.services.FreeTariffActivity.DeactivateFreeTariffObserver;
import ir.nortetec.ecareapp.ui.activity.services.FreeTariffActivity.FreeTariffStatusObserver;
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

    /**
     * Fully qualified class name, usable as a log tag.
     */
    public static final String TAG = FreeTariffActivity.class.getName();

    @BindView(R.id.toolbar_title_tv)
    public TextView toolbar;
    @BindView(R.id.free_tariff_switch_free_tariff_activity)
    public SwitchMaterial tariffSwitch;
    @BindView(R.id.free_tariff_tv_status_free_tariff_activity)
    public TextView tariffStatusTv;
    public Unbinder unbinder;

    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_tariff);
        // Binding needs the views that setContentView above inflates, so it must stay after it.
        // The unbinder it returns is released in onDestroy.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        applyStatusBarColor();
        toolbar.setText(getString(R.string.free_tariff));

        //Send get free tariff service status request.
        showLoadingDialog();
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        n request = n.f(new FreeTariffStatusRequest(requestFactory));
        Scheduler scheduler = Schedulers.b;
        // The status, activate and deactivate calls all use this same chain with the same
        // arguments. Only the request object and the observer differ.
        n response = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(request.o(scheduler), scheduler)), scheduler)
                .j(AndroidSchedulers.mainThread());
        FreeTariffStatusObserver observer = new FreeTariffStatusObserver(this);
        response.b(observer);
        // Handed to disposables so that onDestroy releases this subscription along with any
        // activate or deactivate call.
        disposables.c(observer);

        AnalyticsTracker.logScreenView("FreeTrafficService");
        AnalyticsTracker.logScreenView("free_traffic");
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Clicks are ignored unless isClickAllowed() returns true.
        if (isClickAllowed()) {
            switch (v.getId()) {
                case R.id.rules_btn_rules_layout:
                    AnalyticsTracker.logEvent("free_traffic_rules");
                    new RulesDialog(this, RulesSource.RulesType.TARRIF).showRules();
                    break;
                case R.id.toolbar_back_iv:
                    onBackPressed();
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // SUBMIT_FREE_TARIFF reads as 0 when it was never stored. When the check on it fails, no
        // request is sent, a hint is shown and the switch is set back.
        if (!AppUtils.isLessThanMinute(PreferenceStore.getLong(getApplicationContext(), PreferenceStore.PreferenceKey.SUBMIT_FREE_TARIFF, 0L))) {
            if (isChecked) {
                //Send activate free tariff service request.
                AnalyticsTracker.logEvent("free_tariff_enabled");
                showLoadingDialog();
                RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
                n request = n.f(new ActivateFreeTariffRequest(requestFactory));
                Scheduler scheduler = Schedulers.b;
                n response = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(request.o(scheduler), scheduler)), scheduler)
                        .j(AndroidSchedulers.mainThread());
                ActivateFreeTariffObserver observer = new ActivateFreeTariffObserver(this);
                response.b(observer);
                disposables.c(observer);

                // The listener is detached after the request is sent. Later changes to the switch,
                // including programmatic ones, send nothing while it stays detached.
                tariffSwitch.setOnCheckedChangeListener(null);
            } else {
                //Send deactivate free tariff service request.
                AnalyticsTracker.logEvent("free_tariff_disabled");
                showLoadingDialog();
                RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
                n request = n.f(new DeactivateFreeTariffRequest(requestFactory));
                Scheduler scheduler = Schedulers.b;
                n response = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(request.o(scheduler), scheduler)), scheduler)
                        .j(AndroidSchedulers.mainThread());
                DeactivateFreeTariffObserver observer = new DeactivateFreeTariffObserver(this);
                response.b(observer);
                disposables.c(observer);

                tariffSwitch.setOnCheckedChangeListener(null);
            }
        } else {
            showErrorSnackbar(getString(R.string.is_less_than_minute_hint));
            tariffSwitch.setChecked(!isChecked);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscriptions are released before unbinding, while the view fields are still set.
        disposeSubscription(disposables);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
