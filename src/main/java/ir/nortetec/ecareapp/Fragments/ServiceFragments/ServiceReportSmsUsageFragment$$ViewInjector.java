/*
 * Binds the views of the SMS usage report layout to fields of ServiceReportSmsUsageFragment,
 * attaches its floating action button's click handler, and clears those fields again on reset.
 * inject finds each view by resource id inside the given source, casts it to the field's type and
 * stores it on the target. reset sets the same seventeen fields back to null. inject must run
 * before the fragment reads any of these fields. The class sits in the fragment's package because
 * the fields it writes are package-private or protected.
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
 * T is bounded to the fragment type, so inject and reset can assign its fields directly with no
 * cast of the target.
 */
public class ServiceReportSmsUsageFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceReportSmsUsageFragment> implements ButterKnife.Injector<T> {

    /**
     * Each findRequiredView call searches source, which is the fragment's inflated root in
     * onCreateView. The quoted description is what the library reports when a required id is
     * missing, so a layout lacking any of these views fails during injection rather than later
     * through a null field.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pv_sms_usage_report, "field 'pv_sms_usage_report'");
        // castView checks the found view against the field's type, so a layout element of the
        // wrong class is reported against this field description.
        target.loadingView = (SpinKitView) finder.castView(view, R.id.pv_sms_usage_report, "field 'pv_sms_usage_report'");
        view = finder.findRequiredView(source, R.id.nsv_sms_usage_report, "field 'nsv_sms_usage_report'");
        target.scrollView = (NestedScrollView) finder.castView(view, R.id.nsv_sms_usage_report, "field 'nsv_sms_usage_report'");
        view = finder.findRequiredView(source, R.id.lay_sms_usage_report_content, "field 'lay_sms_usage_report_content'");
        target.contentLayout = (LinearLayout) finder.castView(view, R.id.lay_sms_usage_report_content, "field 'lay_sms_usage_report_content'");
        view = finder.findRequiredView(source, R.id.lay_item_sms, "field 'lay_item_sms'");
        target.smsItemLayout = (LinearLayout) finder.castView(view, R.id.lay_item_sms, "field 'lay_item_sms'");
        view = finder.findRequiredView(source, R.id.tv_submenu_header_sms_package_usage, "field 'tv_submenu_header_sms_package_usage'");
        target.submenuHeader = (TextView) finder.castView(view, R.id.tv_submenu_header_sms_package_usage, "field 'tv_submenu_header_sms_package_usage'");
        view = finder.findRequiredView(source, R.id.r_layout_sub_menu_header_sms_package_usage, "field 'r_layout_sub_menu_header_sms_package_usage'");
        target.subMenuHeaderLayout = (RelativeLayout) finder.castView(view, R.id.r_layout_sub_menu_header_sms_package_usage, "field 'r_layout_sub_menu_header_sms_package_usage'");
        view = finder.findRequiredView(source, R.id.donut_progress_sms_usage, "field 'donut_progress_sms_usage'");
        target.usageChart = (PieChart) finder.castView(view, R.id.donut_progress_sms_usage, "field 'donut_progress_sms_usage'");
        view = finder.findRequiredView(source, R.id.txt_sms_package_name, "field 'txt_sms_package_name'");
        target.packageNameText = (TextView) finder.castView(view, R.id.txt_sms_package_name, "field 'txt_sms_package_name'");
        view = finder.findRequiredView(source, R.id.txt_sms_package_total, "field 'txt_sms_package_total'");
        target.packageTotalText = (TextView) finder.castView(view, R.id.txt_sms_package_total, "field 'txt_sms_package_total'");
        view = finder.findRequiredView(source, R.id.txt_sms_package_remain, "field 'txt_sms_package_remain'");
        target.packageRemainText = (TextView) finder.castView(view, R.id.txt_sms_package_remain, "field 'txt_sms_package_remain'");
        view = finder.findRequiredView(source, R.id.txt_sms_package_last_update, "field 'txt_sms_package_last_update'");
        target.lastUpdateText = (TextView) finder.castView(view, R.id.txt_sms_package_last_update, "field 'txt_sms_package_last_update'");
        view = finder.findRequiredView(source, R.id.txt_package_mount, "field 'txt_package_mount'");
        target.packageMountText = (TextView) finder.castView(view, R.id.txt_package_mount, "field 'txt_package_mount'");
        view = finder.findRequiredView(source, R.id.txt_package_price, "field 'txt_package_price'");
        target.packagePriceText = (TextView) finder.castView(view, R.id.txt_package_price, "field 'txt_package_price'");
        view = finder.findRequiredView(source, R.id.txt_package_start_date, "field 'txt_package_start_date'");
        target.packageStartDateText = (TextView) finder.castView(view, R.id.txt_package_start_date, "field 'txt_package_start_date'");
        view = finder.findRequiredView(source, R.id.txt_remain_sms, "field 'txt_remain_sms'");
        target.remainSmsText = (TextView) finder.castView(view, R.id.txt_remain_sms, "field 'txt_remain_sms'");
        view = finder.findRequiredView(source, R.id.expandable_rv, "field 'expandable_rv'");
        target.packagesRecyclerView = (RecyclerView) finder.castView(view, R.id.expandable_rv, "field 'expandable_rv'");
        // The container is stored as a plain View with no castView step, since the fragment only
        // changes its visibility and posts work to it.
        view = finder.findRequiredView(source, R.id.container_sms_usage_report, "field 'topConstraintLayout'");
        target.topConstraintLayout = view;
        // The button is not kept in a field; only its click handler is attached.
        view = finder.findRequiredView(source, R.id.fab_sms_usage_report, "method 'fab'");
        // The debouncing listener filters rapid repeated taps, so they do not each reach
        // onFabClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // target comes from the final parameter, so this listener keeps a reference to the
                // fragment for as long as the button holds the listener.
                target.onFabClick();
            }
        });
    }

    /**
     * Drops every view reference that inject stored, so the fragment does not hold on to its old
     * view hierarchy. The button's click listener is not removed here, and any code that reads
     * these fields after reset sees null.
     */
    @Override public void reset(T target) {
        target.loadingView = null;
        target.scrollView = null;
        target.contentLayout = null;
        target.smsItemLayout = null;
        target.submenuHeader = null;
        target.subMenuHeaderLayout = null;
        target.usageChart = null;
        target.packageNameText = null;
        target.packageTotalText = null;
        target.packageRemainText = null;
        target.lastUpdateText = null;
        target.packageMountText = null;
        target.packagePriceText = null;
        target.packageStartDateText = null;
        target.remainSmsText = null;
        target.packagesRecyclerView = null;
        target.topConstraintLayout = null;
    }
}
