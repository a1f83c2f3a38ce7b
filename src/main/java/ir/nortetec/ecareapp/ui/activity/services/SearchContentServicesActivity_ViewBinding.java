package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;

import h.b.b;
import h.b.c_2;

import ir.nortetec.ecareapp.R;

/**
 * Binds gridView and the back button of SearchContentServicesActivity.
 */
public class SearchContentServicesActivity_ViewBinding implements Unbinder {
    public SearchContentServicesActivity target;

    public View backPressView;

    public SearchContentServicesActivity_ViewBinding(final SearchContentServicesActivity target, View source) {
        this.target = target;

        View view;
        target.gridView = c_2.a(
                c_2.b(source, R.id.content_services_gridview_search_content_services_activity, "field 'gridView'"),
                R.id.content_services_gridview_search_content_services_activity, "field 'gridView'", GridView.class);
        // clearTextIv is looked up in the layout, but its result is not assigned to any field.
        c_2.a(c_2.b(source, R.id.clear_search_text_iv_search_content_services_activity, "field 'clearTextIv'"),
                R.id.clear_search_text_iv_search_content_services_activity, "field 'clearTextIv'", ImageView.class);
        view = c_2.b(source, R.id.backpress_iv, "method 'onClick'");
        backPressView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchContentServicesActivity target = this.target;
        // Calling unbind() twice throws. target is set to null right after this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gridView = null;

        // Clearing the listener drops the view's reference to the activity.
        backPressView.setOnClickListener(null);
        backPressView = null;
    }
}
