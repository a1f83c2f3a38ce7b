/*
 * Sends an emergency umbrella request for the signed-in line. onCreateView binds the spinner and
 * reads three session values from Application. The submit click passes those values, together with
 * pinCode and serviceCode, to sendEmergencyRequest. sendEmergencyRequest shows the spinner and
 * calls the payment service with a callback saved in requestCallback. That callback hides the
 * spinner and either logs out on two session codes or shows the server's message, and onPause
 * marks the saved callback cancelled.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.INeedSecondPassword;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BillingEmergencyUmbrellaFragment extends BaseFragment implements INeedSecondPassword {

    SpinKitView progressEmergencyUmbrella;

    private String mobileNumber;
    private String userId;
    /**
     * Saved so onPause can cancel the latest request, and stays null until the first submit.
     */
    private RetrofitCancelCallBack requestCallback;
    private String sessionToken;
    /**
     * pinCode and serviceCode go out as the third and fourth arguments of the payment-service call
     * made by onSubmitClick.
     */
    private String pinCode;
    private String serviceCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_emergency_umbrella, container, false);
        ButterKnife.inject(this, view);

        // The session values are read each time the view is created and used for every submit from
        // that view.
        mobileNumber = Application.getUserType();
        userId = Application.getPhoneNumber();
        sessionToken = Application.getOperatorName();
        FadingCircle fadingCircle = new FadingCircle();
        progressEmergencyUmbrella.setIndeterminateDrawable(fadingCircle);

        // Stored in Application.rbtSelection for the screen tracking that onResume does.
        Application.setRbtSelection("Billing_17_emergencyUmbrella");
        return view;
    }


    /**
     * Send Emergency Umbrella Request Code
     *
     * @param mobileNumber mobileNumber
     * @param userId       userId
     * @param sessionToken sessionToken
     * @param  serviceCode  serviceCode
     * @param  pinCode  pinCode
     */
    public void sendEmergencyRequest(String mobileNumber, String userId, String pinCode, String serviceCode, String sessionToken) {
        progressEmergencyUmbrella.setVisibility(View.VISIBLE);
        requestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                progressEmergencyUmbrella.setVisibility(View.GONE);
                // There is no separate success branch here: any code other than "-614" or "-641"
                // only shows the server's message, including "0".
                switch (result.getReturnCode()) {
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
                progressEmergencyUmbrella.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);

            }
        };
        // Uses the same payment-service method as the credit request page, with pinCode and
        // serviceCode in the third and fourth positions.
        Application.getRestClient().getPaymentService().setReqOfEmergencyUmbrella(mobileNumber, userId, pinCode, serviceCode, sessionToken, requestCallback);

    }

    void onSubmitClick() {
        // No validation runs before sending, and each click starts a new request that replaces
        // requestCallback.
        sendEmergencyRequest(mobileNumber, userId, pinCode, serviceCode, sessionToken);
    }

    void onFabClick(){
        // Shows the help message with key "b10", passing true where other pages pass a SimType.
        showMessage(R.string.billing_emergency_call, "b10", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only acts once a request exists, and hides the spinner so it does not stay visible while
        // the page is paused.
        if (requestCallback != null) {
            requestCallback.setCancelled(true);
            progressEmergencyUmbrella.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}
