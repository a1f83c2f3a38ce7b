/*
 * Lets the user send a credit request for a destination phone number. onCreateView binds the
 * views, reads three session values from Application, and sets up the input filter and spinner.
 * The submit click validates the entered number, prefixes it, and calls sendCreditRequest.
 * sendCreditRequest shows the spinner and posts to the payment service with a callback kept in
 * requestCallback. That callback hides the spinner and either clears the input on success, logs
 * out on two session codes, or shows the server's message. onPause marks any pending callback
 * cancelled.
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

public class BillingCreditRequestFragment extends BaseFragment {

    /**
     * Filled by the view injector when onCreateView calls ButterKnife.inject, and set back to null
     * by the injector's reset.
     */
    SpinKitView progressCreditRequest;
    EditText phoneNumberInput;

    private String mobileNumber;
    private String userId;
    /**
     * Holds the latest request's callback so onPause can cancel it, and stays null until the first
     * request is sent.
     */
    private RetrofitCancelCallBack requestCallback;
    private String sessionToken;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_credit_request, container, false);
        ButterKnife.inject(this, view);

        // The session values are read each time the view is created and reused for every request
        // from that view, passed in the order mobileNumber, userId, sessionToken.
        mobileNumber = Application.getUserType();
        userId = Application.getPhoneNumber();
        sessionToken = Application.getOperatorName();

        // The filter watcher is attached before any input is typed, so every edit to the number
        // field passes through it.
        TextWatcherClass.FilterTextWatcher filterText = new TextWatcherClass.FilterTextWatcher(getActivity(),phoneNumberInput);
        phoneNumberInput.addTextChangedListener(filterText);

        FadingCircle fadingCircle = new FadingCircle();
        progressCreditRequest.setIndeterminateDrawable(fadingCircle);
        // Stores this page's key in Application, and onResume later reports it to trackScreen.
        Application.setRbtSelection("Billing_22_creditRequest");
        return view;
    }


    /**
     * Send credit request method
     *
     * @param mobileNumber mobileNumber
     * @param userId       userId
     * @param target       targetPhoneNumber
     * @param packageName  packageName
     * @param sessionToken sessionToken
     */
    public void sendCreditRequest(String mobileNumber, String userId, String target, String packageName, String sessionToken) {
        // The spinner shown here is hidden again by the result handler, the failure handler and
        // onPause.
        progressCreditRequest.setVisibility(View.VISIBLE);
        requestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                progressCreditRequest.setVisibility(View.GONE);
                // Return code "0" is success: the message is shown and the field is cleared for a
                // new entry. Codes "-614" and "-641" both log out with the server's message, and
                // any other code only shows the message and keeps the input.
                switch (result.getReturnCode()) {
                    case "0":
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                        phoneNumberInput.setText("");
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
                progressCreditRequest.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);

            }
        };
        // The request uses setReqOfEmergencyUmbrella with the package name as the fourth argument,
        // and the reply arrives on requestCallback.
        Application.getRestClient().getPaymentService().setReqOfEmergencyUmbrella(mobileNumber, userId, target, packageName, sessionToken, requestCallback);

    }

    void onSubmitClick() {
        // Two checks run in order. First Validation.validatePhoneNumber must accept the raw text,
        // and then the text must be exactly 9 characters long. If both pass, a leading 9 is added,
        // so "123456789" becomes "9123456789", and the request is sent with package name "charge".
        // Text the validator rejects does nothing visible, while accepted text of any other length
        // shows a toast.
        if (isDetailsValidated()) {
            if(phoneNumberInput.getText().toString().length() == 9) {
                sendCreditRequest(mobileNumber, userId, "9" + phoneNumberInput.getText().toString(), "charge", sessionToken);
            }else{
                Toast.makeText(getContext(), "\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0645\u0642\u0635\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private boolean isDetailsValidated() {
        // Returns true only when the validator accepts the field's current text, and no other
        // check is made here.
        boolean validStatus = false;
        if (Validation.validatePhoneNumber(phoneNumberInput.getText().toString()))
            validStatus = true;

        return validStatus;
    }

    /**
     * Shows this page's help message through BaseFragment.showMessage with key "b14" and the
     * prepaid SIM type.
     */
    void onFabClick(){ showMessage(R.string.billing_credit_request, "b14", SimType.PRE_PAID); }

    @Override
    public void onPause() {
        super.onPause();
        // Acts only after a request has been sent, and hides the spinner so it is not left showing
        // while the page is paused.
        if (requestCallback != null) {
            requestCallback.setCancelled(true);
            progressCreditRequest.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the key held in Application.rbtSelection, which onCreateView set to this page's
        // key unless another page has set it since.
        Application.trackScreen(Application.rbtSelection);
    }
}
