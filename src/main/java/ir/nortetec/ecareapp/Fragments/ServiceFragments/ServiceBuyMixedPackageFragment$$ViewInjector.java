/*
 * Binds the buy-mixed-package fragment's views to its fields and wires two click handlers.
 * ButterKnife's finder looks up each view by id in the source and casts it to the field's type.
 * inject must run before the fragment touches any of these fields, and reset clears them
 * afterwards. The buy button is both stored in a field and given a listener that forwards to
 * buyBundle, while the floating button is not stored and only gets a listener that calls
 * showHelpDialog.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServiceBuyMixedPackageFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceBuyMixedPackageFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // This one local is reused for every lookup. Reassigning it after a listener is set is
        // harmless, because each listener calls only target.
        View view;
        // findRequiredView fails if the id is absent from source, and the description string names
        // the member in that failure. So every id looked up here must exist in the inflated
        // layout.
        view = finder.findRequiredView(source, R.id.pv_buy_mixed_package, "field 'pv_buy_mixed_package'");
        target.progressView = (SpinKitView) finder.castView(view, R.id.pv_buy_mixed_package, "field 'pv_buy_mixed_package'");
        view = finder.findRequiredView(source, R.id.nsv_buy_mixed_package, "field 'nsv_buy_mixed_package'");
        target.scrollView = (NestedScrollView) finder.castView(view, R.id.nsv_buy_mixed_package, "field 'nsv_buy_mixed_package'");
        view = finder.findRequiredView(source, R.id.spinner_buy_mixed_package_internet, "field 'spinner_buy_mixed_package_internet'");
        target.internetSpinner = (Spinner) finder.castView(view, R.id.spinner_buy_mixed_package_internet, "field 'spinner_buy_mixed_package_internet'");
        view = finder.findRequiredView(source, R.id.spinner_buy_mixed_package_call, "field 'spinner_buy_mixed_package_call'");
        target.callSpinner = (Spinner) finder.castView(view, R.id.spinner_buy_mixed_package_call, "field 'spinner_buy_mixed_package_call'");
        view = finder.findRequiredView(source, R.id.spinner_buy_mixed_package_sms, "field 'spinner_buy_mixed_package_sms'");
        target.smsSpinner = (Spinner) finder.castView(view, R.id.spinner_buy_mixed_package_sms, "field 'spinner_buy_mixed_package_sms'");
        view = finder.findRequiredView(source, R.id.txt_buy_mixed_package_final_cost, "field 'txt_buy_mixed_package_final_cost'");
        target.finalCostText = (TextView) finder.castView(view, R.id.txt_buy_mixed_package_final_cost, "field 'txt_buy_mixed_package_final_cost'");
        view = finder.findRequiredView(source, R.id.txt_buy_mixed_package_note, "field 'txt_buy_mixed_package_note'");
        target.noteText = (TextView) finder.castView(view, R.id.txt_buy_mixed_package_note, "field 'txt_buy_mixed_package_note'");
        // The description names both a field and a method because this single view is stored on
        // the target and also given a click listener.
        view = finder.findRequiredView(source, R.id.btn_buy_mixed_package_buy_package, "field 'btn_buy_mixed_package_buy_package' and method 'buyBundle'");
        target.buyButton = (Button) finder.castView(view, R.id.btn_buy_mixed_package_buy_package, "field 'btn_buy_mixed_package_buy_package'");
        // DebouncingOnClickListener filters rapid repeated clicks, so a burst of taps does not
        // call buyBundle several times in a row.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.buyBundle(view);
                    }
                });
        // No field receives this view. Its description refers to method 'fab', but the listener
        // below calls showHelpDialog.
        view = finder.findRequiredView(source, R.id.fab_buy_mixed_package, "method 'fab'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        target.showHelpDialog();
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.progressView = null;
        target.scrollView = null;
        target.internetSpinner = null;
        target.callSpinner = null;
        target.smsSpinner = null;
        target.finalCostText = null;
        target.noteText = null;
        target.buyButton = null;
    }
}
