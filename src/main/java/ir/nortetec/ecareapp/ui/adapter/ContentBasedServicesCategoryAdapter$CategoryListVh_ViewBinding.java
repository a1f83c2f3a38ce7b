/*
 * Finds the nested horizontal RecyclerView in a category list row and stores it in CategoryListVh;
 * unbind clears it again. Its layout manager and adapter are set later by the outer adapter on
 * each bind.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ContentBasedServicesCategoryAdapter$CategoryListVh_ViewBinding implements Unbinder {
    public ContentBasedServicesCategoryAdapter.CategoryListVh target;

    public ContentBasedServicesCategoryAdapter$CategoryListVh_ViewBinding(ContentBasedServicesCategoryAdapter.CategoryListVh target, View source) {
        this.target = target;

        target.contentBasedServicesList = Utils.castView(Utils.findRequiredView(source, R.id.content_based_services_list, "field 'contentBasedServicesList'"), R.id.content_based_services_list, "field 'contentBasedServicesList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContentBasedServicesCategoryAdapter.CategoryListVh target = this.target;
        // A repeated unbind throws here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentBasedServicesList = null;
    }
}
