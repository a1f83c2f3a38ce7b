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

import c.g.b.v.h_2;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import k.b.n_2;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.RestrictionService;
import ir.nortetec.ecareapp.data.api.ServiceProvider;
import ir.nortetec.ecareapp.ui.activity.services.ConversationRestrictionActivity.InitialResultObserver;
import ir.nortetec.ecareapp.ui.activity.services.ConversationRestrictionActivity.EnableResultObserver;
import ir.nortetec.ecareapp.ui.activity.services.ConversationRestrictionActivity.HideLoadingTask;
import ir.nortetec.ecareapp.ui.activity.services.ConversationRestrictionActivity.DisableResultObserver;
import ir.nortetec.ecareapp.ui.model.RuleType;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Screen for turning the call restriction on and off. It listens to its own switch, so any change
 * made in code also comes back through onCheckedChanged.
 */
public class ConversationRestrictionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    public static final String TAG = ConversationRestrictionActivity.class.getName();
    public k.b.t.a disposables = new k.b.t.a();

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
        setupActivity();
        // ButterKnife has to bind after setContentView, because the views it looks up only exist
        // once the layout is inflated. Every view field stays null until this line runs.
        unbinder = ButterKnife.bind(this);

        Log.i(TAG, "getCallRestrictionResult: ");
        showLoading();
        RestrictionService service = ServiceProvider.getInstance().getRestrictionService();
        // The service result is produced off the main thread and delivered on the main thread. The
        // observer therefore touches views only on the UI thread.
        n_2 observable = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.handleErrors(service, n_2.c(() -> service.getCallRestrictionResult()).m(k.b.y.a.b_3).i(k.b.s.a.a.a())))
                .m(k.b.y.a.b_3).i(k.b.s.a.a.a());
        InitialResultObserver observer = new InitialResultObserver(this);
        observable.a(observer);
        // The subscription is tracked so that onDestroy can dispose it and stop a late result from
        // reaching a destroyed activity.
        disposables.c(observer);
        toolbarTitle.setText(getString(R.string.conversation_restriction));
    }

    /**
     * Loading is hidden after a one-second delay posted to the main looper. The posted task holds
     * a reference to the activity until it runs.
     */
    public static void hideLoadingWithDelay(ConversationRestrictionActivity activity) {
        Log.i(TAG, "hideLoadingWithDelay: ");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(
                new HideLoadingTask(activity), 1000);
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        super.onDestroy();
        // Disposal runs before unbind, so no pending result can arrive while the view fields are
        // being cleared.
        disposeAll(disposables);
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
        if (h_2.P(PreferenceStore.getLong(getApplicationContext(), PreferenceStore.PreferenceKey.SUBMIT_VOICE_RESTRICTION, 0L))) {
            showMessage(getString(R.string.is_less_than_minute_hint));
            // Calling setChecked here fires this listener again with the opposite value. That call
            // passes the same one-minute check, so the switch goes back to its old state without
            // sending a request.
            restrictionSwitch.setChecked(!isChecked);
            return;
        }
        if (isChecked) {
            AnalyticsTracker.logClick(new ClickTracker("call_restriction_switch_enable", TAG));
            // The listener is removed before the request, so the observers can set the switch to
            // the server's answer without starting another request.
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
        showLoading();
        RestrictionService service = ServiceProvider.getInstance().getRestrictionService();
        // Uses the same retry wrapper as the initial load, with the same arguments: 2 and 2000.
        n_2 observable = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.handleErrors(service, n_2.c(() -> service.deactivateCallRestriction()).m(k.b.y.a.b_3).i(k.b.s.a.a.a()).o(k.b.y.a.b_3)))
                .m(k.b.y.a.b_3).o(k.b.y.a.b_3).i(k.b.s.a.a.a());
        DisableResultObserver observer = new DisableResultObserver(this);
        observable.a(observer);
        disposables.c(observer);
    }

    private void activateCallRestriction() {
        Log.i(TAG, "activateCallRestriction: ");
        showLoading();
        RestrictionService service = ServiceProvider.getInstance().getRestrictionService();
        n_2 observable = CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.handleErrors(service, n_2.c(() -> service.activateCallRestriction()).m(k.b.y.a.b_3).i(k.b.s.a.a.a()).o(k.b.y.a.b_3)))
                .m(k.b.y.a.b_3).o(k.b.y.a.b_3).i(k.b.s.a.a.a());
        EnableResultObserver observer = new EnableResultObserver(this);
        observable.a(observer);
        disposables.c(observer);
    }

    @OnClick({R.id.toolbar_back_iv, R.id.rules_btn_rules_layout})
    public void onClick(View view) {
        if (isClickAllowed()) {
            switch (view.getId()) {
                case R.id.toolbar_back_iv:
                    onBackPressed();
                    break;
                case R.id.rules_btn_rules_layout:
                    Log.i(TAG, "showRules: ");
                    RulesDialog rulesDialog = new RulesDialog(this, RuleType.CALL_RESTRICTION);
                    // The dialog was just created, so this check only stops a second show if
                    // showDialog runs on the same instance.
                    if (!rulesDialog.isShowing()) {
                        rulesDialog.showDialog();
                    }
                    break;
            }
        }
    }
}
