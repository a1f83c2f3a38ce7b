/*
 * Binds the activation-history fragment's views for ButterKnife. inject looks up each id in the
 * source view, casts it, and stores it in the fragment's package-visible fields. It also wires the
 * floating button to openActivationHistory. reset clears the same three fields. The fragment calls
 * ButterKnife.inject right after inflating its layout and before it touches any of these fields.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServiceDataPackageActivationHistoryFragment$$ViewInjector<T extends ServiceDataPackageActivationHistoryFragment>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup. Each findRequiredView result is cast to
        // the field's widget type, using the same id and the same description string, which names
        // the field or method the id belongs to.
        View view;
        view = (View) finder.findRequiredView(source, R.id.progress_data_package_activation_history, "field 'progress_data_package_activation_history'");
        target.progressView = (SpinKitView) finder.castView(view, R.id.progress_data_package_activation_history, "field 'progress_data_package_activation_history'");
        view = (View) finder.findRequiredView(source, R.id.l_layout_data_package_activation_history, "field 'l_layout_data_package_activation_history'");
        target.listLayout = (LinearLayout) finder.castView(view, R.id.l_layout_data_package_activation_history, "field 'l_layout_data_package_activation_history'");
        view = (View) finder.findRequiredView(source, R.id.recycler_data_package_activation_history, "field 'recycler_data_package_activation_history'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_data_package_activation_history, "field 'recycler_data_package_activation_history'");
        view = finder.findRequiredView(source, R.id.fab_data_package_activation_history, "method 'fab'");
        // The debouncing listener forwards a tap to the fragment's handler through doClick; reset
        // does not remove this listener.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.openActivationHistory();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.progressView = null;
        target.listLayout = null;
        target.recyclerView = null;
    }
}
