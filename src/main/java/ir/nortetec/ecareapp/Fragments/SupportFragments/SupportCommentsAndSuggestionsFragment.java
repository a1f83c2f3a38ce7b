/*
 * Lets the user send a titled feedback message. sendComments validates the two text fields,
 * submitComment posts them together with identity values read in onCreateView, and the callback
 * kept in request hides the spinner and shows the server's answer. onCreateView must run first,
 * because it binds the views and fills authToken, deviceId and sessionId. onPause marks any
 * outstanding request as cancelled and hides the spinner, and onResume reports the screen for
 * tracking.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SupportCommentsAndSuggestionsFragment extends BaseFragment {

    // Views are bound by SupportCommentsAndSuggestionsFragment$$ViewInjector
    SpinKitView progressView;
    EditText contentEdit;
    EditText titleEdit;

    /**
     * Latest feedback callback, kept so onPause can cancel it; it stays non-null after a response
     * arrives, so later pauses still call setCancelled on it.
     */
    private RetrofitCancelCallBack request;
    /**
     * Holds Application.getUserType() and is passed as the UserType argument.
     */
    private String authToken;
    private String deviceId; // phone number
    /**
     * Holds Application.getOperatorName() and is passed as the sessionId argument.
     */
    private String sessionId;

    private void submitComment(String UserType, String deviceId, String Title, String Content, String sessionId) {

        // The spinner stays visible until one of the two callback methods hides it.
        progressView.setVisibility(View.VISIBLE);
        request = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);
                // Both fields are cleared on any parsed response, whatever its return code, so the
                // typed text is not kept for another attempt.
                contentEdit.setText("");
                titleEdit.setText("");
                // Codes -614 and -641 log the user out with the server's message; every other
                // code, success included, only shows that message in an info dialog.
                switch (decryptionResultModel.getReturnCode()) {
                    case "-614":
                    case "-641": Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(error);
            }
        };
        // The platform string and the app version code are added to the user's fields, and the
        // result arrives later through request.
        Application.getRestClient().getSupportService().saveFeedback(UserType, deviceId, Title, Content, sessionId, "Android", Application.getVersionCode(), request);
    }

    void onFabClick() {
        showMessage(R.string.support_comment_suggestion, "a46");
    }

    void sendComments() {
        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();

        // The title is checked first, so with both fields empty only the title toast appears and
        // nothing is sent.
        if (title == null || title.equals("")) {
            Toast.makeText(getActivity(), getResources().getString(R.string.validation_enter_support_title), Toast.LENGTH_SHORT).show();
        } else if (content == null || content.equals("")) {
            Toast.makeText(getActivity(), getResources().getString(R.string.validation_enter_support_content), Toast.LENGTH_SHORT).show();
        } else
            submitComment(authToken, deviceId, title, content, sessionId);
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_support_comment_suggestions, container, false);
        ButterKnife.inject(this, view);
        authToken = Application.getUserType();
        deviceId = Application.getPhoneNumber();
        sessionId = Application.getOperatorName();
        FadingCircle fadingCircle = new FadingCircle();
        // The spinner's drawable is set here, before any submission can make it visible.
        progressView.setIndeterminateDrawable(fadingCircle);
        Application.setRbtSelection("Support_12_commentsAndSuggestions");
        return view;
    }

    @Override public void onPause() {
        super.onPause();
        // request is null until the first submission, so pausing before any send leaves the
        // spinner untouched.
        if (request != null){
            request.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}
