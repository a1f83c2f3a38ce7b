/*
 * Binds ServiceCategoryRbtFragment to the same list layout ids as the all-tones screen: inject
 * fetches the spinner and the RecyclerView into the fragment's fields. Each lookup throws if its
 * id is missing. Debounced taps on the floating action button go to onFabClicked. reset nulls both
 * view fields but leaves the click listener on the button.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ServiceCategoryRbtFragment$$ViewInjector<T extends ServiceCategoryRbtFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progress_rbt_list, "field 'progress_category_rbt'");
        target.progressView = finder.castView(view, R.id.progress_rbt_list, "field 'progress_category_rbt'");
        view = finder.findRequiredView(source, R.id.recycler_rbt_list, "field 'recycler_category_rbt'");
        target.recyclerView = finder.castView(view, R.id.recycler_rbt_list, "field 'recycler_category_rbt'");
        view = finder.findRequiredView(source, R.id.fab_rbt_list, "method 'fab'");
        // Taps arriving in quick succession are dropped, so a double tap triggers onFabClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v) {
                target.onFabClicked();
            }
        });
    }

    @Override public void reset(T target) {
        target.progressView = null;
        target.recyclerView = null;
    }
}
