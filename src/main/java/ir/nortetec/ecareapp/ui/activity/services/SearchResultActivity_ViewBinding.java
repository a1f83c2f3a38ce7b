/*
 * Binds four views of SearchResultActivity: the result list, the loading spinner, the not-found
 * text and the toolbar title. It also forwards clicks on the toolbar back icon to the activity's
 * onClick. unbind nulls those fields, removes the listener and throws if called again.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
    public SearchResultActivity target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    public View toolbarBackView;

    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is missing from the layout, and each
        // cast throws if the view has another type.
        target.recyclerView = Utils.castView(
                Utils.findRequiredView(source, R.id.result_rv_search_result_activity, "field 'recyclerView'"),
                R.id.result_rv_search_result_activity, "field 'recyclerView'", RecyclerView.class);
        target.searchLoading = Utils.castView(
                Utils.findRequiredView(source, R.id.vas_search_loading_search_result_activity, "field 'searchLoading'"),
                R.id.vas_search_loading_search_result_activity, "field 'searchLoading'", SpinKitView.class);
        target.resultNotFoundTv = Utils.castView(
                Utils.findRequiredView(source, R.id.vas_result_not_found_tv_search_result_activity, "field 'resultNotFoundTv'"),
                R.id.vas_result_not_found_tv_search_result_activity, "field 'resultNotFoundTv'", TextView.class);
        target.toolbarTitleTv = Utils.castView(
                Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"),
                R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
        toolbarBackView = view;
        // The debouncing listener passes clicks on to onClick, which applies isClickAllowed as a
        // second gate.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchResultActivity target = this.target;
        if (target == null) {
            // A second unbind throws, since the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.searchLoading = null;
        target.resultNotFoundTv = null;
        target.toolbarTitleTv = null;

        // Removing the listener before dropping the reference stops the back icon calling into the
        // activity after unbind.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
