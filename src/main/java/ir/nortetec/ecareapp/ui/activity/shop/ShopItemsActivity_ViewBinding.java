/*
 * Binds the list, title and loading views of ShopItemsActivity from root, and routes taps on the
 * back view through a debouncing listener to its onClick. unbind sets those three fields to null
 * and removes the listener; it clears target first, so a second call throws IllegalStateException.
 */
package ir.nortetec.ecareapp.ui.activity.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ShopItemsActivity_ViewBinding implements Unbinder {

    public ShopItemsActivity target;

    public View backView;

    public ShopItemsActivity_ViewBinding(ShopItemsActivity shopItemsActivity, View root) {
        this.target = shopItemsActivity;

        // Each lookup throws if the id is missing or the view is not of the given class.
        shopItemsActivity.recyclerView = Utils.castView(Utils.findRequiredView(root, R.id.shop_items_rv_shop_items_activity, "field 'recyclerView'"), R.id.shop_items_rv_shop_items_activity, "field 'recyclerView'", RecyclerView.class);
        shopItemsActivity.titleTv = Utils.castView(Utils.findRequiredView(root, R.id.toolbar_title_tv_white_layout, "field 'titleTv'"), R.id.toolbar_title_tv_white_layout, "field 'titleTv'", TextView.class);
        shopItemsActivity.loading = Utils.castView(Utils.findRequiredView(root, R.id.loading_shop_items_activity, "field 'loading'"), R.id.loading_shop_items_activity, "field 'loading'", SpinKitView.class);

        this.backView = Utils.findRequiredView(root, R.id.back_iv_white_toolbar, "method 'onClick'");
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopItemsActivity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShopItemsActivity shopItemsActivity = target;
        if (shopItemsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            shopItemsActivity.recyclerView = null;
            shopItemsActivity.titleTv = null;
            shopItemsActivity.loading = null;

            // Removing the listener drops the view's reference to the activity, which the
            // anonymous listener class holds.
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
