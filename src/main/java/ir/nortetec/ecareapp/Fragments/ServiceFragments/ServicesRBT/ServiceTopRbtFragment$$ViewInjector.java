/*
 * Binds the fragment's views to its fields and wires its button click. inject looks up the
 * progress spinner and the recycler by id and casts them into the target's fields. It then
 * attaches a debounced listener to the floating button that calls openTopRbtPage. findRequiredView
 * fails if any id is absent from the inflated layout. reset nulls the two view fields so the
 * fragment stops holding its views.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServiceTopRbtFragment$$ViewInjector<T extends ServiceTopRbtFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progress_rbt_list, "field 'progress_top_rbt'");
        target.progress_top_rbt = (SpinKitView) finder.castView(view, R.id.progress_rbt_list, "field 'progress_top_rbt'");
        view = finder.findRequiredView(source, R.id.recycler_rbt_list, "field 'recycler_top_rbt'");
        target.recycler_top_rbt = (RecyclerView) finder.castView(view, R.id.recycler_rbt_list, "field 'recycler_top_rbt'");
        view = finder.findRequiredView(source, R.id.fab_rbt_list, "method 'fab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.openTopRbtPage();
            }
        });
    }

    @Override public void reset(T target) {
        target.progress_top_rbt = null;
        target.recycler_top_rbt = null;
    }
}
