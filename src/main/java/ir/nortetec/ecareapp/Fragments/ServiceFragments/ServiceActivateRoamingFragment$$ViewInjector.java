/*
 * Binds the roaming fragment's switch and spinner fields by id, casting each one to its type.
 * Debounced taps on the floating action button go to onActivateFabClicked. reset sets both fields
 * back to null.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServiceActivateRoamingFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceActivateRoamingFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name when the id is missing, so the
        // inflated layout must contain all three ids.
        target.activateSwitch = (SwitchCompat) finder.castView((View) finder.findRequiredView
                (source, R.id.switch_activate_roaming, "field 'switch_activate_roaming'"), R.id.switch_activate_roaming, "field 'switch_activate_roaming'");
        target.progressView = (SpinKitView) finder.castView((View) finder.findRequiredView
                (source, R.id.progress_activate_roaming, "field 'progress_activate_roaming'"), R.id.progress_activate_roaming, "field 'progress_activate_roaming'");
        View view;
        view = finder.findRequiredView(source, R.id.fab_activate_roaming, "method 'fab'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps
        // call onActivateFabClicked once.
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
        target.activateSwitch = null;
        target.progressView = null;
    }
}
