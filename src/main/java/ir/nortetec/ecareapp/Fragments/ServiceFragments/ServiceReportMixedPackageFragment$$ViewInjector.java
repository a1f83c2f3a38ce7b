/*
 * Binds the views of an inflated ServiceReportMixedPackageFragment layout to the fragment's fields
 * and connects its floating button to onReportClick. inject is given the root view as source. For
 * each id it asks the Finder for a required view, then casts that view to the field's type. A
 * missing or mistyped id fails at that point, and the string argument names the field or method in
 * the error. reset sets the same twelve fields back to null, so any field added to inject needs a
 * matching line there.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * Generic over the fragment type, so subclasses of ServiceReportMixedPackageFragment get the same
 * bindings. The fields are assigned directly from this class, so they must stay non-private and in
 * this package.
 */
public class ServiceReportMixedPackageFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceReportMixedPackageFragment> implements ButterKnife.Injector<T> {
    /**
     * Each pair of lines looks up one id and stores it. The local view is reused for each lookup
     * and is never kept.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pv_report_mixed_package, "field 'pv_report_mixed_package'");
        target.loadingView = (SpinKitView) finder.castView(view, R.id.pv_report_mixed_package, "field 'pv_report_mixed_package'");
        view = finder.findRequiredView(source, R.id.nsv_report_mixed_package, "field 'nsv_report_mixed_package'");
        target.contentScroll = (NestedScrollView) finder.castView(view, R.id.nsv_report_mixed_package, "field 'nsv_report_mixed_package'");
        view = finder.findRequiredView(source, R.id.container_report_mixed_package, "field 'container_report_mixed_package'");
        target.pagerContainer = (PagerContainer) finder.castView(view, R.id.container_report_mixed_package, "field 'container_report_mixed_package'");
        view = finder.findRequiredView(source, R.id.txt_mixed_package_content_init_mount, "field 'txt_mixed_package_content_init_mount'");
        target.initMountText = (TextView) finder.castView(view, R.id.txt_mixed_package_content_init_mount, "field 'txt_mixed_package_content_init_mount'");
        view = finder.findRequiredView(source, R.id.txt_mixed_package_content_start_date, "field 'txt_mixed_package_content_start_date'");
        target.startDateText = (TextView) finder.castView(view, R.id.txt_mixed_package_content_start_date, "field 'txt_mixed_package_content_start_date'");
        view = finder.findRequiredView(source, R.id.txt_mixed_package_content_start_time, "field 'txt_mixed_package_content_start_time'");
        target.startTimeText = (TextView) finder.castView(view, R.id.txt_mixed_package_content_start_time, "field 'txt_mixed_package_content_start_time'");
        view = finder.findRequiredView(source, R.id.txt_mixed_package_content_end_date, "field 'txt_mixed_package_content_end_date'");
        target.endDateText = (TextView) finder.castView(view, R.id.txt_mixed_package_content_end_date, "field 'txt_mixed_package_content_end_date'");
        view = finder.findRequiredView(source, R.id.txt_mixed_package_content_end_time, "field 'txt_mixed_package_content_end_time'");
        target.endTimeText = (TextView) finder.castView(view, R.id.txt_mixed_package_content_end_time, "field 'txt_mixed_package_content_end_time'");
        view = finder.findRequiredView(source, R.id.txt_mixed_package_content_remain_day, "field 'txt_mixed_package_content_remain_day'");
        target.remainDayText = (TextView) finder.castView(view, R.id.txt_mixed_package_content_remain_day, "field 'txt_mixed_package_content_remain_day'");
        view = finder.findRequiredView(source, R.id.lay_report_mixed_package_no_data, "field 'lay_report_mixed_package_no_data'");
        target.noDataLayout = (RelativeLayout) finder.castView(view, R.id.lay_report_mixed_package_no_data, "field 'lay_report_mixed_package_no_data'");
        view = finder.findRequiredView(source, R.id.lay_report_mixed_package_content, "field 'lay_report_mixed_package_content'");
        target.contentLayout = (LinearLayout) finder.castView(view, R.id.lay_report_mixed_package_content, "field 'lay_report_mixed_package_content'");
        view = finder.findRequiredView(source, R.id.txt_report_mixed_package_no_data_content, "field 'txt_report_mixed_package_no_data_content'");
        target.noDataText = (TextView) finder.castView(view, R.id.txt_report_mixed_package_no_data_content, "field 'txt_report_mixed_package_no_data_content'");
        // The button is not stored in a field. Only its click is bound, so reset has nothing to
        // clear for it and the listener stays on the view.
        view = finder.findRequiredView(source, R.id.fab_report_mixed_package, "method 'fab'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
        // current one, so a quick double tap calls onReportClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onReportClick();
            }
        });
    }

    /**
     * After this runs, fragment code that touches these fields before the next inject would throw
     * a NullPointerException. The click listener set in inject is not removed here.
     */
    @Override public void reset(T target) {
        target.loadingView = null;
        target.contentScroll = null;
        target.pagerContainer = null;
        target.initMountText = null;
        target.startDateText = null;
        target.startTimeText = null;
        target.endDateText = null;
        target.endTimeText = null;
        target.remainDayText = null;
        target.noDataLayout = null;
        target.contentLayout = null;
        target.noDataText = null;
    }
}
