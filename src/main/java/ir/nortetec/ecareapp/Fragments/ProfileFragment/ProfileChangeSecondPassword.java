/*
 * Lets the user change the second password with the same validate-then-submit flow as the
 * custom-password screen, but with an optional bottom margin and no locally stored encrypted copy.
 * onCreateView binds views, optionally adds the margin, reads user type, phone number and app key
 * from Application, and sets up the show-password toggle and header. submitPasswordChange keeps
 * the new password in a field and calls changePassword; on return code 0 that value is passed to
 * Application.setSimNumber. The latest callback is kept so onPause and the header tap can mark it
 * cancelled.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import ir.nortetec.ecareapp.Utils.Validation;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileChangeSecondPassword extends BaseFragment {

    /**
     * View fields filled by the view injector in onCreateView and nulled by its reset.
     */
    EditText oldPasswordEdit;

    EditText newPasswordEdit;

    EditText repeatPasswordEdit;

    SpinKitView progressView;

    TextView headerText;

    RelativeLayout subMenuHeader;

    /**
     * Callback of the latest request only; onPause and the header tap both flag it cancelled.
     */
    private RetrofitCancelCallBack cancelCallBack;
    /**
     * newPassword is set only after validation passes, so it holds the last submitted value, which
     * the success branch reads.
     */
    private String userId, clientId, appKey, newPassword;

    CheckBox showPasswordCheckBox;

    /**
     * Both flags travel as arguments because onCreateView reads getArguments() without a null
     * check, so create the fragment through this method.
     */
    public static ProfileChangeSecondPassword newInstance(Boolean showHeader, Boolean hasMargin) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("showHeader", showHeader);
        arguments.putBoolean("has_margin", hasMargin);
        ProfileChangeSecondPassword fragment = new ProfileChangeSecondPassword();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_profile_change_second_password, container, false);
        ButterKnife.inject(this, rootView);
        // The cast relies on the inflated root carrying FrameLayout.LayoutParams: inflating with a
        // container and attachToRoot false gives the root params generated by that container. With
        // has_margin true, only the bottom margin becomes the dimen_60 size in pixels; the other
        // three margins are set to 0.
        if (getArguments().getBoolean("has_margin")) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            int margin = (int) getActivity().getResources().getDimension(R.dimen.dimen_60);
            lp.setMargins(0, 0, 0, margin);
        }
        subMenuHeader = (RelativeLayout) rootView.findViewById(R.id.r_layout_change_second_password_sub_menu_header);
        userId = Application.getUserType();
        clientId = Application.getPhoneNumber();
        appKey = Application.getAppKey();

        FadingCircle circle = new FadingCircle();
        progressView.setIndeterminateDrawable(circle);

        showPasswordCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox_change_second_password);
        showPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A null transformation shows plain text and a new PasswordTransformationMethod
                // masks it, applied to all three fields at once.
                if (showPasswordCheckBox.isChecked()) {
                    oldPasswordEdit.setTransformationMethod(null);
                    newPasswordEdit.setTransformationMethod(null);
                    repeatPasswordEdit.setTransformationMethod(null);
                } else {
                    oldPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
                    newPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
                    repeatPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });

        if (getArguments().getBoolean("showHeader")) {
            headerText.setText(R.string.profile_second_password_change);
            subMenuHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaving through the header opens drawer page 11 and flags any pending
                    // request cancelled, as onPause does.
                    DrawerMainPageFragment.showPage(11, null);
                    if (cancelCallBack != null)
                        cancelCallBack.setCancelled(true);
                }
            });
        } else {
            subMenuHeader.setVisibility(View.GONE);
        }

        Application.setRbtSelection("Profile_3_changeSecondPassword");

        return rootView;
    }

    public void changePassword(String userType, String phoneNumber, String currentPassword, String newPassword, String appKey) {
        progressView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel resultModel, Response response) {
                progressView.setVisibility(View.GONE);
                // Fields are cleared for every return code, success or not.
                oldPasswordEdit.setText("");
                newPasswordEdit.setText("");
                repeatPasswordEdit.setText("");

                String code = resultModel.getReturnCode();
                switch (code) {
                    case "0":
                        ResultDialog.showInfo(getActivity(), resultModel.getMessage());
                        // The qualified name reads the field, not the parameter of the same name.
                        // The field was set in submitPasswordChange just before this request
                        // unless a later submit has since overwritten it.
                        Application.setSimNumber(ProfileChangeSecondPassword.this.newPassword);
                        break;
                    // These two codes log out and redirect with the server message.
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
        // User type, phone number and operator name come from Application at send time; unlike the
        // custom-password request, no platform string is sent.
        Application.getRestClient().getProfileService().changeSecondPassword(Application.getUserType(), Application.getPhoneNumber(), currentPassword, newPassword, Application.getOperatorName(), cancelCallBack);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Does nothing before the first request; otherwise it flags the latest callback cancelled
        // and hides the spinner.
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

    void submitPasswordChange() {
        // The first failing check wins: empty current, then empty new, then new different from
        // repeat, which clears both new and repeat.
        if (!Validation.isTextNotEmpty(oldPasswordEdit.getText().toString())) {
            Toast.makeText(Application.getAppContext(), getResources().getString(R.string.profile_enter_current_second_password), Toast.LENGTH_SHORT).show();
            oldPasswordEdit.setText("");
        } else if (!Validation.isTextNotEmpty(this.newPasswordEdit.getText().toString())) {
            Toast.makeText(Application.getAppContext(), getResources().getString(R.string.profile_enter_new_second_password), Toast.LENGTH_SHORT).show();
            newPasswordEdit.setText("");
        } else if (!this.newPasswordEdit.getText().toString().equals(repeatPasswordEdit.getText().toString())) {
            Toast.makeText(Application.getAppContext(), getResources().getString(R.string.profile_incorrect_confirm_password), Toast.LENGTH_SHORT).show();
            repeatPasswordEdit.setText("");
            newPasswordEdit.setText("");
        } else {
            // Saved before the call so the success branch can hand it to setSimNumber.
            newPassword = newPasswordEdit.getText().toString();
            changePassword(userId, clientId, oldPasswordEdit.getText().toString(), newPasswordEdit.getText().toString(), appKey);
        }
    }

    void onFabClicked() {
        // The FAB passes this screen's title and the "a51" key to showMessage.
        showMessage(R.string.profile_second_password_change, "a51");
    }
}
