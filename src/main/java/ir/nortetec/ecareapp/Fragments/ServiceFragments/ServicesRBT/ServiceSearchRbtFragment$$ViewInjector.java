/*
 * Connects ServiceSearchRbtFragment to its layout. inject finds the search field, the progress
 * spinner and the list by ID inside source and stores them in the fragment. It then attaches
 * debounced click handlers that send the floating button to openSearchPage and the search button
 * to performSearch. reset nulls the three view fields, while the click listeners stay on the
 * views.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServiceSearchRbtFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServicesRBT.ServiceSearchRbtFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when an ID is missing, so the layout
        // must contain every one of these IDs.
        view = finder.findRequiredView(source, R.id.edittext_search_rbt_key, "field 'edittext_search_rbt_key'");
        target.searchEdit = finder.castView(view, R.id.edittext_search_rbt_key, "field 'edittext_search_rbt_key'");
        view = finder.findRequiredView(source, R.id.progress_search_rbt, "field 'progress_search_rbt'");
        target.progressView = finder.castView(view, R.id.progress_search_rbt, "field 'progress_search_rbt'");
        view = finder.findRequiredView(source, R.id.recycler_search_rbt, "field 'recycler_search_rbt'");
        target.recyclerView = finder.castView(view, R.id.recycler_search_rbt, "field 'recycler_search_rbt'");
        view = finder.findRequiredView(source, R.id.fab_search_rbt, "method 'fab'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.openSearchPage();
                    }
                });
        // The view variable is reused here. searchRbt looks the same button up again by ID and
        // disables it until each request's callback runs.
        view = finder.findRequiredView(source, R.id.button_search_rbt, "method 'btn_search'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.performSearch();
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.searchEdit = null;
        target.progressView = null;
        target.recyclerView = null;
    }
}
