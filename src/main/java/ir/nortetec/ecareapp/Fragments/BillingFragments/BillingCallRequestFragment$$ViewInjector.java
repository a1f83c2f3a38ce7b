/*
 * Binds the call-request layout's spinner and phone input to the fragment's fields and routes the
 * floating button and the call button to onFabClick and onCallClick through debounced listeners,
 * using ButterKnife's Finder; reset undoes the two field bindings.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class BillingCallRequestFragment$$ViewInjector<T extends BillingCallRequestFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.progressView = (SpinKitView) finder.castView((View) finder.findRequiredView(source, R.id.progress_call_request, "field 'progress_call_request'"), R.id.progress_call_request, "field 'progress_call_request'");
        // Fails with the quoted description if the id is missing or the view is not an EditText.
        target.phoneNumberInput = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edittext_call_request_phone_number, "field 'edittext_call_request_phone_number'"), R.id.edittext_call_request_phone_number, "field 'edittext_call_request_phone_number'");
        ((View) finder.findRequiredView(source, R.id.fab_call_request, "method 'fab'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Neither button is kept in a field; only its click is wired.
                target.onFabClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.button_call_request, "method 'btn'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCallClick();
            }
        });
    }

    /**
     * Clears only the two fields; the listeners stay on their views.
     */
    public void reset(T target) {
        target.progressView = null;
        target.phoneNumberInput = null;
    }
}
