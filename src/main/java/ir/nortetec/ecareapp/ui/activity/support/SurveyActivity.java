/*
 * Runs a five-question rating survey and passes the answers on to WrittenSurveyActivity. onCreate
 * loads the question texts, and the adapter reports each choice through onActivate. onActivate
 * records the answer and scores the chosen label. Once every listed question has an answer, it
 * enables submit and recomputes the average. Submitting packs the answers and the MSISDN into a
 * SurveyObject, adds the average and showDesiredService, and starts WrittenSurveyActivity for
 * result 2000; a RESULT_OK reply closes this screen.
 */
package ir.nortetec.ecareapp.ui.activity.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.survey.SurveyObject;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.survry_items.SurveyItemsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class SurveyActivity extends BaseActivity implements ActivationListener<String, String> {

    public static final String TAG = SurveyActivity.class.getName();
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    @BindView(R.id.recycler_view_survey_activity)
    public RecyclerView recyclerView;
    @BindView(R.id.submit_btn_survey_activity)
    public MaterialButton submitBtn;

    /**
     * The order here is the display order, and the adapter's item count is what onActivate
     * compares the answer count against.
     */
    public ArrayList<String> listQuestions = new ArrayList<>(5);
    /**
     * Keyed by question text, so answering a question again replaces its entry and the size grows
     * only on a new question.
     */
    public HashMap<String, String> answers = new HashMap<>();
    /**
     * Only questions whose answer matched one of the five labels appear here; these values are
     * what totalScore sums.
     */
    public HashMap<String, Integer> scores = new HashMap<>();
    public double totalScore;
    /**
     * Both are set only once all questions have answers; until then averageScore stays 0.0, and
     * submit passes that value.
     */
    public double averageScore;
    /**
     * Not changed anywhere in this class; it is passed on as show_desired_service.
     */
    public boolean showDesiredService = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        applyStatusBarColor();
        ButterKnife.bind(this);

        toolbarTitle.setText(getString(R.string.survey));

        listQuestions.add(getString(R.string.question_1));
        listQuestions.add(getString(R.string.question_2));
        listQuestions.add(getString(R.string.question_4));
        listQuestions.add(getString(R.string.question_7));
        listQuestions.add(getString(R.string.question_8));

        // This activity is the ActivationListener that the adapter calls with each question and
        // its chosen answer; the SurveyCallback is left empty.
        SurveyItemsAdapter adapter = new SurveyItemsAdapter(listQuestions, this,
                new SurveyItemsAdapter.SurveyCallback() {
                });

        recyclerView.setAdapter(adapter);
        CommonUtils.setLinearLayoutManager(LinearLayoutManager.VERTICAL, false, recyclerView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivate(String question, String answer) {
        // A null answer throws in the switch.
        // The five fixed answer labels map to scores 1 to 5. Any other answer leaves scores
        // unchanged, so an earlier score for that question stays.
        switch (answer) {
            case "\u062e\u06cc\u0644\u06cc \u06a9\u0645":
                scores.put(question, 1);
                break;
            case "\u06a9\u0645":
                scores.put(question, 2);
                break;
            case "\u0645\u062a\u0648\u0633\u0637":
                scores.put(question, 3);
                break;
            case "\u0632\u06cc\u0627\u062f":
                scores.put(question, 4);
                break;
            case "\u062e\u06cc\u0644\u06cc \u0632\u06cc\u0627\u062f":
                scores.put(question, 5);
                break;
        }
        answers.put(question, answer);
        // The count comes from the adapter, five here, so the button turns on at the fifth
        // distinct question. The total is then recomputed from scratch on every later answer as
        // well.
        if (answers.size() >= recyclerView.getAdapter().getItemCount()) {
            submitBtn.setBackgroundColor(ContextCompat.getColor(SurveyActivity.this, R.color.brandDeepAccent));
            submitBtn.setEnabled(true);

            // Example: scores 5, 4, 3, 4 and 2 give totalScore 18 and averageScore 18 / 5 = 3.6.
            totalScore = 0.0;
            for (Map.Entry<String, Integer> stringIntegerEntry : scores.entrySet()) {
                totalScore += stringIntegerEntry.getValue();
            }
            // mean over the five questions
            averageScore = totalScore / 5.0;
        }
    }

    @OnClick(value = {R.id.submit_btn_survey_activity, R.id.toolbar_back_iv})
    public void onClick(View view) {
        // Clicks that isClickAllowed rejects are neither logged nor acted on.
        if (isClickAllowed()) {
            AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceName(view.getId()),TAG));
            switch (view.getId()) {
                case R.id.toolbar_back_iv:
                    onBackPressed();
                    break;
                case R.id.submit_btn_survey_activity:
                    AnalyticsTracker.logScreenView("WrittenSurveyActivity");
                    AnalyticsTracker.logEvent("write_survey");
                    SurveyObject obj = new SurveyObject();
                    // The map is keyed by question text, and each value is the chosen label.
                    obj.setSurveyQuestions(answers);
                    obj.setPhoneNumber(DeviceUtils.getCurrentMsisdn(getApplicationContext()));
                    final Intent intent = new Intent(this, WrittenSurveyActivity.class);
                    intent.putExtra("survey_object", obj);
                    intent.putExtra("survey_mid", averageScore);
                    intent.putExtra("show_desired_service", showDesiredService);
                    // Request code 2000 links the reply to onActivityResult below.
                    startActivityForResult(intent, 2000);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 2000 closes the survey; any other result leaves it
        // open with its answers in place.
        if (requestCode == 2000) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }
}
