/*
 * Second step of creating a trouble ticket: the user types a description, and send combines it
 * with values read from Application and with three strings stored in onViewCreated. It then shows
 * the spinner and submits everything through the support REST service. The callback built in
 * sendRequest hides the spinner, then, by return code, logs the user out, shows a server-supplied
 * hint in the text box, or shows the message and switches the main page to 32. The callback is
 * kept in a field so onPause and a header click can flag it cancelled. Views are injected in
 * onCreateView, which onViewCreated depends on.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class SupportRegisterTTStepTwoFragment extends BaseFragment {

    /**
     * Shown by send and hidden on result, failure, pause, or never if no request runs.
     */
    SpinKitView progressView;
    protected TextView headerText;
    protected RelativeLayout headerLayout;
    EditText contentEditText;
    /**
     * Both are overwritten on every send and only passed on to the request.
     */
    String comment, fullName;
    /**
     * Holds the callback of the newest request; it is null until the first send and is not cleared
     * afterwards.
     */
    private RetrofitCancelCallBack callBack;
    /**
     * Read from Application in onViewCreated, so each send reuses the values from when the view
     * was created.
     */
    private String accountNumber, sessionToken, serviceCode;


    /**
     * Forwards all sixteen strings by position to createTroubleTicket, followed by a new callback.
     * The parameter names do not fix what callers pass. This method never shows progressView; the
     * caller does, and only the callback hides it.
     */
    public void sendRequest(String accountNumber, String identification,
                            String token, String serviceCode,
                            String smsText, String pid, String reqType,
                            String areaId, String fullName,
                            String fidm, String rid,
                            String desc, String title,
                            String cl, String comment, String operatorName) {
        // A fresh callback replaces the field on each call, so a later cancel only flags the
        // newest request.
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                // Hidden before the switch so every branch, including logout, leaves the spinner
                // off.
                progressView.setVisibility(View.GONE);
                switch (result.getReturnCode()) {
                    // Both codes fall through to the same logout, passing the server's message
                    // along.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    // Keeps the user on this step. If the server sends a problem description, the
                    // typed text is cleared and that description becomes the hint so the user can
                    // retype. Otherwise the box is left as it was.
                    case "-555":
                        if (result.getData().getProblemDescriptionMessage() != null){
                            contentEditText.setText("");
                            contentEditText.setHint(result.getData().getProblemDescriptionMessage());
                        }
                        break;
                    // Every other code, including success, shows the message and switches the main
                    // page to 32. This leaves this step behind.
                    default:
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                        DrawerMainPageFragment.showPage(32, (Bundle) null);
                        break;
                }

            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                // Network and HTTP errors go to ErrorHandle; the typed text stays in the box.
                new ErrorHandle().handleError(error);
            }
        };
        Application.
                getRestClient().getSupportService().createTroubleTicket(accountNumber, identification, token, serviceCode,
                smsText, pid, reqType, areaId, fullName, fidm, rid, desc, title, cl, comment, operatorName, callBack);
    }

    /**
     * Returns to sub-fragment 0 of the parent screen without flagging any running request.
     */
    void preStep() {
        SupportRegisterAndTrackTTRequestFragment.showSubFragment(0);
    }

    /**
     * Collects the input and fires the request; there is no check for empty text, so an empty
     * comment is sent as "".
     */
    void send() {
        comment = contentEditText.getText().toString();
        // If getServiceCode returns "A" and getTariffName returns "B", fullName is "A B". A null
        // from either getter becomes the text "null" through string concatenation.
        fullName = Application.getServiceCode() + " " + Application.getTariffName();
        progressView.setVisibility(View.VISIBLE);
        // Arguments map to sendRequest's parameters by position only. For example,
        // getContactNumber fills the token slot, and the serviceCode field, read from
        // getOperatorName, fills operatorName.
        sendRequest(accountNumber, sessionToken, Application.getContactNumber(),
                Application.getResultCode(), Application.getFooterText(),
                Application.getIconUrl(), Application.getHeaderText(), Application.getThemeName(),
                fullName, Application.getFontSize(), Application.getDeepLink(),
                Application.getStatusText(), Application.getUssdCode(), Application.getServiceName(), comment,
                serviceCode);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CoordinatorLayout view = (CoordinatorLayout)
                inflater.inflate(R.layout.fragment_support_register_tt_step_two, container, false);
        // Injection must happen here, before returning, so the fields are set when onViewCreated
        // runs.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before any send. Otherwise the newest callback is flagged
        // and the spinner hidden.
        if (callBack != null) {
            callBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated has already stored this screen's name in rbtSelection, so the tracked name
        // is this step's.
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Gives the spinner its animation before it can be shown by send.
        FadingCircle circle = new FadingCircle();
        progressView.setIndeterminateDrawable(circle);


        getChildFragmentManager();
        // Captured once per view creation; a change in Application later is not seen until the
        // view is recreated.
        accountNumber = Application.getUserType();
        sessionToken = Application.getPhoneNumber();
        serviceCode = Application.getOperatorName();

        // Requires an arguments Bundle. A missing "showHeader" key reads as false, which hides the
        // header.
        if (getArguments().getBoolean("showHeader")) {


            headerText.setText(R.string.support_tt_register);

            // Tapping the header switches the main page to 32 and flags any pending request as
            // cancelled.
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(32, (Bundle) null);
                    if (callBack != null)
                        callBack.setCancelled(true);
                }
            });

        } else {
            headerLayout.setVisibility(View.GONE);
        }
        // Set after the views are prepared and read back by onResume for tracking.
        Application.setRbtSelection("Support_registerTTStepTwoRequest");
    }
}
