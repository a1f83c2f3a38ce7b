/*
 * Binds CDRCheckSecondPasswordFragment's spinner and description text from the inflated layout,
 * and routes the check button's clicks to checkPassword. reset nulls those two fields. The
 * password field and the show-password box are not bound here, because the fragment looks them up
 * itself with findViewById.
 */
package ir.nortetec.ecareapp.Fragments.OtherFragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class CDRCheckSecondPasswordFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.OtherFragments.CDRCheckSecondPasswordFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.progressView = (SpinKitView) finder.castView((View) finder.findRequiredView(source, R.id.progress_check_second_password_cdr, "field 'progress_check_second_password_cdr'"), R.id.progress_check_second_password_cdr, "field 'progress_check_second_password_cdr'");
        target.descriptionText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.check_second_password_cdr_txt_description_1, "field 'check_second_password_cdr_txt_description_1'"), R.id.check_second_password_cdr_txt_description_1, "field 'check_second_password_cdr_txt_description_1'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.button_check_second_pass_cdr_checkSecondPass, "method 'btn_check'");
        // The debouncing listener swallows repeat taps until it re-enables, which limits how many
        // checks a quick double tap can send.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.checkPassword();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the two fields are cleared, and the button's listener stays attached.
        target.progressView = null;
        target.descriptionText = null;
    }
}
