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

import k.b.m_2;
import k.b.n_2;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.McaDisableRequest;
import ir.nortetec.ecareapp.data.api.McaStatusRequest;
import ir.nortetec.ecareapp.data.api.McaSubscribeCall;
import ir.nortetec.ecareapp.ui.activity.services.MCAServiceActivity.BackClickListener;
import ir.nortetec.ecareapp.ui.activity.services.MCAServiceActivity.McaDisableObserver;
import ir.nortetec.ecareapp.ui.activity.services.MCAServiceActivity.McaEnableObserver;
import ir.nortetec.ecareapp.ui.activity.services.MCAServiceActivity.McaStatusObserver;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.data.api.DataManager;

/**
 * Screen for the MCA service. It loads the current status when created and sends an enable or
 * disable request when the switch is toggled.
 */
public class MCAServiceActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener
        , View.OnClickListener {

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

    public k.b.t.a disposables = new k.b.t.a();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The time saved under SUBMIT_MCA_TIME (0 when never saved) throttles toggling. When
        // isLessThanMinute accepts it, no request is sent.
        if (AppUtils.isLessThanMinute(PreferenceStore.getLong(getApplicationContext(),
                PreferenceStore.PreferenceKey.SUBMIT_MCA_TIME, 0L))) {
            showErrorSnackbar(getString(R.string.is_less_than_minute_hint));
            // Puts the switch back to the state it had before the tap, since nothing was
            // submitted.
            mcaSwitch.setChecked(!isChecked);
        } else {
            if (isChecked) {
                AnalyticsTracker.logClick(new ClickTracker("mca_switch_enabled", className));
                showLoadingDialog();
                RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
                n_2 request = n_2.f(new McaSubscribeCall(requestFactory));
                m_2 scheduler = k.b.y.a.b;
                // retryWithDelay wraps the authorized call, so every retry runs authorization
                // again. The same 2 and 2000 arguments are used for the status, enable and disable
                // requests.
                n_2 chain = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(request.o(scheduler), scheduler)),
                        scheduler), scheduler);
                McaEnableObserver observer = new McaEnableObserver(this);
                chain.b(observer);
                // The observer goes into disposables so onDestroy can dispose it together with the
                // other requests.
                disposables.c(observer);
                // Detaching the listener stops further toggles from sending another request while
                // this one runs. This method does not reattach it.
                mcaSwitch.setOnCheckedChangeListener(null);
            } else {
                showLoadingDialog();
                RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
                n_2 request = n_2.f(new McaDisableRequest(requestFactory));
                m_2 scheduler = k.b.y.a.b;
                n_2 chain = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(request.o(scheduler), scheduler)),
                        scheduler), scheduler);
                McaDisableObserver observer = new McaDisableObserver(this);
                chain.b(observer);
                disposables.c(observer);
                AnalyticsTracker.logClick(new ClickTracker("mca_switch_disabled", className));
                mcaSwitch.setOnCheckedChangeListener(null);
            }
        }
    }

    @OnClick({R.id.rules_btn_rules_layout})
    @Override
    public void onClick(View view) {
        // Returns before tracking or opening anything when isClickAllowed refuses the click.
        if (!isClickAllowed())
            return;
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()),
                MCAServiceActivity.class.getSimpleName()));
        if (view.getId() == R.id.rules_btn_rules_layout) {
            AnalyticsTracker.logScreenView("McaRulesBottomSheet");
            AnalyticsTracker.logEvent("mca_rules");
            RulesDialog rules = new RulesDialog(this, RulesType.MCA);
            if(!rules.isShowing())
                rules.showRules();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor();
        setContentView(R.layout.activity_mca);
        // The Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, this.getWindow().getDecorView());
        toolBar.setText(getString(R.string.mca));
        back.setOnClickListener(new BackClickListener(this));
        showLoadingDialog();
        // request the current MCA status
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        n_2 request = n_2.f(new McaStatusRequest(requestFactory));
        m_2 scheduler = k.b.y.a.b;
        n_2 chain = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(request.o(scheduler), scheduler)),
                scheduler), scheduler);
        McaStatusObserver observer = new McaStatusObserver(this);
        chain.b(observer);
        disposables.c(observer);
        AnalyticsTracker.logScreenView("MCAService");
        AnalyticsTracker.logEvent("mca_service");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests are disposed before unbinding. Their observers hold this activity, so a late
        // result could otherwise reach a view field that unbind has set to null.
        disposeSubscription(disposables);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
