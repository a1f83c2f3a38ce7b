/*
 * Looks up a category header row's title text and its "show more" container by id and stores them
 * in the CategoryHeaderVh fields; unbind clears them again. Each lookup requires the view to be
 * present in the row and of the named widget type. No listener is set here, because the adapter
 * sets the "show more" click on every bind.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ContentBasedServicesCategoryAdapter$CategoryHeaderVh_ViewBinding implements Unbinder {
    public ContentBasedServicesCategoryAdapter.CategoryHeaderVh target;

    public ContentBasedServicesCategoryAdapter$CategoryHeaderVh_ViewBinding(ContentBasedServicesCategoryAdapter.CategoryHeaderVh target, View source) {
        this.target = target;

        target.categoryTitle = Utils.castView(Utils.findRequiredView(source, R.id.category_title_tv, "field 'categoryTitle'"), R.id.category_title_tv, "field 'categoryTitle'", TextView.class);
        target.showMoreServices = Utils.castView(Utils.findRequiredView(source, R.id.show_more_services_rel, "field 'showMoreServices'"), R.id.show_more_services_rel, "field 'showMoreServices'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ContentBasedServicesCategoryAdapter.CategoryHeaderVh target = this.target;
        // Guards against a second unbind, since the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryTitle = null;
        target.showMoreServices = null;
    }
}
