/*
 * Binds the Notrino fragment's views for ButterKnife. inject looks up the description text view
 * and the floating action button in the source, stores the text view on the target and sends
 * button taps to onActivateFabClicked. reset clears the stored text view.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ServiceActivateNotrinoFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceActivateNotrinoFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is missing, so the
        // inflated layout must contain this view.
        target.descriptionText = (TextView) finder.castView((View) finder.findRequiredView
                (source, R.id.text_activate_notrino_description, "field 'text_activate_notrino_description'"), R.id.text_activate_notrino_description, "field 'text_activate_notrino_description'");
        View view;
        view = finder.findRequiredView(source, R.id.fab_activate_notrino, "method 'fab'");
        // ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession, so
        // rapid taps call the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clicked
            ) {
                target.onActivateFabClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.descriptionText = null;
    }
}
