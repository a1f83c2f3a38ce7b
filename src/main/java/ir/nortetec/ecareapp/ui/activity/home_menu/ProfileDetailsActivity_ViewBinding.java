/*
 * Binds ProfileDetailsActivity's twelve view fields to views in the given source and routes clicks
 * on the submit button and the toolbar back icon to the activity's onClick. Each lookup throws
 * when the id is missing or the view has the wrong type, and the message names the field or method
 * involved. Clicks pass through ButterKnife's DebouncingOnClickListener, which suppresses rapid
 * repeats. unbind nulls every field, detaches both click listeners and may run only once.
 */
package ir.nortetec.ecareapp.ui.activity.home_menu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

public class ProfileDetailsActivity_ViewBinding implements Unbinder {
    public ProfileDetailsActivity target;
    /**
     * The two clickable views are kept so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    public View submitButtonView;
    public View backButtonView;

    public ProfileDetailsActivity_ViewBinding(ProfileDetailsActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
        target.phoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_tv_user_profile_details_activity, "field 'phoneNumber'"), R.id.phone_number_tv_user_profile_details_activity, "field 'phoneNumber'", TextView.class);
        target.educationDegreeEt = Utils.castView(Utils.findRequiredView(source, R.id.education_degree_user_profile_details_activity, "field 'educationDegreeEt'"), R.id.education_degree_user_profile_details_activity, "field 'educationDegreeEt'", EditText.class);
        target.educationFieldE = Utils.castView(Utils.findRequiredView(source, R.id.education_field_et_user_profile_details_activity, "field 'educationFieldE'"), R.id.education_field_et_user_profile_details_activity, "field 'educationFieldE'", EditText.class);
        target.collegeEt = Utils.castView(Utils.findRequiredView(source, R.id.college_et_user_profile_details_activity, "field 'collegeEt'"), R.id.college_et_user_profile_details_activity, "field 'collegeEt'", EditText.class);
        target.jobEt = Utils.castView(Utils.findRequiredView(source, R.id.job_et_user_profile_details_activity, "field 'jobEt'"), R.id.job_et_user_profile_details_activity, "field 'jobEt'", EditText.class);
        target.industryEt = Utils.castView(Utils.findRequiredView(source, R.id.industry_et_user_profile_details_activity, "field 'industryEt'"), R.id.industry_et_user_profile_details_activity, "field 'industryEt'", EditText.class);
        target.organizationEt = Utils.castView(Utils.findRequiredView(source, R.id.organization_et_user_profile_details_activity, "field 'organizationEt'"), R.id.organization_et_user_profile_details_activity, "field 'organizationEt'", EditText.class);
        // The submit view is looked up once. It is then used both for the field cast and for the
        // click listener, which is why the message names the field and the method.
        View view = Utils.findRequiredView(source, R.id.submit_btn_user_profile_details_activity, "field 'submitBtn' and method 'onClick'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn_user_profile_details_activity, "field 'submitBtn'", LoadingButton.class);
        submitButtonView = view;
        // The anonymous listener holds the activity. While it stays set, the view keeps the
        // activity reachable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        target.emailEt = Utils.castView(Utils.findRequiredView(source, R.id.email_et_user_profile_details_activity, "field 'emailEt'"), R.id.email_et_user_profile_details_activity, "field 'emailEt'", EditText.class);
        target.userNameTV = Utils.castView(Utils.findRequiredView(source, R.id.username_tv_profile_details_activity, "field 'userNameTV'"), R.id.username_tv_profile_details_activity, "field 'userNameTV'", TextView.class);
        target.invalidEmailTv = Utils.castView(Utils.findRequiredView(source, R.id.invalid_email_error_tv, "field 'invalidEmailTv'"), R.id.invalid_email_error_tv, "field 'invalidEmailTv'", TextView.class);
        // The back icon needs only a click handler here, because the activity binds no field for
        // it in this class.
        view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
    }

    @Override
    public void unbind() {
        ProfileDetailsActivity target = this.target;
        // A second call finds target already null and throws, so the activity must unbind exactly
        // once, as its onDestroy does.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.phoneNumber = null;
        target.educationDegreeEt = null;
        target.educationFieldE = null;
        target.collegeEt = null;
        target.jobEt = null;
        target.industryEt = null;
        target.organizationEt = null;
        target.submitBtn = null;
        target.emailEt = null;
        target.userNameTV = null;
        target.invalidEmailTv = null;

        // Detaching the listeners drops the views' references to the activity. Nulling the stored
        // views releases this binding's own references to them.
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
