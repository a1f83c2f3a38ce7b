/*
 * Lets the user request a SIM change in two steps: entering a 19-character ICCID and confirming it
 * locks that field and reveals the PIN entry and accept and cancel controls, then entering a
 * 4-character PIN and accepting sends a changeSim call through the app's REST client. onCreateView
 * injects the views and caches user type, phone number, SIM number and operator from Application,
 * and these later feed the request. The pending callback is kept in a field so onPause can mark it
 * cancelled and hide the spinner.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.AnswerDialog;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.Validation;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceChangeSimFragment extends BaseFragment {
    /**
     * Null until the first request is sent, and replaced by each new request, so onPause only ever
     * cancels the latest one.
     */
    private RetrofitCancelCallBack cancelCallBack;
    /**
     * These view fields are package-private so the generated injector in the same package can
     * assign them.
     */
    EditText iccidEditText;
    EditText pinEditText;
    SpinKitView progressView;
    Button changeSimButton;
    RelativeLayout operationLayout;
    LinearLayout pinLayout;
    /**
     * Read from Application once in onCreateView and passed unchanged to the changeSim request.
     */
    private String userType;
    private String phoneNumber;
    private String simNumber;
    private String operatorName;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout layout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_change_sim, container, false);
        // Must run before the listener and spinner setup below, because both dereference injected
        // fields.
        ButterKnife.inject(ServiceChangeSimFragment.this, layout);
        userType = Application.getUserType();
        phoneNumber = Application.getPhoneNumber();
        operatorName = Application.getOperatorName();
        simNumber = Application.getSimNumber();

        iccidEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Right-aligned while empty, left-aligned once digits are typed
                if (iccidEditText.getText().length() == 0) {
                    iccidEditText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                } else {
                    iccidEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        Sprite indeterminateDrawable = new FadingCircle();
        progressView.setIndeterminateDrawable(indeterminateDrawable);

        // onResume passes Application.rbtSelection to trackScreen, so setting it here makes the
        // resume that follows creation report this screen.
        Application.setRbtSelection("Service_changeSim");
        return layout;
    }


    private void sendChangeSimRequest(String userType, String phoneNumber, String simNumber, String iccid, String pin1, String operator) {
        // The spinner is shown here and hidden again on both the result and the failure path.
        progressView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);
                ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                // The server message is always shown first; only when the return code equals one
                // of these two values is the user also logged out with that message.
                if (decryptionResultModel.getReturnCode().equals("-614") || decryptionResultModel.getReturnCode().equals("-641"))
                    Application.logoutAndRedirect(decryptionResultModel.getMessage());

            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        // The IMSI and ICCID stored in preferences are sent alongside the ICCID the user typed and
        // the PIN.
        Application.getRestClient().getServiceApi().changeSim(userType, phoneNumber, simNumber, Application.preferences.getImsi(), Application.preferences.getIccid(), iccid, pin1, operator, cancelCallBack);
    }

    void showHelp() {
        showMessage(R.string.services_change_sim, "a29");
    }


    void confirmIccid() {
        // Only exactly 19 characters pass. For example, 19 typed digits reveal the PIN step, while
        // 18 or 20 show the ICCID validation message instead.
        if (Validation.isTextNotEmpty(iccidEditText.getText().toString()) && iccidEditText.getText().toString().length() == 19) {
            pinLayout.setVisibility(View.VISIBLE);
            // Disabling the field keeps the ICCID read later in acceptSimChange equal to the one
            // validated here; cancelSimChange is the only place that enables it again.
            iccidEditText.setEnabled(false);
            iccidEditText.setTextColor(getActivity().getResources().getColor(R.color.light_dark2));
            operationLayout.setVisibility(View.VISIBLE);
            changeSimButton.setVisibility(View.GONE);
        } else
            AnswerDialog.showAnswer(getContext(), getResources().getString(R.string.validation_enter_iccid1));
    }

    /**
     * Reverses each visibility, enabled and colour change made by confirmIccid; the typed ICCID
     * and PIN text are left as they are.
     */
    public void cancelSimChange() {
        pinLayout.setVisibility(View.GONE);
        operationLayout.setVisibility(View.GONE);
        iccidEditText.setEnabled(true);
        iccidEditText.setTextColor(getActivity().getResources().getColor(R.color.dark));
        changeSimButton.setVisibility(View.VISIBLE);
    }

    public void acceptSimChange() {
        // The PIN must be exactly 4 characters: "1234" sends the request, while "123" shows the
        // PIN validation message.
        if (Validation.isTextNotEmpty(pinEditText.getText().toString()) && pinEditText.getText().toString().length() == 4)
            sendChangeSimRequest(userType, phoneNumber, simNumber, iccidEditText.getText().toString(), pinEditText.getText().toString(), operatorName);
        else
            AnswerDialog.showAnswer(getContext(), getResources().getString(R.string.validation_pin));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Acts only once a request has been sent; the callback is flagged cancelled and the
        // spinner hidden because the response may no longer reach this screen.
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
}
