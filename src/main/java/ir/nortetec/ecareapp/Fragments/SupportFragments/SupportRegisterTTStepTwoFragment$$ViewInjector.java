/*
 * Binds the step-two fragment's progress spinner, header text, header layout and content EditText,
 * and wires two clickable layouts to the target's preStep and send. A missing id or a wrong widget
 * type makes inject throw with the quoted description. reset clears only the four fields.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class SupportRegisterTTStepTwoFragment$$ViewInjector<T extends SupportRegisterTTStepTwoFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        target.progressView = (SpinKitView) finder.castView((View) finder.findRequiredView(source, R.id.progress_register_tt_step_two, "field 'progress_register_tt_step_two'"), R.id.progress_register_tt_step_two, "field 'progress_register_tt_step_two'");
        target.headerText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_register_tt_step_two_sub_menu_header, "field 'text_register_tt_step_two_sub_menu_header'"), R.id.text_register_tt_step_two_sub_menu_header, "field 'text_register_tt_step_two_sub_menu_header'");
        target.headerLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.r_layout_register_tt_step_two_sub_menu_header, "field 'r_layout_register_tt_step_two_sub_menu_header'"), R.id.r_layout_register_tt_step_two_sub_menu_header, "field 'r_layout_register_tt_step_two_sub_menu_header'");
        target.contentEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edittext_comment_suggestions_content, "field 'edittext_comment_suggestions_content'"), R.id.edittext_comment_suggestions_content, "field 'edittext_comment_suggestions_content'");
        ((View) finder.findRequiredView(source, R.id.l_layout_register_tt_preStep, "method 'pre_step'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.preStep();
            }
        });
        ((View) finder.findRequiredView(source, R.id.l_layout_register_tt_create, "method 'send'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.send();
            }
        });
    }

    /**
     * Nulls the four fields from inject; the listeners on both layouts stay set and keep a
     * reference to target.
     */
    public void reset(T target) {
        target.progressView = null;
        target.headerText = null;
        target.headerLayout = null;
        target.contentEditText = null;
    }
}
