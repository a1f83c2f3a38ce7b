/*
 * Connects the billing fragment's layout to its code. inject looks up nine views in the source by
 * resource id, casts each to the type of the matching field on the target and stores it there. It
 * then wires seven more views so that a click on each calls one fragment handler. A missing view
 * or a wrong type stops injection with an error that quotes the text passed with that lookup.
 * reset undoes only the field half, nulling the nine references; the click listeners stay attached
 * to the views themselves.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

/**
 * Implements the library's injector contract for the fragment type or any subclass of it, so one
 * set of bindings serves all of them.
 */
public class BillingGetBetweenDureBillMainPageFragment$$ViewInjector<T extends BillingGetBetweenDureBillMainPageFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup: each pair of lines below finds a view
        // by id, then casts it into a field.
        View view;
        // findRequiredView raises an error instead of returning null, so every field assigned here
        // is non-null once inject returns; the quoted text only feeds that error message.
        view = finder.findRequiredView(source, R.id.r_layout_sub_menu_header_between_dure_bill_main_page, "field 'r_layout_subMenu_header_between_dure_bill'");
        // The cast type is inferred from the declared type of backLayout, so a layout whose view
        // has a different class fails here with an error that names this field.
        target.backLayout = finder.castView(view, R.id.r_layout_sub_menu_header_between_dure_bill_main_page, "field 'r_layout_subMenu_header_between_dure_bill'");
        view = finder.findRequiredView(source, R.id.progress_between_dure_bill_main_page, "field 'progress_between_dure_bill_main_page'");
        target.progressView = finder.castView(view, R.id.progress_between_dure_bill_main_page, "field 'progress_between_dure_bill_main_page'");
        view = finder.findRequiredView(source, R.id.list_between_dure_bill_main_page_period_info, "field 'list_between_dure_bill_main_page_period_info'");
        target.periodListView = finder.castView(view, R.id.list_between_dure_bill_main_page_period_info, "field 'list_between_dure_bill_main_page_period_info'");
        view = finder.findRequiredView(source, R.id.list_between_dure_bill_main_page_cost_info, "field 'list_between_dure_bill_main_page_cost_info'");
        target.billInfoListView = finder.castView(view, R.id.list_between_dure_bill_main_page_cost_info, "field 'list_between_dure_bill_main_page_cost_info'");
        view = finder.findRequiredView(source, R.id.list_between_dure_bill_main_page_payment_info, "field 'list_between_dure_bill_main_page_payment_info'");
        target.summaryListView = finder.castView(view, R.id.list_between_dure_bill_main_page_payment_info, "field 'list_between_dure_bill_main_page_payment_info'");
        view = finder.findRequiredView(source, R.id.l_layout_between_dure_bill_content, "field 'l_layout_between_dure_bill_content'");
        target.infoLayout = finder.castView(view, R.id.l_layout_between_dure_bill_content, "field 'l_layout_between_dure_bill_content'");
        view = finder.findRequiredView(source, R.id.web_view_between_dure_bill_main_page, "field 'web_view_between_dure_bill_main_page'");
        target.webView = finder.castView(view, R.id.web_view_between_dure_bill_main_page, "field 'web_view_between_dure_bill_main_page'");
        view = finder.findRequiredView(source, R.id.spinner_between_dure_bill_ex_bank, "field 'spinner_between_dure_bill_ex_bank'");
        target.bankSpinner = finder.castView(view, R.id.spinner_between_dure_bill_ex_bank, "field 'spinner_between_dure_bill_ex_bank'");
        view = finder.findRequiredView(source, R.id.tv_submenu_header_between_dure_bill_main_page, "field 'tv_submenu_header_between_dure_bill_main_page'");
        target.titleText = finder.castView(view, R.id.tv_submenu_header_between_dure_bill_main_page, "field 'tv_submenu_header_between_dure_bill_main_page'");
        // From here on the views are not stored in fields. Each one gets a
        // DebouncingOnClickListener, so a quick double tap does not run the same handler twice in
        // a row.
        view = finder.findRequiredView(source, R.id.fab_between_dure_bill_main_page, "method 'fab'");
        // target is final so the anonymous listener can capture it, and the listener keeps the
        // fragment reachable for as long as the view holds it.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        ((BillingGetBetweenDureBillMainPageFragment) target).addToFavorites();
                    }
                });
        // The pay image button and the pay row are separate views with separate handlers,
        // onPayClick and onPayBillClick, so each can behave differently.
        view = finder.findRequiredView(source, R.id.image_button_between_dure_bill_main_page_pay, "method 'btn_pay'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        ((BillingGetBetweenDureBillMainPageFragment) target).onPayClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.r_layout_between_dure_bill_main_page_pay, "method 'r_l'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        ((BillingGetBetweenDureBillMainPageFragment) target).onPayBillClick();
                    }
                });
        // Print follows the same pattern as pay: the image button calls onPdfClick, and the row
        // below calls onPdfExportClick.
        view = finder.findRequiredView(source, R.id.image_button_between_dure_bill_main_page_print, "method 'btn_print'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        ((BillingGetBetweenDureBillMainPageFragment) target).onPdfClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.r_layout_between_dure_bill_main_page_print, "method 'btn_rl'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        ((BillingGetBetweenDureBillMainPageFragment) target).onPdfExportClick();
                    }
                });
        // The code and detail buttons each call their own handler, onCostCodeClick and
        // onBillDetailClick respectively.
        view = finder.findRequiredView(source, R.id.button_between_dure_bill_main_page_code, "method 'btn_showCode'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        ((BillingGetBetweenDureBillMainPageFragment) target).onCostCodeClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.button_between_dure_bill_main_page_detail, "method 'btn_showDetail'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        ((BillingGetBetweenDureBillMainPageFragment) target).onBillDetailClick();
                    }
                });
    }

    /**
     * Clears the nine view fields so the fragment drops its view references when its hierarchy
     * goes away; listeners are untouched, and a later inject binds everything again.
     */
    @Override public void reset(T target) {
        target.backLayout = null;
        target.progressView = null;
        target.periodListView = null;
        target.billInfoListView = null;
        target.summaryListView = null;
        target.infoLayout = null;
        target.webView = null;
        target.bankSpinner = null;
        target.titleText = null;
    }
}
