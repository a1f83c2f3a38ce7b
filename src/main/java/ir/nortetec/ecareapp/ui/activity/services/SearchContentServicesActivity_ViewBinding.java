/*
 * Binds the category grid to SearchContentServicesActivity and forwards clicks on the back icon to
 * its onClick; unbind drops the grid reference and the listener, and may run only once.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SearchContentServicesActivity_ViewBinding implements Unbinder {
    public SearchContentServicesActivity target;

    public View backPressView;

    public SearchContentServicesActivity_ViewBinding(final SearchContentServicesActivity target, View source) {
        this.target = target;

        View view;
        target.gridView = Utils.castView(
                Utils.findRequiredView(source, R.id.content_services_gridview_search_content_services_activity, "field 'gridView'"),
                R.id.content_services_gridview_search_content_services_activity, "field 'gridView'", GridView.class);
        // This lookup only requires the view: binding fails if the layout lacks it, and the cast
        // result goes to no field.
        Utils.castView(Utils.findRequiredView(source, R.id.clear_search_text_iv_search_content_services_activity, "field 'clearTextIv'"),
                R.id.clear_search_text_iv_search_content_services_activity, "field 'clearTextIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.backpress_iv, "method 'onClick'");
        backPressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchContentServicesActivity target = this.target;
        // A second unbind throws, since the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gridView = null;

        backPressView.setOnClickListener(null);
        backPressView = null;
    }
}
