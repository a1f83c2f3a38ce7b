/*
 * Submits the email verification code the user types and reacts to the server's return code.
 * onCreateView binds the views, caches user values from Application and sets up the header from
 * the "showHeader" argument. onSubmitClick checks the input and calls sendVerificationCode, which
 * builds a cancellable callback and sends the request. On success the email is marked verified and
 * drawer page 20 opens, while onPause cancels any request still in flight.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyProfileStepFourthFragment extends BaseFragment {

    /**
     * Callback of the latest submission, cancelled by onPause and by a header tap; it is null
     * until the first submit.
     */
    private RetrofitCancelCallBack callBack;

    SpinKitView progressView;
    EditText verificationCodeInput;
    RelativeLayout headerLayout;
    TextView headerText;

    /**
     * Copied from Application in onCreateView and passed on to sendVerificationCode.
     */
    private String userId, mobileNumber, sessionToken;

    public void sendVerificationCode(
            String userId,
            String mobileNumber,
            String verificationCode,
            String verificationType,
            String sessionToken) {
        // The spinner is hidden again in both handleResult and handleFailure, and onPause hides it
        // for a cancelled request.
        progressView.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel myProfileResponseModel, Response response) {
                progressView.setVisibility(View.GONE);
                switch (myProfileResponseModel.getReturnCode()) {
                    case "0":
                        ResultDialog.showInfo(getActivity(), myProfileResponseModel.getMessage());
                        // On success the input is cleared, and Application records the email as
                        // verified with no verification pending before the user leaves for page
                        // 20.
                        verificationCodeInput.setText("");
                        Application.setEmailVerified(true);
                        Application.setEmailVerificationPending(false);
                        DrawerMainPageFragment.showPage(20, null);
                        break;
                    // Either of these codes logs the user out with the server message; any other
                    // code shows the message and keeps the typed code for another try.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(myProfileResponseModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), myProfileResponseModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        // The user type, phone number and operator name are read from Application at call time,
        // next to the typed code and the type string.
        Application.getRestClient().getProfileService().verifyEmail(
                Application.getUserType(),
                Application.getPhoneNumber(),
                verificationCode,
                verificationType,
                Application.getOperatorName(),
                callBack);
    }

    void onSubmitClick() {
        // An empty field shows a toast instead of sending; the text is not trimmed, so a code of
        // only spaces is still sent.
        if (verificationCodeInput.getText().toString() != null &&
                !verificationCodeInput.getText().toString().equals("")) {
            sendVerificationCode(
                    userId,
                    mobileNumber,
                    verificationCodeInput.getText().toString(),
                    "androidApp",
                    sessionToken);
        } else {
            Toast.makeText(
                    getActivity(), getResources().getString(R.string.validation_enter_emailvc),
                    Toast.LENGTH_SHORT).show();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout root = (CoordinatorLayout) inflater.inflate(
                R.layout.fragment_my_profile_step_4, container, false);
        root.setBackgroundColor(getResources().getColor(R.color.white));
        ButterKnife.inject(this, root);

        userId = Application.getUserType();
        mobileNumber = Application.getPhoneNumber();
        sessionToken = Application.getOperatorName();

        getChildFragmentManager();

        // progressView is not bound by the injector, so it is found here; sendVerificationCode
        // needs it set before any submit.
        progressView = root.findViewById(R.id.progress_step_fourth_my_profile);
        FadingCircle loadingIcon = new FadingCircle();
        progressView.setIndeterminateDrawable(loadingIcon);

        headerLayout = root.findViewById(R.id.r_layout_step_fourth_my_profile_sub_menu_header);

        // The flag comes from the bundle built in MyProfileFragment.showStep; a fragment created
        // without arguments would throw here.
        Boolean showHeader = Boolean.valueOf(getArguments().getBoolean("showHeader"));
        if (showHeader) {
            headerText.setText(R.string.profile_step_four);
            // A header tap opens drawer page 20 and cancels any pending verification request.
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(20, null);
                    if (callBack != null) {
                        callBack.setCancelled(true);
                    }
                }
            });
        } else {
            // A hidden header gets no click listener.
            headerLayout.setVisibility(View.GONE);
        }
        Application.trackScreen("MyProfile_4_verify_email");
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike MyProfileFragment there is no retry flag, so a request cancelled here is not
        // resent on resume and the user has to submit again.
        if (callBack != null) {
            callBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the stored language code each time the fragment resumes.
        Application.setLanguageCode(Application.getLanguageCode());
    }
}
