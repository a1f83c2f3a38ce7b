/*
 * Drives a two-level service browser. contentItems is one flat list in which each entry is either
 * a header (view type 0) or a service list row (view type 1), and the outer adapter picks the
 * holder and layout from that flag. Each list row gets a new InnerRecyclerViewAdapter over its
 * entry's services and passes on the same callback, so both levels report through one
 * ItemCallback. The context given to the constructor goes down to the inner adapters, which use it
 * for price formatting and image loading.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.nortetec.ecareapp.ui.listener.ItemCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ContentBasedServiceList;
import ir.nortetec.ecareapp.data.model.operator_service.TopVasListResult;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * Vertical list that mixes category header rows with rows holding a horizontal list of that
 * category's services. A header's "more" reaches callback as its index into contentItems, a
 * service tap as the tapped service.
 */
public class ContentBasedServicesCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only by the inner adapters; the outer rows are inflated with the parent's own context.
     */
    public Context context;
    /**
     * Its order is the row order, and header rows and list rows share one index space.
     */
    public ArrayList<ContentBasedServiceList> contentItems;
    public ItemCallback callback;

    public ContentBasedServicesCategoryAdapter(ItemCallback callback, ArrayList<ContentBasedServiceList> contentItems, Context context) {
        this.contentItems = contentItems;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return contentItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (contentItems.get(position).isHeader())
            return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            CategoryHeaderVh vh = (CategoryHeaderVh) holder;
            vh.categoryTitle.setText(contentItems.get(position).getCategoryName());
            if (contentItems.get(position).isShowMore())
                vh.showMoreServices.setVisibility(View.VISIBLE);
            else
                vh.showMoreServices.setVisibility(View.GONE);
            // The lambda captures the position at bind time. If the third entry is a header, its
            // "more" tap sends 2, an index counted over headers and list rows together.
            vh.showMoreServices.setOnClickListener(view -> callback.onItemClick(position));
        } else {
            CategoryListVh vh = (CategoryListVh) holder;
            // reverseLayout true puts services[0] at the end edge, so in a left-to-right layout
            // the row starts from the right.
            vh.contentBasedServicesList.setLayoutManager(new LinearLayoutManager(vh.contentBasedServicesList.getContext(), RecyclerView.HORIZONTAL, true));
            // The layout manager and adapter are rebuilt on each bind, so a recycled row shows the
            // current entry's services and not those of its last use.
            vh.contentBasedServicesList.setAdapter(new InnerRecyclerViewAdapter(context, contentItems.get(position).getServices(), callback));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the list layout, which matches getItemViewType returning only
        // 0 or 1.
        if (viewType == 0)
            return new CategoryHeaderVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_category_header, parent, false));
        else
            return new CategoryListVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_based_service_list, parent, false));
    }

    /**
     * Static, because it uses nothing from the adapter instance.
     */
    public static class CategoryHeaderVh extends RecyclerView.ViewHolder {
        @BindView(R.id.category_title_tv)
        public TextView categoryTitle;
        @BindView(R.id.show_more_services_rel)
        public RelativeLayout showMoreServices;

        public CategoryHeaderVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class CategoryListVh extends RecyclerView.ViewHolder {
        @BindView(R.id.content_based_services_list)
        public RecyclerView contentBasedServicesList;

        public CategoryListVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows one category's services; a tap hands the service to the callback.
     */
    public static class InnerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Taken from a ContentBasedServiceList entry and kept by reference, so getItemCount
         * follows that list's current size.
         */
        public ArrayList<TopVasListResult.ResultBean.DataBean> services;
        public Context context;
        public ItemCallback callback;

        public InnerRecyclerViewAdapter(Context c, ArrayList<TopVasListResult.ResultBean.DataBean> services, ItemCallback callback) {
            this.services = services;
            this.context = c;
            this.callback = callback;
        }

        @Override
        public int getItemCount() {
            return services.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CategoryServicesVh vh = (CategoryServicesVh) holder;
            vh.serviceName.setText(services.get(position).getServiceName());
            // The context passed down from the outer adapter is needed by AppUtils.formatPrice and
            // by ImageLoader on the next line.
            vh.serviceCost.setText(AppUtils.formatPrice(context, services.get(position).getPrice()));
            ImageLoader.loadUrl(context, services.get(position).getImageUrl(), vh.serviceThumbnailIv);
            // A header hands the callback its int index, while this hands the tapped service
            // object, so onItemClick receives both kinds.
            vh.itemView.setOnClickListener(v -> callback.onItemClick(services.get(position)));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every service card uses one layout, so viewType is ignored.
            return new CategoryServicesVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_based_service, parent, false));
        }

        public static class CategoryServicesVh extends RecyclerView.ViewHolder {
            @BindView(R.id.service_name_tv)
            public TextView serviceName;

            @BindView(R.id.service_cost_tv)
            public TextView serviceCost;
            @BindView(R.id.service_thumbnail_iv)
            public ImageView serviceThumbnailIv;

            public CategoryServicesVh(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
