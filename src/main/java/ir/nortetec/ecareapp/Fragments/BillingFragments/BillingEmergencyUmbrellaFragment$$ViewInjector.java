/*
 * Binds BillingEmergencyUmbrellaFragment's progress indicator from the layout. It wires the
 * floating action button to onFabClick and the submit button to onSubmitClick, each through a
 * debouncing listener, and reset clears the single bound field.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class BillingEmergencyUmbrellaFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.BillingFragments.BillingEmergencyUmbrellaFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes injection fail with the quoted description instead of leaving the
        // field null.
        view = finder.findRequiredView(source, R.id.progress_emergency_umbrella, "field 'progress_emergency_umbrella'");
        target.progressEmergencyUmbrella = finder.castView(view, R.id.progress_emergency_umbrella, "field 'progress_emergency_umbrella'");
        view = finder.findRequiredView(source, R.id.fab_emergency_umbrella, "method 'fab'");
        // Debouncing drops repeated quick clicks, so a double tap on either button runs its
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFabClick();
            }
        });
        view = finder.findRequiredView(source, R.id.button_emergency_umbrella, "method 'btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        // The click listeners remain attached after reset, and only the field reference is
        // dropped.
        target.progressEmergencyUmbrella = null;
    }
}
