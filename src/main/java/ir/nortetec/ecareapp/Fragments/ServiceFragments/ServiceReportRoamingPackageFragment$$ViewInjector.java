/*
 * Binds the roaming package report fragment's view fields to their layout views and wires its
 * floating action button to the fragment's click handler. inject and reset act as a pair: inject
 * fills seven target fields and installs the button listener, and reset clears those same seven
 * fields.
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

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServiceReportRoamingPackageFragment$$ViewInjector<T extends ServiceReportRoamingPackageFragment>
        implements ButterKnife.Injector<T> {
    /**
     * Each field is resolved in two steps: findRequiredView looks the id up in source and fails
     * with the quoted field description if it is absent, then castView casts it to the field's
     * type. One missing id therefore stops injection at that field.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.spinner =
                (SpinKitView) finder.castView(
                        (View) finder.findRequiredView(source, R.id.pv_report_roaming_package,
                                "field 'pv_report_roaming_package'"), R.id.pv_report_roaming_package,
                        "field 'pv_report_roaming_package'");
        target.contentScrollView =
                (NestedScrollView) finder.castView(
                        (View) finder.findRequiredView(source, R.id.nsv_report_roaming_package,
                                "field 'nsv_report_roaming_package'"), R.id.nsv_report_roaming_package,
                        "field 'nsv_report_roaming_package'");
        target.noteText =
                (TextView) finder.castView(
                        (View) finder.findRequiredView(source, R.id.txt_report_roaming_package_note,
                                "field 'txt_report_roaming_package_note'"), R.id.txt_report_roaming_package_note
                        , "field 'txt_report_roaming_package_note'");
        target.packageRecyclerView =
                (RecyclerView) finder.castView(
                        (View) finder.findRequiredView(source, R.id.rv_report_roaming_package,
                                "field 'rv_report_roaming_package'"), R.id.rv_report_roaming_package,
                        "field 'rv_report_roaming_package'");
        target.contentLayout =
                (LinearLayout) finder.castView(
                        (View) finder.findRequiredView(source, R.id.report_roaming_package_content_ll,
                                "field 'report_roaming_package_content_ll'"), R.id.report_roaming_package_content_ll,
                        "field 'report_roaming_package_content_ll'");
        // The header layout and text take ids from a submenu header shared with the data package
        // usage screen, so the fragment's layout must include that header.
        target.headerLayout =
                (RelativeLayout) finder.castView(
                        (View) finder.findRequiredView(source,
                                R.id.r_layout_sub_menu_header_data_package_usage,
                                "field 'r_layout_sub_menu_header_data_package_usage'"),
                        R.id.r_layout_sub_menu_header_data_package_usage,
                        "field 'r_layout_sub_menu_header_data_package_usage'");
        target.headerText =
                (TextView) finder.castView(
                        (View) finder.findRequiredView(source, R.id.tv_submenu_header_data_package_usage,
                                "field 'tv_submenu_header_data_package_usage'"),
                        R.id.tv_submenu_header_data_package_usage,
                        "field 'tv_submenu_header_data_package_usage'");
        ((View) finder.findRequiredView(source, R.id.fab_report_roaming_package, "method 'fab'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // ButterKnife's DebouncingOnClickListener drops a click that arrives before
                    // the previous one has been handled. Each accepted click on the button calls
                    // the fragment's onFabClick.
                    @Override
                    public void doClick(View view) {
                        target.onFabClick();
                    }
                });
    }

    /**
     * Clears the same seven fields that inject set, so the fragment stops referencing the inflated
     * views. The listener on the button is left in place.
     */
    public void reset(T target) {
        target.spinner = null;
        target.contentScrollView = null;
        target.noteText = null;
        target.packageRecyclerView = null;
        target.contentLayout = null;
        target.headerLayout = null;
        target.headerText = null;
    }
}
