/*
 * Shows the club score in a header page and starts club membership requests when the club area is
 * tapped. onViewCreated caches three Application values as the id, clientCodeStr and operatorType
 * arguments and readies the spinner. openClub then uses Application flags to open page 33, run the
 * dialog-backed refreshClubScore, or run the spinner-backed fetchClubScore, whose result goes to
 * showScore. Both requests keep their callback in callBack, which onPause marks cancelled.
 * headerScoreText is static, so setHeaderText and showScore write into the view of whichever
 * instance ran onViewCreated last.
 */
package ir.nortetec.ecareapp.Fragments.SliderFragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.TabLayoutFragments.MyMainPageFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.EditTextUtils;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClubScoreFragment extends BaseFragment {

    // Bound in ClubScoreFragment$$ViewInjector
    SpinKitView progressView;
    private String userId;
    private String serviceId;
    private String accountId;
    RetrofitCancelCallBack callBack;
    ProgressDialog progressDialog;

    /**
     * Static so the static setHeaderText can reach it; it keeps pointing at the last created view
     * and is not cleared here.
     */
    static TextView headerScoreText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club_score, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Acts only after a request has started; clearing the pin flag lets a later openClub start
        // a new fetch.
        if (callBack != null) {
            callBack.setCancelled(true);
            Application.setPinVerified(false);
            progressView.setVisibility(View.GONE);
            // hideProgress dismisses without its own null check, so this guard keeps a pause
            // during a spinner fetch from touching a dialog that was never created.
            if (progressDialog != null && progressDialog.isShowing())
                hideProgress();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        userId = Application.getUserType();
        serviceId = Application.getPhoneNumber();
        accountId = Application.getOperatorName();

        FadingCircle progress = new FadingCircle();
        progressView.setIndeterminateDrawable(progress);
        headerScoreText = ((TextView) view.findViewById(R.id.text_club_score));
        progressView.setVisibility(View.GONE);

        setHeaderText(Application.getTraceId());
    }

    /**
     * Spinner-backed request: the spinner stays until showScore hides it, and the pin flag is
     * cleared on success or failure so the next tap can request again.
     */
    private void fetchClubScore(String id, String clientCodeStr, String operatorType) {
        progressView.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                // showScore touches views and getActivity, so it is skipped once the fragment is
                // detached.
                if (isAdded()) {
                    showScore(decryptionResultModel);
                }
                Application.setPinVerified(false);
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                Application.setPinVerified(false);
                new ErrorHandle().handleError(error);
            }
        };

        Application.getRestClient().getClubService().getClubMembershipStatus(id, clientCodeStr, operatorType, callBack);
    }

    /**
     * Blocking request behind a non-cancelable dialog: return code "0" sets the call-forwarding
     * flag so the next openClub opens page 33, "-614" and "-641" log out with the server message,
     * and any other code shows the message in a dialog.
     */
    private void refreshClubScore(String id, String clientCodeStr, String operatorType) {
        showProgress(getResources().getString(R.string.general_progress_wait));
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                hideProgress();

                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        Application.setCallForwarding(true);
                        break;

                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;

                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                hideProgress();
                new ErrorHandle().handleError(error);
            }
        };

        Application.getRestClient().getClubService().getClubMembershipStatus(id, clientCodeStr, operatorType, callBack);
    }

    /**
     * Static entry for other classes; does nothing before any view exists or when traceId is null
     * or empty, leaving the previous text in place.
     */
    public static void setHeaderText(String traceId) {
        if (headerScoreText != null){
            if (traceId != null && !traceId.isEmpty())
                headerScoreText.setText(EditTextUtils.formatWithCommas(traceId));
        }
    }

    /**
     * Must follow showProgress, because progressDialog is dereferenced without a check.
     */
    private void hideProgress() {
        progressDialog.dismiss();
    }

    private void showProgress(String details) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(details);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * With the survey flag set, call forwarding opens page 33 and its absence runs
     * refreshClubScore; without it, fetchClubScore runs only while the pin flag is false. For
     * example, a first tap with the survey and pin flags both false fetches, and a second tap
     * before the reply does nothing.
     */
    void openClub(){
        AdTrace.trackEvent(EnumAdtraceEventItem.club_membership.getEvent());

        Application.logEvent("HomePage_Header_FiroozeiClub",null);
        if (Application.getSurveyShown()){
            if (Application.getCallForwarding()){
                Application.setUpdateAvailable(true);
                DrawerMainPageFragment.showPage(33, null);
            } else {
                refreshClubScore(userId, serviceId, accountId);
            }
        } else {
            if (!Application.getPinVerified()) {
                fetchClubScore(userId, serviceId, accountId);
                // Set after starting the request and cleared by its handlers or onPause, so it
                // blocks repeated fetches while one is pending.
                Application.setPinVerified(true);
            }
        }
    }

    /**
     * Codes "0" and "193" both push the score to the main page and header, store the member flag
     * as call forwarding and mark the survey shown, which moves later taps into the first branch
     * of openClub; "193" also chains a refreshClubScore.
     */
    public void showScore(DecryptionResultModel decryptionResultModel) {
        switch (decryptionResultModel.getReturnCode()) {
            case "0":
                MyMainPageFragment.setScoreText(decryptionResultModel.getData().getScore());
                headerScoreText.setText(EditTextUtils.formatWithCommas(decryptionResultModel.getData().getScore()));
                Application.setCallForwarding(decryptionResultModel.getData().getMember());
                Application.setSurveyShown(true);
                break;

            case "193":
                MyMainPageFragment.setScoreText(decryptionResultModel.getData().getScore());
                headerScoreText.setText(EditTextUtils.formatWithCommas(decryptionResultModel.getData().getScore()));
                Application.setCallForwarding(decryptionResultModel.getData().getMember());
                Application.setSurveyShown(true);
                refreshClubScore(userId, serviceId, accountId);
                break;

            case "-641":
            case "-614":
                Application.logoutAndRedirect(decryptionResultModel.getMessage());
                break;

            default:
                ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                break;
        }
        // Runs for every return code, including logout and error.
        progressView.setVisibility(View.GONE);
    }
}
