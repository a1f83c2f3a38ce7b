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
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services.roaming.RoamingCountriesFragment;

import java.util.ArrayList;

import k.b.m_2;
import k.b.n_2;

import ir.nortetec.ecareapp.data.api.DisableRoamingCall;
import ir.nortetec.ecareapp.data.api.EnableRoamingCall;
import ir.nortetec.ecareapp.data.api.RoamingStatusCall;
import ir.nortetec.ecareapp.data.api.ServicesRepository;
import ir.nortetec.ecareapp.ui.enums.RulesSource.RulesType;
import ir.nortetec.ecareapp.ui.activity.services.RoamingActivity.DisableRoamingObserver;
import ir.nortetec.ecareapp.ui.activity.services.RoamingActivity.EnableRoamingObserver;
import ir.nortetec.ecareapp.ui.activity.services.RoamingActivity.RoamingStatusObserver;
import ir.nortetec.ecareapp.utils.Preferences;
import ir.nortetec.ecareapp.utils.RulesDialog;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Screen for switching roaming on or off, listing active roaming packages, and opening the
 * package-purchase and rules sheets. Every request's observer is added to disposables, which is
 * disposed in onDestroy.
 */
public class RoamingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    public static final String CLASS_NAME = RoamingActivity.class.getName();
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    @BindView(R.id.roaming_status_switch_roaming_activity)
    public SwitchMaterial roamingStatusSwitch;
    @BindView(R.id.roaming_status_tv_roaming_activity)
    public TextView roamingStatusTv;
    @BindView(R.id.active_roaming_packages_rv_roaming_activity)
    public RecyclerView roamingRv;
    public Unbinder unbinder;
    public k.b.t.a disposables = new k.b.t.a();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        String clName = CLASS_NAME;
        // A roaming change was submitted less than a minute ago: revert the switch
        if (AppUtils.isLessThanMinute(Preferences.getLong(getApplicationContext(),
                Preferences.Key.SUBMIT_ROAMING_TIME, 0L))) {
            showMessage(getString(R.string.is_less_than_minute_hint));
            // Flipping the switch back keeps it showing the state from before the tap, because no
            // request is sent.
            roamingStatusSwitch.setChecked(!isChecked);
        } else {
            // The enable and disable branches differ only in the tracked label, the call and the
            // observer. Keep the retry arguments (2, 2000) and the scheduler chain the same in
            // both.
            if (isChecked) {
                AnalyticsTracker.logClick(new ClickTracker("roaming_switch_enabled", clName));
                showLoading();
                ServicesRepository repository = DataManager.getInstance().getRequestFactory();
                n_2 call = n_2.f(new EnableRoamingCall(repository));
                m_2 scheduler = k.b.y.a.b;
                n_2 request = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(repository,
                                CommonUtils.applySchedulers(call.o(scheduler), scheduler)),
                        scheduler), scheduler);
                EnableRoamingObserver observer = new EnableRoamingObserver(this);
                request.b(observer);
                // Registering the observer lets onDestroy dispose a request that is still running.
                disposables.c(observer);
                // The listener is removed once a request is sent, so setChecked calls made while
                // it is pending do not re-enter this method and send a second request.
                roamingStatusSwitch.setOnCheckedChangeListener(null);
            } else {
                AnalyticsTracker.logClick(new ClickTracker("roaming_switch_disabled", clName));
                showLoading();
                ServicesRepository repository = DataManager.getInstance().getRequestFactory();
                n_2 call = n_2.f(new DisableRoamingCall(repository));
                m_2 scheduler = k.b.y.a.b;
                n_2 request = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                        CommonUtils.handleErrors(repository,
                                CommonUtils.applySchedulers(call.o(scheduler), scheduler)),
                        scheduler), scheduler);
                DisableRoamingObserver observer = new DisableRoamingObserver(this);
                request.b(observer);
                disposables.c(observer);
                roamingStatusSwitch.setOnCheckedChangeListener(null);
            }
        }
    }

    @OnClick({R.id.toolbar_back_iv, R.id.buy_roaming_package_btn_roaming_activity, R.id.rules_btn_rules_layout})
    public void onClick(View view) {
        // canClick() gates all three buttons, including back.
        if (canClick()) {
            switch (view.getId()) {
                case R.id.toolbar_back_iv:
                    onBackPressed();
                    break;
                case R.id.buy_roaming_package_btn_roaming_activity:
                    AnalyticsTracker.logEvent("buy_roaming");
                    RoamingCountriesFragment bottomSheetDialogFragment = new RoamingCountriesFragment();
                    // The tag "roaming_countries" identifies this sheet in the fragment manager.
                    bottomSheetDialogFragment.show(getSupportFragmentManager(), "roaming_countries");
                    break;
                case R.id.rules_btn_rules_layout:
                    AnalyticsTracker.logEvent("roaming_rules");
                    String bottomDialog = "RoamingRulesBottomSheet";
                    AnalyticsTracker.logScreenView(bottomDialog);
                    AnalyticsTracker.logScreenView("roaming_rules");
                    RulesDialog dialog = new RulesDialog(this, RulesType.ROAMING);
                    if (!dialog.isShowing()) {
                        dialog.open();
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roaming);
        setupLayout();
        // Binding must come after setContentView, because the bound views exist only once the
        // layout is inflated. toolbarTitle is used on the next line.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        toolbarTitle.setText(this.getString(R.string.roaming));
        showLoading();
        ServicesRepository repository = DataManager.getInstance().getRequestFactory();
        n_2 call = n_2.f(new RoamingStatusCall(repository));
        m_2 scheduler = k.b.y.a.b;
        n_2 request = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(repository, call.o(scheduler).j(k.b.s.a.a.a())), scheduler)
                .j(k.b.s.a.a.a());
        RoamingStatusObserver observer = new RoamingStatusObserver(this);
        request.b(observer);
        disposables.c(observer);

        // The package list is a fixed pair of labels, "Internet" and "SMS", and is not loaded from
        // the server.
        ArrayList<String> activaePackage = new ArrayList<>();
        activaePackage.add("Internet");
        activaePackage.add("SMS");
        roamingRv.setLayoutManager(new LinearLayoutManager(1, false));
        RoamingActivePackagesAdapter adapter = new RoamingActivePackagesAdapter(activaePackage);
        roamingRv.setAdapter(adapter);
        AnalyticsTracker.logScreenView("Roaming");
        AnalyticsTracker.logScreenView("roaming");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate stopped before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        disposeAll(disposables);
    }

    @Override
    public void onResume() {
        super.onResume();
        String screenName = "roaming";
        // This runs on every resume, not just on first creation, so the screen is reported again
        // after returning from another screen.
        AnalyticsTracker.logScreenView(screenName, RoamingActivity.class.getSimpleName());
    }
}
