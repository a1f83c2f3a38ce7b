/*
 * Binds the fragment's view fields to views looked up by id in the given source, and wires the
 * floating button's click to the fragment; reset later clears those fields. inject finds each view
 * with findRequiredView, casts it with castView to the field's type and stores it on the target,
 * so every id must exist in the inflated layout. The fragment calls inject in onCreateView right
 * after inflating, before it touches any of these fields. reset sets the same seventeen fields
 * back to null.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.PieChart;
import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

/**
 * T is bounded by the fragment type, so the same injector also binds subclasses of the fragment.
 */
public class ServiceReportCallUsageFragment$$ViewInjector<T extends ServiceReportCallUsageFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is required, so a view missing from the source stops binding with an error
     * rather than leaving a null field.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted text names the binding in the error raised when the id is absent or the view
        // has the wrong type.
        target.loadingView = (SpinKitView) finder.castView(finder.findRequiredView(source, R.id.pv_call_usage, "field 'pv_call_usage'"), R.id.pv_call_usage, "field 'pv_call_usage'");
        target.scrollView = (NestedScrollView) finder.castView(finder.findRequiredView(source, R.id.nsv_call_usage, "field 'nsv_call_usage'"), R.id.nsv_call_usage, "field 'nsv_call_usage'");
        target.contentLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.lay_call_usage_content, "field 'lay_call_usage_content'"), R.id.lay_call_usage_content, "field 'lay_call_usage_content'");
        target.itemCallLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.lay_item_call, "field 'lay_item_call'"), R.id.lay_item_call, "field 'lay_item_call'");
        target.subMenuHeaderText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_submenu_header_call_package_usage, "field 'tv_submenu_header_call_package_usage'"), R.id.tv_submenu_header_call_package_usage, "field 'tv_submenu_header_call_package_usage'");
        target.subMenuHeaderLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.r_layout_sub_menu_header_call_package_usage, "field 'r_layout_sub_menu_header_call_package_usage'"), R.id.r_layout_sub_menu_header_call_package_usage, "field 'r_layout_sub_menu_header_call_package_usage'");
        target.usageChart = (PieChart) finder.castView(finder.findRequiredView(source, R.id.donut_progress_call_usage, "field 'donut_progress_call_usage'"), R.id.donut_progress_call_usage, "field 'donut_progress_call_usage'");
        target.packageNameText = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_conversation_package_name, "field 'txt_conversation_package_name'"), R.id.txt_conversation_package_name, "field 'txt_conversation_package_name'");
        target.packageTotalText = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_conversation_package_total, "field 'txt_conversation_package_total'"), R.id.txt_conversation_package_total, "field 'txt_conversation_package_total'");
        target.packageRemainText = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_conversation_package_remain, "field 'txt_conversation_package_remain'"), R.id.txt_conversation_package_remain, "field 'txt_conversation_package_remain'");
        target.lastUpdateText = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_conversation_package_last_update, "field 'txt_conversation_package_last_update'"), R.id.txt_conversation_package_last_update, "field 'txt_conversation_package_last_update'");
        // These four views sit in the usage summary under the chart.
        target.mountText = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_package_mount, "field 'txt_package_mount'"), R.id.txt_package_mount, "field 'txt_package_mount'");
        target.priceText = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_package_price, "field 'txt_package_price'"), R.id.txt_package_price, "field 'txt_package_price'");
        target.startDateText = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_package_start_date, "field 'txt_package_start_date'"), R.id.txt_package_start_date, "field 'txt_package_start_date'");
        target.entireRemainText = (TextView) finder.castView(finder.findRequiredView(source, R.id.txt_entire_remain_conversation, "field 'txt_entire_remain_conversation'"), R.id.txt_entire_remain_conversation, "field 'txt_entire_remain_conversation'");
        target.packagesRecycler = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.expandable_rv, "field 'expandable_rv'"), R.id.expandable_rv, "field 'expandable_rv'");
        // topLayout is declared as a plain View, so it needs no castView check.
        target.topLayout = (View) finder.findRequiredView(source, R.id.topConstraintLayout, "field 'topConstraintLayout'");
        // The button is not kept in a field; it is looked up only to attach the click listener,
        // and "method 'fab'" names this binding in the error if the id is missing.
        view = (View) finder.findRequiredView(source, R.id.fab_call_usage, "method 'fab'");
        // DebouncingOnClickListener filters out rapid repeated taps, so a burst of clicks runs
        // onFabClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFabClick();
            }
        });
    }

    /**
     * Nulls exactly the fields that inject set, so the fragment holds no references to these views
     * after reset; the click listener stays attached to the button view itself.
     */
    @Override
    public void reset(T target) {
        target.loadingView = null;
        target.scrollView = null;
        target.contentLayout = null;
        target.itemCallLayout = null;
        target.subMenuHeaderText = null;
        target.subMenuHeaderLayout = null;
        target.usageChart = null;
        target.packageNameText = null;
        target.packageTotalText = null;
        target.packageRemainText = null;
        target.lastUpdateText = null;
        target.mountText = null;
        target.priceText = null;
        target.startDateText = null;
        target.entireRemainText = null;
        target.packagesRecycler = null;
        target.topLayout = null;
    }
}
