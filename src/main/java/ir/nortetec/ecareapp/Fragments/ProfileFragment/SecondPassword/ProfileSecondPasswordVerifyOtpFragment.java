/*
 * Second step of the second-password flow: it shows a server message, takes the one-time code the
 * user received and sends it for verification. newInstance packs the message into the arguments,
 * and onCreateView reads it and wires the submit button. sendVerifyCode sends the request and
 * routes the returned code to the activation step, a captcha, logout or a dialog. While the
 * fragment is started it is registered on the default EventBus, so a "verifyCode" event can fill
 * in the input. The spinner stays visible from submit until the success or failure handler runs.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment.SecondPassword;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.CaptchaDialog;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.BusEvent;
import ir.nortetec.ecareapp.Utils.Convertor;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileSecondPasswordVerifyOtpFragment extends BaseFragment {
    protected TextView messageView;


    protected Button submitButton;


    protected EditText verifyCodeInput;

    protected SpinKitView progressView;


    /**
     * Filled from Application in onCreateView and passed to sendVerifyCode on each submit.
     */
    private String sessionId;
    private String deviceId;
    private String clientId;

    /**
     * Replaced on every submit, so only the most recent callback is held.
     */
    private RetrofitCancelCallBack<DecryptionResultModel> verifyCallback;

    public ProfileSecondPasswordVerifyOtpFragment() {
    }

    /**
     * This is the only path that sets the "MESSAGE" argument that onCreateView reads, so instances
     * have to be created here and not with the bare constructor.
     */
    public static ProfileSecondPasswordVerifyOtpFragment newInstance(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("MESSAGE", message);

        ProfileSecondPasswordVerifyOtpFragment dialog = new ProfileSecondPasswordVerifyOtpFragment();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void sendVerifyCode(String sessionId, String deviceId, String clientId, String verifyCode) {
        progressView.setVisibility(View.VISIBLE);


        verifyCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel verifyModel, Response response) {
                progressView.setVisibility(View.GONE);

                // "0" moves on to the activation step only when a ticket is present, and shows
                // nothing otherwise. The captcha group reopens the captcha, "-614" and "-641" log
                // the user out, and any unlisted code appears as an info dialog.
                switch (verifyModel.getReturnCode()) {
                    case "0":
                        if (null != verifyModel.getData().getTicket()) {

                            ProfileSecondPasswordActivateFragment.showStepFragment(verifyModel.getData().getTicket(), verifyModel.getData().getMessage());
                        }
                        break;
                    case "-605":
                    case "-606":
                    case "-627":
                    case "-1106":
                        CaptchaDialog.showCaptchaWithBaseAction(getContext(), verifyModel.getMessage());
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(verifyModel.getMessage());
                        break;
                    case "-1111":
                        ResultDialog.showError(getActivity(), verifyModel.getMessage());
                        break;
                    case "-1107":
                        ResultDialog.showErrorWithHelp(getContext(), verifyModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), verifyModel.getMessage());
                        break;
                }
            }


            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                // Network and conversion failures also hide the spinner, then leave the message to
                // ErrorHandle.
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }

        };


        // The result arrives asynchronously in verifyCallback.
        Application.getRestClient().getProfileService().secondPasswordVerifyOtp(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), verifyCode, verifyCallback);

    }

    @Subscribe
    public void get_verify_code(BusEvent<String> verifyCode) {

        // Events with any other tag are ignored. The code is copied into the input only while
        // RECEIVE_SMS is granted, and the user still has to press submit.
        if (verifyCode.getTag().equals("verifyCode")) {
            int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECEIVE_SMS);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                verifyCodeInput.setText(verifyCode.getValue());
            }
        }

    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_second_pass_verify_otp, container, false);
        ButterKnife.inject(ProfileSecondPasswordVerifyOtpFragment.this, view);

        Bundle bundle = getArguments();
        String messageText = bundle.getString("MESSAGE");
        messageView.setText(messageText);


        sessionId = Application.getUserType();
        deviceId = Application.getPhoneNumber();
        clientId = Application.getOperatorName();

        // Empty input only shows a toast; otherwise the text passes through
        // Convertor.convertDigits before it is sent.
        submitButton.setOnClickListener(v -> {
            if (verifyCodeInput.getText().toString().length() > 0) {
                sendVerifyCode(sessionId, deviceId, clientId, Convertor.convertDigits(verifyCodeInput.getText().toString()));
            } else {
                Toast.makeText(getContext(), R.string.validation_enter_verificationCode, Toast.LENGTH_SHORT).show();
            }
        });


        // Stores this screen's name in Application; onResume then passes Application.rbtSelection
        // to trackScreen.
        Application.setRbtSelection("ProfileSecondPasswordVerifyOtpFragment");

        return view;

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairing register in onStart with unregister in onStop means get_verify_code never runs
        // while the fragment is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


}
