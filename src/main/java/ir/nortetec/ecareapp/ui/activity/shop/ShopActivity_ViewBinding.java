/*
 * Connects ShopActivity to its layout. The constructor looks up six required views under root,
 * casts them to their declared types and stores them in the activity's fields, then routes taps on
 * the buy-modem, back and buy-SIM views to ShopActivity.onClick. unbind reverses this by setting
 * the fields to null and detaching the three listeners. It works only once: it clears target
 * first, so a second call throws.
 */
package ir.nortetec.ecareapp.ui.activity.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ShopActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by the first unbind; its null state is how a repeated
     * unbind is detected.
     */
    public ShopActivity target;

    /**
     * Kept so unbind can remove the click listeners; the activity has no fields for these three
     * views.
     */
    public View buyModemView;
    public View backView;
    public View buySimView;

    public ShopActivity_ViewBinding(ShopActivity shopActivity, View root) {
        this.target = shopActivity;

        // findRequiredView fails with the given field description if the id is absent, and
        // castView fails if the view is not of the given class, so a layout mismatch shows up at
        // bind time.
        shopActivity.suggestedProductsRv = Utils.castView(Utils.findRequiredView(root, R.id.suggested_products_rv_shop_activity, "field 'suggestedProductsRv'"), R.id.suggested_products_rv_shop_activity, "field 'suggestedProductsRv'", RecyclerView.class);
        shopActivity.newProductsRv = Utils.castView(Utils.findRequiredView(root, R.id.new_products_rv_shop_activity, "field 'newProductsRv'"), R.id.new_products_rv_shop_activity, "field 'newProductsRv'", RecyclerView.class);
        shopActivity.viewPager = Utils.castView(Utils.findRequiredView(root, R.id.view_pager_shop_activity, "field 'viewPager'"), R.id.view_pager_shop_activity, "field 'viewPager'", ViewPager.class);
        shopActivity.title = Utils.castView(Utils.findRequiredView(root, R.id.toolbar_title_tv_white_layout, "field 'title'"), R.id.toolbar_title_tv_white_layout, "field 'title'", TextView.class);
        shopActivity.secondLoading = Utils.castView(Utils.findRequiredView(root, R.id.loading_second_shop_activity, "field 'secondLoading'"), R.id.loading_second_shop_activity, "field 'secondLoading'", SpinKitView.class);
        shopActivity.firstLoading = Utils.castView(Utils.findRequiredView(root, R.id.loading_first_shop_activity, "field 'firstLoading'"), R.id.loading_first_shop_activity, "field 'firstLoading'", SpinKitView.class);

        this.buyModemView = Utils.findRequiredView(root, R.id.buy_modem_btn_shop_activity, "method 'onClick'");
        // Debouncing listeners drop further taps until the main thread has processed the first
        // one, which keeps a double tap from starting two activities.
        this.buyModemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopActivity.onClick(v);
            }
        });

        this.backView = Utils.findRequiredView(root, R.id.back_iv_white_toolbar, "method 'onClick'");
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopActivity.onClick(v);

            }
        });

        this.buySimView = Utils.findRequiredView(root, R.id.buy_sim_btn_shop_activity, "method 'onClick'");
        this.buySimView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopActivity.onClick(v);

            }
        });

    }

    @Override
    public void unbind() {
        ShopActivity shopActivity = target;
        if (shopActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            shopActivity.suggestedProductsRv = null;
            shopActivity.newProductsRv = null;
            shopActivity.viewPager = null;
            shopActivity.title = null;
            shopActivity.secondLoading = null;
            shopActivity.firstLoading = null;
            // Each listener is detached before its reference is dropped, so the views no longer
            // hold the activity through the anonymous listener classes.
            this.buyModemView.setOnClickListener(null);
            this.buyModemView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.buySimView.setOnClickListener(null);
            this.buySimView = null;
        }
    }
}
