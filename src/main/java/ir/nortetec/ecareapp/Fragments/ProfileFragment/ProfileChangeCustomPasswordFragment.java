/*
 * Lets the user change the custom password: three password fields are validated locally, a change
 * request is sent through the profile REST service, and its return code decides what happens next.
 * onCreateView binds the views, reads the user type, phone number and app key from Application,
 * and sets up the header and the show-password toggle. submitPasswordChange runs on the submit
 * button and calls changePassword, whose callback is kept in cancelCallBack so onPause can mark it
 * cancelled. On success, a locally stored encrypted password is replaced with the new one through
 * encryptor and decrypt.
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
import ir.nortetec.ecareapp.Rest.Fetch;
import ir.nortetec.ecareapp.Rest.Rest;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Enc;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.MyPreferencesManager;
import ir.nortetec.ecareapp.Utils.TextWatcherClass;
import ir.nortetec.ecareapp.Utils.Validation;
import ir.nortetec.ecareapp.calendar.ArabicShaping;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileChangeCustomPasswordFragment extends BaseFragment {

    /**
     * headerText, the three EditTexts and progressView are filled by the view injector during
     * onCreateView and nulled again by its reset.
     */
    TextView headerText;

    EditText oldPasswordEdit;

    EditText newPasswordEdit;

    EditText repeatPasswordEdit;

    SpinKitView progressView;

    /**
     * Holds only the callback of the most recent changePassword call; once a new request is made,
     * the earlier request's callback is no longer reachable from here.
     */
    private RetrofitCancelCallBack cancelCallBack;
    /**
     * Copied from Application in onCreateView and handed to changePassword on submit.
     */
    private String userId, clientId, appKey;

    RelativeLayout subMenuHeader;
    CheckBox showPasswordCheckBox;

    MyPreferencesManager preferencesManager;
    /**
     * Created in onCreateView with the activity, so decrypt and the success branch must not run
     * before the view has been created.
     */
    private Enc encryptor;


    /**
     * showHeader reaches onCreateView only through these arguments, and onCreateView reads
     * getArguments() without a null check, so create the fragment here rather than with the bare
     * constructor.
     */
    public static ProfileChangeCustomPasswordFragment newInstance(Boolean showHeader) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("showHeader", showHeader);
        ProfileChangeCustomPasswordFragment fragment = new ProfileChangeCustomPasswordFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_profile_change_custom_password, container, false);
        // Injection must come before the progressView, newPasswordEdit and headerText calls below,
        // because those fields stay null until it runs.
        ButterKnife.inject(this, rootView);
        subMenuHeader = (RelativeLayout) rootView.findViewById(R.id.r_layout_change_custom_password_sub_menu_header);
        encryptor = new Enc(getActivity());
        preferencesManager = Application.getPreferences();
        userId = Application.getUserType();
        clientId = Application.getPhoneNumber();
        appKey = Application.getAppKey();

        FadingCircle circle = new FadingCircle();
        progressView.setIndeterminateDrawable(circle);

        TextWatcherClass.FilterTextWatcher textWatcher = new TextWatcherClass.FilterTextWatcher(getActivity(),newPasswordEdit);
        newPasswordEdit.addTextChangedListener(textWatcher);

        // With showHeader true, the header shows the menu title and a tap returns the drawer to
        // page 0; otherwise the header row is hidden.
        if (getArguments().getBoolean("showHeader")) {
            headerText.setText(R.string.menu_left_frag6);
            subMenuHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(0, null);
                }
            });
        } else {
            subMenuHeader.setVisibility(View.GONE);
        }

        showPasswordCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox_change_custom_password);
        showPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A null transformation shows the typed characters as plain text, and a fresh
                // PasswordTransformationMethod masks them again; all three fields switch together.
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

        Application.setRbtSelection("Profile_5_changeCustomPassword");

        return rootView;
    }

    public void changePassword(String userType, String phoneNumber, String currentPassword, final String newPassword, String platform, String appKey) {
        // The spinner is shown here and hidden in both callback paths and in onPause.
        progressView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel resultModel, Response response) {
                progressView.setVisibility(View.GONE);
                // All three fields are cleared whatever code comes back, so a rejected attempt has
                // to be typed in again.
                oldPasswordEdit.setText("");
                newPasswordEdit.setText("");
                repeatPasswordEdit.setText("");

                String code = resultModel.getReturnCode();
                switch (code) {
                    case "0":
                    {
                        // On return code 0, fetch flags are persisted and pending Fetch calls are
                        // cancelled before the server message is shown.
                        Rest.persistFetchFlags();
                        Fetch.cancelPendingCalls();
                        ResultDialog.showInfo(getActivity(), resultModel.getMessage());
                        // Replace the locally stored password only when one was stored before
                        if (Application.getLastLocation().equals("1")) {
                            // decrypt returns an empty string for a null, empty or "1" stored
                            // value, and in those cases the preferences keep what they had.
                            // Otherwise the new password is encrypted with the ArabicShaping key
                            // bytes and saved together with the current user type.
                            if (!decrypt(preferencesManager.getEncryptedPassword()).isEmpty()) {
                                preferencesManager.setEncryptedPassword(encryptor.encrypt(newPassword, ArabicShaping.getKey().getBytes()));
                                preferencesManager.setUserType(Application.getUserType());
                            }
                        }
                    }
                    break;
                    // These two codes end the session through logoutAndRedirect with the server
                    // message; any other code only shows the message.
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
                // Network or HTTP failures skip the return-code switch and are passed to
                // ErrorHandle.
                new ErrorHandle().handleError(error);
            }
        };
        // User type, phone number and operator name are read from Application at send time,
        // alongside the given current password, new password and platform string.
        Application.getRestClient().getProfileService()
                .changeCustomPassword(Application.getUserType(), Application.getPhoneNumber(), currentPassword, newPassword, platform, Application.getOperatorName(), cancelCallBack);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing happens before the first request is sent; otherwise the latest callback is
        // flagged cancelled and the spinner is hidden.
        if (cancelCallBack != null) {
            cancelCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView has already called setRbtSelection with this screen's name before onResume
        // runs.
        Application.trackScreen(Application.rbtSelection);
    }

    /**
     * Returns "" without touching encryptor for null, empty or "1" input. Any other value is
     * decrypted with the same ArabicShaping key bytes used for encryption in the success branch.
     */
    String decrypt(String input) {
        if (input == null || input.equals("1") || input.equals(""))
            return "";
        return encryptor.decrypt(input, ArabicShaping.getKey().getBytes());
    }

    void submitPasswordChange() {
        // Checks run in order and stop at the first failure: empty current, then empty new, then
        // new not equal to repeat. Example: current "a", new "abc", repeat "abd" shows the
        // mismatch toast and clears new and repeat, keeping the current password.
        if (!Validation.isTextNotEmpty(oldPasswordEdit.getText().toString())) {
            Toast.makeText(Application.getAppContext(), getResources().getString(R.string.profile_enter_current_custom_password), Toast.LENGTH_SHORT).show();
            oldPasswordEdit.setText("");
        } else if (!Validation.isTextNotEmpty(this.newPasswordEdit.getText().toString())) {
            Toast.makeText(Application.getAppContext(), getResources().getString(R.string.profile_enter_new_custom_password), Toast.LENGTH_SHORT).show();
            newPasswordEdit.setText("");
        } else if (!this.newPasswordEdit.getText().toString().equals(repeatPasswordEdit.getText().toString())) {
            Toast.makeText(Application.getAppContext(), getResources().getString(R.string.profile_incorrect_confirm_password), Toast.LENGTH_SHORT).show();
            repeatPasswordEdit.setText("");
            newPasswordEdit.setText("");
        } else {
            // Logged before the request, so the event counts submissions that passed validation,
            // not successful changes.
            Application.logEvent("Lmenu_ChangeAppPassword_Verfication", null);
            changePassword(userId, clientId, oldPasswordEdit.getText().toString(), this.newPasswordEdit.getText().toString(), "androidApp", appKey);
        }
    }

    void onFabClicked() {
        // The FAB passes the menu title and the "a50" key to showMessage; the second-password
        // screen uses its own title and "a51".
        showMessage(R.string.menu_left_frag6, "a50");
    }
}
