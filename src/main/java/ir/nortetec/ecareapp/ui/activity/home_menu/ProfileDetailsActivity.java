/*
 * Shows and edits the user's profile: the name and phone number are read-only, while the email and
 * six attribute fields are editable behind one submit button. onCreate fills the page from the
 * profile cached in PreferenceStore, then fetches the server copy, which overwrites the cache, the
 * fields and the original values. Edits are compared with those originals, and each differing
 * field's kind goes into pendingChanges; together with email validity, this drives whether submit
 * is enabled. Submit sends the email and the attributes as separate requests, and a success
 * updates the cache and clears pendingChanges. Every subscription joins disposables, which
 * onDestroy disposes.
 */
package ir.nortetec.ecareapp.ui.activity.home_menu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;


import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.profile.ProfileAttributeServerModel;
import ir.nortetec.ecareapp.data.model.profile.ProfileEmail;
import ir.nortetec.ecareapp.data.model.profile.UserProfile;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.observers.DisposableSingleObserver;
import com.google.gson.Gson;
import ir.nortetec.ecareapp.utils.DeviceUtils;

import ir.nortetec.ecareapp.ui.common.ChangeTrackingSet;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.repository.AclRepository;
import ir.nortetec.ecareapp.data.api.UpdateEmailCall;
import ir.nortetec.ecareapp.data.api.GetProfileCall;
import ir.nortetec.ecareapp.ui.model.profile.ProfileFieldKind;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Three roles meet here. As a TextWatcher it handles the email field. As an
 * EditTextChangeWatcher.Listener it receives onFieldChanged for the six attribute fields. As a
 * ChangeTrackingSet.Listener it reacts when pendingChanges grows or shrinks.
 */
public class ProfileDetailsActivity extends BaseActivity implements TextWatcher, EditTextChangeWatcher.Listener, ChangeTrackingSet.Listener {

    public static final String TAG23 = ProfileDetailsActivity.class.getName();
    @BindView(R.id.toolbar_title_tv)
    public TextView toolbarTitle;
    @BindView(R.id.phone_number_tv_user_profile_details_activity)
    public TextView phoneNumber;
    @BindView(R.id.education_degree_user_profile_details_activity)
    public EditText educationDegreeEt;
    @BindView(R.id.education_field_et_user_profile_details_activity)
    public EditText educationFieldE;
    @BindView(R.id.college_et_user_profile_details_activity)
    public EditText collegeEt;
    @BindView(R.id.job_et_user_profile_details_activity)
    public EditText jobEt;
    @BindView(R.id.industry_et_user_profile_details_activity)
    public EditText industryEt;
    @BindView(R.id.organization_et_user_profile_details_activity)
    public EditText organizationEt;
    @BindView(R.id.submit_btn_user_profile_details_activity)
    public LoadingButton submitBtn;
    @BindView(R.id.email_et_user_profile_details_activity)
    public EditText emailEt;
    @BindView(R.id.username_tv_profile_details_activity)
    public TextView userNameTV;
    @BindView(R.id.invalid_email_error_tv)
    public TextView invalidEmailTv;
    public Unbinder unbinder;
    /**
     * Set only in afterTextChanged, so it stays false until the email watcher has seen an edit.
     * While false, onFieldChanged returns before its second check.
     */
    public boolean isEmailValid;
    public CompositeDisposable disposables;
    /**
     * email starts empty and is updated by afterTextChanged to the current text of the field.
     */
    public String email = "";
    /**
     * True when the email text differed from originalEmail at the last afterTextChanged. onClick
     * reads it to decide whether to send the email.
     */
    public Boolean emailChanged = false;
    /**
     * These are the values last loaded from the cache or server, or last saved. They start empty,
     * so a field with nothing loaded counts as changed as soon as text is typed.
     */
    public String originalEducationDegree = "";
    public String originalEducationField = "";
    public String originalCollege = "";
    public String originalJob = "";
    public String originalIndustry = "";
    public String originalOrganization = "";
    public String originalEmail = "";
    /**
     * Holds the kinds of fields whose text differs from their loaded value. The activity is
     * registered as the set's listener.
     */
    public ChangeTrackingSet<ProfileFieldKind> pendingChanges = new ChangeTrackingSet<>(this);

    @Override
    public void afterTextChanged(Editable editable) {
        editable.toString();
        // email still holds the text from before this edit, because it is reassigned only in the
        // branches below. Validity is computed again after the update.
        isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        new StringBuilder("afterTextChanged: emailChanged ").append(emailChanged).toString();
        // Typing back the original address clears emailChanged and removes EMAIL from
        // pendingChanges.
        if (!editable.toString().equals(originalEmail)) {
            emailChanged = true;
            this.email = editable.toString();
            if (isEmailValid) {
                pendingChanges.add(ProfileFieldKind.EMAIL);
                submitBtn.setEnabled(true);
            } else {
                pendingChanges.remove(ProfileFieldKind.EMAIL);
            }
        } else {
            emailChanged = false;
            this.email = editable.toString();
            pendingChanges.remove(ProfileFieldKind.EMAIL);
            if (pendingChanges.isEmpty()) {
                submitBtn.setEnabled(false);
            }
        }

        isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        // A blank email still allows submit when other fields have pending changes; otherwise the
        // button follows email validity and whether anything is pending.
        if (editable.toString().trim().equals("") && pendingChanges.size() > 0) {
            submitBtn.setEnabled(true);
        } else {
            submitBtn.setEnabled(isEmailValid && !pendingChanges.isEmpty());
        }

        // Whitespace-only text is not empty and not valid, so it shows the error.
        if (isEmailValid || editable.toString().isEmpty()) {
            invalidEmailTv.setVisibility(View.GONE);
        } else {
            invalidEmailTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the current email through UpdateEmailCall on the io scheduler and delivers the result
     * on the main thread. Errors first pass through ProfileMapper, and the chain is wrapped by
     * CommonUtils.retryWithDelay.
     */
    public final void sendEmailUpdate() {
        // The email is captured here when the request starts. onSuccess writes this captured value
        // into the cached profile, not any later text.
        ProfileEmail profileEmail = new ProfileEmail();
        profileEmail.setEmail(email);
        CompositeDisposable compositeDisposable = this.disposables;
        AclRepository aclRepository = DataManager.getInstance().getAclRepository();
        Single single = Single.fromCallable(new UpdateEmailCall(aclRepository, profileEmail));
        Scheduler scheduler = Schedulers.io();
        single = single.subscribeOn(scheduler);
        single = single.unsubscribeOn(scheduler);
        single = single.observeOn(AndroidSchedulers.mainThread());
        single = single.onErrorResumeNext(new ProfileMapper(aclRepository));

        single = CommonUtils.retryWithDelay(2, 2000, single);
        DisposableSingleObserver observer = new DisposableSingleObserver() {
            @Override
            public void onError(Throwable e) {
                e.toString();
                submitBtn.stopLoading();
                showErrorMessage(e);
                e.printStackTrace();
            }

            @Override
            public void onSuccess(Object o) {
                ResultWithOutData result = (ResultWithOutData) o;
                submitBtn.stopLoading();
                showSuccessSnackbar(getString(R.string.task_done_successfully));
                PreferenceStore.PreferenceKey key = PreferenceStore.PreferenceKey.USER_PROFILE;
                UserProfile.Result.Data data = PreferenceStore.getObject(ProfileDetailsActivity.this, key, UserProfile.Result.Data.class);
                data.setEmail(profileEmail.getEmail());
                PreferenceStore.putObject(ProfileDetailsActivity.this, key, data);
                // Clears every pending kind, not only EMAIL, and disables submit.
                pendingChanges.clear();
                submitBtn.setEnabled(false);
            }
        };
        single.subscribe(observer);
        // Kept in disposables so onDestroy can dispose it before the views are unbound.
        compositeDisposable.add(observer);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * On submit, the email goes out when it changed or is non-empty. For example, an untouched
     * loaded address is still sent because emailChanged is false but email is not empty. The six
     * attributes are always sent, trimmed, in a second request. Whichever request finishes first
     * stops the button's loading state.
     */
    @OnClick({R.id.submit_btn_user_profile_details_activity, R.id.toolbar_back_iv})
    public void onClick(View view) {
        if (isClickAllowed())
            switch (view.getId()) {
                case R.id.toolbar_back_iv:
                    onBackPressed();
                    break;
                case R.id.submit_btn_user_profile_details_activity:
                    AnalyticsTracker.logEvent("submit_profile");
                    submitBtn.startLoading();
                    if (emailChanged) {
                        sendEmailUpdate();
                    } else if (!email.isEmpty()) {
                        sendEmailUpdate();
                    }

                    ProfileAttributeServerModel profileAttributeServerModel = new ProfileAttributeServerModel();
                    profileAttributeServerModel.setCompany(organizationEt.getText().toString().trim());
                    profileAttributeServerModel.setEducationDegree(educationDegreeEt.getText().toString().trim());
                    profileAttributeServerModel.setEducationField(educationFieldE.getText().toString().trim());
                    profileAttributeServerModel.setEducationUniversity(collegeEt.getText().toString().trim());
                    profileAttributeServerModel.setIndustry(industryEt.getText().toString().trim());
                    profileAttributeServerModel.setJob(jobEt.getText().toString().trim());
                    CompositeDisposable compositeDisposable = disposables;
                    Single single = DataManager.getInstance().getAclRepository().updateProfileAttributes(profileAttributeServerModel);
                    single = CommonUtils.applySchedulers(CommonUtils.retryWithDelay(2, 2000, single).subscribeOn(Schedulers.io()), Schedulers.io());
                    ProfileAttributesObserver observer = new ProfileAttributesObserver(this, profileAttributeServerModel);
                    single.subscribe(observer);
                    compositeDisposable.add(observer);
                    break;
            }
    }

    /**
     * Views are bound and disposables is created before anything reads a view or subscribes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_details);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        disposables = new CompositeDisposable();
        applyStatusBarColor();

        toolbarTitle.setText(getString(R.string.profile));
        if (PreferenceStore.getObject(this, PreferenceStore.PreferenceKey.USER_PROFILE, UserProfile.Result.Data.class) != null) {
            UserProfile.Result.Data data = PreferenceStore.getObject(this, PreferenceStore.PreferenceKey.USER_PROFILE, UserProfile.Result.Data.class);
            if (data.getEmail() != null) {
                // Both runnables pass through emailEt's queue in order. So setEmail's setText runs
                // before the watcher is attached and does not count as an edit.
                emailEt.post(() -> setEmail(data.getEmail()));
            }
            emailEt.post(() -> emailEt.addTextChangedListener(this));
            String firstname = data.getFirstName() != null ? data.getFirstName() :"";
            String lastname = data.getLastName() != null ? data.getLastName() :"";
            // Example: a null first name and the last name "B" give " B", with a leading space.
            String name = firstname + " " + lastname;
            userNameTV.setText(name);
            // A cached profile without attributes leaves the attribute fields unfilled.
            UserProfile.Result.Data.Attribute attribute = PreferenceStore.getObject(this, PreferenceStore.PreferenceKey.USER_PROFILE, UserProfile.Result.Data.class).getAttributes();
            if (attribute != null) {
            attribute.getEducationField();
            if (attribute.getEducationDegree() != null) {
                // The original is assigned inside the setText argument, before setText runs. Any
                // watcher callback fired by this setText therefore already sees the new original.
                // The six watchers are attached synchronously below, before these posts run.
                educationDegreeEt.post(() -> educationDegreeEt.setText(originalEducationDegree = attribute.getEducationDegree()));
            }
            if (attribute.getEducationField() != null) {
                educationFieldE.post(() -> educationFieldE.setText(originalEducationField = attribute.getEducationField()));
            }
            if (attribute.getEducationUniversity() != null) {
                collegeEt.post(() -> collegeEt.setText(originalCollege = attribute.getEducationUniversity()));
            }
            if (attribute.getIndustry() != null) {
                industryEt.post(() -> industryEt.setText(originalIndustry = attribute.getIndustry()));
            }
            if (attribute.getJob() != null) {
                jobEt.post(() -> jobEt.setText(originalJob = attribute.getJob()));
            }
            if (attribute.getCompany() != null) {
                organizationEt.post(() -> organizationEt.setText(originalOrganization = attribute.getCompany()));
            }
            }
            // The phone number comes from the device, not from the cached profile.
            phoneNumber.post(() -> phoneNumber.setText(DeviceUtils.getCurrentMsisdn(this)));
        }
        // The fetch runs on the io scheduler, passes errors through ProfileMapper and retries via
        // CommonUtils. It is moved to the main thread last, because ProfileFetchObserver writes to
        // views.
        CompositeDisposable compositeDisposable = disposables;
        AclRepository aclRepository = DataManager.getInstance().getAclRepository();
        Single single = Single.fromCallable(new GetProfileCall(aclRepository));
        Scheduler scheduler = Schedulers.io();
        single = single.subscribeOn(scheduler);
        single = CommonUtils.applySchedulers(single, scheduler);
        single = single.onErrorResumeNext(new ProfileMapper(aclRepository));
        single = CommonUtils.retryWithDelayOn(2, 2000, single, scheduler);
        single = single.observeOn(AndroidSchedulers.mainThread());
        ProfileFetchObserver observer = new ProfileFetchObserver(this);
        single.subscribe(observer);
        compositeDisposable.add(observer);
        logScreenView(ProfileDetailsActivity.class.getSimpleName());
        // Each attribute field gets its own watcher that reports to onFieldChanged. The email
        // field uses the activity itself as its TextWatcher instead.
        EditText editText = this.educationDegreeEt;
        EditTextChangeWatcher editTextChangeWatcher = new EditTextChangeWatcher(editText, this);
        editText.addTextChangedListener(editTextChangeWatcher);
        EditText editText2 = this.educationFieldE;
        EditTextChangeWatcher editTextChangeWatcher2 = new EditTextChangeWatcher(editText2, this);
        editText2.addTextChangedListener(editTextChangeWatcher2);
        EditText editText3 = this.collegeEt;
        EditTextChangeWatcher editTextChangeWatcher3 = new EditTextChangeWatcher(editText3, this);
        editText3.addTextChangedListener(editTextChangeWatcher3);
        EditText editText4 = this.jobEt;
        EditTextChangeWatcher editTextChangeWatcher4 = new EditTextChangeWatcher(editText4, this);
        editText4.addTextChangedListener(editTextChangeWatcher4);
        EditText editText5 = this.industryEt;
        EditTextChangeWatcher editTextChangeWatcher5 = new EditTextChangeWatcher(editText5, this);
        editText5.addTextChangedListener(editTextChangeWatcher5);
        EditText editText6 = this.organizationEt;
        EditTextChangeWatcher editTextChangeWatcher6 = new EditTextChangeWatcher(editText6, this);
        editText6.addTextChangedListener(editTextChangeWatcher6);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing before unbind keeps late callbacks from reaching fields that unbind sets to
        // null.
        disposeSubscription(disposables);
        this.unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("profile", ProfileDetailsActivity.class.getSimpleName());
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        charSequence.toString();
    }

    @Override
    public void onItemRemoved(Object item) {
        // Submit is disabled only when a removal empties the set. If other kinds are still
        // pending, the button keeps its state.
        if (pendingChanges.size() == 0) {
            submitBtn.setEnabled(false);
        }
    }

    @Override
    public void onItemAdded(Object item) {
        if (pendingChanges.size() > 0) {
            submitBtn.setEnabled(true);
        } else {
            submitBtn.setEnabled(false);
        }
    }

    /**
     * The first block marks a field pending when input differs from its original and unmarks it
     * otherwise. The second check reads the field's trimmed text and returns early when the field
     * is blank while the original is not, or when the email is invalid. In every other case it
     * marks the field pending and enables submit.
     */
    @Override
    public void onFieldChanged(int id, String input) {
        getResources().getResourceName(id);
        switch (id) {
            case R.id.college_et_user_profile_details_activity:
                if (!originalCollege.equals(input)) {
                    submitBtn.setEnabled(true);
                    pendingChanges.add(ProfileFieldKind.COLLEGE);
                } else {
                    pendingChanges.remove(ProfileFieldKind.COLLEGE);
                }
                // Trace: original college "A", input "A", valid email. The first block removes
                // COLLEGE, the early-return test is false, and COLLEGE is added again.
                if (collegeEt.getText().toString().trim().equals("") && !originalCollege.equals(collegeEt.getText().toString().trim()) || !isEmailValid) {
                    return;
                }
                submitBtn.setEnabled(true);
                pendingChanges.add(ProfileFieldKind.COLLEGE);
                return;
            case R.id.education_degree_user_profile_details_activity:
                if (!originalEducationDegree.equals(input)) {
                    submitBtn.setEnabled(true);
                    pendingChanges.add(ProfileFieldKind.EDUCATION_DEGREE);
                } else {
                    pendingChanges.remove(ProfileFieldKind.EDUCATION_DEGREE);
                }
                if (educationDegreeEt.getText().toString().trim().equals("") && !originalEducationDegree.equals(educationDegreeEt.getText().toString().trim()) || !isEmailValid) {
                    return;
                }
                submitBtn.setEnabled(true);
                pendingChanges.add(ProfileFieldKind.EDUCATION_DEGREE);
                return;
            case R.id.education_field_et_user_profile_details_activity:
                if (!originalEducationField.equals(input)) {
                    submitBtn.setEnabled(true);
                    pendingChanges.add(ProfileFieldKind.EDUCATION_FIELD);
                } else {
                    pendingChanges.remove(ProfileFieldKind.EDUCATION_FIELD);
                }
                if (educationFieldE.getText().toString().trim().equals("") && !originalEducationField.equals(educationFieldE.getText().toString().trim()) || !isEmailValid) {
                    return;
                }
                submitBtn.setEnabled(true);
                pendingChanges.add(ProfileFieldKind.EDUCATION_FIELD);
                return;
            case R.id.email_et_user_profile_details_activity:
                // This case compares against the current email field value, not originalEmail.
                if (!email.equals(input)) {
                    submitBtn.setEnabled(true);
                    pendingChanges.add(ProfileFieldKind.EMAIL);
                    return;
                } else {
                    pendingChanges.remove(ProfileFieldKind.EMAIL);
                    return;
                }
            case R.id.industry_et_user_profile_details_activity:
                if (!originalIndustry.equals(input)) {
                    submitBtn.setEnabled(true);
                    pendingChanges.add(ProfileFieldKind.INDUSTRY);
                } else {
                    pendingChanges.remove(ProfileFieldKind.INDUSTRY);
                }
                if (industryEt.getText().toString().trim().equals("") && !originalIndustry.equals(industryEt.getText().toString().trim()) || !isEmailValid) {
                    return;
                }
                submitBtn.setEnabled(true);
                pendingChanges.add(ProfileFieldKind.INDUSTRY);
                return;
            case R.id.job_et_user_profile_details_activity:
                if (!originalJob.equals(input)) {
                    submitBtn.setEnabled(true);
                    pendingChanges.add(ProfileFieldKind.JOB);
                } else {
                    pendingChanges.remove(ProfileFieldKind.JOB);
                }
                if (jobEt.getText().toString().trim().equals("") && !originalJob.equals(jobEt.getText().toString().trim()) || !isEmailValid) {
                    return;
                }
                submitBtn.setEnabled(true);
                pendingChanges.add(ProfileFieldKind.JOB);
                return;
            case R.id.organization_et_user_profile_details_activity:
                if (!originalOrganization.equals(input)) {
                    submitBtn.setEnabled(true);
                    pendingChanges.add(ProfileFieldKind.ORGANIZATION);
                } else {
                    pendingChanges.remove(ProfileFieldKind.ORGANIZATION);
                }
                if (organizationEt.getText().toString().trim().equals("") && !originalOrganization.equals(organizationEt.getText().toString().trim()) || !isEmailValid) {
                    return;
                }
                submitBtn.setEnabled(true);
                pendingChanges.add(ProfileFieldKind.ORGANIZATION);
                return;
            // Ids other than the seven listed are ignored.
            default:
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /** The loaded email becomes the field's text and the value that counts as unchanged. */
    public void setEmail(String loadedEmail) {
        originalEmail = loadedEmail;
        email = loadedEmail;
        // originalEmail and email are set before setText. If the email watcher is attached, the
        // afterTextChanged fired here finds the text unchanged and removes EMAIL from
        // pendingChanges.
        emailEt.setText(loadedEmail);
    }

    /** The server's profile is kept and fills the page. */
    public static class ProfileFetchObserver extends DisposableSingleObserver<UserProfile> {
        public final ProfileDetailsActivity activity;

        public ProfileFetchObserver(ProfileDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(UserProfile profile) {
            UserProfile.Result.Data data = profile.getResult().getData();
            // The server's data replaces the cached profile before the page is refilled from it.
            PreferenceStore.putObject(activity, PreferenceStore.PreferenceKey.USER_PROFILE, data);
            activity.userNameTV.setText((data.getFirstName() != null ? data.getFirstName() : "") + " " + (data.getLastName() != null ? data.getLastName() : ""));
            activity.phoneNumber.setText(DeviceUtils.getCurrentMsisdn(activity));
            if (data.getEmail() != null) activity.setEmail(data.getEmail());
            UserProfile.Result.Data.Attribute attribute = data.getAttributes();
            if (attribute != null) {
                if (attribute.getEducationDegree() != null) activity.educationDegreeEt.setText(activity.originalEducationDegree = attribute.getEducationDegree());
                if (attribute.getEducationField() != null) activity.educationFieldE.setText(activity.originalEducationField = attribute.getEducationField());
                if (attribute.getEducationUniversity() != null) activity.collegeEt.setText(activity.originalCollege = attribute.getEducationUniversity());
                if (attribute.getIndustry() != null) activity.industryEt.setText(activity.originalIndustry = attribute.getIndustry());
                if (attribute.getJob() != null) activity.jobEt.setText(activity.originalJob = attribute.getJob());
                if (attribute.getCompany() != null) activity.organizationEt.setText(activity.originalOrganization = attribute.getCompany());
            }
            // Removing first keeps the activity from being registered twice, since a TextView
            // calls every added watcher, duplicates included. It also attaches the watcher if the
            // posted attach has not run yet.
            activity.emailEt.removeTextChangedListener(activity);
            activity.emailEt.addTextChangedListener(activity);
            // Clearing after all the setText calls discards any kinds the watchers added while the
            // fields were refilled.
            activity.pendingChanges.clear();
            activity.submitBtn.setEnabled(false);
        }

        @Override
        public void onError(Throwable e) {
            activity.showErrorMessage(e);
        }
    }

    /** The attributes are saved: they become the loaded values and the kept profile's. */
    public static class ProfileAttributesObserver extends DisposableSingleObserver<ResultWithOutData> {
        public final ProfileDetailsActivity activity;
        public final ProfileAttributeServerModel attributes;

        public ProfileAttributesObserver(ProfileDetailsActivity activity, ProfileAttributeServerModel attributes) {
            this.activity = activity;
            this.attributes = attributes;
        }

        @Override
        public void onSuccess(ResultWithOutData result) {
            activity.submitBtn.stopLoading();
            // The new originals are the trimmed values that were sent, so the saved text now
            // counts as unchanged.
            activity.originalEducationDegree = attributes.getEducationDegree();
            activity.originalEducationField = attributes.getEducationField();
            activity.originalCollege = attributes.getEducationUniversity();
            activity.originalIndustry = attributes.getIndustry();
            activity.originalJob = attributes.getJob();
            activity.originalOrganization = attributes.getCompany();
            UserProfile.Result.Data data = PreferenceStore.getObject(activity, PreferenceStore.PreferenceKey.USER_PROFILE, UserProfile.Result.Data.class);
            // The cache is updated only when a cached profile exists. The originals above are
            // updated either way.
            if (data != null) {
                // The Gson round trip copies the sent model into the cached Attribute type by
                // matching JSON field names. Fields whose names do not match keep their defaults.
                data.setAttributes(new Gson().fromJson(new Gson().toJson(attributes), UserProfile.Result.Data.Attribute.class));
                PreferenceStore.putObject(activity, PreferenceStore.PreferenceKey.USER_PROFILE, data);
            }
            activity.showSuccessSnackbar(activity.getString(R.string.task_done_successfully));
            activity.pendingChanges.clear();
            activity.submitBtn.setEnabled(false);
        }

        @Override
        public void onError(Throwable e) {
            activity.submitBtn.stopLoading();
            activity.showErrorMessage(e);
        }
    }
}
