/*
 * Fills the title view of a SuggestedProductsAdapter.ViewHolder and clears it on unbind. Views are
 * found with plain findViewById rather than a required lookup. So a row layout without the title
 * id leaves the field null instead of throwing, which lets one holder class serve both row
 * layouts.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class SuggestedProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SuggestedProductsAdapter.ViewHolder target;

    public SuggestedProductsAdapter$ViewHolder_ViewBinding(SuggestedProductsAdapter.ViewHolder target, View source) {
        this.target = target;
        // castView passes a null lookup result through as null, so the title field may be null for
        // the more-items row.
        target.titleTv = Utils.castView(source.findViewById(R.id.title_tv_shop_products_item_adapter), R.id.title_tv_shop_products_item_adapter, "field 'titleTv'", TextView.class);
        ImageView productIv = Utils.castView(source.findViewById(R.id.product_iv_shop_products_item_adapter), R.id.product_iv_shop_products_item_adapter, "field 'productIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        SuggestedProductsAdapter.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.titleTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
