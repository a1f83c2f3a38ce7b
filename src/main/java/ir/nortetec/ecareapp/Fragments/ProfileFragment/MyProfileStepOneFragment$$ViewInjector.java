/*
 * Binds MyProfileStepOneFragment's views and its next-step click handler using ButterKnife. inject
 * runs while the fragment builds its layout: it finds each required view by ID in source, casts it
 * and writes it into a field of the target. It then attaches a debounced click listener that calls
 * the fragment's nextStep. reset clears only the six TextView fields and leaves the click listener
 * on the view.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyProfileStepOneFragment$$ViewInjector<T extends MyProfileStepOneFragment> implements ButterKnife.Injector<T> {
    /**
     * Each field follows the same two steps: findRequiredView fails with the quoted description if
     * the ID is absent from source, and castView converts the View to the field's type. A layout
     * missing any of these seven IDs therefore stops binding.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_step_one_my_profile_name, "field 'text_step_one_my_profile_name'");
        target.nameText = finder.castView(view, ir.nortetec.ecareapp.R.id.text_step_one_my_profile_name, "field 'text_step_one_my_profile_name'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_step_one_my_profile_family, "field 'text_step_one_my_profile_family'");
        target.familyText = finder.castView(view, ir.nortetec.ecareapp.R.id.text_step_one_my_profile_family, "field 'text_step_one_my_profile_family'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_step_one_my_profile_phone_number, "field 'text_step_one_my_profile_phone_number'");
        target.phoneNumberText = finder.castView(view, ir.nortetec.ecareapp.R.id.text_step_one_my_profile_phone_number, "field 'text_step_one_my_profile_phone_number'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_step_one_my_profile_sim_type, "field 'text_step_one_my_profile_sim_type'");
        target.simTypeText = finder.castView(view, ir.nortetec.ecareapp.R.id.text_step_one_my_profile_sim_type, "field 'text_step_one_my_profile_sim_type'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_step_one_my_profile_description, "field 'text_step_one_my_profile_description'");
        target.descriptionText = finder.castView(view, ir.nortetec.ecareapp.R.id.text_step_one_my_profile_description, "field 'text_step_one_my_profile_description'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_step_one_my_profile_sub_menu_header, "field 'text_step_one_my_profile_sub_menu_header'");
        target.subMenuHeaderText = finder.castView(view, ir.nortetec.ecareapp.R.id.text_step_one_my_profile_sub_menu_header, "field 'text_step_one_my_profile_sub_menu_header'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.l_layout_step_one_my_profile_next_step, "method 'nextStep'");
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls
        // target.nextStep only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.nextStep();
            }
        });
    }

    /**
     * Only the fields set in inject are nulled; subMenuHeaderLayout, childFragmentManager and the
     * static progressBar are managed by the fragment itself.
     */
    @Override public void reset(T target) {
        target.nameText = null;
        target.familyText = null;
        target.phoneNumberText = null;
        target.simTypeText = null;
        target.descriptionText = null;
        target.subMenuHeaderText = null;
    }
}
