/*
 * Shows and toggles the roaming service. onCreate asks the server for the current status through a
 * SwitchObserver with no requested state, and only that observer's answer attaches the switch
 * listener, so the switch stays silent until the status is known. A user toggle in
 * onCheckedChanged sends an activate or deactivate request and detaches the listener while it
 * runs. A SwitchObserver carrying the requested state then updates the switch, the status text and
 * the stored submit time. Every request's observer is kept in disposables, and the screen also
 * lists a fixed set of active packages and opens the countries, rules and package sheets.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.roaming.RoamingActivePackagesAdapter;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.roaming.BuyRoamingPackageFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.roaming.RoamingCountriesFragment;
import ir.nortetec.ecareapp.ui.service.ServiceType;

import java.util.ArrayList;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.model.operator_service.ServiceStatusResult;

import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class RoamingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Passed as the screen label with each click event logged from the switch.
     */
    public static final String CLASS_NAME = RoamingActivity.class.getName();
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    @BindView(R.id.roaming_status_switch_roaming_activity)
    public SwitchMaterial roamingStatusSwitch;
    @BindView(R.id.roaming_status_tv_roaming_activity)
    public TextView roamingStatusTv;
    @BindView(R.id.active_roaming_packages_rv_roaming_activity)
    public RecyclerView roamingRv;
    /**
     * Set in onCreate by ButterKnife.bind; onDestroy unbinds it only when it is not null.
     */
    public Unbinder unbinder;
    /**
     * Holds every request observer so onDestroy can hand them all to disposeSubscription together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String clName = CLASS_NAME;
        // A roaming change was submitted less than a minute ago: revert the switch
        if (AppUtils.isLessThanMinute(PreferenceStore.getLong(getApplicationContext(),
                PreferenceStore.PreferenceKey.SUBMIT_ROAMING_TIME, 0L))) {
            // The submit time is read as 0 when nothing was submitted yet, and it is written only
            // when a switch request succeeds, so a failed request never starts the one-minute
            // wait.
            showErrorSnackbar(getString(R.string.is_less_than_minute_hint));
            // Setting !isChecked returns the switch to the state it had before the tap, and no
            // request is sent.
            roamingStatusSwitch.setChecked(!isChecked);
        } else {
            // isChecked is the state the user moved the switch to, so true sends activation and
            // false deactivation; the two branches differ only in the call, the logged event and
            // the observer's requested state.
            if (isChecked) {
                AnalyticsTracker.logClick(new ClickTracker("roaming_switch_enabled", clName));
                showLoadingDialog();
                RequestFactory repository = DataManager.getInstance().getRequestFactory();
                // fromCallable defers the call until subscription, and subscribeOn(io) keeps the
                // blocking wait off the main thread.
                Single call = Single.fromCallable(() -> repository.apiService.activateService("ROAMING").blockingGet());
                Scheduler scheduler = Schedulers.io();
                // The call is wrapped by CommonUtils.handleErrors, then by retryWithDelayOn with 2
                // and 2000, and applySchedulers is applied around both layers on the same io
                // scheduler.
                Single request = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(repository,
                                CommonUtils.applySchedulers(call.subscribeOn(scheduler), scheduler)),
                        scheduler), scheduler);
                // true records that activation was requested, so on error the observer sets the
                // switch back to off.
                SwitchObserver observer = new SwitchObserver(true);
                request.subscribe(observer);
                disposables.add(observer);
                // While the request runs, further toggles send nothing; SwitchObserver.show
                // reattaches the listener once an answer or an error arrives.
                roamingStatusSwitch.setOnCheckedChangeListener(null);
            } else {
                AnalyticsTracker.logClick(new ClickTracker("roaming_switch_disabled", clName));
                showLoadingDialog();
                RequestFactory repository = DataManager.getInstance().getRequestFactory();
                Single call = Single.fromCallable(() -> repository.apiService.deactivateService("ROAMING").blockingGet());
                Scheduler scheduler = Schedulers.io();
                Single request = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(repository,
                                CommonUtils.applySchedulers(call.subscribeOn(scheduler), scheduler)),
                        scheduler), scheduler);
                // false records the deactivation request, so on error the switch goes back to on.
                SwitchObserver observer = new SwitchObserver(false);
                request.subscribe(observer);
                disposables.add(observer);
                roamingStatusSwitch.setOnCheckedChangeListener(null);
            }
        }
    }

    @OnClick({R.id.toolbar_back_iv, R.id.buy_roaming_package_btn_roaming_activity, R.id.rules_btn_rules_layout})
    public void onClick(View view) {
        // Clicks pass only when isClickAllowed agrees; the three ids must match the views wired in
        // RoamingActivity_ViewBinding.
        if (isClickAllowed()) {
            switch (view.getId()) {
                case R.id.toolbar_back_iv:
                    onBackPressed();
                    break;
                case R.id.buy_roaming_package_btn_roaming_activity:
                    AnalyticsTracker.logEvent("buy_roaming");
                    RoamingCountriesFragment bottomSheetDialogFragment = new RoamingCountriesFragment();
                    bottomSheetDialogFragment.show(getSupportFragmentManager(), "roaming_countries");
                    break;
                case R.id.rules_btn_rules_layout:
                    AnalyticsTracker.logEvent("roaming_rules");
                    String bottomDialog = "RoamingRulesBottomSheet";
                    // Two screen views are logged for the rules sheet, one under its sheet name
                    // and one under roaming_rules.
                    AnalyticsTracker.logScreenView(bottomDialog);
                    AnalyticsTracker.logScreenView("roaming_rules");
                    RulesDialog dialog = new RulesDialog(this, RulesType.ROAMING);
                    if (!dialog.isShowing()) {
                        dialog.showDialog();
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks the views up in the
        // decor view; toolbarTitle and the other bound fields are null until bind returns.
        setContentView(R.layout.activity_roaming);
        applyStatusBarColor();
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        toolbarTitle.setText(this.getString(R.string.roaming));
        // The loading dialog stays up until SwitchObserver dismisses it on success or error.
        showLoadingDialog();
        RequestFactory repository = DataManager.getInstance().getRequestFactory();
        // The status inquiry is built like the switch requests, but it is delivered on the main
        // thread with observeOn instead of applySchedulers.
        Single call = Single.fromCallable(() -> repository.apiService.getServiceStatus("ROAMING").blockingGet());
        Scheduler scheduler = Schedulers.io();
        Single request = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(repository, call.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())), scheduler)
                .observeOn(AndroidSchedulers.mainThread());
        // Until this observer answers, the switch has no listener, so a tap before the status
        // loads sends no request.
        SwitchObserver observer = new SwitchObserver(null);
        request.subscribe(observer);
        disposables.add(observer);

        // The active packages list is fixed to two entries rather than taken from a server
        // response.
        ArrayList<String> activaePackage = new ArrayList<>();
        activaePackage.add("Internet");
        activaePackage.add("SMS");
        roamingRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        RoamingActivePackagesAdapter adapter = new RoamingActivePackagesAdapter(activaePackage);
        roamingRv.setAdapter(adapter);
        AnalyticsTracker.logScreenView("Roaming");
        AnalyticsTracker.logScreenView("roaming");
        // the roaming packages shortcut opens on the packages sheet
        if (ServiceType.BUY_ROAMING_PACKAGE.name().equals(getIntent().getStringExtra("Page_Name")))
            new BuyRoamingPackageFragment().show(getSupportFragmentManager(), "buy_roaming_package");
    }

    /**
     * Result of the status inquiry (checked null) or of a switch: the status the server answered
     * is shown, a switch keeps the submit time for the one-minute check, and on a switch's error
     * the switch goes back. The switch listens again afterwards.
     */
    public class SwitchObserver extends DisposableSingleObserver<ServiceStatusResult> {
        /**
         * The boxed type gives a third value beside true and false; onError negates it only after
         * the null check.
         */
        public final Boolean checked;

        public SwitchObserver(Boolean checked) {
            this.checked = checked;
        }

        /**
         * Sets the switch and the text together so they cannot disagree. The listener is removed
         * around setChecked so this programmatic change does not reenter onCheckedChanged and send
         * another request, and it is attached again at the end.
         */
        public void show(boolean active) {
            roamingStatusSwitch.setOnCheckedChangeListener(null);
            roamingStatusSwitch.setChecked(active);
            roamingStatusTv.setText(getString(active ? R.string.status_active : R.string.status_deactivate));
            roamingStatusSwitch.setOnCheckedChangeListener(RoamingActivity.this);
        }

        @Override
        public void onSuccess(ServiceStatusResult result) {
            dismissLoadingDialog();
            if (checked != null) {
                // The submit time is written only for a switch, so the one-minute check in
                // onCheckedChanged counts from the latest successful toggle.
                PreferenceStore.putLong(getApplicationContext(), PreferenceStore.PreferenceKey.SUBMIT_ROAMING_TIME, System.currentTimeMillis());
            }
            // Any status other than exactly ACTIVE, including null or active in lower case, shows
            // the service as inactive; the switch follows the server's answer, not the requested
            // state.
            show("ACTIVE".equals(result.getResult().getData().getStatus()));
        }

        @Override
        public void onError(Throwable e) {
            dismissLoadingDialog();
            showErrorMessage(e);
            // For example, a failed activation (checked true) calls show(false): the switch goes
            // off, the text shows deactivated and the listener is back.
            if (checked != null) show(!checked);
            else roamingStatusSwitch.setOnCheckedChangeListener(RoamingActivity.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The pending requests are passed to disposeSubscription after the views are unbound.
        disposeSubscription(disposables);
    }

    @Override
    public void onResume() {
        super.onResume();
        String screenName = "roaming";
        // Logged on every resume, not only on creation, together with the class simple name.
        AnalyticsTracker.logScreenView(screenName, RoamingActivity.class.getSimpleName());
    }
}
