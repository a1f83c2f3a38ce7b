/*
 * Shows whether the signed-in line is on the black list and lets the user request removal.
 * onCreateView looks up the views into static fields, reads three session values, and immediately
 * calls checkBlackListStatus, whose callback switches between the in-list and not-in-list layouts.
 * The exit button disables itself and calls the static requestExitBlackList, which re-enables the
 * button and, on success, switches to the not-in-list layout. Both requests store their callback
 * in one static requestCallback that onPause cancels. The static views and activity come from the
 * latest onCreateView, so the static methods need it to have run first.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.IPrePaidPage;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.SimType;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BillingExitFromBlackListFragment extends BaseFragment implements IPrePaidPage {
    /**
     * These are static so the static requestExitBlackList can reach them, and each onCreateView
     * overwrites them with the new view's children.
     */
    static LinearLayout inBlackListLayout;
    static LinearLayout notInBlackListLayout;

    static SpinKitView progressExitBlackList;

    static Button exitButton;


    private String mobileNumber;

    private String userId;

    /**
     * Shared by the status check and the exit request; a newer request replaces the older
     * callback, so onPause cancels only the latest one.
     */
    private static RetrofitCancelCallBack requestCallback;

    private String sessionToken;

    /**
     * Used as the context for result dialogs inside the static exit request, where the instance's
     * getActivity() cannot be called.
     */
    static Activity activity ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_exit_from_black_list, container, false);
        // The injector only wires clicks here. The view fields are filled by the findViewById
        // calls below, which must finish before checkBlackListStatus uses them.
        ButterKnife.inject(this, view);
        progressExitBlackList = view.findViewById(R.id.progress_exit_black_list);
        notInBlackListLayout = view.findViewById(R.id.l_layout_not_in_black_list);
        inBlackListLayout = view.findViewById(R.id.l_layout_in_black_list);
        exitButton = view.findViewById(R.id.button_exit_black_list);
        activity = getActivity();
        mobileNumber = Application.getUserType();
        userId = Application.getPhoneNumber();
        sessionToken = Application.getOperatorName();

        FadingCircle fadingCircle = new FadingCircle();
        progressExitBlackList.setIndeterminateDrawable(fadingCircle);

        // The status check runs every time the view is created, so the layouts show the server's
        // answer each time the page opens.
        checkBlackListStatus(mobileNumber,userId,sessionToken);

        Application.setRbtSelection("Billing_18_exitFromBlackList");

        return view;
    }

    /**
     * Send getStatus BlackList Request Code
     *
     * @param mobileNumber mobileNumber
     * @param userId       userId
     * @param sessionToken sessionToken
     */

    public void checkBlackListStatus(String mobileNumber,String userId, String sessionToken) {
        progressExitBlackList.setVisibility(View.VISIBLE);
        requestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                progressExitBlackList.setVisibility(View.GONE);
                // On "0" the layouts switch only when data and its inBlackList value are both
                // present; otherwise they keep their current visibility. Boolean.valueOf returns
                // true only for "true" in any letter case, so "TRUE" shows the in-list layout
                // while "yes" or "1" shows the not-in-list layout.
                switch (result.getReturnCode()) {
                    case "0":
                        if(result.getData()!=null && result.getData().getInBlackList()!=null){
                            if(Boolean.valueOf(result.getData().getInBlackList())){
                                inBlackListLayout.setVisibility(View.VISIBLE);
                                notInBlackListLayout.setVisibility(View.GONE);
                            }else {
                                notInBlackListLayout.setVisibility(View.VISIBLE);
                                inBlackListLayout.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressExitBlackList.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);

            }
        };
        Application.getRestClient().getPaymentService().checkBlackListStatus(mobileNumber, userId, sessionToken, requestCallback);
    }

    /**
     * Send ExitBlackList Request Code
     *
     * @param mobileNumber mobileNumber
     * @param userId       userId
     * @param sessionToken sessionToken
     */

    public static void requestExitBlackList(String mobileNumber, String userId, String sessionToken) {
        // This method is static so exitBlackListForCurrentUser can call it without an instance,
        // and it relies only on the static views and activity.
        progressExitBlackList.setVisibility(View.VISIBLE);
        requestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                // The button is re-enabled on every outcome, result or failure, which undoes the
                // disable done in onExitButtonClick.
                exitButton.setEnabled(true);
                progressExitBlackList.setVisibility(View.GONE);
                switch (result.getReturnCode()) {
                    // Success shows the message and switches straight to the not-in-list layout
                    // without asking the server for the status again.
                    case "0":
                        ResultDialog.showInfo(activity, result.getMessage());
                        inBlackListLayout.setVisibility(View.GONE);
                        notInBlackListLayout.setVisibility(View.VISIBLE);
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(activity, result.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                exitButton.setEnabled(true);
                progressExitBlackList.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);

            }
        };
        Application.getRestClient().getPaymentService().releaseFromBlackList(mobileNumber, userId, sessionToken, requestCallback);

    }

    void onExitButtonClick() {
        // Disabling the button first blocks a second exit request until the callback or onPause
        // enables it again.
        exitButton.setEnabled(false);
        requestExitBlackList(mobileNumber, userId, sessionToken);
    }

    /**
     * Uses the current Application session values instead of this fragment's fields, but still
     * needs the static views from an earlier onCreateView.
     */
    public static void exitBlackListForCurrentUser() {
        requestExitBlackList(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName());
    }

    /**
     * Shows this page's help message with key "b17" and the prepaid SIM type.
     */
    void onFabClick(){ showMessage(R.string.billing_exit_black_list, "b17", SimType.PRE_PAID); }


    @Override
    public void onPause() {
        super.onPause();
        // Also re-enables the exit button, so it is usable when the page returns even if a pending
        // exit request was cancelled.
        if (requestCallback != null) {
            requestCallback.setCancelled(true);
            progressExitBlackList.setVisibility(View.GONE);
            exitButton.setEnabled(true);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

}
