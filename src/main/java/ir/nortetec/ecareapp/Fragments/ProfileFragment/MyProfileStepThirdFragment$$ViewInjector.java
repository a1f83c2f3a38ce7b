/*
 * Binds the widgets of the third profile step's layout to the fields of a
 * MyProfileStepThirdFragment, wires its previous-step button, and later drops those references.
 * inject looks up each view by resource id in the source, casts it to the field's type and stores
 * it on the target. reset sets the same seventeen fields back to null. inject must run before the
 * fragment reads any of these fields, which is why the fragment calls ButterKnife.inject early in
 * onCreateView. The header RelativeLayout is not bound here; the fragment looks it up itself.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class MyProfileStepThirdFragment$$ViewInjector<T extends MyProfileStepThirdFragment> implements ButterKnife.Injector<T> {
    /**
     * Each view is fetched with findRequiredView. When the id is not present in source, it throws
     * an exception that names the quoted field. castView does the same when the view has a
     * different type. So a layout that lacks or retypes any of these ids fails here, instead of
     * leaving a null field for later code to hit.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.progressView = (SpinKitView) finder.castView(finder.findRequiredView(source, R.id.progress_my_profile_step3, "field 'progress_my_profile_step3'"), R.id.progress_my_profile_step3, "field 'progress_my_profile_step3'");
        target.scrollView = (NestedScrollView) finder.castView(finder.findRequiredView(source, R.id.n_scroll_my_profile_step3, "field 'n_scroll_my_profile_step3'"), R.id.n_scroll_my_profile_step3, "field 'n_scroll_my_profile_step3'");
        target.emailInput = (EditText) finder.castView(finder.findRequiredView(source, R.id.edittext_my_profile_step3_email, "field 'edittext_my_profile_step3_email'"), R.id.edittext_my_profile_step3_email, "field 'edittext_my_profile_step3_email'");
        target.smsCheckBox = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.checkbox_my_profile_step3_sms, "field 'checkbox_my_profile_step3_sms'"), R.id.checkbox_my_profile_step3_sms, "field 'checkbox_my_profile_step3_sms'");
        target.emailCheckBox = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.checkbox_my_profile_step3_email, "field 'checkbox_my_profile_step3_email'"), R.id.checkbox_my_profile_step3_email, "field 'checkbox_my_profile_step3_email'");
        target.paperCheckBox = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.checkbox_my_profile_step3_paper, "field 'checkbox_my_profile_step3_paper'"), R.id.checkbox_my_profile_step3_paper, "field 'checkbox_my_profile_step3_paper'");
        target.survey1CheckBox = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.checkbox_my_profile_step3_Survey_1, "field 'checkbox_my_profile_step3_Survey_1'"), R.id.checkbox_my_profile_step3_Survey_1, "field 'checkbox_my_profile_step3_Survey_1'");
        target.survey2CheckBox = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.checkbox_my_profile_step3_Survey_2, "field 'checkbox_my_profile_step3_Survey_2'"), R.id.checkbox_my_profile_step3_Survey_2, "field 'checkbox_my_profile_step3_Survey_2'");
        target.survey3CheckBox = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.checkbox_my_profile_step3_Survey_3, "field 'checkbox_my_profile_step3_Survey_3'"), R.id.checkbox_my_profile_step3_Survey_3, "field 'checkbox_my_profile_step3_Survey_3'");
        target.survey4CheckBox = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.checkbox_my_profile_step3_Survey_4, "field 'checkbox_my_profile_step3_Survey_4'"), R.id.checkbox_my_profile_step3_Survey_4, "field 'checkbox_my_profile_step3_Survey_4'");
        target.newsLetterNo = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.radio_my_profile_step3_newsLetter_no, "field 'radio_my_profile_step3_newsLetter_no'"), R.id.radio_my_profile_step3_newsLetter_no, "field 'radio_my_profile_step3_newsLetter_no'");
        target.newsLetterYes = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.radio_my_profile_step3_newsLetter_yes, "field 'radio_my_profile_step3_newsLetter_yes'"), R.id.radio_my_profile_step3_newsLetter_yes, "field 'radio_my_profile_step3_newsLetter_yes'");
        target.newFeatureSmsCheckBox = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.checkbox_my_profile_step3_newFeature_sms, "field 'checkbox_my_profile_step3_newFeature_sms'"), R.id.checkbox_my_profile_step3_newFeature_sms, "field 'checkbox_my_profile_step3_newFeature_sms'");
        target.newFeatureEmailCheckBox = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.checkbox_my_profile_step3_newFeature_email, "field 'checkbox_my_profile_step3_newFeature_email'"), R.id.checkbox_my_profile_step3_newFeature_email, "field 'checkbox_my_profile_step3_newFeature_email'");
        target.editLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.l_layout_my_profile_step3_edit, "field 'l_layout_my_profile_step3_edit'"), R.id.l_layout_my_profile_step3_edit, "field 'l_layout_my_profile_step3_edit'");
        target.headerText = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_my_profile_step3_subMenu_header, "field 'text_my_profile_step3_subMenu_header'"), R.id.text_my_profile_step3_subMenu_header, "field 'text_my_profile_step3_subMenu_header'");
        target.registerLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.l_layout_my_profile_step3_register, "field 'l_layout_my_profile_step3_register'"), R.id.l_layout_my_profile_step3_register, "field 'l_layout_my_profile_step3_register'");
        // The previous-step view is not stored in a field; it only receives a click listener that
        // calls the fragment's preStep. DebouncingOnClickListener ignores clicks that arrive right
        // after one it has just accepted, so a quick double tap moves back a single step.
        finder.findRequiredView(source, R.id.l_layout_my_profile_step3_preStep, "method 'preStep'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is declared final so this anonymous listener can capture it. The listener
                // holds the fragment for as long as the view keeps the listener.
                target.preStep();
            }
        });
    }

    /**
     * Clears every field that inject assigned, so the fragment no longer holds the old view tree.
     * The preStep click listener stays attached to its view. Any fragment code that runs after
     * reset and reads these fields will get null.
     */
    public void reset(T target) {
        target.progressView = null;
        target.scrollView = null;
        target.emailInput = null;
        target.smsCheckBox = null;
        target.emailCheckBox = null;
        target.paperCheckBox = null;
        target.survey1CheckBox = null;
        target.survey2CheckBox = null;
        target.survey3CheckBox = null;
        target.survey4CheckBox = null;
        target.newsLetterNo = null;
        target.newsLetterYes = null;
        target.newFeatureSmsCheckBox = null;
        target.newFeatureEmailCheckBox = null;
        target.editLayout = null;
        target.headerText = null;
        target.registerLayout = null;
    }
}
