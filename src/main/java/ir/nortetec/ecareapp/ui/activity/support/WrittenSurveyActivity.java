/*
 * Collects the written part of a survey and submits it together with the answers already held in
 * the SurveyObject from the launch intent. onCreate reads the intent extras, binds the views and
 * enables the submit button only while the NPS field holds a number from 0 to 10. A submit click
 * first checks connectivity, then builds a SurveyRequestBody from the earlier answers, two
 * label-and-text pairs and today's date. It sends that body on the io scheduler through the survey
 * repository. SurveySubmitObserver then ends the screen with RESULT_OK or shows the error.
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
import ir.nortetec.ecareapp.data.model.survey.SurveyObject;
import ir.nortetec.ecareapp.data.model.survey.SurveyRequestBody;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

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
import ir.nortetec.ecareapp.data.repository.SurveyRepository;
import ir.nortetec.ecareapp.data.api.SurveySubmitRequest;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class WrittenSurveyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used as the screen name in each click log entry.
     */
    public static final String TAG = WrittenSurveyActivity.class.getSimpleName();
    /**
     * Comes from the survey_object extra and holds the earlier answers and the phone number;
     * submitting dereferences it, so the launching screen must supply it.
     */
    public SurveyObject survey;
    public double surveyMid;
    public CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.toolbar_title_tv)
    public TextView toolBarTitle;
    @BindView(R.id.submit_btn_written_survey_activity)
    public LoadingButton loadingButton;
    @BindView(R.id.desired_service_tv)
    public TextView desiredTv;
    @BindView(R.id.desired_service_et)
    public EditText desiredServiceEt;
    @BindView(R.id.suggestion_et)
    public EditText suggestionEt;
    @BindView(R.id.suggestion_tv)
    public TextView suggestionTv;
    @BindView(R.id.nps_question_et)
    public EditText npsEt;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The keyboard tied to desiredServiceEt is hidden after the base back handling has run.
        hideKeyboardFrom(desiredServiceEt);
    }

    @OnClick({R.id.toolbar_back_iv, R.id.submit_btn_written_survey_activity})
    @Override
    public void onClick(View view) {
        // Every click is logged with the view's full resource name before the click is handled.
        AnalyticsTracker.logClick(new ClickTracker(
                view.getResources().getResourceName(view.getId()), TAG)
        );
        switch (view.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
            case R.id.submit_btn_written_survey_activity:
                // The spinner starts at once and stops on each exit path: below when offline, or
                // in SurveySubmitObserver.
                loadingButton.startLoading();
                if (!isNetworkConnected()) {
                    showErrorSnackbar(getString(R.string.make_sure_about_connection));
                    loadingButton.stopLoading();
                } else {
                    SurveyRequestBody body = new SurveyRequestBody();

                    ArrayList<SurveyRequestBody.SurveyQuestions> questions =
                            new ArrayList<>();
                    // Each question-to-answer entry of the survey map becomes one SurveyQuestions
                    // pair, in the map's iteration order.
                    Set<Map.Entry<String, String>> entry = survey.getSurveyQuestions().entrySet();
                    for (Map.Entry<String, String> answer : entry) {
                        questions.add(new SurveyRequestBody.SurveyQuestions(answer.getKey(), answer.getValue()));
                    }

                    ArrayList<SurveyRequestBody.SurveyQuestions> writtenQuestions =
                            new ArrayList<>();
                    // Written answers are keyed by their visible question labels, so the question
                    // text sent is whatever the layout shows.
                    writtenQuestions.add(new SurveyRequestBody.SurveyQuestions(
                            desiredTv.getText().toString(), desiredServiceEt.getText().toString()));
                    writtenQuestions.add(new SurveyRequestBody.SurveyQuestions(
                            suggestionTv.getText().toString(), suggestionEt.getText().toString()));

                    Date time = Calendar.getInstance().getTime();
                    String date;
                    // Locale.US keeps the date in Western digits whatever the device locale is.
                    date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time);

                    body.setTime(date);
                    body.setPhoneNumber(survey.getPhoneNumber());
                    body.setSurveyQuestions(questions);
                    body.setWrittenQuestion(writtenQuestions);
                    // The repository is created on first use and stored in DataManager's static
                    // field, so later submits reuse it.
                    DataManager.getInstance();
                    if (DataManager.surveyRepository == null) {
                        DataManager.surveyRepository = new SurveyRepository();
                    }
                    SurveyRepository repository = DataManager.surveyRepository;
                    Single<ResultWithOutData> request = Single.fromCallable(new SurveySubmitRequest(repository, body));
                    Scheduler scheduler = Schedulers.io();
                    // The retry helper wraps the whole chain, and results are observed on the main
                    // thread because the observer stops the button and finishes the activity.
                    Single<ResultWithOutData> single = CommonUtils.retryWithDelay(2, 2000, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler)
                            .onErrorResumeNext(new ProfileMapper<>(repository)).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()));
                    // It is registered so onDestroy can cancel a pending submit. A sent survey
                    // closes this screen with RESULT_OK, which closes the survey too.
                    SurveySubmitObserver observer = new SurveySubmitObserver(this);
                    single.subscribe(observer);
                    disposables.add(observer);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_written_survey);
        ButterKnife.bind(this, getWindow().getDecorView());
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("survey_object") != null)
                survey = (SurveyObject) getIntent().getSerializableExtra("survey_object");
            // The double extra is checked through getSerializableExtra, which returns it boxed,
            // and is then read as a primitive; without it surveyMid stays 0.0.
            if (getIntent().getSerializableExtra("survey_mid") != null) {
                surveyMid = getIntent().getDoubleExtra("survey_mid", 0.0);
            }
        }
        toolBarTitle.setText(getString(R.string.survey));
        applyStatusBarColor();
        npsEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Submit is enabled only for whole numbers from 0 to 10: "7" enables it, and "11"
                // or an empty field disables it.
                if (!npsEt.getText().toString().isEmpty()) {
                    loadingButton.setEnabled(
                            Integer.parseInt(npsEt.getText().toString()) >= 0 &&
                                    Integer.parseInt(npsEt.getText().toString()) <= 10);
                } else loadingButton.setEnabled(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSubscription(disposables);
    }

    /** The written answers' outcome: sent, the page closes with RESULT_OK; refused, the error shows. */
    public static class SurveySubmitObserver extends DisposableSingleObserver<ResultWithOutData> {
        private final WrittenSurveyActivity activity;

        public SurveySubmitObserver(WrittenSurveyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            activity.loadingButton.stopLoading();
            activity.setResult(RESULT_OK);
            activity.finish();
        }

        @Override
        public void onError(Throwable e) {
            activity.loadingButton.stopLoading();
            activity.showErrorMessage(e);
        }
    }
}
