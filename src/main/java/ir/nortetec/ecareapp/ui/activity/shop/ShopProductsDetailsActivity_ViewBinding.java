/*
 * Fills ShopProductsDetailsActivity's view fields from the layout under source and sends taps on
 * six views to the activity's onClick(View). Each clickable view is also kept in a field here so
 * that unbind can detach its listener. unbind then clears all eight view fields on the activity
 * and drops the target; calling it a second time throws.
 */
package ir.nortetec.ecareapp.ui.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ShopProductsDetailsActivity_ViewBinding implements Unbinder {
    public ShopProductsDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the left icon, more details text and
     * back arrow get no field on the activity, so these are their only references.
     */
    public View firstIndicatorView;
    public View secondIndicatorView;
    public View thirdIndicatorView;
    public View leftIconView;
    public View moreDetailsView;
    public View backView;

    public ShopProductsDetailsActivity_ViewBinding(final ShopProductsDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout and castView throws if the
        // view is not a ViewPager, so a layout change fails here, at bind time.
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager_shop_products_details_activity, "field 'viewPager'"), R.id.view_pager_shop_products_details_activity, "field 'viewPager'", ViewPager.class);
        // The three indicator dots are both fields of the activity and click targets, so one
        // lookup feeds the cast and the listener.
        view = Utils.findRequiredView(source, R.id.first_indicator_iv_shop_products_details_activity, "field 'firstIndicator' and method 'onClick'");
        target.firstIndicator = Utils.castView(view, R.id.first_indicator_iv_shop_products_details_activity, "field 'firstIndicator'", ImageView.class);
        firstIndicatorView = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // previous one, then hands the view to onClick, which picks the page by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.second_indicator_iv_shop_products_details_activity, "field 'secondIndicator' and method 'onClick'");
        target.secondIndicator = Utils.castView(view, R.id.second_indicator_iv_shop_products_details_activity, "field 'secondIndicator'", ImageView.class);
        secondIndicatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.third_indicator_iv_shop_products_details_activity, "field 'thirdIndicator' and method 'onClick'");
        target.thirdIndicator = Utils.castView(view, R.id.third_indicator_iv_shop_products_details_activity, "field 'thirdIndicator'", ImageView.class);
        thirdIndicatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleTv = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv_white_layout, "field 'titleTv'"), R.id.toolbar_title_tv_white_layout, "field 'titleTv'", TextView.class);
        target.moreInfoHtml = Utils.castView(Utils.findRequiredView(source, R.id.more_info_html_shop_products_details_activity, "field 'moreInfoHtml'"), R.id.more_info_html_shop_products_details_activity, "field 'moreInfoHtml'", TextView.class);
        target.summaryInfo = Utils.castView(Utils.findRequiredView(source, R.id.summary_info_tv_shop_products_details_activity, "field 'summaryInfo'"), R.id.summary_info_tv_shop_products_details_activity, "field 'summaryInfo'", TextView.class);
        // The scroll view is still required: a layout without a ScrollView under this id fails the
        // lookup or the cast.
        ScrollView scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scroll_view_shop_products_details_activity, "field 'scrollView'"), R.id.scroll_view_shop_products_details_activity, "field 'scrollView'", ScrollView.class);
        target.amountTv = Utils.castView(Utils.findRequiredView(source, R.id.amount_tv_shop_products_details_activity, "field 'amountTv'"), R.id.amount_tv_shop_products_details_activity, "field 'amountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.left_iv_shop_product_details_activity, "method 'onClick'");
        leftIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_details_tv_shop_product_details_activity, "method 'onClick'");
        moreDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back arrow uses the white toolbar's id, which onClick maps to onBackPressed.
        view = Utils.findRequiredView(source, R.id.back_iv_white_toolbar, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShopProductsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any later unbind fail the check above with
        // IllegalStateException.
        this.target = null;
        target.viewPager = null;
        target.firstIndicator = null;
        target.secondIndicator = null;
        target.thirdIndicator = null;
        target.titleTv = null;
        target.moreInfoHtml = null;
        target.summaryInfo = null;
        target.amountTv = null;

        // Removing the listeners drops the views' references to the listener objects and, through
        // them, to the activity.
        firstIndicatorView.setOnClickListener(null);
        firstIndicatorView = null;
        secondIndicatorView.setOnClickListener(null);
        secondIndicatorView = null;
        thirdIndicatorView.setOnClickListener(null);
        thirdIndicatorView = null;
        leftIconView.setOnClickListener(null);
        leftIconView = null;
        moreDetailsView.setOnClickListener(null);
        moreDetailsView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
