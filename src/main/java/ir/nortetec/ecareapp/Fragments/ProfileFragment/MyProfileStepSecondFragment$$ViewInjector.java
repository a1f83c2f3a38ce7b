/*
 * Binds MyProfileStepSecondFragment's progress spinner, group-contacts Spinner, six EditText
 * fields, validation text and header text using ButterKnife, and wires its two navigation
 * controls. inject runs while the fragment builds its layout: each required view is found in
 * source by ID, cast to the field's type and assigned to the target. Two debounced click listeners
 * then route the previous and next controls to preStep and nextStep. reset nulls the ten bound
 * fields, while subMenuHeaderLayout stays managed by the fragment itself.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyProfileStepSecondFragment$$ViewInjector<T extends MyProfileStepSecondFragment> implements ButterKnife.Injector<T> {
    /**
     * The target's fields are written before it uses them in onCreateView, so the views must all
     * exist in the layout passed as source. If any of the twelve IDs is missing, findRequiredView
     * fails with the quoted description.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Unlike the first step, the progress spinner here is an instance field bound by the
        // injector, not a static one.
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.progress_step_second_my_profile, "field 'progress_step_second_my_profile'");
        target.progressBar = finder.castView(view, ir.nortetec.ecareapp.R.id.progress_step_second_my_profile, "field 'progress_step_second_my_profile'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.spinner_second_step_my_profile_group_contacts, "field 'spinner_second_step_my_profile_group_contacts'");
        target.groupContactsSpinner = finder.castView(view, ir.nortetec.ecareapp.R.id.spinner_second_step_my_profile_group_contacts, "field 'spinner_second_step_my_profile_group_contacts'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.edittext_second_step_my_profile_degree, "field 'edittext_second_step_my_profile_degree'");
        target.degreeEditText = finder.castView(view, ir.nortetec.ecareapp.R.id.edittext_second_step_my_profile_degree, "field 'edittext_second_step_my_profile_degree'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.edittext_second_step_my_profile_filed_of_study, "field 'edittext_second_step_my_profile_filed_of_study'");
        target.fieldOfStudyEditText = finder.castView(view, ir.nortetec.ecareapp.R.id.edittext_second_step_my_profile_filed_of_study, "field 'edittext_second_step_my_profile_filed_of_study'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.edittext_second_step_my_profile_university, "field 'edittext_second_step_my_profile_university'");
        target.universityEditText = finder.castView(view, ir.nortetec.ecareapp.R.id.edittext_second_step_my_profile_university, "field 'edittext_second_step_my_profile_university'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.edittext_second_step_my_profile_job, "field 'edittext_second_step_my_profile_job'");
        target.jobEditText = finder.castView(view, ir.nortetec.ecareapp.R.id.edittext_second_step_my_profile_job, "field 'edittext_second_step_my_profile_job'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.edittext_second_step_my_profile_activity, "field 'edittext_second_step_my_profile_activity'");
        target.activityEditText = finder.castView(view, ir.nortetec.ecareapp.R.id.edittext_second_step_my_profile_activity, "field 'edittext_second_step_my_profile_activity'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.edittext_second_step_my_profile_organization, "field 'edittext_second_step_my_profile_organization'");
        target.organizationEditText = finder.castView(view, ir.nortetec.ecareapp.R.id.edittext_second_step_my_profile_organization, "field 'edittext_second_step_my_profile_organization'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_second_step_my_profile_geroup_contact_validation, "field 'text_second_step_my_profile_geroup_contact_validation'");
        target.groupContactValidationText = finder.castView(view, ir.nortetec.ecareapp.R.id.text_second_step_my_profile_geroup_contact_validation, "field 'text_second_step_my_profile_geroup_contact_validation'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_second_step_my_profile_sub_menu_header, "field 'text_second_step_my_profile_sub_menu_header'");
        target.subMenuHeaderText = finder.castView(view, ir.nortetec.ecareapp.R.id.text_second_step_my_profile_sub_menu_header, "field 'text_second_step_my_profile_sub_menu_header'");
        // The quoted description is used only in the error message if the ID is missing; it does
        // not select which method runs.
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.l_layout_second_step_my_profile_pre_step, "method 'preStep'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.preStep();
            }
        });
        // This listener calls target.nextStep, which submits the form. Debouncing keeps a double
        // tap from sending two requests.
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.l_layout_second_step_my_profile_next_step, "method 'nextstep'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.nextStep();
            }
        });
    }

    /**
     * The click listeners stay attached to their views. Only the field references are dropped, so
     * views from the old layout are no longer held.
     */
    @Override public void reset(T target) {
        target.progressBar = null;
        target.groupContactsSpinner = null;
        target.degreeEditText = null;
        target.fieldOfStudyEditText = null;
        target.universityEditText = null;
        target.jobEditText = null;
        target.activityEditText = null;
        target.organizationEditText = null;
        target.groupContactValidationText = null;
        target.subMenuHeaderText = null;
    }
}
