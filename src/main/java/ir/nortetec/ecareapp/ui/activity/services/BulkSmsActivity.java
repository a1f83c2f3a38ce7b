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
import ir.nortetec.ecareapp.data.api.AdsSmsInquiryRequest;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.BulkSmsInquiryRequest;
import ir.nortetec.ecareapp.data.api.DisableAdsSmsRequest;
import ir.nortetec.ecareapp.data.api.DisableOperatorSmsRequest;
import ir.nortetec.ecareapp.data.api.EnableAdsSmsRequest;
import ir.nortetec.ecareapp.data.api.EnableOperatorSmsRequest;
import ir.nortetec.ecareapp.ui.activity.services.BulkSmsActivity.AdsSmsInquiryObserver;
import ir.nortetec.ecareapp.ui.activity.services.BulkSmsActivity.BulkSmsDelayedAction;
import ir.nortetec.ecareapp.ui.activity.services.BulkSmsActivity.BulkSmsInquiryObserver;
import ir.nortetec.ecareapp.ui.activity.services.BulkSmsActivity.DisableAdsSmsObserver;
import ir.nortetec.ecareapp.ui.activity.services.BulkSmsActivity.DisableOperatorSmsObserver;
import ir.nortetec.ecareapp.ui.activity.services.BulkSmsActivity.EnableAdsSmsObserver;
import ir.nortetec.ecareapp.ui.activity.services.BulkSmsActivity.EnableOperatorSmsObserver;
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

        showLoadingDialog();
        RequestFactory factory = DataManager.getInstance().getRequestFactory();
        Single request = Single.f(new BulkSmsInquiryRequest(factory));
        Scheduler io = Schedulers.b;
        Single inquiry = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.handleErrorsOn(factory, request.o(io).j(AndroidSchedulers.a()), io)).j(AndroidSchedulers.a());
        BulkSmsInquiryObserver inquiryObserver = new BulkSmsInquiryObserver(this);
        inquiry.b(inquiryObserver);
        subscriptions.c(inquiryObserver);

        showLoadingDialog();
        RequestFactory adsFactory = DataManager.getInstance().getRequestFactory();
        Single adsInquiry = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(adsFactory, CommonUtils.applySchedulers(Single.f(new AdsSmsInquiryRequest(adsFactory)).o(io), io)), io), io);
        AdsSmsInquiryObserver adsInquiryObserver = new AdsSmsInquiryObserver(this);
        adsInquiry.b(adsInquiryObserver);
        subscriptions.c(adsInquiryObserver);


        binder = ButterKnife.bind(this, getWindow().getDecorView());

         toolbarTitle.setText(getString(R.string.bulk_sms));
         operatorSwitch.setOnCheckedChangeListener(this);
         nonOperatorAdsSwitch.setOnCheckedChangeListener(this);
    }

    public static void scheduleDelayedAction(BulkSmsActivity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new BulkSmsDelayedAction(activity), 1000);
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
                case R.id.rules_btn_rules_layout:
                    RulesDialog rd = new RulesDialog(this, RulesType.BULK_SMS);
                    String title = getString(R.string.html);
                    if (!rd.isShowing()) rd.showRules();
                    break;
            }
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.operator_switch_bulk_sms_activity) {

            long currentTime = PreferenceStore.getLong(
                    getApplicationContext(),
                    PreferenceStore.PreferenceKey.SUBMIT_OPERATOR_TIME, 0L);

            if (AppUtils.isLessThanMinute(currentTime)) {
                showErrorSnackbar(getString(R.string.is_less_than_minute_hint));
                operatorSwitch.setChecked(!isChecked);
                return;
            }


            if (isChecked) {
                AnalyticsTracker.logClick(new ClickTracker("operator_sms_switch_enabled", TAG));
                showLoadingDialog();
                RequestFactory factory = DataManager.getInstance().getRequestFactory();
                Single request = Single.f(new EnableOperatorSmsRequest(factory));
                Scheduler io = Schedulers.b;
                Single submit = CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(factory, request.o(io).j(AndroidSchedulers.a())), io).j(AndroidSchedulers.a());
                EnableOperatorSmsObserver observer = new EnableOperatorSmsObserver(this);
                submit.b(observer);
                subscriptions.c(observer);
            } else {
                AnalyticsTracker.logClick(new ClickTracker("operator_sms_switch_disabled", TAG));
                showLoadingDialog();
                RequestFactory factory = DataManager.getInstance().getRequestFactory();
                Single request = Single.f(new DisableOperatorSmsRequest(factory));
                Scheduler io = Schedulers.b;
                Single submit = CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(factory, request.o(io).j(AndroidSchedulers.a())), io).j(AndroidSchedulers.a());
                DisableOperatorSmsObserver observer = new DisableOperatorSmsObserver(this);
                submit.b(observer);
                subscriptions.c(observer);
            }
        } else {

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
                Single request = Single.f(new EnableAdsSmsRequest(factory));
                Scheduler io = Schedulers.b;
                Single submit = CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(factory, request.o(io).j(AndroidSchedulers.a())), io).j(AndroidSchedulers.a());
                EnableAdsSmsObserver observer = new EnableAdsSmsObserver(this);
                submit.b(observer);
                subscriptions.c(observer);
            } else {
                AnalyticsTracker.logClick(new ClickTracker("ads_sms_switch_disabled", TAG));
                showLoadingDialog();
                RequestFactory factory = DataManager.getInstance().getRequestFactory();
                Single request = Single.f(new DisableAdsSmsRequest(factory));
                Scheduler io = Schedulers.b;
                Single submit = CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(factory, request.o(io).j(AndroidSchedulers.a())), io).j(AndroidSchedulers.a());
                DisableAdsSmsObserver observer = new DisableAdsSmsObserver(this);
                submit.b(observer);
                subscriptions.c(observer);
            }
        }
    }
}
