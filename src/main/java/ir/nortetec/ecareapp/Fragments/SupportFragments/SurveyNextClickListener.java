/*
 * Drives the survey's next and save steps, using the button's text as the current step. While the
 * text is the "next" string, it counts SurveyDb rows of type "multiChoicequestion". If that count
 * matches the number of questions, it reveals the descriptive questions from the reply it was
 * given and relabels the button to the save string. While the text is the save string, it counts
 * "descriptiveQuestions" rows and, if the count matches, keeps the first row per question id of
 * each type. It then builds a SurveyAnswer with the survey id, serializes it with Gson and passes
 * it to the fragment's submitSurvey, using the user values held by the callback.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.google.gson.Gson;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Models_Array.DescriptiveQuestionAnswerModel;
import ir.nortetec.ecareapp.Models_Array.MultipleChoiceQuestionAnswerModel;
import ir.nortetec.ecareapp.Models_Array.SurveyAnswer;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Storage.Model.SurveyDb;

import java.util.ArrayList;
import java.util.List;

class SurveyNextClickListener implements View.OnClickListener {
    /**
     * Gives access to the fragment and to the user type, phone number and operator name of the
     * original request.
     */
    private final MultipleChoiceCallBack callback;
    /**
     * The full survey reply. The descriptive questions and the survey id are read from it only
     * when the button is pressed.
     */
    private final DecryptionResultModel model;
    private final RecyclerView.LayoutManager layoutManager;

    SurveyNextClickListener(MultipleChoiceCallBack multipleChoiceCallBack, DecryptionResultModel model, RecyclerView.LayoutManager layoutManager) {
        this.callback = multipleChoiceCallBack;
        this.model = model;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onClick(View v) {
        // Comparing the label with the localized resource string is how the step is told apart; a
        // label matching neither string does nothing.
        if (callback.surveyFragment.button_survey_next.getText().toString().equals(
                callback.surveyFragment.getActivity().getResources().getString(R.string.survey_next))) {
            List<SurveyDb> result = new Select().all().from(SurveyDb.class).where("type = ?", "multiChoicequestion").execute();
            // Raw rows are counted, so every multiple-choice question needs a stored row. Example:
            // 5 questions and 4 rows leads to the dialog below.
            if (result.size() == callback.surveyFragment.multipleChoiceQuestions.size()) {
                callback.surveyFragment.recycler_survey_descriptiveQuestions.setVisibility(View.VISIBLE);
                callback.surveyFragment.recycler_survey_multipleChoiceQuestions.setVisibility(View.GONE);
                callback.surveyFragment.button_survey_next.setText(callback.surveyFragment.getActivity().getResources().getString(R.string.general_save));
                // Replaces the fragment's descriptive question list with the one from the reply;
                // save later compares against its size.
                callback.surveyFragment.descriptiveQuestions = model.getData().getSurvey().getDescriptiveQuestions();
                for (int i = 0; i < callback.surveyFragment.descriptiveQuestions.size(); i++) {
                    callback.surveyFragment.descriptiveItems.add(new ListItem("survey",
                            callback.surveyFragment.descriptiveQuestions.get(i).getId(),
                            callback.surveyFragment.descriptiveQuestions.get(i).getText()));
                }

                // Uses the layout manager made earlier in the callback, which is not attached to
                // any other list.
                callback.surveyFragment.recycler_survey_descriptiveQuestions.setLayoutManager(layoutManager);
                callback.surveyFragment.recycler_survey_descriptiveQuestions.setItemAnimator(new DefaultItemAnimator());
                callback.surveyFragment.descriptiveAdapter = new RecyclerCustomAdapter(callback.surveyFragment.getActivity(), callback.surveyFragment.descriptiveItems, "survey");
                callback.surveyFragment.recycler_survey_descriptiveQuestions.setAdapter(callback.surveyFragment.descriptiveAdapter);
            } else {
                // Example: 4 rows and 5 questions gives survey_1 + "4" + survey_2 + "5" +
                // survey_3, with no spaces added.
                ResultDialog.showInfo(callback.surveyFragment.getActivity(), callback.surveyFragment.getActivity().getResources().getString(R.string.survey_1)
                        + String.valueOf(result.size()) + callback.surveyFragment.getActivity().getResources().getString(R.string.survey_2)
                        + String.valueOf(callback.surveyFragment.multipleChoiceQuestions.size() + callback.surveyFragment.getActivity().getResources().getString(R.string.survey_3)));
            }

        } else if (callback.surveyFragment.button_survey_next.getText().toString().equals(callback.surveyFragment.getActivity().getResources().getString(R.string.general_save))) {
            List<SurveyDb> descriptiveResult = new Select().all().from(SurveyDb.class).where("type = ?", "descriptiveQuestions").execute();
            // The row count must equal the descriptive question count before any answers are
            // built.
            if (descriptiveResult.size() == callback.surveyFragment.descriptiveQuestions.size()) {
                List<SurveyDb> descriptiveAnswers = new Select().all().from(SurveyDb.class).where("type = ?", "descriptiveQuestions").execute();
                List<String> descriptiveQuestionIdList = new ArrayList<String>();
                for (int i = 0; i < descriptiveResult.size(); i++) {
                    // Only the first row for each question id is kept, so repeated rows for one
                    // question add a single answer.
                    if (!descriptiveQuestionIdList.contains(descriptiveResult.get(i).question_id)) {
                        descriptiveQuestionIdList.add(descriptiveResult.get(i).question_id);
                        callback.surveyFragment.descriptiveAnswers.add(new DescriptiveQuestionAnswerModel(descriptiveResult.get(i).question_id, descriptiveResult.get(i).answer));
                    }
                }

                List<SurveyDb> multipleChoiceAnswers = new Select().all().from(SurveyDb.class).where("type = ?", "multiChoicequestion").execute();
                List<String> multipleChoiceIdList = new ArrayList<String>();
                for (int i = 0; i < multipleChoiceAnswers.size(); i++) {
                    if (!multipleChoiceIdList.contains(multipleChoiceAnswers.get(i).question_id)) {
                        multipleChoiceIdList.add(multipleChoiceAnswers.get(i).question_id);
                        // Multiple-choice answers carry the chosen answer id, while descriptive
                        // answers carry the answer text.
                        callback.surveyFragment.multipleChoiceAnswers.add(new MultipleChoiceQuestionAnswerModel(multipleChoiceAnswers.get(i).question_id, multipleChoiceAnswers.get(i).answer_id));
                    }
                }

                SurveyAnswer surveyAnswer = new SurveyAnswer();
                surveyAnswer.setSurveyId(model.getData().getSurvey().getId());
                surveyAnswer.setDescriptiveQuestionAnswers(callback.surveyFragment.descriptiveAnswers);
                surveyAnswer.setMultipleChoiceQuestionAnswers(callback.surveyFragment.multipleChoiceAnswers);

                // The descriptive and multiple-choice lists are serialized together with the
                // survey id into one JSON string.
                String answerObject = new Gson().toJson(surveyAnswer);
                Log.d("jsonInString_before_if", answerObject);

                if (answerObject != null && !answerObject.equals("")) {
                    Log.d("jsonInString_after_if", answerObject);
                    // The request values come from the callback, so the submission goes with the
                    // same user data that loaded the survey.
                    callback.surveyFragment.submitSurvey(callback.userType, callback.phoneNumber, callback.operatorName, answerObject);
                }
            } else {
                // Same count message as the next step, here with spaces between the parts, for
                // example survey_1 + " 2 " + survey_2 + " 3 " + survey_3.
                ResultDialog.showInfo(callback.surveyFragment.getActivity(), callback.surveyFragment.getActivity().getResources().getString(R.string.survey_1) + " "
                        + String.valueOf(descriptiveResult.size()) + " " + callback.surveyFragment.getActivity().getResources().getString(R.string.survey_2) + " "
                        + String.valueOf(callback.surveyFragment.descriptiveQuestions.size() + " " + callback.surveyFragment.getActivity().getResources().getString(R.string.survey_3)));
            }
        }
    }
}
