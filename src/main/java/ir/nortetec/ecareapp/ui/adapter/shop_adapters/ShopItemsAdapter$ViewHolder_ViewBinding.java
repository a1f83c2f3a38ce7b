/*
 * Wires the five views of one shop row into a ShopItemsAdapter.ViewHolder and later releases them.
 * The constructor looks up each view by id in the row's root and writes it into the holder's
 * public fields. unbind drops the holder reference and nulls those fields, so it succeeds once per
 * binding object.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ShopItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It becomes null after unbind, which is how a second unbind is detected.
     */
    public ShopItemsAdapter.ViewHolder target;

    public ShopItemsAdapter$ViewHolder_ViewBinding(ShopItemsAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup throws an exception naming the quoted field if the id is missing from the
        // inflated layout or the view has another class.
        viewHolder.titleTv = Utils.castView(Utils.findRequiredView(view, R.id.title_tv_first_shop_products_item_adapter, "field 'titleTv'"), R.id.title_tv_first_shop_products_item_adapter, "field 'titleTv'", TextView.class);
        viewHolder.titleTvSecond = Utils.castView(Utils.findRequiredView(view, R.id.title_tv_second_shop_products_item_adapter, "field 'titleTvSecond'"), R.id.title_tv_second_shop_products_item_adapter, "field 'titleTvSecond'", TextView.class);
        viewHolder.firstItem = Utils.castView(Utils.findRequiredView(view, R.id.first_item_shop_item_adapter, "field 'firstItem'"), R.id.first_item_shop_item_adapter, "field 'firstItem'", MaterialCardView.class);
        // The filler view is stored as a plain View, so no cast step is applied.
        viewHolder.view = Utils.findRequiredView(view, R.id.view_shop_items_adapter, "field 'view'");
        viewHolder.secondItem = Utils.castView(Utils.findRequiredView(view, R.id.second_item_shop_items_adapter, "field 'secondItem'"), R.id.second_item_shop_items_adapter, "field 'secondItem'", MaterialCardView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ShopItemsAdapter.ViewHolder viewHolder = this.target;
        // A null target means unbind already ran, so a second call ends in the exception below.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.titleTv = null;
            viewHolder.titleTvSecond = null;
            viewHolder.firstItem = null;
            viewHolder.view = null;
            viewHolder.secondItem = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
