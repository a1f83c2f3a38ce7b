/*
 * Binds the data-package usage fragment's views to its fields and wires its refresh button, using
 * ButterKnife's finder against the inflated layout. The fragment calls inject once its layout
 * exists and before it touches any bound field. reset undoes the field binding by nulling every
 * field that inject set. Field names and resource ids must match the layout, or the lookup fails.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ServiceGetDataPackageUsageFragment$$ViewInjector<T extends ServiceGetDataPackageUsageFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup carries a description that names the field or method, so a missing
        // view is reported against what needed it.
        view = finder.findRequiredView(source, R.id.progress_get_data_package_usage, "field 'progress_get_data_package_usage'");
        target.progressBar = finder.castView(view, R.id.progress_get_data_package_usage, "field 'progress_get_data_package_usage'");
        view = finder.findRequiredView(source, R.id.r_layout_sub_menu_header_data_package_usage, "field 'r_layout_sub_menu_header_data_package_usage'");
        target.headerLayout = finder.castView(view, R.id.r_layout_sub_menu_header_data_package_usage, "field 'r_layout_sub_menu_header_data_package_usage'");
        view = finder.findRequiredView(source, R.id.n_scroll_get_data_package_usage, "field 'n_scroll_get_data_package_usage'");
        target.scrollView = finder.castView(view, R.id.n_scroll_get_data_package_usage, "field 'n_scroll_get_data_package_usage'");
        view = finder.findRequiredView(source, R.id.tv_submenu_header_data_package_usage, "field 'tv_submenu_header_data_package_usage'");
        target.headerText = finder.castView(view, R.id.tv_submenu_header_data_package_usage, "field 'tv_submenu_header_data_package_usage'");
        view = finder.findRequiredView(source, R.id.expandable_rv, "field 'expandable_rv'");
        target.recyclerView = finder.castView(view, R.id.expandable_rv, "field 'expandable_rv'");
        view = finder.findRequiredView(source, R.id.donut_progress_internet_usage, "field 'donut_progress_internet_usage'");
        target.pieChart = finder.castView(view, R.id.donut_progress_internet_usage, "field 'donut_progress_internet_usage'");
        // The chart container is kept as a plain View, so it is assigned without the castView step
        // the typed fields go through.
        view = finder.findRequiredView(source, R.id.container_internet_usage_report, "field 'container_internet_usage_report'");
        target.chartContainer = view;
        view = finder.findRequiredView(source, R.id.txt_sms_package_name, "field 'txt_sms_package_name'");
        target.smsPackageName = finder.castView(view, R.id.txt_sms_package_name, "field 'txt_sms_package_name'");
        view = finder.findRequiredView(source, R.id.txt_sms_package_total, "field 'txt_sms_package_total'");
        target.smsPackageTotal = finder.castView(view, R.id.txt_sms_package_total, "field 'txt_sms_package_total'");
        view = finder.findRequiredView(source, R.id.txt_sms_package_remain, "field 'txt_sms_package_remain'");
        target.smsPackageRemain = finder.castView(view, R.id.txt_sms_package_remain, "field 'txt_sms_package_remain'");
        // The floating button binds to no field; it only gets a listener, which is why reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.fab_get_data_package_usage, "method 'fab'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clicked
                    ) {
                        target.reloadData();
                    }
                }
        );
    }

    /**
     * Only the bound fields are cleared here; the click listener set on the button stays attached
     * to that view.
     */
    @Override
    public void reset(T target) {
        target.progressBar = null;
        target.headerLayout = null;
        target.scrollView = null;
        target.headerText = null;
        target.recyclerView = null;
        target.pieChart = null;
        target.chartContainer = null;
        target.smsPackageName = null;
        target.smsPackageTotal = null;
        target.smsPackageRemain = null;
    }
}
