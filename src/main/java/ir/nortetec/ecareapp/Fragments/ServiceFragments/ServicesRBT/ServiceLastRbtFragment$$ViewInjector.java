/*
 * Connects ServiceLastRbtFragment to its layout. inject looks up the progress spinner, the list
 * and the floating button by ID inside source, stores the first two in the fragment's fields and
 * wires the button to openLastRbt. reset clears the two view fields so the fragment keeps no
 * reference to views that are gone.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServiceLastRbtFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT.ServiceLastRbtFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when an ID is missing from source, so
        // the layout must contain each of these IDs.
        view = finder.findRequiredView(source, R.id.progress_rbt_list, "field 'progress_last_rbt'");
        target.progressView = finder.castView(view, R.id.progress_rbt_list, "field 'progress_last_rbt'");
        view = finder.findRequiredView(source, R.id.recycler_rbt_list, "field 'recycler_last_rbt'");
        target.recyclerView = finder.castView(view, R.id.recycler_rbt_list, "field 'recycler_last_rbt'");
        view = finder.findRequiredView(source, R.id.fab_rbt_list, "method 'fab'");
        // DebouncingOnClickListener drops rapid repeat taps, so a quick burst of clicks runs
        // openLastRbt only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.openLastRbt();
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.progressView = null;
        target.recyclerView = null;
    }
}
