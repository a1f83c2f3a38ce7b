/*
 * Binds the USSD grid and spinner into ServiceUSSDFragment and sends taps on its floating button
 * to onFabClick; reset clears both fields.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ServiceUSSDFragment$$ViewInjector<T extends ServiceUSSDFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A lookup fails with the quoted description if the id is missing from the inflated
        // layout, and castView checks the view against the field's type.
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.grid_ussd, "field 'grid_ussd'");
        target.ussdGrid = finder.castView(view, ir.nortetec.ecareapp.R.id.grid_ussd, "field 'grid_ussd'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.progress_ussd, "field 'progress_ussd'");
        target.progressView = finder.castView(view, ir.nortetec.ecareapp.R.id.progress_ussd, "field 'progress_ussd'");
        view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.fab_ussd, "method 'fab'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View clicked
                ) {
                    target.onFabClick();
                }
            });
    }

    /**
     * Only the two fields are cleared; the floating button keeps its listener.
     */
    @Override public void reset(T target) {
        target.ussdGrid = null;
        target.progressView = null;
    }
}
