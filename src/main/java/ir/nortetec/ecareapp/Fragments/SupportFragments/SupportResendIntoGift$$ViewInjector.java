/*
 * Binds the resend fragment's progress spinner and wires a button to onResendButtonClick and a
 * floating action button to onFabClick. Each listener is debounced, so a repeat tap before the
 * main thread handles the first is dropped. reset nulls only progressView, and both listeners stay
 * attached.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class SupportResendIntoGift$$ViewInjector<T extends SupportResendIntoGift> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        target.progressView = (SpinKitView) finder.castView((View) finder.findRequiredView(source, R.id.progress_resend_intro_gift, "field 'progress_resend_intro_gift'"), R.id.progress_resend_intro_gift, "field 'progress_resend_intro_gift'");
        ((View) finder.findRequiredView(source, R.id.button_resend_intro_gift, "method 'button_resend_intro_gift'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onResendButtonClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.fab_resend_intro_gift, "method 'fab'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFabClick();
            }
        });
    }

    public void reset(T target) {
        target.progressView = null;
    }
}
