/*
 * Shows and submits the third step of the user profile: contact-channel, newsletter, new-feature
 * and survey choices, plus an e-mail address. onCreateView inflates and binds the layout, fills
 * the form from values held in Application, and attaches the register, edit and header handlers. A
 * click runs collectFormValues to turn the widget states into "true"/"false" strings in fields,
 * then calls registerProfile or editProfile. Those send the request and, on success, copy the
 * checkbox states back into Application. The current request's callback is kept in pendingCall,
 * which a header tap and onPause cancel so that late responses are not handled.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.TextWatcherClass;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyProfileStepThirdFragment extends BaseFragment {


    /**
     * These view fields are filled by the view injector during onCreateView and set to null by its
     * reset. Until inject runs they are null.
     */
    SpinKitView progressView;
    NestedScrollView scrollView;
    EditText emailInput;
    CheckBox smsCheckBox;
    CheckBox emailCheckBox;
    CheckBox paperCheckBox;
    CheckBox survey1CheckBox;
    CheckBox survey2CheckBox;
    CheckBox survey3CheckBox;
    CheckBox survey4CheckBox;
    RadioButton newsLetterNo;
    RadioButton newsLetterYes;
    CheckBox newFeatureSmsCheckBox;
    CheckBox newFeatureEmailCheckBox;
    LinearLayout editLayout;
    TextView headerText;
    /**
     * Not covered by the injector; onCreateView assigns it with findViewById.
     */
    RelativeLayout headerLayout;
    LinearLayout registerLayout;

    /**
     * Set by collectFormValues at click time. The success handlers later store this value as the
     * profile e-mail, not whatever the field shows when the response arrives.
     */
    String emailText;
    private String authToken, userKey, deviceKey;
    /**
     * Each of these strings holds "true" or "false" after collectFormValues runs, except
     * newsLetter. newsLetter is "" until one of the newsletter radios is checked at click time.
     */
    String paperChecked;
    String smsChecked;
    String emailChecked;
    String newsLetter;
    String newFeatureSms;
    String newFeatureEmail;
    String survey1;
    String survey2;
    String survey3;
    String survey4;
    /**
     * Callback of the most recent request. Every register or edit call replaces it, so only the
     * newest request can be cancelled through this field.
     */
    private RetrofitCancelCallBack pendingCall;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout's root must be a CoordinatorLayout, or this cast throws. Passing false keeps
        // the container from getting the view attached twice, since the fragment framework
        // attaches it itself.
        final ViewGroup view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_my_profile_step_3, container, false);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        // Must come before any use of the bound fields below. Every field from progressView
        // onward, except headerLayout, is null until this returns.
        ButterKnife.inject(this, view);

        getChildFragmentManager();

        headerLayout = (RelativeLayout) view.findViewById(R.id.r_layout_my_profile_step3_subMenu_header);

        authToken = Application.getPhoneNumber();
        userKey = Application.getUserKey();
        deviceKey = Application.getDeviceKey();

        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);

        // The watcher wraps the e-mail field and reacts to each edit made in it.
        TextWatcherClass.FilterTextWatcher filterTextWatcher = new TextWatcherClass.FilterTextWatcher(getActivity(), emailInput);

        emailInput.addTextChangedListener(filterTextWatcher);

        // Starting from "" means that if no newsletter radio is ever checked, an empty string is
        // sent for it.
        newsLetter = "";

        // A stored e-mail is shown and the field is made read-only
        if (Application.getLockedEmail() != null) {
            if(!Application.getLockedEmail().equals("")){
                    emailInput.setText(Application.getLockedEmail());
                    // The key listener is kept in the view's tag so it can be put back later.
                    // Setting it to null stops keyboard input while the text stays visible.
                    emailInput.setTag(emailInput.getKeyListener());
                    emailInput.setKeyListener(null);

                }

        }


        // For an already registered profile, the edit button replaces the register button and the
        // form is prefilled. This runs after the locked-email block, so the stored profile e-mail
        // overwrites any locked e-mail set above.
        if (Application.isProfileRegistered()) {

            editLayout.setVisibility(View.VISIBLE);
            registerLayout.setVisibility(View.GONE);

            emailInput.setText(Application.getProfileEmail());
            if (Application.isSmsCommunication()) {
                smsCheckBox.setChecked(true);
            }
            if (Application.isEmailCommunication()) {
                emailCheckBox.setChecked(true);
            }
            if (Application.isPaperCommunication()) {
                paperCheckBox.setChecked(true);
            }

            // The newsletter choice is stored as text. Only exactly "true" or "false" checks a
            // radio; any other non-empty value leaves both unchecked.
            if (Application.getNewsLetter() != null) {
                if (!Application.getNewsLetter().equals("")) {
                    if (Application.getNewsLetter().equals("true")) {
                        newsLetterYes.setChecked(true);
                    }
                    if (Application.getNewsLetter().equals("false")) {
                        newsLetterNo.setChecked(true);
                    }
                }


            }
            if (Application.isNewFeatureSms()) {
                newFeatureSmsCheckBox.setChecked(true);
            }
            if (Application.isNewFeatureEmail()) {
                newFeatureEmailCheckBox.setChecked(true);
            }
            if (Application.isSurvey1()) {
                survey1CheckBox.setChecked(true);
            }
            if (Application.isSurvey4()) {
                survey4CheckBox.setChecked(true);
            }
            if (Application.isSurvey2()) {
                survey2CheckBox.setChecked(true);
            }
            if (Application.isSurvey3()) {
                survey3CheckBox.setChecked(true);
            }

        }

        registerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Must run first. Both handlers read emailText and the flag strings that only
                // collectFormValues fills.
                collectFormValues();

                // Arguments are matched to registerProfile by position. Here newsLetter lands in
                // the parameter named dateOfBirth, and newFeatureSms and newFeatureEmail land in
                // interestsSms and interestMail.
                registerProfile(authToken, userKey, deviceKey, emailText ,Application.getRegionId(),Application.getFullName(),
                        Application.getAddress(),Application.getLang(),Application.getUserType(),Application.getRemainingCredit(),Application.getTariffName(),
                        paperChecked,smsChecked,emailChecked,newsLetter,newFeatureSms,newFeatureEmail,
                        survey1,survey2,survey3,survey4,"androidApp",Application.getCampaignNumber());
            }

        });


        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectFormValues();
                editProfile(authToken, userKey, deviceKey, emailText, Application.getRegionId(), Application.getFullName(),
                        Application.getAddress(), Application.getLang(), Application.getUserType(), Application.getRemainingCredit(), Application.getTariffName(),
                        paperChecked, smsChecked, emailChecked, newsLetter, newFeatureSms, newFeatureEmail,
                        survey1, survey2, survey3, survey4, "androidApp", Application.getCampaignNumber());
            }
        });


        // getBoolean returns false when the key is absent. getArguments() must not be null,
        // because it is dereferenced directly.
        if (Boolean.valueOf(getArguments().getBoolean("showHeader"))) {
            headerText.setText(R.string.profile_step_three);
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // After switching pages, the in-flight request is cancelled so its response
                    // does not update this fragment's views.
                    DrawerMainPageFragment.showPage(20, null);
                    if (pendingCall != null) {
                        pendingCall.setCancelled(true);
                    }
                }
            });
        } else {
            headerLayout.setVisibility(View.GONE);
        }

        Application.trackScreen("MyProfile_2");

        return view;

    }


    /**
     * Invoked by the injector's debounced click listener on the previous-step view.
     */
    void preStep() {
        MyProfileFragment.showStep(1);
    }


    /**
     * Sends a create-profile request built from the given values plus device details read from
     * Application. The response is handled in the callback below. authToken, userKey and deviceKey
     * are accepted, but the request takes its values from Application instead.
     */
    public void registerProfile(final String authToken, final String userKey, final String deviceKey, String email,
           String regionId, String fullName, String address, String lang, String number, String remainingCredit,
           String tariffName, final String communicationPaper, final String communicationSms,
           final String communicationMail, final String dateOfBirth, final String interestsSms,
           final String interestMail, String interestSurvey1, String interestSurvey2,
           String interestSurvey3, String interestSurvey4, String applicationSource, String campaignNumber){

        // Stays visible until the result or failure handler runs, or until onPause cancels the
        // call.
        progressView.setVisibility(View.VISIBLE);

        pendingCall = new RetrofitCancelCallBack <DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel obj, Response response) {
                progressView.setVisibility(View.GONE);

                // The return code is a string. "0" is success, a few specific codes get their own
                // handling, and every other code only shows the server message.
                switch (obj.getReturnCode()) {
                    case "0":

                        ResultDialog.showInfo(getActivity(), obj.getMessage());

                        Application.setProfileRegistered(true);
                        Application.setProfileEmail(emailText);

                        // Only checked boxes are written, and they are written as true. An
                        // unchecked box leaves whatever value Application already held.
                        if (paperCheckBox.isChecked()) {
                            Application.setPaperCommunication(true);
                        }
                        if (emailCheckBox.isChecked()) {
                            Application.setEmailCommunication(true);
                        }
                        if (smsCheckBox.isChecked()) {
                            Application.setSmsCommunication(true);
                        }
                        if (newsLetterYes.isChecked()) {
                            Application.setNewsLetter("true");
                        }
                        if (newsLetterNo.isChecked()) {
                            Application.setNewsLetter("false");
                        }
                        if (newFeatureSmsCheckBox.isChecked()) {
                            Application.setNewFeatureSms(true);
                        }
                        if (newFeatureEmailCheckBox.isChecked()) {
                            Application.setNewFeatureEmail(true);
                        }
                        if (survey2CheckBox.isChecked()) {
                            Application.setSurvey2(true);
                        }
                        if (survey1CheckBox.isChecked()) {
                            Application.setSurvey1(true);
                        }
                        if (survey3CheckBox.isChecked()) {
                            Application.setSurvey3(true);
                        }
                        if (survey4CheckBox.isChecked()) {
                            Application.setSurvey4(true);
                        }
                        // Boolean.valueOf(String) is true only for "true" in any letter case. So a
                        // campaign number such as "123" or null gives false, and step 3 is shown.
                        if (!Boolean.valueOf(Application.getCampaignNumber())){
                            MyProfileFragment.showStep(3);
                        }
                        Application.setCommunicationRegistered(true);

                        break;

                    // Clears the typed e-mail, shows the e-mail returned by the server as the
                    // hint, and scrolls to the top so the field is in view.
                    case "-632":

                        final DataModel model = obj.getData();
                        if (model.getRegisteredEmail() != null) {
                            emailInput.setText("");
                            emailInput.setHint(model.getRegisteredEmail());
                        }

                        scrollView.fullScroll(View.FOCUS_UP);

                        break;

                    case "-614":

                        // Logs the user out, passing along the server's message.
                        Application.logoutAndRedirect(obj.getMessage());

                        break;


                    case "-641":

                        Application.logoutAndRedirect(obj.getMessage());

                        break;

                    default:

                        ResultDialog.showInfo(getActivity(), obj.getMessage());

                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                // Transport or HTTP failures are passed to ErrorHandle after the spinner is
                // hidden.
                new ErrorHandle().handleError(error);
            }
        };

        // Apart from the user type, phone number, operator, version and the constant "android",
        // every value comes from the parameters. pendingCall receives the asynchronous result.
        Application.getRestClient().getProfileService().createUserProfile(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), Application.getVersionName(), "android", email,
                regionId, fullName, address, lang, number, remainingCredit, tariffName,
                communicationPaper, communicationSms, communicationMail, dateOfBirth, interestsSms,
                interestMail, interestSurvey1, interestSurvey2, interestSurvey3, interestSurvey4,
                applicationSource, campaignNumber, pendingCall);

    }

    /**
     * Same flow as registerProfile, but against the update endpoint. On success it writes each
     * flag's current checked state, true or false, instead of only setting the true ones.
     */
    public void editProfile(final String authToken, final String userKey, final String deviceKey, String email,
           String regionId, String fullName, String address, String lang, String number, String remainingCredit,
           String tariffName, final String communicationPaper, final String communicationSms,
           final String communicationMail, final String dateOfBirth, final String interestsSms,
           final String interestMail, String interestSurvey1, String interestSurvey2,
           String interestSurvey3, String interestSurvey4, String applicationSource, String campaignNumber){

        progressView.setVisibility(View.VISIBLE);

        pendingCall = new RetrofitCancelCallBack <DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel obj, Response response) {
                progressView.setVisibility(View.GONE);

                switch (obj.getReturnCode()) {
                    case "0":

                        ResultDialog.showInfo(getActivity(), obj.getMessage());

                        Application.setProfileEmail(emailText);
                        // Each of these writes the box's current state, so unchecking a box clears
                        // the stored flag.
                        Application.setPaperCommunication(paperCheckBox.isChecked() ? true : false);
                        Application.setEmailCommunication(emailCheckBox.isChecked() ? true : false);
                        Application.setSmsCommunication(smsCheckBox.isChecked() ? true : false);
                        if (newsLetterYes.isChecked()) {
                            Application.setNewsLetter("true");
                        }
                        if (newsLetterNo.isChecked()) {
                            Application.setNewsLetter("false");
                        }
                        Application.setNewFeatureSms(newFeatureSmsCheckBox.isChecked() ? true : false);
                        Application.setNewFeatureEmail(newFeatureEmailCheckBox.isChecked() ? true : false);
                        Application.setSurvey2(survey2CheckBox.isChecked() ? true : false);
                        Application.setSurvey1(survey1CheckBox.isChecked() ? true : false);
                        Application.setSurvey3(survey3CheckBox.isChecked() ? true : false);
                        Application.setSurvey4(survey4CheckBox.isChecked() ? true : false);

                        // A "true" or "false" string in profileCompleted is stored as a boolean. A
                        // null one sends the user to page 0 and shows a long toast instead.
                        if (obj.getData().getProfileCompleted() != null)
                            Application.setProfileCompleted(Boolean.valueOf(obj.getData().getProfileCompleted()));
                        else {
                            DrawerMainPageFragment.showPage(0, null);
                            Toast.makeText(Application.getAppContext(), "لطفا دوباره تلاش کنید", Toast.LENGTH_LONG).show();
                        }

                        // Moves on to step 3 only when step navigation is on and the campaign
                        // number is not the text "true".
                        if (Application.isStepNavigationEnabled() && !Boolean.valueOf(Application.getCampaignNumber())) {
                            MyProfileFragment.showStep(3);
                        }

                        break;


                    case "-632":

                        final DataModel model = obj.getData();
                        if (model.getRegisteredEmail() != null) {
                            emailInput.setHint(model.getRegisteredEmail());
                        }

                        scrollView.fullScroll(View.FOCUS_UP);

                        break;

                    // Both codes fall through to the same logout with the server message.
                    case "-614":
                    case "-641":

                        Application.logoutAndRedirect(obj.getMessage());

                        break;
                    default:

                        ResultDialog.showInfo(getActivity(), obj.getMessage());


                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };

        // Sends the same fields as the create call, but to updateUserProfile.
        Application.getRestClient().getProfileService().updateUserProfile(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), Application.getVersionName(), "android", email,
                regionId, fullName, address, lang, number, remainingCredit, tariffName,
                communicationPaper, communicationSms, communicationMail, dateOfBirth, interestsSms,
                interestMail, interestSurvey1, interestSurvey2, interestSurvey3, interestSurvey4,
                applicationSource, campaignNumber, pendingCall);

    }


    /**
     * Snapshots the form into fields: each checkbox becomes "true" or "false". The newsletter
     * value changes only when a radio is checked, so with neither checked it keeps its previous
     * value ("" at first). If both were checked, "false" would win because it is tested last.
     */
    void collectFormValues() {
        emailText = emailInput.getText().toString();

        if (emailText == null) {
            emailText = "";
        }

        if (smsCheckBox.isChecked()) {
            smsChecked = "true";
        } else {
            smsChecked = "false";
        }
        if (emailCheckBox.isChecked()) {
            emailChecked = "true";
        } else {
            emailChecked = "false";
        }
        if (paperCheckBox.isChecked()) {
            paperChecked = "true";
        } else {
            paperChecked = "false";
        }
        if (survey1CheckBox.isChecked()) {
            survey1 = "true";
        } else {
            survey1 = "false";
        }

        if (survey2CheckBox.isChecked()) {
            survey2 = "true";
        } else {
            survey2 = "false";
        }

        if (survey3CheckBox.isChecked()) {
            survey3 = "true";
        } else {
            survey3 = "false";
        }

        if (survey4CheckBox.isChecked()) {
            survey4 = "true";
        } else {
            survey4 = "false";
        }

        if (newsLetterYes.isChecked()) {
            newsLetter = "true";
        }

        if (newsLetterNo.isChecked()) {
            newsLetter = "false";
        }

        if (newFeatureSmsCheckBox.isChecked()) {
            newFeatureSms = "true";
        } else {
            newFeatureSms = "false";
        }

        if (newFeatureEmailCheckBox.isChecked()) {
            newFeatureEmail = "true";
        } else {
            newFeatureEmail = "false";
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops a response that arrives after the pause from being handled, and
        // the spinner is hidden right away. pendingCall is not cleared, so a later pause just
        // cancels it again.
        if (pendingCall != null) {
            pendingCall.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports a screen view each time the fragment resumes, using Application.rbtSelection as
        // the screen name.
        Application.trackScreen(Application.rbtSelection);
    }
}
