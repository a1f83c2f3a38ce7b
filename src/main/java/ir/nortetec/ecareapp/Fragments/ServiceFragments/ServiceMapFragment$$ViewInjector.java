/*
 * Binds the map fragment's state and city spinners from the inflated view by id, and wires the map
 * button to onFabClick through a debouncing click listener. reset nulls both spinner fields so the
 * fragment keeps no spinner references once its view is gone.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ServiceMapFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceMapFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.spinner_map_state, "field 'spinner_map_state'");
        target.stateSpinner = finder.castView(view, R.id.spinner_map_state, "field 'spinner_map_state'");
        view = finder.findRequiredView(source, R.id.spinner_map_city, "field 'spinner_map_city'");
        target.citySpinner = finder.castView(view, R.id.spinner_map_city, "field 'spinner_map_city'");
        // findRequiredView throws if the id is missing, so the layout must contain all three ids.
        // The button itself is not stored on the target; only its listener is kept.
        view = finder.findRequiredView(source, R.id.fab_map, "method 'fab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onFabClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.stateSpinner = null;
        target.citySpinner = null;
    }

}
