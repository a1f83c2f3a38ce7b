/*
 * Asks the user for their second password before opening a page under the service or billing tab.
 * newInstance stores the target page and a key in the arguments. onCreateView binds the views,
 * reads those arguments and the user fields from Application, builds a description with three
 * tappable links, and wires up the show-password box and an input watcher. A tap on the check
 * button reaches checkPassword, which sends the password through checkSecondPassword. On success
 * the password is saved with Application.setSimNumber, and the matching tab's LauncherFragment is
 * told to navigateTo the key. onPause marks any pending callback cancelled.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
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
import ir.nortetec.ecareapp.Fragments.TabLayoutFragments.LauncherFragment;
import ir.nortetec.ecareapp.Fragments.TabLayoutFragments.TabBillingFragment;
import ir.nortetec.ecareapp.Fragments.TabLayoutFragments.TabServiceFragment;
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

public class CDRCheckSecondPasswordFragment extends BaseFragment {
    SpinKitView progressView;
    TextView descriptionText;
    CheckBox showPasswordCheck;
    /**
     * Both of these belong to this instance. The password listener and the success callback read
     * these per-instance values.
     */
    EditText passwordInput;
    /**
     * Captured once in onCreateView, and used later by the success callback to find the tab
     * fragment by tag.
     */
    FragmentManager fragmentManager;
    /**
     * The user fields are copied from Application in onCreateView, so requests use the values
     * current when the view was created. secondPassword is set only when a check is sent.
     */
    private String customerId, phoneNumber, secondPassword, lineId;
    private TextWatcher textWatcher;
    private RetrofitCancelCallBack cancelCallBack;
    /**
     * pageName picks the tab to continue in ("service" or "billing"), and argKey is what that tab
     * navigates to.
     */
    String pageName;
    String argKey;

    /**
     * Use this factory rather than the bare constructor, because onCreateView reads "page" and
     * "key" from a Bundle that must not be null.
     */
    public static CDRCheckSecondPasswordFragment newInstance(String page, String key) {
        Bundle args = new Bundle();

        args.putString("page", page);
        args.putString("key", key);

        CDRCheckSecondPasswordFragment fragment = new CDRCheckSecondPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_check_second_password_cdr, container, false);
        // Injection must come first, because descriptionText and progressView are used below.
        ButterKnife.inject(this, view);

        Bundle bundle = getArguments();
        pageName = bundle.getString("page");
        argKey = bundle.getString("key");

        customerId = Application.getUserType();
        phoneNumber = Application.getPhoneNumber();
        lineId = Application.getOperatorName();

        passwordInput = (EditText) view.findViewById(R.id.edittext_check_second_password_cdr_second_pass);

        fragmentManager = getActivity().getSupportFragmentManager();
        // The offsets below are character positions in this string resource. Each range gets a
        // ClickableSpan, a link-colour span and an underline, so the text needs at least 337
        // characters, and the three sets of offsets must change together.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.profile_check_second_password_description_1_new));

        ClickableSpan clickableSpanTelephone  = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                OpenUrl.open(getActivity(), Constants.CUSTOMER_SERVICE_PHONE_URL);
            }
        };
        ClickableSpan clickableSpanStates  = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                OpenUrl.open(getActivity(), Constants.ONLINE_STATE_SITE_URL);
            }
        };
        ClickableSpan clickableSpanSimCard  = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                OpenUrl.open(getActivity(), Constants.ONLINE_SITE_URL);
            }
        };
        // The end offset is exclusive. For example, 221 to 255 covers characters 221 through 254,
        // and tapping that range opens the customer service phone link.
        spannableStringBuilder.setSpan(clickableSpanTelephone, 221,255, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpanStates, 261,302,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpanSimCard, 308, 337, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Constants.LINK_COLOR), 221,255, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Constants.LINK_COLOR), 261,302,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Constants.LINK_COLOR), 308, 337, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new UnderlineSpan(), 221, 255, 0);
        spannableStringBuilder.setSpan(new UnderlineSpan(), 261, 302, 0);
        spannableStringBuilder.setSpan(new UnderlineSpan(), 308, 337, 0);
        descriptionText.setText(spannableStringBuilder);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not respond to
        // taps.
        descriptionText.setMovementMethod(LinkMovementMethod.getInstance());

        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);

        showPasswordCheck = (CheckBox) view.findViewById(R.id.checkbox_check_second_password_cdr_showPassword);
        showPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A null transformation shows the typed characters, and a new
                // PasswordTransformationMethod masks them again.
                if (showPasswordCheck.isChecked()) {
                    passwordInput.setTransformationMethod(null);
                } else {
                    passwordInput.setTransformationMethod(new PasswordTransformationMethod());
                }
            }
        });

        textWatcher = new TextWatcherClass.FilterTextWatcher(getActivity(), passwordInput);
        passwordInput.addTextChangedListener(textWatcher);

        // Set here so that onResume, which follows onCreateView, reports this screen through
        // trackScreen.
        Application.setRbtSelection("CheckSecondPassword_Fragment_CDR");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    /**
     * Bound to the check button. Empty input stops here with a toast and no request. Otherwise the
     * event is logged, and the text is both kept in secondPassword and sent.
     */
    void checkPassword() {
        if (Validation.isTextNotEmpty(passwordInput.getText().toString())) {
            Application.logEvent("VerifySecondPassword",null);
            secondPassword = passwordInput.getText().toString();
            checkSecondPassword(customerId, phoneNumber, passwordInput.getText().toString(), lineId);
        } else {
            Toast.makeText(getActivity(), R.string.validation_enter_secondPassword, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The requestId slot receives the phone number passed from checkPassword. The callback is
     * stored in cancelCallBack before the call so that onPause can flag it.
     */
    private void checkSecondPassword(String customerId, String requestId, String secondPassword, String lineId) {

        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                // The spinner is hidden even when isFragmentActive is false; only the handling of
                // the reply is skipped.
                progressView.setVisibility(View.GONE);
                if (isFragmentActive()) {
                    switch (decryptionResultModel.getReturnCode()) {
                        case "0":
                            // The qualified name reads the field set in checkPassword, not this
                            // method's parameter of the same name. Both hold the text that was
                            // sent.
                            Application.setSimNumber(CDRCheckSecondPasswordFragment.this.secondPassword);
                            // pageName must be non-null, because a switch on a null String throws.
                            // Any value other than "service" or "billing" leaves the user on this
                            // screen.
                            switch (pageName) {
                                // The tab fragment must be registered in fragmentManager under its
                                // class name and must be a LauncherFragment, or the cast or the
                                // call fails.
                                case "service":
                                    ((LauncherFragment)fragmentManager.findFragmentByTag(TabServiceFragment.class.getName())).
                                            navigateTo(argKey);
                                    break;
                                case "billing":
                                    ((LauncherFragment)fragmentManager.findFragmentByTag(TabBillingFragment.class.getName())).
                                            navigateTo(argKey);
                                    break;
                            }
                            break;
                        // Both session codes log the user out and redirect with the server's
                        // message.
                        case "-614":
                            Application.logoutAndRedirect(decryptionResultModel.getMessage());
                            break;
                        case "-641":
                            Application.logoutAndRedirect(decryptionResultModel.getMessage());
                            break;
                        // Any other code shows the server's message and empties the field so the
                        // user can retry.
                        default:
                            ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                            clearPassword();
                            break;
                    }
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                // On failure the spinner is hidden before the error goes to ErrorHandle, without
                // the isFragmentActive check used for results.
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };
        Application.getRestClient().getGeneralService().checkSecondPassword(customerId, requestId, secondPassword, lineId, cancelCallBack);
    }

    void clearPassword() {
        passwordInput.setText("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // cancelCallBack is null until a check has been sent, so pausing before that only calls
        // super.
        if (cancelCallBack != null) {
            cancelCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }
}
