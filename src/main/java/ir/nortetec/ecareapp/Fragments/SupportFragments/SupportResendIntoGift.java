/*
 * Lets the user ask the support service to resend the intro gift PIN SMS and shows the server's
 * reply in a dialog. onViewCreated reads three strings from Application and prepares the spinner.
 * The resend button passes those strings to resendGift, which shows the spinner and starts the
 * request. Its callback hides the spinner, shows the message, and logs out on return codes -614 or
 * -641. The callback is kept in a field so onPause can flag it cancelled.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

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
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SupportResendIntoGift extends BaseFragment {

    SpinKitView progressView;
    /**
     * Read once in onViewCreated; every resend tap reuses them.
     */
    private String accountNumber, sessionToken, serviceCode;
    /**
     * Null until the first resend; afterwards it always refers to the newest request's callback.
     */
    private RetrofitCancelCallBack cancelCallBack;

    /**
     * Shows the spinner itself, unlike the caller-shows pattern in step two. Each call replaces
     * cancelCallBack, so only the newest request can be flagged on pause.
     */
    public void resendGift(String accountNumber, String identification, String serviceCode) {
        progressView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                progressView.setVisibility(View.GONE);
                // The dialog appears for every return code, including the logout codes, before the
                // switch runs.
                ResultDialog.showInfo(getActivity(), result.getMessage());

                // Only -614 and -641 get extra handling; any other code ends with the dialog
                // alone.
                switch (result.getReturnCode()) {
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getSupportService().resendIntroGiftPinSms(accountNumber, identification, serviceCode,
                cancelCallBack);
    }

    void onResendButtonClick() {
        // Uses the three stored strings in the order account, identification, service code.
        resendGift(accountNumber, sessionToken, serviceCode);
    }

    void onFabClick() {
        // Passes a string resource and the tag "a66" unchanged to BaseFragment's showMessage.
        showMessage(R.string.support_resend_intro_gift, "a66");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout result = (CoordinatorLayout)
                inflater.inflate(R.layout.fragment_support_resend_intro_gift, container, false);
        ButterKnife.inject(this, result);

        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped when no request has been sent. Otherwise the last callback is flagged and the
        // spinner hidden.
        if (cancelCallBack != null) {
            cancelCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run after injection so progressView below is already set.
        accountNumber = Application.getUserType();
        sessionToken = Application.getPhoneNumber();
        serviceCode = Application.getOperatorName();

        FadingCircle circle = new FadingCircle();
        progressView.setIndeterminateDrawable(circle);
        // Stored here so the following onResume tracks this screen's name.
        Application.setRbtSelection("Support_Resend_intro_gift");
    }
}
