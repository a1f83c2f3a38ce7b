/*
 * Binds the views of an end-of-period bill screen to fields of the target fragment and wires its
 * tap handlers. inject looks up each required view by resource id in the source, casts it to the
 * field's type and stores it on the target. For each tappable view it then attaches a debouncing
 * click listener that forwards the tap to one method of the target. reset sets the view fields
 * back to null but leaves the listeners on the views. inject must finish before the target reads
 * any of these fields.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;

import butterknife.ButterKnife;

public class BillingGetEndDureBillFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.BillingFragments.BillingGetEndDureBillFragment>
 implements ButterKnife.Injector<T>
{

    /**
     * findRequiredView fails instead of returning null when an id is absent from the source, and
     * castView fails when the view has another type. The quoted description names the field or
     * method in that failure message. A layout change that drops or retypes any of these ids
     * therefore stops inject at that lookup.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) { target.progressView = ((com.github.ybq.android.spinkit.SpinKitView) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.progress_end_dure_bill, "field 'progress_end_dure_bill'"), ir.nortetec.ecareapp.R.id.progress_end_dure_bill, "field 'progress_end_dure_bill'"));
    target.scrollView = ((androidx.core.widget.NestedScrollView) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.n_scroll_end_dure_bill, "field 'n_scroll_end_dure_bill'"), ir.nortetec.ecareapp.R.id.n_scroll_end_dure_bill, "field 'n_scroll_end_dure_bill'"));
    target.previousBillList = ((ir.nortetec.ecareapp.Utils.ExpandableHeightListView) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.list_end_dure_bill_period_info, "field 'list_end_dure_bill_period_info'"), ir.nortetec.ecareapp.R.id.list_end_dure_bill_period_info, "field 'list_end_dure_bill_period_info'"));
    target.billInfoList = ((ir.nortetec.ecareapp.Utils.ExpandableHeightListView) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.list_end_dure_bill_cost_info, "field 'list_end_dure_bill_cost_info'"), ir.nortetec.ecareapp.R.id.list_end_dure_bill_cost_info, "field 'list_end_dure_bill_cost_info'"));
    target.paymentList = ((ir.nortetec.ecareapp.Utils.ExpandableHeightListView) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.list_end_dure_bill_payment_info, "field 'list_end_dure_bill_payment_info'"), ir.nortetec.ecareapp.R.id.list_end_dure_bill_payment_info, "field 'list_end_dure_bill_payment_info'"));
    target.webView = ((android.webkit.WebView) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.web_view_end_dure_bill, "field 'web_view_end_dure_bill'"), ir.nortetec.ecareapp.R.id.web_view_end_dure_bill, "field 'web_view_end_dure_bill'"));
    target.billsLayout = ((android.widget.RelativeLayout) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_end_dure_bill_bank_spinner, "field 'r_layout_end_dure_bill_bank_spinner'"), ir.nortetec.ecareapp.R.id.r_layout_end_dure_bill_bank_spinner, "field 'r_layout_end_dure_bill_bank_spinner'"));
    // This one lookup serves both the paymentLayout field and a click listener, so its description
    // names both. The view is kept in a local so the listener can be attached after the cast.
    View view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_end_dure_bill_pay, "field 'r_layout_end_dure_bill_pay' and method 'btn_pay'");
    target.paymentLayout = ((android.widget.RelativeLayout) finder.castView(view, ir.nortetec.ecareapp.R.id.r_layout_end_dure_bill_pay, "field 'r_layout_end_dure_bill_pay'"));
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first one. A rapid double tap on this layout therefore calls submitPendingPaymentRetry
    // only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
     @Override public void doClick(View p0) {

      target.submitPendingPaymentRetry(); } });
    target.bankSpinner = ((android.widget.Spinner) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.spinner_end_dure_bill_bank, "field 'spinner_end_dure_bill_bank'"), ir.nortetec.ecareapp.R.id.spinner_end_dure_bill_bank, "field 'spinner_end_dure_bill_bank'"));
    target.titleText = ((android.widget.TextView) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_sub_menu_header_end_dure_bill, "field 'text_sub_menu_header_end_dure_bill'"), ir.nortetec.ecareapp.R.id.text_sub_menu_header_end_dure_bill, "field 'text_sub_menu_header_end_dure_bill'"));
    target.footerText = ((android.widget.TextView) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.txt_billing_end_dure_description, "field 'txt_billing_end_dure_description'"), ir.nortetec.ecareapp.R.id.txt_billing_end_dure_description, "field 'txt_billing_end_dure_description'"));
    target.messageText = ((android.widget.TextView) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.tv_bill_status_end_dure_bill_payment_info, "field 'tv_bill_status_end_dure_bill_payment_info'"), ir.nortetec.ecareapp.R.id.tv_bill_status_end_dure_bill_payment_info, "field 'tv_bill_status_end_dure_bill_payment_info'"));
    target.menuLayout = ((android.widget.RelativeLayout) finder.castView(finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_sub_menu_header_end_dure_bill, "field 'r_layout_sub_menu_header_end_dure_bill'"), ir.nortetec.ecareapp.R.id.r_layout_sub_menu_header_end_dure_bill, "field 'r_layout_sub_menu_header_end_dure_bill'"));
    // The views from here on have no field on the target; view is reused only to attach listeners.
    // Their ids are still required, so each must exist in the layout even though the fragment
    // never stores it.
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.fab_end_dure_bill, "method 'fab'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
     @Override public void doClick(View p0) {

      target.onBillingTapped(); } });
    // This image button calls submitPendingPayment, while r_layout_end_dure_bill_pay above calls
    // submitPendingPaymentRetry. Which one runs depends on which view receives the tap.
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.image_button_end_dure_bill_pay, "method 'btn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
     @Override public void doClick(View p0) {

      target.submitPendingPayment(); } });
    // The previous-bill layout and the previous-bill image button below lead to two different
    // methods, onLastBillOpened and onLastBillTapped.
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_end_dure_bill_previouse_bill, "method 'rl_pre'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
     @Override public void doClick(View p0) {

      target.onLastBillOpened(); } });
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.image_button_end_dure_bill_get_previous_bill, "method 'btn_pre'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
     @Override public void doClick(View p0) {

      target.onLastBillTapped(); } });
    // Tapping the print layout calls savePdf on the target.
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_end_dure_bill_print, "method 'btn_rl_print'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
     @Override public void doClick(View p0) {

      target.savePdf(); } });
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.button_end_dure_bill_code, "method 'btn_showCode'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
     @Override public void doClick(View p0) {

      target.onCostCodeTapped(); } });
    // This is the last listener attached. The code and detail buttons each map to their own
    // method, onCostCodeTapped and onMoreDetailTapped.
    view = finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.button_end_dure_bill_detail, "method 'btn_showDetail'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
     @Override public void doClick(View p0) {

      target.onMoreDetailTapped(); } });
    }

    /**
     * Only the thirteen stored view fields are cleared. reset has no reference to the views
     * themselves, so the listeners set in inject stay attached to them.
     */
    @Override public void reset(T target) {

    target.progressView = null;
    target.scrollView = null;
    target.previousBillList = null;
    target.billInfoList = null;
    target.paymentList = null;
    target.webView = null;
    target.billsLayout = null;
    target.paymentLayout = null;
    target.bankSpinner = null;
    target.titleText = null;
    target.footerText = null;
    target.messageText = null;
    target.menuLayout = null;
    }
}
