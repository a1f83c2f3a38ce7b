/*
 * Shows a second-password prompt, sends the entered value to the general REST service, and on
 * success removes itself and may open a follow-up page chosen by the afterPass argument.
 * onCreateView reads the user, session and device values from Application. The check button calls
 * checkPassword, which validates the input and starts verifySecondPassword. The result callback
 * branches on the server's return code, and onPause flags a pending callback as cancelled.
 * onCreateView must store the tracking name in Application before onResume reads it.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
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
import androidx.fragment.app.FragmentManager;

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
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.OpenUrl;
import ir.nortetec.ecareapp.Utils.TextWatcherClass;
import ir.nortetec.ecareapp.Utils.Validation;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CheckSecondPasswordFragment extends BaseFragment {
    SpinKitView progressView;
    TextView descriptionText;
    RelativeLayout subMenuHeader;
    EditText secondPasswordEdit;
    CheckBox showPasswordCheck;
    FragmentManager fragmentManager;
    /**
     * Copied from the arguments in onCreateView; it decides whether a follow-up page opens after
     * success and whether the header tap does anything.
     */
    String afterPass;
    private String userId;
    private String sessionId;
    private String deviceId;
    /**
     * Captured when the check is sent, so the success branch stores the value that was verified
     * even if the field was edited while the request ran.
     */
    private String secondPassword;
    /**
     * Latest request callback; it is null until the first check, and onPause uses it to flag the
     * call as cancelled.
     */
    private RetrofitCancelCallBack callback;

    public static CheckSecondPasswordFragment newInstanceWithHeader(String afterPass) {
        return newInstance(afterPass, true);
    }

    /**
     * Puts both values in the argument bundle so they are restored when the fragment is recreated;
     * onCreateView reads them back under the same keys.
     */
    public static CheckSecondPasswordFragment newInstance(String afterPass, boolean showHeader) {
        CheckSecondPasswordFragment fragment = new CheckSecondPasswordFragment();
        Bundle args = new Bundle();
        args.putString("afterPass", afterPass);
        args.putBoolean("showHeader", showHeader);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout v = (RelativeLayout) inflater.inflate(R.layout.fragment_check_second_password, container, false);
        ButterKnife.inject(this, v);
        // getArguments is used without a null check, so the fragment must be built through
        // newInstance or newInstanceWithHeader.
        afterPass = getArguments().getString("afterPass");
        fragmentManager = getActivity().getSupportFragmentManager();
        userId = Application.getUserType();
        sessionId = Application.getPhoneNumber();
        deviceId = Application.getOperatorName();
        FadingCircle cubeLoader = new FadingCircle();
        progressView.setIndeterminateDrawable(cubeLoader);
        // The link ranges have exclusive ends, so 221 to 255 covers 34 characters. The string
        // resource must be at least 337 characters long in every translation, or setSpan throws an
        // IndexOutOfBoundsException.
        SpannableStringBuilder sb = new SpannableStringBuilder(getString(R.string.profile_check_second_password_description_1_new));
        ClickableSpan customerServicePhone = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                OpenUrl.open(getActivity(), Constants.CUSTOMER_SERVICE_PHONE_URL);
            }
        };
        ClickableSpan onlineStateSite = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                OpenUrl.open(getActivity(), Constants.ONLINE_STATE_SITE_URL);
            }
        };
        ClickableSpan onlineSite = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                OpenUrl.open(getActivity(), Constants.ONLINE_SITE_URL);
            }
        };

        // The links cover fixed character ranges of the description text
        sb.setSpan(customerServicePhone, 221, 255, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(onlineStateSite, 261, 302, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(onlineSite, 308, 337, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Colour and underline reuse the three link ranges, so a change to one range has to be
        // made in all three groups.
        sb.setSpan(new ForegroundColorSpan(Constants.LINK_COLOR), 221, 255, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Constants.LINK_COLOR), 261, 302, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Constants.LINK_COLOR), 308, 337, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.setSpan(new UnderlineSpan(), 221, 255, 0);
        sb.setSpan(new UnderlineSpan(), 261, 302, 0);
        sb.setSpan(new UnderlineSpan(), 308, 337, 0);

        descriptionText.setText(sb);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would not respond.
        descriptionText.setMovementMethod(LinkMovementMethod.getInstance());

        secondPasswordEdit = (EditText) v.findViewById(R.id.edittext_check_second_password_second_pass);
        subMenuHeader = (RelativeLayout) v.findViewById(R.id.r_layout_check_second_pass_subMenu_header);
        TextView header = (TextView) v.findViewById(R.id.text_check_second_pass_subMenu_header);
        subMenuHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only afterPass "1" or "2" lets the header return to page 0; for any other value
                // the tap does nothing.
                if ("1".equals(afterPass) || "2".equals(afterPass))
                    DrawerMainPageFragment.showPage(0, null);
            }
        });

        // A missing key defaults to true, so only an explicit false passed to newInstance hides
        // the header.
        if (!getArguments().getBoolean("showHeader", true)) {
            subMenuHeader.setVisibility(View.GONE);
        }

        showPasswordCheck = (CheckBox) v.findViewById(R.id.checkbox_check_second_password_showPassword);
        showPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A null transformation shows the text in plain form, and a new
                // PasswordTransformationMethod masks it again when the box is cleared.
                secondPasswordEdit.setTransformationMethod(showPasswordCheck.isChecked() ? null : new PasswordTransformationMethod());
            }
        });
        TextWatcherClass.FilterTextWatcher inputValidator = new TextWatcherClass.FilterTextWatcher(getActivity(), secondPasswordEdit);
        secondPasswordEdit.addTextChangedListener(inputValidator);
        Application.setRbtSelection("CheckSecondPassword_Fragment");
        return v;
    }

    /**
     * Shows the spinner, builds a new callback and keeps it in the field so onPause can flag it,
     * then starts the asynchronous check. Each call replaces the previous callback reference.
     */
    private void verifySecondPassword(String userId, String sessionId, String pardakhtPass, String deviceId) {
        progressView.setVisibility(View.VISIBLE);
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                // The spinner is hidden before the isFragmentActive test, so it is hidden even
                // when the rest of the handling is skipped.
                progressView.setVisibility(View.GONE);
                if (isFragmentActive()) {
                    switch (model.getReturnCode()) {
                        case "0":
                            // Passes the accepted password to Application.setSimNumber and removes
                            // this fragment. Then "1" opens page 22, "2" opens page 10, and any
                            // other value opens nothing.
                            Application.setSimNumber(secondPassword);
                            fragmentManager.beginTransaction().remove(CheckSecondPasswordFragment.this).commit();
                            if ("1".equals(afterPass))
                                DrawerMainPageFragment.showPage(22, null);
                            else if ("2".equals(afterPass))
                                DrawerMainPageFragment.showPage(10, null);
                            break;

                        // Both return codes end the session through Application.logoutAndRedirect,
                        // passing the server's message.
                        case "-641":
                        case "-614":
                            Application.logoutAndRedirect(model.getMessage());
                            break;

                        // Any other return code shows the server message and empties the field for
                        // another attempt.
                        default:
                            ResultDialog.showInfo(getActivity(), model.getMessage());

                            clearPassword();
                            break;
                    }
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // Hides the spinner and passes the Retrofit error to ErrorHandle; this path does
                // not test isFragmentActive.
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getGeneralService().checkSecondPassword(userId, sessionId, pardakhtPass, deviceId, callback);
    }

    /**
     * The injected check button calls this. An empty field shows a toast and sends nothing;
     * otherwise it logs an event, keeps the text in secondPassword and sends it with the
     * identifiers read in onCreateView.
     */
    void checkPassword() {
        if (Validation.isTextNotEmpty(secondPasswordEdit.getText().toString())) {
            Application.logEvent("VerifySecondPassword", null);
            secondPassword = secondPasswordEdit.getText().toString();
            verifySecondPassword(userId, sessionId, secondPasswordEdit.getText().toString(), deviceId);
        } else
            Toast.makeText(getActivity(), R.string.validation_enter_secondPassword, Toast.LENGTH_LONG).show();
    }

    void clearPassword() {
        secondPasswordEdit.setText("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before the first check the callback is null, so pausing then does nothing.
        if (callback != null) {
            callback.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

}
