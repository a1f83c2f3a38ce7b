/*
 * Shows a two-step support survey: multiple-choice questions first, then descriptive questions,
 * then the answers are submitted. onCreateView binds the views, empties the local SurveyDb answer
 * table and requests the latest survey. MultipleChoiceCallBack fills the first list, and
 * SurveyNextClickListener switches to the second list and calls submitSurvey. Both the callbacks
 * and the listener share this fragment's package-visible views and lists. The retrofitCallBack
 * field always holds the latest request's callback, so onPause can cancel it, and onResume repeats
 * the question request if that request was still loading when the fragment paused.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.activeandroid.query.Delete;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.DescriptiveQuestionAnswerModel;
import ir.nortetec.ecareapp.Models_Array.DescriptiveQuestionModel;
import ir.nortetec.ecareapp.Models_Array.MultipleChoiceQuestionAnswerModel;
import ir.nortetec.ecareapp.Models_Array.MultipleChoiceQuestionsModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Storage.Model.SurveyDb;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SupportSurveyFragment extends BaseFragment {
    SpinKitView progress_survey;

    RecyclerView recycler_survey_descriptiveQuestions;
    RecyclerView recycler_survey_multipleChoiceQuestions;
    Button button_survey_next;
    TextView tv_submenu_header_survey;
    RelativeLayout r_layout_sub_menu_header_survey;
    /**
     * Replaced on every request, so only the most recent request can be cancelled in onPause.
     */
    private RetrofitCancelCallBack retrofitCallBack;
    /**
     * Set in onPause only when a question request is still showing its spinner, and consumed once
     * in onResume.
     */
    private boolean reloadQuestionsOnResume;

    RecyclerCustomAdapter descriptiveAdapter;
    RecyclerCustomAdapter multipleChoiceAdapter;

    /**
     * Created fresh in onCreateView and then appended to by the callback and the click listener,
     * which means they must not be used before the view exists.
     */
    List<ListItem> descriptiveItems;
    List<ListItem> multipleChoiceItems;

    List<DescriptiveQuestionModel> descriptiveQuestions = new ArrayList<>();
    List<MultipleChoiceQuestionsModel> multipleChoiceQuestions = new ArrayList<>();
    /**
     * Answer lists built by the click listener from SurveyDb rows and serialized into the
     * submission.
     */
    List<DescriptiveQuestionAnswerModel> descriptiveAnswers = new ArrayList<>();
    List<MultipleChoiceQuestionAnswerModel> multipleChoiceAnswers = new ArrayList<>();

    /**
     * The boxed flag is unboxed by putBoolean, so passing null throws a NullPointerException.
     */
    public static SupportSurveyFragment newInstance(Boolean showHeader) {
        Bundle b = new Bundle();
        b.putBoolean("showHeader", showHeader);
        SupportSurveyFragment fragment = new SupportSurveyFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * The spinner stays visible until MultipleChoiceCallBack hides it. onPause checks that
     * visibility to decide whether to reload.
     */
    private void loadQuestions(String userType, String phoneNumber, String operatorName) {
        progress_survey.setVisibility(View.VISIBLE);
        retrofitCallBack = new MultipleChoiceCallBack(this, userType, phoneNumber, operatorName);
        Application.getRestClient().getSupportService().getLastSurvey(userType, phoneNumber, operatorName,retrofitCallBack);
    }

    void submitSurvey(String userType, String phoneNumber, String operatorName, String answerObject) {
        progress_survey.setVisibility(View.VISIBLE);

        // A return code of "0" falls through into the "-553" case, so both hide the spinner, show
        // the message and leave for drawer page 4.
        retrofitCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                switch (model.getReturnCode()) {
                    case "0":
                        Log.d("jsonInString", model.getMessage());
                        // "-553" is handled like success, only without the log line
                    case "-553":
                        progress_survey.setVisibility(View.GONE);
                        ResultDialog.showInfo(getActivity(), model.getMessage());

                        DrawerMainPageFragment.showPage(4, null);
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    default:
                        progress_survey.setVisibility(View.GONE);
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                progress_survey.setVisibility(View.GONE);
                (new ErrorHandle()).handleError(retrofitError);
            }
        };


        // The fixed platform name and the app version code are sent along with the answer JSON.
        Application.getRestClient().getSupportService().saveSurveyAnswer(userType, phoneNumber, operatorName, answerObject, "Android", Application.getVersionCode(), retrofitCallBack);
    }

    private void clearSurveyDb() {
        // Deletes every SurveyDb row of any type, so the answer counts checked by the next button
        // start from zero.
        new Delete().from(SurveyDb.class).execute();
    }

    void fab() {
        // Called by the view injector when the floating button is clicked.
        showMessage(R.string.support_survey, "a44");
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(
                R.layout.fragment_support_survey, container, false);
        // Must run before any view field is used below.
        ButterKnife.inject(this, rootView);
        Log.d("jsonInString", "SupportSurveyFragment");
        // Expects the arguments bundle set by newInstance.
        Boolean showHeader = getArguments().getBoolean("showHeader");
        if (showHeader) {
            tv_submenu_header_survey.setText(R.string.support_survey);
            r_layout_sub_menu_header_survey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(4,null);
                }
            });
        } else {
            r_layout_sub_menu_header_survey.setVisibility(View.GONE);
        }

        button_survey_next.setText(getActivity().getResources().getString(R.string.survey_next));
        FadingCircle fCircle = new FadingCircle();
        progress_survey.setIndeterminateDrawable(fCircle);
        descriptiveItems = new ArrayList<>();
        multipleChoiceItems = new ArrayList<>();
        // Clearing must happen before loading, or rows from an earlier survey would count toward
        // the required answers.
        clearSurveyDb();
        Application.setRbtSelection("Support_10_survey");
        loadQuestions(Application.getUserType(),Application.getPhoneNumber(),Application.getOperatorName());
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (retrofitCallBack != null) {
            // Example: if paused while questions are still loading, the spinner is visible and the
            // callback is a MultipleChoiceCallBack, so the flag is set. A pending submission gives
            // false and is not retried.
            reloadQuestionsOnResume = retrofitCallBack instanceof MultipleChoiceCallBack
                    && progress_survey.getVisibility() == View.VISIBLE;
            // Flags the pending callback as cancelled.
            retrofitCallBack.setCancelled(true);
            progress_survey.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
        if (reloadQuestionsOnResume) {
            // The flag is cleared before reloading, so each pause triggers at most one reload.
            reloadQuestionsOnResume = false;
            loadQuestions(Application.getUserType(),Application.getPhoneNumber(),Application.getOperatorName());
        }
    }
}
