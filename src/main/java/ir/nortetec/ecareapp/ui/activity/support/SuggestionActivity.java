/*
 * Lets the user write a suggestion with a subject and a body and send it to the support service.
 * onCreate binds the views and adds two text watchers that turn the submit button on or off from
 * the lengths of the two fields. A submit click checks the network and builds a new
 * SuggestionRequestBody from today's date, the current MSISDN and both texts. It then sends that
 * body off the main thread through a retried Single whose result comes back on the main thread.
 * SuggestionObserver turns the outcome into a snackbar or an error message, and it stays in
 * disposables until onDestroy.
 */
package ir.nortetec.ecareapp.ui.activity.support;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.survey.SuggestionRequestBody;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.SuggestionRequestCall;
import ir.nortetec.ecareapp.data.api.SupportService;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class SuggestionActivity extends BaseActivity {

    /**
     * Passed to ClickTracker as the screen name for each click that onClick logs.
     */
    public static final String TAG = SuggestionActivity.class.getSimpleName();

    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    @BindView(R.id.subject_et_suggestion_activity)
    public EditText subjectEt;
    @BindView(R.id.body_et_suggestion_activity)
    public EditText bodyEt;
    @BindView(R.id.submit_btn_suggestion_activity)
    public LoadingButton submitBtn;

    public SuggestionRequestBody requestBody = new SuggestionRequestBody();

    /**
     * Collects the observer of each submit so that onDestroy can pass all of them to
     * disposeSubscription together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        applyStatusBarColor();
        // ButterKnife.bind must run after setContentView, because it looks the views up in the
        // inflated layout. It must also run before the watchers below use subjectEt, bodyEt or
        // submitBtn. A layout that lacks any bound id makes binding throw.
        ButterKnife.bind(this);

        toolbarTitle.setText(getString(R.string.suggestions));

        subjectEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit of the subject, and enables the button only when both
                // texts are longer than two characters. Example: subject "abc" with body "hi"
                // leaves the button disabled here.
                if (bodyEt.getText().length() > 2 && s.length() > 2) {
                    submitBtn.setEnabled(true);
                    requestBody.setBody(s.toString());
                    requestBody.setSubject(subjectEt.getText().toString());
                } else {
                    submitBtn.setEnabled(false);
                }
            }
        });

        bodyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit of the body. Here the subject must be longer than two
                // characters and the body needs at least two. Example: subject "abc" with body
                // "hi" enables the button.
                if (subjectEt.getText().length() > 2 && s.length() >= 2) {
                    submitBtn.setEnabled(true);
                    requestBody.setBody(s.toString());
                    requestBody.setSubject(subjectEt.getText().toString());
                } else {
                    submitBtn.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(value = {R.id.submit_btn_suggestion_activity, R.id.toolbar_back_iv})
    public void onClick(View view) {
        // Every click is logged with the view's resource name and TAG before the id decides
        // between going back and submitting.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceName(view.getId()),TAG));
        switch (view.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
            case R.id.submit_btn_suggestion_activity:
                // Loading starts before the connectivity check, so each exit stops it: here when
                // there is no network, later in SuggestionObserver.
                submitBtn.startLoading();
                if (!isNetworkConnected()) {
                    submitBtn.stopLoading();
                    showErrorSnackbar(getString(R.string.make_sure_about_connection));
                    return;
                }

                // A new body is built on each click from the current field texts, so each submit
                // sends what is on screen at that moment.
                SuggestionRequestBody requestBody = new SuggestionRequestBody();
                Date date = Calendar.getInstance().getTime();
                // This format uses the default time zone and ASCII digits, and it sends only the day
                // as year-month-day with no time part.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                requestBody.setTime(df.format(date));
                requestBody.setPhoneNumber(DeviceUtils.getCurrentMsisdn(getApplicationContext()));
                requestBody.setSubject(subjectEt.getText().toString());
                requestBody.setBody(bodyEt.getText().toString());

                DataManager.getInstance();
                // the support service is created on first use
                if (DataManager.supportService == null) {
                    DataManager.supportService = new SupportService();
                }
                SupportService supportService = DataManager.supportService;
                // fromCallable is lazy: SuggestionRequestCall runs only when the Single is
                // subscribed, and that happens on the io scheduler.
                Single<ResultWithOutData> call = Single.fromCallable(new SuggestionRequestCall(supportService, requestBody));
                Scheduler scheduler = Schedulers.io();
                // The call is subscribed on io. Errors resume through a ProfileMapper built from
                // the same service, and results are observed on the Android main thread.
                // CommonUtils.retryWithDelayOn wraps the whole chain with 2, 2000 and the io
                // scheduler. Observing on the main thread is what lets SuggestionObserver touch
                // views.
                Single<ResultWithOutData> request = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.applySchedulers(call.subscribeOn(scheduler), scheduler)
                        .onErrorResumeNext(new ProfileMapper<>(supportService)).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()), scheduler);
                // The button stops loading either way; a sent suggestion is confirmed, a failed one
                // shows the error and can be sent again.
                SuggestionObserver observer = new SuggestionObserver(this);
                request.subscribe(observer);
                // The observer is itself a Disposable, so adding it here lets onDestroy's
                // disposeSubscription reach a request that is still pending.
                disposables.add(observer);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any submit still in flight has an observer that calls into this activity's button and
        // snackbars. That is why the collected observers are handed over here.
        disposeSubscription(disposables);
    }

    /** The sent suggestion's outcome: the button stops loading, then the sent message or the error. */
    public static class SuggestionObserver extends DisposableSingleObserver<ResultWithOutData> {
        /**
         * A strong reference to the screen, used on the main thread to stop the button and show
         * messages.
         */
        private final SuggestionActivity activity;

        public SuggestionObserver(SuggestionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            activity.submitBtn.stopLoading();
            activity.showSuccessSnackbar(activity.getString(R.string.suggestion_sent));
        }

        @Override
        public void onError(Throwable e) {
            activity.submitBtn.stopLoading();
            // The Throwable passed here is whatever is left after the ProfileMapper fallback and
            // the retries.
            activity.showErrorMessage(e);
        }
    }
}
