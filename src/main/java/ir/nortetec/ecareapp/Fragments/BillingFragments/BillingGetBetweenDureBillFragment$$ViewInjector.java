/*
 * Binds BillingGetBetweenDureBillFragment's views from its layout: three list views for period,
 * cost and payment information, a web view, a bank spinner, a scroll view, the header title text
 * and the header layout. It also wires seven clickable views to the fragment's handlers, each
 * through a debouncing listener. The pay and print actions each have an image button and a
 * surrounding layout that call different handlers. inject must run before the fragment reads any
 * of these fields, and reset clears all eight of them.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class BillingGetBetweenDureBillFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.BillingFragments.BillingGetBetweenDureBillFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView converts each found view to the declared type of its field, and a view of
        // another type fails with the quoted description.
        view = finder.findRequiredView(source, R.id.list_between_dure_bill_period_info, "field 'list_between_dure_bill_period_info'");
        target.extraBillInfoListView = finder.castView(view, R.id.list_between_dure_bill_period_info, "field 'list_between_dure_bill_period_info'");
        // This description string is spelled differently from the id, but it only appears in the
        // error message when the id is missing.
        view = finder.findRequiredView(source, R.id.list_between_dure_bill_cost_info, "field 'list_between_dure_bill_costInfo'");
        target.billInfoListView = finder.castView(view, R.id.list_between_dure_bill_cost_info, "field 'list_between_dure_bill_costInfo'");
        view = finder.findRequiredView(source, R.id.list_between_dure_bill_payment_info, "field 'list_between_dure_bill_payment_info'");
        target.paymentInfoListView = finder.castView(view, R.id.list_between_dure_bill_payment_info, "field 'list_between_dure_bill_payment_info'");
        view = finder.findRequiredView(source, R.id.web_view_between_dure_bill, "field 'web_view_between_dure_bill'");
        target.webView = finder.castView(view, R.id.web_view_between_dure_bill, "field 'web_view_between_dure_bill'");
        view = finder.findRequiredView(source, R.id.spinner_between_dure_bill_bank, "field 'spinner_between_dure_bill_bank'");
        target.bankSpinner = finder.castView(view, R.id.spinner_between_dure_bill_bank, "field 'spinner_between_dure_bill_bank'");
        view = finder.findRequiredView(source, R.id.n_scroll_between_dure_bill, "field 'n_scroll_between_dure_bill'");
        target.contentScrollView = finder.castView(view, R.id.n_scroll_between_dure_bill, "field 'n_scroll_between_dure_bill'");
        view = finder.findRequiredView(source, R.id.text_sub_menu_header_billing_between_dure_bill, "field 'text_sub_menu_header_billing_between_dure_bill'");
        target.titleText = finder.castView(view, R.id.text_sub_menu_header_billing_between_dure_bill, "field 'text_sub_menu_header_billing_between_dure_bill'");
        view = finder.findRequiredView(source, R.id.r_layout_sub_menu_header_billing_between_dure_bill, "field 'r_layout_sub_menu_header_billing_between_dure_bill'");
        target.headerLayout = finder.castView(view, R.id.r_layout_sub_menu_header_billing_between_dure_bill, "field 'r_layout_sub_menu_header_billing_between_dure_bill'");
        // The floating action button goes to onBetweenDureBillClicked, and debouncing stops a fast
        // double tap from calling it twice.
        view = finder.findRequiredView(source, R.id.fab_between_dure_bill, "method 'fab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBetweenDureBillClicked();
            }
        });
        // The pay image button calls payBillSilently, while the pay layout around it calls
        // payBill, so the two ways of tapping pay reach different handlers.
        view = finder.findRequiredView(source, R.id.image_button_between_dure_bill_pay, "method 'btn_pay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payBillSilently();
            }
        });
        view = finder.findRequiredView(source, R.id.r_layout_between_dure_bill_pay, "method 'btn_rl_pay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payBill();
            }
        });
        // In the same way, the print image button calls exportPdf, while the print layout calls
        // exportPdfWithPermission.
        view = finder.findRequiredView(source, R.id.image_button_between_dure_bill_print, "method 'btn_print'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exportPdf();
            }
        });
        view = finder.findRequiredView(source, R.id.r_layout_between_dure_bill_print, "method 'btn_rl_print'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exportPdfWithPermission();
            }
        });
        // The code and detail buttons go to onCostCodeClicked and onMoreDetailClicked, and each id
        // must exist or injection fails.
        view = finder.findRequiredView(source, R.id.button_between_dure_bill_code, "method 'btn_showCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCostCodeClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.button_between_dure_bill_detail, "method 'btn_showDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreDetailClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        // All eight bound fields are cleared, while the seven click listeners stay attached to
        // their views.
        target.extraBillInfoListView = null;
        target.billInfoListView = null;
        target.paymentInfoListView = null;
        target.webView = null;
        target.bankSpinner = null;
        target.contentScrollView = null;
        target.titleText = null;
        target.headerLayout = null;
    }
}
