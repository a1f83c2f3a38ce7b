/*
 * Binds the views of the bill payment history fragment to its package-visible fields and wires its
 * click handlers. inject looks up each view by resource id through the finder, casts it to the
 * field's type and stores it on the target. Four views also get debounced click listeners that
 * forward to onExcelClick, onPdfClick, onFabClick and onSaveClick. reset clears the stored view
 * fields; the fab and the save button are wired but never stored.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

/**
 * T is bounded to the fragment so inject and reset can write its package-visible fields directly,
 * which works only because this class sits in the fragment's package.
 */
public class BillingBillPayHistoryFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.BillingFragments.BillingBillPayHistoryFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from the inflated layout, so every view
        // bound here must exist there; the string argument only names the binding in that failure
        // message.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_bill_pay_history, "field 'recycler_bill_pay_history'"), R.id.recycler_bill_pay_history, "field 'recycler_bill_pay_history'");
        target.fromDateText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_bill_pay_history_from_date, "field 'text_bill_pay_history_from_date'"), R.id.text_bill_pay_history_from_date, "field 'text_bill_pay_history_from_date'");
        target.toDateText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_bill_pay_history_to_date, "field 'text_bill_pay_history_to_date'"), R.id.text_bill_pay_history_to_date, "field 'text_bill_pay_history_to_date'");
        target.progressView = (SpinKitView) finder.castView((View) finder.findRequiredView(source, R.id.progress_bill_pay_history, "field 'progress_bill_pay_history'"), R.id.progress_bill_pay_history, "field 'progress_bill_pay_history'");
        target.fromDateLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.r_layout_bill_pay_history_from_date, "field 'r_layout_bill_pay_history_from_date'"), R.id.r_layout_bill_pay_history_from_date, "field 'r_layout_bill_pay_history_from_date'");
        target.toDateLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.r_layout_bill_pay_history_to_date, "field 'r_layout_bill_pay_history_to_date'"), R.id.r_layout_bill_pay_history_to_date, "field 'r_layout_bill_pay_history_to_date'");
        // The view is kept in a local so the same instance is both cast into excelLayout and given
        // the click listener.
        View excelView = (View) finder.findRequiredView(source, R.id.l_layout_bill_pay_history_excel, "field 'l_layout_bill_pay_history_excel' and method 'btn_excel'");
        target.excelLayout = (LinearLayout) finder.castView(excelView, R.id.l_layout_bill_pay_history_excel, "field 'l_layout_bill_pay_history_excel'");
        // DebouncingOnClickListener ignores clicks that follow a handled one in quick succession,
        // so a double tap starts one export rather than two.
        excelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExcelClick();
            }
        });
        View pdfView = (View) finder.findRequiredView(source, R.id.l_layout_bill_pay_history_pdf, "field 'l_layout_bill_pay_history_pdf' and method 'btn_pdf'");
        target.pdfLayout = (LinearLayout) finder.castView(pdfView, R.id.l_layout_bill_pay_history_pdf, "field 'l_layout_bill_pay_history_pdf'");
        pdfView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPdfClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.fab_bill_pay_history, "method 'fab'")).setOnClickListener(new DebouncingOnClickListener() {
            // The fab is not stored on the target; only its clicks are forwarded, to onFabClick.
            @Override
            public void doClick(View v) {
                target.onFabClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.button_bill_pay_history, "method 'btn_saveCdr'")).setOnClickListener(new DebouncingOnClickListener() {
            // The save button likewise only forwards clicks, to onSaveClick, which validates the
            // dates and starts the history request.
            @Override
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
    }

    /**
     * Only the eight view fields are cleared; the listeners set in inject stay on the views, and
     * the fragment must not touch these fields again until inject runs.
     */
    public void reset(T target) {
        target.recyclerView = null;
        target.fromDateText = null;
        target.toDateText = null;
        target.progressView = null;
        target.fromDateLayout = null;
        target.toDateLayout = null;
        target.excelLayout = null;
        target.pdfLayout = null;
    }
}
