/*
 * Wires BillingExitFromBlackListFragment's floating action button to onFabClick and its exit
 * button to onExitButtonClick, both through debouncing listeners. No fields are bound here because
 * the fragment finds its own views, so reset has nothing to clear.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class BillingExitFromBlackListFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.BillingFragments.BillingExitFromBlackListFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both ids must exist in the layout, or injection fails with the quoted description.
        view = finder.findRequiredView(source, R.id.fab_exit_black_list, "method 'fab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFabClick();
            }
        });
        view = finder.findRequiredView(source, R.id.button_exit_black_list, "method 'exitBlackList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExitButtonClick();
            }
        });
    }

    @Override
    public void reset(T target) {
    }
}
