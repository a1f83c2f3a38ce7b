/*
 * Binds the progress spinner, the print status switch and its layout to the target fragment by
 * resource id. Taps on the floating button go to onFabClick through a debouncing listener. reset
 * nulls the three view fields, and the listener stays on its view.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;

import butterknife.ButterKnife;

public class BillingGetNoBillPrintStatusFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.BillingFragments.BillingGetNoBillPrintStatusFragment>
 implements ButterKnife.Injector<T>
{

    /**
     * If any of the four ids is missing from the layout, or holds a view of a different type,
     * inject stops at that lookup.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) { target.progressView = ((com.github.ybq.android.spinkit.SpinKitView) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.progress_get_no_bill_print_status, "field 'progress_get_no_bill_print_status'"), ir.nortetec.ecareapp.R.id.progress_get_no_bill_print_status, "field 'progress_get_no_bill_print_status'"));
    target.printStatusSwitch = ((androidx.appcompat.widget.SwitchCompat) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.switch_bill_print_status, "field 'switch_bill_print_status'"), ir.nortetec.ecareapp.R.id.switch_bill_print_status, "field 'switch_bill_print_status'"));
    target.switchLayout = ((android.widget.RelativeLayout) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_get_no_bill_print_status_switch, "field 'r_layout_get_no_bill_print_status_switch'"), ir.nortetec.ecareapp.R.id.r_layout_get_no_bill_print_status_switch, "field 'r_layout_get_no_bill_print_status_switch'"));
    // The button is looked up only to attach the listener and is not stored.
    View view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.fab_get_no_bill_print_status, "method 'fab'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
     @Override public void doClick(View p0) {

      target.onFabClick(); } });
    }

    @Override public void reset(T target) {

    target.progressView = null;
    target.printStatusSwitch = null;
    target.switchLayout = null;
    }
}
