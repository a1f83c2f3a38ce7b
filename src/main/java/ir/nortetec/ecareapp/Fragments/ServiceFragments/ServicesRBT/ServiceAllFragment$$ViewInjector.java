/*
 * Wires ServiceAllFragment to its layout: inject looks up the progress spinner and the tone list
 * by id and stores them on the fragment's fields. It also sends taps on the floating action button
 * to onFabClicked. reset nulls both view fields but leaves the click listener on the button.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ServiceAllFragment$$ViewInjector<T extends ServiceAllFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup throws if its id is absent from the inflated layout, so the layout
        // must contain all three ids.
        view = finder.findRequiredView(source, R.id.progress_rbt_list, "field 'progress_all_rbt'");
        target.progressView = finder.castView(view, R.id.progress_rbt_list, "field 'progress_all_rbt'");
        view = finder.findRequiredView(source, R.id.recycler_rbt_list, "field 'recycler_all_rbt'");
        target.recyclerView = finder.castView(view, R.id.recycler_rbt_list, "field 'recycler_all_rbt'");
        view = finder.findRequiredView(source, R.id.fab_rbt_list, "method 'fab'");
        // DebouncingOnClickListener drops taps that come in quick succession, so a double tap
        // reaches onFabClicked once.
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
