/*
 * Loads the latest survey reply into the survey fragment's multiple-choice step and arms its next
 * button. On return code "0" it stores the multiple-choice questions on the fragment, wraps each
 * one in a ListItem, shows them through a "survey2" adapter and hides the descriptive list. It
 * then hands the whole reply and a second, unused layout manager to a SurveyNextClickListener,
 * which runs the remaining steps. The three request values are kept so that listener can pass them
 * on to submitSurvey. Codes "-614" and "-641" log the user out, and any other code shows the
 * server message and opens drawer page 4.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

class MultipleChoiceCallBack extends RetrofitCancelCallBack<DecryptionResultModel> {
    /**
     * Fragment whose package-visible views and lists this callback and its click listener read and
     * write directly.
     */
    final SupportSurveyFragment surveyFragment;
    final String userType;
    final String phoneNumber;
    final String operatorName;

    /**
     * Arguments are stored in the order user type, phone number, operator name, matching the call
     * in loadQuestions.
     */
    MultipleChoiceCallBack(SupportSurveyFragment activity, String associatedProductType, String customerNumber, String uid) {
        this.surveyFragment = activity;
        this.userType = associatedProductType;
        this.phoneNumber = customerNumber;
        this.operatorName = uid;
    }

    @Override
    protected void handleResult(DecryptionResultModel model, Response response) {
        // Hidden before the switch so the spinner goes away for every return code.
        surveyFragment.progress_survey.setVisibility(View.GONE);
        switch (model.getReturnCode()) {
            case "0":
                LinearLayoutManager multipleChoiceLayoutManager; //multipleChoiceRecyclerView
                surveyFragment.button_survey_next.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager layoutManager;
                // A RecyclerView refuses a LayoutManager that is already attached to another list,
                // so this separate one is kept for the descriptive list that the next button shows
                // later.
                layoutManager = new LinearLayoutManager(surveyFragment.getActivity());
                multipleChoiceLayoutManager = new LinearLayoutManager(surveyFragment.getActivity());
                surveyFragment.multipleChoiceQuestions = model.getData().getSurvey().getMultipleChoiceQuestions();
                // Appends one item per question in server order; an empty question list leaves the
                // recycler empty but the next button still shows.
                for (int i = 0; i < surveyFragment.multipleChoiceQuestions.size(); i++) {
                    surveyFragment.multipleChoiceItems.add(new ListItem(surveyFragment.multipleChoiceQuestions.get(i).getId(),
                            surveyFragment.multipleChoiceQuestions.get(i).getText(),
                            surveyFragment.multipleChoiceQuestions.get(i).getChoices()));
                }
                surveyFragment.recycler_survey_multipleChoiceQuestions.setLayoutManager(multipleChoiceLayoutManager);
                surveyFragment.recycler_survey_multipleChoiceQuestions.setItemAnimator(new DefaultItemAnimator());

                surveyFragment.multipleChoiceAdapter = new RecyclerCustomAdapter(
                        surveyFragment.getActivity(), surveyFragment.multipleChoiceItems, "survey2");
                surveyFragment.recycler_survey_multipleChoiceQuestions.setAdapter(surveyFragment.multipleChoiceAdapter);
                // The descriptive list stays hidden until every multiple-choice question has a
                // stored answer.
                surveyFragment.recycler_survey_descriptiveQuestions.setVisibility(View.GONE);
                surveyFragment.button_survey_next.setOnClickListener(
                        new SurveyNextClickListener(this, model, layoutManager));
                break;
            // Both codes take the same logout path, with the server message.
            case "-614":
            case "-641":
                Application.logoutAndRedirect(model.getMessage());
                break;
            default:
                // Any other code, such as a survey that cannot be loaded, informs the user and
                // leaves the survey screen.
                ResultDialog.showInfo(surveyFragment.getActivity(), model.getMessage());
                DrawerMainPageFragment.showPage(4, null);
                break;
        }
    }

    @Override
    protected void handleFailure(RetrofitError retrofitError) {
        // Network or conversion failures also clear the spinner before the shared error handler
        // runs.
        surveyFragment.progress_survey.setVisibility(View.GONE);
        (new ErrorHandle()).handleError(retrofitError);
    }
}
