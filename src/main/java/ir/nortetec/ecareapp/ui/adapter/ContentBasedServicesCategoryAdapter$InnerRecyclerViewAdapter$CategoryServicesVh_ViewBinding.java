/*
 * Binds a service card's name text, cost text and thumbnail image into CategoryServicesVh by id.
 * Each view must be present and of its widget type, or the lookup fails with the field
 * description. unbind nulls all three so the holder no longer refers to the row's views. Clicks
 * are not wired here, because the inner adapter sets the card's listener on every bind.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ContentBasedServicesCategoryAdapter$InnerRecyclerViewAdapter$CategoryServicesVh_ViewBinding implements Unbinder {
    public ContentBasedServicesCategoryAdapter.InnerRecyclerViewAdapter.CategoryServicesVh target;

    public ContentBasedServicesCategoryAdapter$InnerRecyclerViewAdapter$CategoryServicesVh_ViewBinding(ContentBasedServicesCategoryAdapter.InnerRecyclerViewAdapter.CategoryServicesVh target, View source) {
        this.target = target;

        target.serviceName = Utils.castView(Utils.findRequiredView(source, R.id.service_name_tv, "field 'serviceName'"), R.id.service_name_tv, "field 'serviceName'", TextView.class);
        target.serviceCost = Utils.castView(Utils.findRequiredView(source, R.id.service_cost_tv, "field 'serviceCost'"), R.id.service_cost_tv, "field 'serviceCost'", TextView.class);
        target.serviceThumbnailIv = Utils.castView(Utils.findRequiredView(source, R.id.service_thumbnail_iv, "field 'serviceThumbnailIv'"), R.id.service_thumbnail_iv, "field 'serviceThumbnailIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        ContentBasedServicesCategoryAdapter.InnerRecyclerViewAdapter.CategoryServicesVh target = this.target;
        // The first unbind sets target to null, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serviceName = null;
        target.serviceCost = null;
        target.serviceThumbnailIv = null;
    }
}
