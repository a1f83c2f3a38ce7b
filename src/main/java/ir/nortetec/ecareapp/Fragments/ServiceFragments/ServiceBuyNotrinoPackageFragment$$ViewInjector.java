/*
 * Binds the fragment's widget fields and two click handlers to views in an inflated layout,
 * looking each view up by resource id in the given source and casting it to the field's widget
 * type. inject fills six fields, ties the stop-renewal button to btn_stop and the floating button
 * to fab, and reset sets the six fields back to null. The fragment has to call inject on its
 * inflated root before it touches any of these fields.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServiceBuyNotrinoPackageFragment$$ViewInjector<T extends ServiceBuyNotrinoPackageFragment>
        implements ButterKnife.Injector<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout missing any of these ids fails here,
     * and the description string names the field or method that needed it, instead of leaving a
     * null field to fail later.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.spinnerCategory = ((Spinner) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.spinner_buy_notrino_package_category,
                        "field 'spinner_buy_notrino_package_category'"),
                R.id.spinner_buy_notrino_package_category,
                "field 'spinner_buy_notrino_package_category'"));
        target.progressView = ((SpinKitView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.progress_buy_notrino_package,
                        "field 'progress_buy_notrino_package'"),
                R.id.progress_buy_notrino_package,
                "field 'progress_buy_notrino_package'"));
        target.recyclerView = ((RecyclerView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.recycler_buy_notrino_package,
                        "field 'recycler_buy_notrino_package'"),
                R.id.recycler_buy_notrino_package,
                "field 'recycler_buy_notrino_package'"));
        // The stop button is kept in a local because it is used twice, as the stored field and as
        // the click source for btn_stop, so its description names both uses.
        View stopButtonView = (View) finder.findRequiredView(source,
                R.id.button_buy_notrino_package_stop_auto_renewal,
                "field 'button_buy_notrino_package_stop_auto_renewal' and method 'btn_stop'");
        target.stopRenewalButton = ((Button) finder.castView(stopButtonView,
                R.id.button_buy_notrino_package_stop_auto_renewal,
                "field 'button_buy_notrino_package_stop_auto_renewal'"));
        // A DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap does not call btn_stop twice.
        stopButtonView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.btn_stop();
            }
        });
        target.headerTextView = ((TextView) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.tv_submenu_header_buy_notrino_package,
                        "field 'tv_submenu_header_buy_notrino_package'"),
                R.id.tv_submenu_header_buy_notrino_package,
                "field 'tv_submenu_header_buy_notrino_package'"));
        target.headerLayout = ((RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source,
                        R.id.r_layout_sub_menu_header_buy_notrino_package,
                        "field 'r_layout_sub_menu_header_buy_notrino_package'"),
                R.id.r_layout_sub_menu_header_buy_notrino_package,
                "field 'r_layout_sub_menu_header_buy_notrino_package'"));
        ((View) finder.findRequiredView(source, R.id.fab_buy_notrino_package, "method 'fab'")).setOnClickListener(new DebouncingOnClickListener() {
            // The floating button only gets a click handler and is never stored in a field, so
            // reset has nothing to clear for it.
            public void doClick(View view) {
                target.fab();
            }
        });
    }

    /**
     * Only the six field references are cleared; the click listeners set in inject stay attached
     * to the views themselves.
     */
    public void reset(T target) {
        target.spinnerCategory = null;
        target.progressView = null;
        target.recyclerView = null;
        target.stopRenewalButton = null;
        target.headerTextView = null;
        target.headerLayout = null;
    }
}
