package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.shop.RoutersAndModemsResult;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.adapter.shop_adapters.NewProductsAdapter.MoreProductsClickListener;
import ir.nortetec.ecareapp.ui.adapter.shop_adapters.NewProductsAdapter.ProductClickListener;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;

public class NewProductsAdapter extends RecyclerView.g_2 {

    public AclSelectionListener listener;
    public ArrayList<RoutersAndModemsResult.Result.Data> items;

    public NewProductsAdapter(AclSelectionListener listener, ArrayList<RoutersAndModemsResult.Result.Data> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int g() {
        // One extra row past the list: 3 products give 4 rows, an empty list gives only the extra
        // row.
        return items.size() + 1;
    }

    @Override
    public void n(RecyclerView.d0 viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // items is read only when holder.f is 1, the value i gives positions below items.size(),
        // so get(position) stays in range.
        if (holder.f == 1) {
            holder.titleTv.setText(items.get(position).getTitle());
            holder.a_4.setOnClickListener(new ProductClickListener(this, position));
        } else {
            holder.a_4.setOnClickListener(new MoreProductsClickListener(this));
        }
    }

    @Override
    public RecyclerView.d0 o(ViewGroup parent, int viewType) {
        // viewType 1 gets the product layout; every other value gets the more-items layout.
        if (viewType == 1) {
            return new ViewHolder(CommonUtils.inflate(parent, R.layout.shop_products_item_adadpter, parent, false));
        } else {
            return new ViewHolder(CommonUtils.inflate(parent, R.layout.shop_products_more_items, parent, false));
        }
    }

    // The trailing extra item is the "more products" entry
    @Override
    public int i(int position) {
        if (position == items.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    public class ViewHolder extends RecyclerView.d0 {
        @BindView(R.id.title_tv_shop_products_item_adapter)
        public TextView titleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.a(this, itemView);
        }
    }
}
