/*
 * Binds a ServiceBuyDiscountPackageFragment to its inflated layout. inject finds the spinner and
 * list views by id, stores them in the target's fields, and routes clicks on the floating button
 * to onBuyClick. reset clears the two view fields again.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ServiceBuyDiscountPackageFragment$$ViewInjector<T extends ServiceBuyDiscountPackageFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description if an id is missing, so binding fails
        // for any layout that lacks one of these three views.
        view = (View) finder.findRequiredView(source, R.id.progress_buy_discount_package, "field 'progress_buy_discount_package'");
        target.progressView = finder.castView(view, R.id.progress_buy_discount_package, "field 'progress_buy_discount_package'");
        view = (View) finder.findRequiredView(source, R.id.recycler_buy_discount_package, "field 'recycler_buy_discount_package'");
        target.recyclerView = finder.castView(view, R.id.recycler_buy_discount_package, "field 'recycler_buy_discount_package'");
        view = (View) finder.findRequiredView(source, R.id.fab_buy_discount_package, "method 'fab'");
        // The debouncing listener collapses rapid repeated taps, so onBuyClick is not called
        // several times by one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuyClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.progressView = null;
        target.recyclerView = null;
    }
}
