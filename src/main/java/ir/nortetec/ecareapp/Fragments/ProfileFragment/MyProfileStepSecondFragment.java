/*
 * Runs the second, editable step of the profile flow and submits it to the profile service.
 * onCreateView binds the views, fills the group-contacts spinner, and refills the form from
 * Application when a profile was saved earlier. nextStep copies the EditText contents into string
 * fields and calls submitProfile. That method shows the spinner, sends validateUserProfileStep2
 * and handles the return code: field-level validation hints, a logout, success, or an info dialog.
 * submitCallback is shared with onPause and the header click, which mark it cancelled when the
 * user leaves.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyProfileStepSecondFragment extends BaseFragment {

    // Bound by MyProfileStepSecondFragment$$ViewInjector
    SpinKitView progressBar;
    Spinner groupContactsSpinner;
    EditText degreeEditText;
    EditText fieldOfStudyEditText;
    EditText universityEditText;
    EditText jobEditText;
    EditText activityEditText;
    EditText organizationEditText;
    TextView groupContactValidationText;
    TextView subMenuHeaderText;
    RelativeLayout subMenuHeaderLayout;

    /**
     * These hold the values of the last submission; on success, handleResult copies them into
     * Application. groupContactIndex is the selected spinner position as a decimal string.
     */
    String groupContactIndex;
    String degree;
    String fieldOfStudy;
    String university;
    String job;
    String activity;
    String organization;
    /**
     * Set from Application in onCreateView and passed to submitProfile by nextStep.
     */
    private String phoneNumber;
    private String subscriberCode;
    private String simType;
    /**
     * Holds the most recent request's callback and is never reset to null, so once any submit has
     * run, onPause marks it cancelled.
     */
    private RetrofitCancelCallBack<DecryptionResultModel> submitCallback;


    /**
     * The request is built from three Application getters and the last seven arguments; the
     * spinner stays visible until handleResult or handleFailure hides it.
     */
    public void submitProfile(String phoneNumber, String subscriberCode, String simType, String groupContactIndex, String degree, String fieldOfStudy, String university, String job, String activity, String organizationIndex) {
        progressBar.setVisibility(View.VISIBLE);
        submitCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                progressBar.setVisibility(View.GONE);

                String returnCode = model.getReturnCode();

                // The code is compared as a string, so a null return code would throw here.
                switch (returnCode) {
                    // Validation failure: each non-null message is shown for its own field. The
                    // group message goes into the validation text, while each text field is
                    // cleared and shows its message as a hint, so the user's entry in that field
                    // is lost.
                    case "-632":
                        DataModel dataModel = model.getData();
                        if (dataModel.getUserGroupMessage() != null) {
                            groupContactValidationText.setVisibility(View.VISIBLE);
                            groupContactValidationText.setText(dataModel.getUserGroupMessage());
                        }
                        if (dataModel.getLastDegreeMessage() != null) {
                            degreeEditText.setText("");
                            degreeEditText.setHint(dataModel.getLastDegreeMessage());
                        }
                        if (dataModel.getFieldMessage() != null) {
                            fieldOfStudyEditText.setText("");
                            fieldOfStudyEditText.setHint(dataModel.getFieldMessage());
                        }
                        if (dataModel.getInstituteMessage() != null) {
                            universityEditText.setText("");
                            universityEditText.setHint(dataModel.getInstituteMessage());
                        }
                        if (dataModel.getOccupationMessage() != null) {
                            jobEditText.setText("");
                            jobEditText.setHint(dataModel.getOccupationMessage());
                        }
                        if (dataModel.getOperationScopeMessage() != null) {
                            activityEditText.setText("");
                            activityEditText.setHint(dataModel.getOperationScopeMessage());
                        }
                        if (dataModel.getOrganizationMessage() != null) {
                            organizationEditText.setText("");
                            organizationEditText.setHint(dataModel.getOrganizationMessage());
                        }
                        break;

                    // Both -614 and -641 log the user out and pass the server message along for
                    // display.
                    case "-614":
                        Application.logoutAndRedirect(model.getMessage());
                        break;

                    case "-641":
                        Application.logoutAndRedirect(model.getMessage());
                        break;

                    // Success: setCardBlocked(true), together with the setters below, lets
                    // onCreateView refill the form on a later visit. Each setter must stay paired
                    // with the getter that onCreateView reads, for example setRegionCode with
                    // getRegionCode for the spinner position.
                    case "0":
                        Application.setCardBlocked(true);
                        Application.setRegionCode(MyProfileStepSecondFragment.this.groupContactIndex);
                        Application.setUserName(MyProfileStepSecondFragment.this.degree);
                        Application.setEmailAddress(MyProfileStepSecondFragment.this.fieldOfStudy);
                        Application.setLanguageCode(MyProfileStepSecondFragment.this.university);
                        Application.setActiveMsisdn(MyProfileStepSecondFragment.this.job);
                        Application.setBalanceText(MyProfileStepSecondFragment.this.activity);
                        Application.setPlanName(MyProfileStepSecondFragment.this.organization);
                        MyProfileFragment.showStep(2);
                        break;

                    // Any other code shows the server message in an info dialog, and the form
                    // stays as it is.
                    default:
                        ResultDialog.showInfo(MyProfileStepSecondFragment.this.getActivity(), model.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                // Network or conversion failures hide the spinner and pass the error to
                // ErrorHandle.
                progressBar.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };

        Application.getRestClient().getProfileService().validateUserProfileStep2(Application.getUserType(), Application.getPhoneNumber(), Application.getOperatorName(), groupContactIndex, degree, fieldOfStudy, university, job, activity, organizationIndex, submitCallback);

    }

    /**
     * The spinner's entries come from a string-array resource, so a position maps to that array's
     * order.
     */
    void setupGroupContacts() {

        String[] groupContacts = getActivity().getResources().getStringArray(R.array.group_contacts_array);

        ArrayAdapter<String> groupContactsAdapter = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner, groupContacts);

        groupContactsSpinner.setAdapter(groupContactsAdapter);
    }

    /**
     * groupContactIndex is not read here, because the spinner listener keeps it up to date; it
     * stays null until a selection is reported.
     */
    void nextStep() {
        //region get User Profile info

        degree = degreeEditText.getText().toString();
        fieldOfStudy = fieldOfStudyEditText.getText().toString();
        university = universityEditText.getText().toString();
        job = jobEditText.getText().toString();
        activity = activityEditText.getText().toString();
        organization = organizationEditText.getText().toString();

        //endregion 

        submitProfile(phoneNumber, subscriberCode, simType, groupContactIndex, degree, fieldOfStudy, university, job, activity, organization);

    }

    void preStep() {
        MyProfileFragment.showStep(0);
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout layout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_my_profile_step_2, container, false);
        layout.setBackgroundColor(getResources().getColor(R.color.white));
        ButterKnife.inject(this, layout);
        getChildFragmentManager();
        phoneNumber = Application.getUserType();
        subscriberCode = Application.getPhoneNumber();
        simType = Application.getOperatorName();
        subMenuHeaderLayout = (RelativeLayout) layout.findViewById(R.id.r_layout_second_step_my_profile_sub_menu_header);
        FadingCircle fadingCircle = new FadingCircle();
        progressBar.setIndeterminateDrawable(fadingCircle);
        setupGroupContacts();
        groupContactsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns the position into a string, for example the third entry gives "2", and
                // hides any earlier group validation message.
                groupContactIndex = String.valueOf(position);
                groupContactValidationText.setVisibility(View.GONE);
                groupContactValidationText.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Refills from values stored after an earlier successful submit; otherwise the fields keep
        // their layout defaults.
        if (Application.isProfileSaved() || Application.getCardBlocked()) {
            // The stored region code must be a decimal integer within the spinner's range, for
            // example "2" selects the third entry; Integer.valueOf throws on anything else, and a
            // null code falls back to 0.
            groupContactsSpinner.setSelection(Application.getRegionCode() != null ? Integer.valueOf(Application.getRegionCode()) : 0);
            degreeEditText.setText(Application.getUserName());
            fieldOfStudyEditText.setText(Application.getEmailAddress());
            universityEditText.setText(Application.getLanguageCode());
            jobEditText.setText(Application.getActiveMsisdn());
            activityEditText.setText(Application.getBalanceText());
            organizationEditText.setText(Application.getPlanName());


        }

        // A missing "showHeader" argument reads as false, which hides the header; getArguments
        // must not be null.
        Boolean showHeader = Boolean.valueOf(getArguments().getBoolean("showHeader"));
        if (showHeader) {
            subMenuHeaderText.setText(R.string.profile_step_two);
            subMenuHeaderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaving for drawer page 20 also marks any pending submit cancelled.
                    DrawerMainPageFragment.showPage(20, null);
                    if (submitCallback != null) {
                        submitCallback.setCancelled(true);
                    }
                }
            });
        } else {
            subMenuHeaderLayout.setVisibility(View.GONE);
        }

        Application.setRbtSelection("MyProfile_1");
        return layout;
    }

    /**
     * Once any request has been sent, pausing marks its callback cancelled and hides the spinner,
     * whether or not the request is still running.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (submitCallback != null) {
            submitCallback.setCancelled(true);
            progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the screen name stored by the most recent onCreateView of any fragment.
        Application.trackScreen(Application.rbtSelection);
    }
}
