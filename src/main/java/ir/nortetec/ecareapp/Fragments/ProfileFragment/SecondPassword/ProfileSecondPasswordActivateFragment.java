/*
 * Runs second password activation as a two-step form on one screen. The request step checks name
 * and family, calls secondPasswordSendOtp and, on return code "0", puts the code-entry child
 * fragment in the step container. That child reaches this screen through the static field shown
 * and showStepFragment. showStepFragment stores the ticket, removes the child and swaps the
 * request form for the finalize form, and finalizeActivation then sends that ticket to
 * secondPasswordFinalize. Each request replaces cancelCallBack, and onPause and the header click
 * mark the latest one cancelled.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment.SecondPassword;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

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
import ir.nortetec.ecareapp.Utils.Validation;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Second password activation in two steps: the first sends the subscriber's name to the operator,
 * which answers with a one-time code by SMS, and shows the code step
 * (ProfileSecondPasswordVerifyOtpFragment) in this screen's step container; once the code is
 * accepted, the code step calls showStepFragment with the request's ticket, and the second step
 * finalizes the request with that ticket.
 */
public class ProfileSecondPasswordActivateFragment extends BaseFragment {

    /** The screen on show; the code step reaches it through the static showStepFragment. */
    private static ProfileSecondPasswordActivateFragment shown;

    /**
     * Receives the server's activation message when showStepFragment runs.
     */
    private TextView messageText;
    /**
     * Hidden by showStepFragment once the code step is over.
     */
    private LinearLayout requestForm;
    /**
     * Shown by showStepFragment, and hidden again when finalizeActivation gets return code "0".
     */
    private LinearLayout finalizeForm;
    private EditText nameEdit;
    private EditText familyEdit;
    private SpinKitView progressView;
    /**
     * Ticket from the code step: null until showStepFragment stores it, and sent as stored by
     * finalizeActivation.
     */
    private String ticket;
    /**
     * Callback of the latest request; each request overwrites it, so onPause and the header click
     * can only mark the most recent one cancelled.
     */
    private RetrofitCancelCallBack<DecryptionResultModel> cancelCallBack;

    /**
     * Keys "showHeader" and "has_margin" as in the other second password screens.
     */
    public static ProfileSecondPasswordActivateFragment newInstance(Boolean showHeader, Boolean hasMargin) {
        // putBoolean takes primitives, so a null argument is unboxed and throws a
        // NullPointerException; onCreateView reads both keys from this Bundle with no null check
        // on it.
        Bundle arguments = new Bundle();
        arguments.putBoolean("showHeader", showHeader);
        arguments.putBoolean("has_margin", hasMargin);
        ProfileSecondPasswordActivateFragment fragment = new ProfileSecondPasswordActivateFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Second step: the code step is removed and the finalize button shows under the server's
     * message.
     */
    public static void showStepFragment(String token, String activationMessage) {
        // A call that comes before any instance has registered, or after the screen is detached,
        // is dropped without storing the ticket.
        if (shown == null || !shown.isAdded()) {
            return;
        }
        shown.ticket = token;
        View step = shown.getView().findViewById(R.id.f_layout_second_password_activate_step);
        // Removes the code-entry child only if one is attached to the step container.
        if (shown.getChildFragmentManager().findFragmentById(R.id.f_layout_second_password_activate_step) != null) {
            shown.getChildFragmentManager().beginTransaction()
                    .remove(shown.getChildFragmentManager().findFragmentById(R.id.f_layout_second_password_activate_step))
                    .commit();
        }
        // GONE also gives up the container's space once its child is removed.
        step.setVisibility(View.GONE);
        shown.requestForm.setVisibility(View.GONE);
        shown.messageText.setText(activationMessage);
        shown.finalizeForm.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_profile_second_password_activate, container, false);
        // getArguments() is used without a null check, so the Bundle from newInstance is required;
        // lp is null when the view is inflated with no container, and then no bottom margin is
        // set.
        if (getArguments().getBoolean("has_margin")) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            if (lp != null) {
                lp.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.dimen_60));
            }
        }
        messageText = rootView.findViewById(R.id.text_second_password_activate_message);
        requestForm = rootView.findViewById(R.id.l_layout_second_password_activate_request);
        finalizeForm = rootView.findViewById(R.id.l_layout_second_password_activate_form);
        nameEdit = rootView.findViewById(R.id.edittext_second_password_activate_name);
        familyEdit = rootView.findViewById(R.id.edittext_second_password_activate_family);
        progressView = rootView.findViewById(R.id.progress_second_password_activate);
        progressView.setIndeterminateDrawable(new FadingCircle());

        RelativeLayout header = rootView.findViewById(R.id.r_layout_second_password_activate_sub_menu_header);
        if (getArguments().getBoolean("showHeader")) {
            ((TextView) rootView.findViewById(R.id.text_second_password_activate_sub_menu_header))
                    .setText(R.string.profile_second_password_activate);
            // Going back shows drawer page 11 and marks any pending request cancelled.
            header.setOnClickListener(v -> {
                DrawerMainPageFragment.showPage(11, null);
                if (cancelCallBack != null)
                    cancelCallBack.setCancelled(true);
            });
        } else {
            header.setVisibility(View.GONE);
        }

        rootView.findViewById(R.id.button_second_password_activate_request).setOnClickListener(v -> requestActivationCode());
        rootView.findViewById(R.id.button_second_password_activate).setOnClickListener(v -> finalizeActivation());
        // Registers this instance for showStepFragment; a later instance overwrites it, and
        // onDestroyView clears it only while it still points here.
        shown = this;
        Application.setRbtSelection("Profile_1_activateSecondPassword");
        return rootView;
    }

    /**
     * First step: the operator sends a code by SMS and answers with the text shown above the code
     * field.
     */
    void requestActivationCode() {
        String name = nameEdit.getText().toString();
        String family = familyEdit.getText().toString();
        // Both fields must pass Validation.isTextNotEmpty; otherwise the method returns with no
        // request and no message.
        if (!Validation.isTextNotEmpty(name) || !Validation.isTextNotEmpty(family)) {
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        // Replaces any earlier callback, so a request still in flight can no longer be reached
        // from onPause.
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel resultModel, Response response) {
                progressView.setVisibility(View.GONE);
                switch (resultModel.getReturnCode()) {
                    case "0":
                        // replace keeps at most one code-entry child in the container, so a second
                        // request swaps in a fresh one carrying the new message.
                        getChildFragmentManager().beginTransaction()
                                .replace(R.id.f_layout_second_password_activate_step,
                                        ProfileSecondPasswordVerifyOtpFragment.newInstance(resultModel.getMessage()))
                                .commit();
                        break;
                    // Both codes sign the user out with the server's message; any other code only
                    // shows the message.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(resultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), resultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        // Next to the line's identity from Application, the name, family, Build.MODEL and the
        // literal "android" are sent.
        Application.getRestClient().getProfileService().secondPasswordSendOtp(Application.getUserType(),
                Application.getPhoneNumber(), Application.getOperatorName(), name, family, Build.MODEL, "android", cancelCallBack);
    }

    /**
     * Second step: the request with the verified ticket is sent for activation.
     */
    void finalizeActivation() {
        // ticket is sent as stored; before showStepFragment it is null.
        progressView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel resultModel, Response response) {
                progressView.setVisibility(View.GONE);
                switch (resultModel.getReturnCode()) {
                    case "0":
                        // Only success hides the finalize form; on any other code it stays
                        // visible.
                        finalizeForm.setVisibility(View.GONE);
                        ResultDialog.showInfo(getActivity(), resultModel.getMessage());
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(resultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), resultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getProfileService().secondPasswordFinalize(Application.getUserType(),
                Application.getPhoneNumber(), Application.getOperatorName(), ticket, cancelCallBack);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the latest callback is marked cancelled and the spinner hidden; nothing resends the
        // request on resume.
        if (cancelCallBack != null) {
            cancelCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports Application.rbtSelection, to which onCreateView passed this screen's name
        // through setRbtSelection.
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static reference only while it is still this instance, so destroying an older
        // screen doesn't unregister a newer one.
        if (shown == this) {
            shown = null;
        }
    }
}
