/*
 * Binds the credit fragment's views and click handlers from its inflated layout. inject looks up
 * each view by resource id, casts it to the field's type and assigns it to the target. It also
 * wires the header and floating button clicks to the target's back and fab methods. reset clears
 * the stored view fields so the target stops holding views once they are gone.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class BillingGetUserCreditFragment$$ViewInjector<T extends BillingGetUserCreditFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the quoted field if the id is absent, so
        // every id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.text_get_user_credit_amount, "field 'text_get_user_credit_amount'");
        target.text_get_user_credit_amount = (TextView) finder.castView(view, R.id.text_get_user_credit_amount, "field 'text_get_user_credit_amount'");
        view = finder.findRequiredView(source, R.id.progress_get_user_credit, "field 'progress_get_user_credit'");
        target.progress_get_user_credit = (SpinKitView) finder.castView(view, R.id.progress_get_user_credit, "field 'progress_get_user_credit'");
        view = finder.findRequiredView(source, R.id.r_layout_get_user_credit_content, "field 'r_layout_get_user_credit_content'");
        target.r_layout_get_user_credit_content = (RelativeLayout) finder.castView(view, R.id.r_layout_get_user_credit_content, "field 'r_layout_get_user_credit_content'");
        // The header is both stored and clickable, so one lookup serves the field and the back
        // handler; the debouncing listener drops rapid repeat taps.
        view = finder.findRequiredView(source, R.id.vHeader, "field 'vHeader' and method 'back'");
        target.vHeader = (RelativeLayout) finder.castView(view, R.id.vHeader, "field 'vHeader'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.back();
            }
        });
        // The floating button is only wired to fab and never stored, so reset has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.fab_get_user_credit, "method 'fab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.fab();
            }
        });
    }

    /**
     * Only the four stored fields are nulled; the click listeners remain set on the views
     * themselves.
     */
    @Override
    public void reset(T target) {
        target.text_get_user_credit_amount = null;
        target.progress_get_user_credit = null;
        target.r_layout_get_user_credit_content = null;
        target.vHeader = null;
    }
}
