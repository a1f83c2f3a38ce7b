/*
 * Screen that asks the server to reset the user's second password and reports the outcome.
 * onCreateView binds views, reads the user type, phone number and operator name from Application,
 * and wires the header. The reset button calls requestPasswordReset, which shows a spinner, sends
 * the request and keeps its callback in cancelCallBack. That stored callback is the state shared
 * with onPause and the header tap, which use it to cancel a pending reply. handleResult picks a
 * dialog, a logout or a re-login path from the return code.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Activity.LoginActivity;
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

public class ProfileResetSecondPasswordFragment extends BaseFragment {

    Dialog resultDialog;
    SpinKitView progressView;
    TextView subMenuHeaderText;
    RelativeLayout subMenuHeaderLayout;
    /**
     * These are filled in onCreateView from Application.getUserType, getPhoneNumber and
     * getOperatorName, in that order.
     */
    private String userNumber, secondPassword, userToken;
    private RetrofitCancelCallBack cancelCallBack;

    /**
     * Both flags are read back in onCreateView under these keys. Passing null for either Boolean
     * throws a NullPointerException when it is unboxed for putBoolean.
     */
    public static ProfileResetSecondPasswordFragment newInstance(Boolean showHeader,
                                                                 Boolean hasMargin) {
        Bundle args = new Bundle();

        args.putBoolean("showHeader", showHeader);
        args.putBoolean("has_margin", hasMargin);
        ProfileResetSecondPasswordFragment fragment = new ProfileResetSecondPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dialog is not cancelable, so its close button is the only way out, and that button also
     * ends the session. It opens LoginActivity, finishes the current activity and then calls
     * Application.logout. The shown text is the server message followed by a fixed string
     * resource.
     */
    public void showResultDialog(Context context, String resultText) {
        resultDialog = new Dialog(context);
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultDialog.setCancelable(false);
        resultDialog.setContentView(R.layout.dialog_result);
        RelativeLayout buttonDismiss = (RelativeLayout) resultDialog.findViewById(R.id.r_layout_dialog_result_close);
        buttonDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(loginIntent);
                getActivity().finish();
                Application.logout();
            }
        });
        TextView textView = (TextView) resultDialog.findViewById(R.id.text_dialog_result);
        textView.setText(resultText + Application.getAppContext().getResources().getString(R.string.profile_reset_second_password_result));
        resultDialog.show();
        YoYo.with(Techniques.RotateIn).duration(450).playOn(buttonDismiss);
    }

    public void requestPasswordReset(String number, String newPassword, String token) {
        progressView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel secondPasswordModel, Response response) {
                progressView.setVisibility(View.GONE);
                // Return code "0" clears the stored second password. With login type "2" it then
                // shows the re-login dialog, and the break leaves the switch so the plain info
                // dialog is not shown as well. Codes "-614" and "-641" log out and redirect with
                // the server message. Any other code only shows the message.
                switch (secondPasswordModel.getReturnCode()) {
                    case "0":
                        Application.setSecondPassword("");
                        if (Application.getLoginType().equals("2")) {
                            showResultDialog(getActivity(), secondPasswordModel.getMessage());
                            break;
                        }
                        ResultDialog.showInfo(getActivity(), secondPasswordModel.getMessage());
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(secondPasswordModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), secondPasswordModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // A failed call hides the spinner and hands the error to ErrorHandle, leaving the
                // stored second password unchanged.
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        // The request sends the user type, phone number and operator name read from Application at
        // call time. A second tap replaces cancelCallBack, so only the newest request can later be
        // cancelled by onPause or the header.
        Application.getRestClient().getProfileService().resetSecondPassword(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), cancelCallBack);
    }

    void onResetButtonClicked() {
        requestPasswordReset(userNumber, secondPassword, userToken);
    }

    void onFabClicked() {
        showMessage(R.string.profile_second_password_reset, "a55");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_profile_reset_second_pass, container, false);
        ButterKnife.inject(this, view);
        // The cast assumes the container supplies FrameLayout layout parameters. When has_margin
        // is true, a bottom margin of dimen_60 is added.
        if (getArguments().getBoolean("has_margin")) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            int bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.dimen_60);
            params.setMargins(0, 0, 0, bottomMargin);
        }
        userNumber = Application.getUserType();
        secondPassword = Application.getPhoneNumber();
        userToken = Application.getOperatorName();
        FadingCircle progressCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(progressCircle);
        if (getArguments().getBoolean("showHeader") == true) {
            subMenuHeaderText.setText(R.string.profile_second_password_reset);
            subMenuHeaderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This marks any pending request cancelled as the view moves to page 11.
                    DrawerMainPageFragment.showPage(11, null);
                    if (cancelCallBack != null)
                        cancelCallBack.setCancelled(true);
                }
            });
        } else
            subMenuHeaderLayout.setVisibility(View.GONE);
        // onResume tracks Application.rbtSelection, so setting it here, before onResume runs,
        // makes this screen's name the one tracked.
        Application.setRbtSelection("Profile_2_resetSecondPassword");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing marks any stored request cancelled and also hides the spinner. handleResult and
        // handleFailure are the only other places that hide it.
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
