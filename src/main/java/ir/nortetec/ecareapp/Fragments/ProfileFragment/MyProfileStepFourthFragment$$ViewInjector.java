/*
 * Binds the verification-code field and the header text of the fourth profile step, and routes its
 * submit button to onSubmitClick; the spinner and the header layout are looked up by the fragment
 * itself.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class MyProfileStepFourthFragment$$ViewInjector<T extends MyProfileStepFourthFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing id or a wrong view type makes findRequiredView or castView throw during
        // inject; the quoted text only names the field in that error.
        target.verificationCodeInput = (EditText) finder.castView((View) finder.findRequiredView(
                source, R.id.edittext_step_fourth_my_profile_vc, "field 'edittext_step_fourth_my_profile_vc'"), R.id.edittext_step_fourth_my_profile_vc,
                "field 'edittext_step_fourth_my_profile_vc'");

        target.headerText = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.text_step_fourth_my_profile_sub_menu_header, "field 'text_step_fourth_my_profile_sub_menu_header'"), R.id.text_step_fourth_my_profile_sub_menu_header,
                "field 'text_step_fourth_my_profile_sub_menu_header'");

        ((View) finder.findRequiredView(source, R.id.button_step_fourth_my_profile, "method 'btn'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // The debounced listener drops quick repeat taps, so one tap sends one
                        // submission.
                        target.onSubmitClick();
                    }
                });
    }

    @Override
    public void reset(T t) {
        // reset nulls only these two fields and leaves the button's listener in place.
        t.verificationCodeInput = null;
        t.headerText = null;
    }
}
