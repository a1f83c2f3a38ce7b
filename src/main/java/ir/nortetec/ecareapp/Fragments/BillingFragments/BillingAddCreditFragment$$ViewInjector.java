/*
 * Binds the fragment's layout views to its fields and wires four click handlers to its methods,
 * and clears those fields again on reset. inject looks up each id in the given source through the
 * Finder, casts the view to the field's type and assigns it to the target. Each listener forwards
 * its tap to a method on the target. The fragment calls inject right after inflating its layout
 * and before touching any of these fields, so every id here must exist in that layout.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class BillingAddCreditFragment$$ViewInjector<T extends BillingAddCreditFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent rather than returning null; the quoted text
        // only labels the binding in that failure message and plays no part in the lookup.
        target.scrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.n_scroll_add_credit, "field 'n_scroll_add_credit'"), R.id.n_scroll_add_credit, "field 'n_scroll_add_credit'");
        target.amountSpinner = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_add_credit, "field 'spinner_add_credit'"), R.id.spinner_add_credit, "field 'spinner_add_credit'");
        target.progressView = (SpinKitView) finder.castView((View) finder.findRequiredView(source, R.id.progress_add_credit, "field 'progress_add_credit'"), R.id.progress_add_credit, "field 'progress_add_credit'");
        target.payResponseLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.l_layout_addCredit_payResponse, "field 'l_layout_addCredit_payResponse'"), R.id.l_layout_addCredit_payResponse, "field 'l_layout_addCredit_payResponse'");
        target.billIdText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_add_credit_bill_id, "field 'text_add_credit_bill_id'"), R.id.text_add_credit_bill_id, "field 'text_add_credit_bill_id'");
        target.paymentIdText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_add_credit_payment_id, "field 'text_add_credit_payment_id'"), R.id.text_add_credit_payment_id, "field 'text_add_credit_payment_id'");
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.web_view_add_credit, "field 'web_view_add_credit'"), R.id.web_view_add_credit, "field 'web_view_add_credit'");
        target.mainContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.r_layout_add_credit_content, "field 'mainContent'"), R.id.r_layout_add_credit_content, "field 'mainContent'");
        target.bankSpinner = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_billing_add_credit, "field 'spinner_bank_select'"), R.id.spinner_billing_add_credit, "field 'spinner_bank_select'");
        target.headerText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_sub_menu_header_billing_add_credit, "field 'text_sub_menu_header_billing_add_credit'"), R.id.text_sub_menu_header_billing_add_credit, "field 'text_sub_menu_header_billing_add_credit'");
        target.headerLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.r_layout_sub_menu_header_billing_add_credit, "field 'r_layout_sub_menu_header_billing_add_credit'"), R.id.r_layout_sub_menu_header_billing_add_credit, "field 'r_layout_sub_menu_header_billing_add_credit'");
        // One local is reused for the four click targets, since only the listener is kept and no
        // field holds these views.
        View view;
        view = (View) finder.findRequiredView(source, R.id.fab_add_credit, "method 'fab'");
        // ButterKnife's debouncing listener ignores further clicks until the current one has been
        // handled, so a fast double tap gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFabClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_buy_billing_add_credit, "method 'btn_info'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInfoClick();
            }
        });
        // This button starts the amount request through onAddCreditClick, which must succeed
        // before the bank-link button below has ids to pay with.
        view = (View) finder.findRequiredView(source, R.id.button_add_credit, "method 'btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddCreditClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.button_add_credit_bank_link, "method 'btn_bank'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBankLinkClick();
            }
        });
    }

    /**
     * Only the eleven view fields are cleared; the click listeners stay attached to their views,
     * which still hold the target.
     */
    @Override
    public void reset(T target) {
        target.scrollView = null;
        target.amountSpinner = null;
        target.progressView = null;
        target.payResponseLayout = null;
        target.billIdText = null;
        target.paymentIdText = null;
        target.webView = null;
        target.mainContent = null;
        target.bankSpinner = null;
        target.headerText = null;
        target.headerLayout = null;
    }
}
