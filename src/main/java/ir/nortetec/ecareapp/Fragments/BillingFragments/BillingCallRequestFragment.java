/*
 * Sends a call request for a number the user types. onCreateView binds the views, reads three
 * Application values into fields and attaches a text watcher to the input. onCallClick checks the
 * input with Validation.validatePhoneNumber and a nine-character length, prefixes "9" and passes
 * it to requestCall, whose callback shows the server message and clears the input on return code
 * "0". onPause marks the latest request's callback cancelled.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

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
import ir.nortetec.ecareapp.Utils.SimType;
import ir.nortetec.ecareapp.Utils.TextWatcherClass;
import ir.nortetec.ecareapp.Utils.Validation;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BillingCallRequestFragment extends BaseFragment {

    private String phoneNumber;
    private String userToken;
    private String sessionKey;

    /**
     * Holds the latest request's callback so onPause can cancel it; null until the first request.
     */
    private RetrofitCancelCallBack serviceRequestCallback;

    SpinKitView progressView;

    EditText phoneNumberInput;

    /*
    Data Request
     */
    public void requestCall(String msisdn, String userToken, String callNumber, String callType, String sessionKey) {
        // The spinner shown here is hidden again by both handleResult and handleFailure.
        progressView.setVisibility(View.VISIBLE);
        serviceRequestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel resultModel, Response serviceCallback) {
                progressView.setVisibility(View.GONE);
                // "0" shows the message and clears the input, "-614" and "-641" share the logout
                // branch, and any other code shows the message only.
                switch (resultModel.getReturnCode()) {
                    case "0": {
                        ResultDialog.showInfo(getActivity(), resultModel.getMessage());
                        phoneNumberInput.setText("");
                        break;
                    }

                    case "-614":

                    case "-641": {
                        Application.logoutAndRedirect(resultModel.getMessage());
                        break;
                    }

                    default:
                        ResultDialog.showInfo(getActivity(), resultModel.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        // The call is asynchronous; the result arrives later on serviceRequestCallback.
        Application.getRestClient().getPaymentService().setReqOfEmergencyUmbrella(msisdn, userToken, callNumber, callType, sessionKey, serviceRequestCallback);
    }
    /*
    End Data Request
     */

    void onCallClick() {
        // Only input accepted by validatePhoneNumber reaches the length check, and a length other
        // than 9 shows a toast.
        if (Validation.validatePhoneNumber(phoneNumberInput.getText().toString())) {
            if (phoneNumberInput.getText().toString().length() == 9) {
                // A leading "9" is added, e.g. input "123456789" is sent as "9123456789".
                requestCall(phoneNumber, userToken, "9" + phoneNumberInput.getText().toString(), "call", sessionKey);
            } else
                Toast.makeText(getContext(), "\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0645\u0642\u0635\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_SHORT).show();
        }
    }

    void onFabClick() {
        // Shows this screen's help message with its key and the pre-paid SIM type, unlike the
        // post-paid type used by the history screen.
        showMessage(R.string.billing_call_request, "b13", SimType.PRE_PAID);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_call_request, container, false);
        ButterKnife.inject(this, rootView);

        phoneNumber = Application.getUserType();
        userToken = Application.getPhoneNumber();
        sessionKey = Application.getOperatorName();

        //ProgressView
        FadingCircle fadingCircleDrawable = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircleDrawable);

        // The watcher is built with the activity and the input it watches, and it is attached once
        // per view creation.
        TextWatcherClass.FilterTextWatcher textWatcher = new TextWatcherClass.FilterTextWatcher(getActivity(), phoneNumberInput);
        phoneNumberInput.addTextChangedListener(textWatcher);
        Application.setRbtSelection("Billing_21_callRequest");
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the spinner only when a request was made; the cancelled callback is replaced by
        // the next request.
        if (serviceRequestCallback != null) {
            serviceRequestCallback.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}
