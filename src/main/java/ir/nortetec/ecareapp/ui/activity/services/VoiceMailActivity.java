/*
 * Lets the user view and switch the voicemail service. onCreate shows a loading dialog and asks
 * the server for the "VOICEMAIL" status. The switch gets this activity as its listener only once
 * that answer or an error arrives, so showing the loaded status does not itself send a request. A
 * toggle is first checked against the time of the last successful switch, then sends an activate
 * or deactivate request with the listener removed. SwitchObserver shows the outcome and puts the
 * listener back, while the rules button opens a rules dialog and analytics events are logged along
 * the way.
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.operator_service.ServiceStatusResult;
import io.reactivex.observers.DisposableSingleObserver;
import ir.nortetec.ecareapp.ui.enums.RulesSource;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class VoiceMailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

    public Unbinder unbinder;
    /**
     * Holds the load and switch observers; disposeSubscription in onDestroy ends any that are
     * still pending.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    @BindView(R.id.voice_answering_machine_status_switch_voice_mail_activity)
    public SwitchMaterial vamSwitch;
    @BindView(R.id.voice_answering_machine_status_tv_voice_mail_activity)
    public TextView vamStatusText;
    public static final String TAG = VoiceMailActivity.class.getName();

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @OnClick({
                 R.id.toolbar_back_iv,
                 R.id.rules_btn_rules_layout
             })
    public void onClick(View v){
        // isClickAllowed gates both buttons; when it refuses, the click does nothing.
        if(isClickAllowed()){
            switch(v.getId()){
                case R.id.toolbar_back_iv:
                    onBackPressed();
                    break;
                case R.id.rules_btn_rules_layout:
                    AnalyticsTracker.logEvent("voicemail_rules");
                    AnalyticsTracker.logScreenView("VoiceMailRulesBottomSheet");
                    AnalyticsTracker.logScreenView("voice_mail_rules");
                    RulesDialog rulesDialog = new RulesDialog(this,
                        RulesSource.RulesType.VOICE_MAIL);
                    String html = getString(R.string.html);
                    if(!rulesDialog.isShowing())
                        rulesDialog.showDialog();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_answering_machine);
        AnalyticsTracker.logScreenView("VoiceMail");
        AnalyticsTracker.logScreenView("voice_mail");
        AnalyticsTracker.logClick(new ClickTracker("voice_mail_service", TAG));
        applyStatusBarColor();
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        showLoadingDialog();
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        Scheduler scheduler = Schedulers.io();
        // Unlike the switch requests, this status call is built with observeOn to the main thread
        // instead of applySchedulers, both inside and around the retry wrapper.
        Single request = CommonUtils.retryWithDelayOn(
            2,
            2_000,
            CommonUtils.handleErrors(
                requestFactory,
                Single.fromCallable(
                    () -> requestFactory.apiService.getServiceStatus("VOICEMAIL").blockingGet()
                ).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
            ),
            scheduler
        ).observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<ServiceStatusResult> loadObserver = new DisposableSingleObserver<ServiceStatusResult>() {
            @Override
            public void onSuccess(ServiceStatusResult result) {
                dismissLoadingDialog();
                showStatus(result);
                // The listener is attached only now, after showStatus has set the switch, so that
                // setChecked does not fire onCheckedChanged and send a request.
                vamSwitch.setOnCheckedChangeListener(VoiceMailActivity.this);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                showErrorMessage(e);
                // On error the switch stays as it was, but it still becomes usable.
                vamSwitch.setOnCheckedChangeListener(VoiceMailActivity.this);
            }
        };
        request.subscribe(loadObserver);
        disposables.add(loadObserver);
        toolbarTitle.setText(getString(R.string.voice_answering_machine));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
        // The stored time of the last successful switch defaults to 0 when none was ever saved. If
        // AppUtils.isLessThanMinute reports it as recent, the toggle is refused and the switch is
        // put back where it was.
        if (AppUtils.isLessThanMinute(PreferenceStore.getLong(getApplicationContext(), PreferenceStore.PreferenceKey.SUBMIT_VOICE_TIME, 0L))
        ) {
            showErrorSnackbar(getString(R.string.is_less_than_minute_hint));
            vamSwitch.setChecked(!isChecked);
            return;
        }
        if(isChecked){
            showLoadingDialog();
            RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
            Scheduler scheduler = Schedulers.io();
            // The call runs on io inside applySchedulers, then is wrapped by handleErrors,
            // retryWithDelayOn with 2 and 2_000, and applySchedulers again.
            Single request = CommonUtils.applySchedulers(
                CommonUtils.retryWithDelayOn(
                    2,
                    2_000,
                    CommonUtils.handleErrors(
                        requestFactory,
                        CommonUtils.applySchedulers(
                            Single.fromCallable(() -> requestFactory.apiService.activateService("VOICEMAIL").blockingGet()).subscribeOn(
                                scheduler),
                            scheduler

                        )
                    ),
                    scheduler
                ),
                scheduler
            );
            DisposableSingleObserver<ServiceStatusResult> enableObserver = new SwitchObserver(true);
            request.subscribe(enableObserver);
            disposables.add(enableObserver);
            AnalyticsTracker.logEvent("enable_voicemail");
            // The listener stays off until SwitchObserver restores it, so setChecked calls made by
            // the observer cannot start another request. Here it is removed after subscribing; in
            // the disable branch it is removed before.
            vamSwitch.setOnCheckedChangeListener(null);
        }else{
            AnalyticsTracker.logEvent("disable_voicemail");
            vamSwitch.setOnCheckedChangeListener(null);
            showLoadingDialog();

            RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
            Scheduler scheduler = Schedulers.io();
            Single request = CommonUtils.applySchedulers(
                CommonUtils.retryWithDelayOn(
                    2,
                    2_000,
                    CommonUtils.handleErrors(
                        requestFactory,
                        CommonUtils.applySchedulers(
                            Single.fromCallable(() -> requestFactory.apiService.deactivateService("VOICEMAIL").blockingGet()).subscribeOn(
                                scheduler),
                            scheduler
                        )
                    ),
                    scheduler
                ),
                scheduler
            );
            DisposableSingleObserver<ServiceStatusResult> disableObserver = new SwitchObserver(false);
            request.subscribe(disableObserver);
            disposables.add(disableObserver);
        }
    }

    /** Shows the status the server answered on the switch and its label. */
    public void showStatus(ServiceStatusResult result) {
        // Only the exact string "ACTIVE" counts as on; any other status, or null, turns the switch
        // off and shows the deactivated label.
        boolean active = "ACTIVE".equals(result.getResult().getData().getStatus());
        vamSwitch.setChecked(active);
        vamStatusText.setText(getString(active ? R.string.status_active : R.string.status_deactivate));
    }

    /**
     * Result of a switch: the new status is shown and the submit time kept for the one-minute
     * check; on an error the switch goes back. The switch listens again either way.
     */
    public class SwitchObserver extends DisposableSingleObserver<ServiceStatusResult> {
        /**
         * The position the user asked for; on error the switch is set to its opposite. For
         * example, turning voicemail on sends checked true, and a failed request sets the switch
         * back to off.
         */
        public final boolean checked;

        public SwitchObserver(boolean checked) {
            this.checked = checked;
        }

        @Override
        public void onSuccess(ServiceStatusResult result) {
            dismissLoadingDialog();
            // Stored only on success, so a failed attempt does not start the one-minute wait
            // before the next toggle.
            PreferenceStore.putLong(getApplicationContext(), PreferenceStore.PreferenceKey.SUBMIT_VOICE_TIME, System.currentTimeMillis());
            showStatus(result);
            vamSwitch.setOnCheckedChangeListener(VoiceMailActivity.this);
        }

        @Override
        public void onError(Throwable e) {
            dismissLoadingDialog();
            showErrorMessage(e);
            // Runs while the listener is still removed, so putting the switch back sends no
            // request.
            vamSwitch.setChecked(!checked);
            vamSwitch.setOnCheckedChangeListener(VoiceMailActivity.this);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Pending requests are ended before the views are unbound, so their callbacks do not reach
        // nulled fields.
        disposeSubscription(disposables);
        if(unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        AnalyticsTracker.logScreenView("voicemail", VoiceMailActivity.class.getSimpleName());
    }
}
