/*
 * Binds BillingCreditRequestFragment's progress indicator and phone-number input from the inflated
 * layout. It also wires two clicks: the floating action button goes to onFabClick and the submit
 * button goes to onSubmitClick. inject must run before the fragment reads those fields, and reset
 * clears them again.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class BillingCreditRequestFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.BillingFragments.BillingCreditRequestFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so a layout missing any of these four ids breaks injection instead of leaving a
        // field null.
        view = finder.findRequiredView(source, R.id.progress_credit_request, "field 'progress_credit_request'");
        target.progressCreditRequest = finder.castView(view, R.id.progress_credit_request, "field 'progress_credit_request'");
        view = finder.findRequiredView(source, R.id.edittext_call_request_phone_number, "field 'edittext_call_request_phone_number'");
        target.phoneNumberInput = finder.castView(view, R.id.edittext_call_request_phone_number, "field 'edittext_call_request_phone_number'");
        view = finder.findRequiredView(source, R.id.fab_credit_request, "method 'fab'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFabClick();
            }
        });
        view = finder.findRequiredView(source, R.id.button_credit_request, "method 'btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the two view fields are cleared, and the click listeners stay attached to their
        // views.
        target.progressCreditRequest = null;
        target.phoneNumberInput = null;
    }
}
