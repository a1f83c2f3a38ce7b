/*
 * Binds the buy-service-history layout's views to the fragment's package-private fields and wires
 * four click handlers, using ButterKnife's Finder on an already inflated source. inject must run
 * before the fragment touches any bound field, and reset nulls the same eight fields afterward.
 * Every click goes through DebouncingOnClickListener, which drops repeat taps made in quick
 * succession.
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
 * ButterKnife finds this injector by the $$ViewInjector suffix on the fragment's class name, and
 * the bound T lets it serve the fragment or a subclass.
 */
public class BillingBuyServiceHistoryFragment$$ViewInjector<T extends BillingBuyServiceHistoryFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // and castView fails the same way if the view is not a RecyclerView.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_buy_service_history, "field 'recycler_buy_service_history'"), R.id.recycler_buy_service_history, "field 'recycler_buy_service_history'");
        // One lookup serves both the excelLayout field and its click listener, so the description
        // names both.
        View view = (View) finder.findRequiredView(source, R.id.l_layout_buy_service_history_excel, "field 'l_layout_buy_service_history_excel' and method 'btn_excel'");
        target.excelLayout = (LinearLayout) finder.castView(view, R.id.l_layout_buy_service_history_excel, "field 'l_layout_buy_service_history_excel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExcelClick();
            }
        });
        // The same local is reused for the PDF layout, which gets its own listener calling
        // onPdfClick.
        view = (View) finder.findRequiredView(source, R.id.l_layout_buy_service_history_pdf, "field 'l_layout_buy_service_history_pdf' and method 'btn_pdf'");
        target.pdfLayout = (LinearLayout) finder.castView(view, R.id.l_layout_buy_service_history_pdf, "field 'l_layout_buy_service_history_pdf'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPdfClick();
            }
        });
        target.fromDateText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_buy_serice_history_from_date, "field 'text_buy_serice_history_from_date'"), R.id.text_buy_serice_history_from_date, "field 'text_buy_serice_history_from_date'");
        target.toDateText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_buy_serice_history_to_date, "field 'text_buy_serice_history_to_date'"), R.id.text_buy_serice_history_to_date, "field 'text_buy_serice_history_to_date'");
        target.progressView = (SpinKitView) finder.castView((View) finder.findRequiredView(source, R.id.progress_buy_service_history, "field 'progress_buy_service_history'"), R.id.progress_buy_service_history, "field 'progress_buy_service_history'");
        target.fromDateLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.r_layout_buy_service_history_from_date, "field 'r_layout_buy_service_history_from_date'"), R.id.r_layout_buy_service_history_from_date, "field 'r_layout_buy_service_history_from_date'");
        target.toDateLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.r_layout_buy_service_history_to_date, "field 'r_layout_buy_service_history_to_date'"), R.id.r_layout_buy_service_history_to_date, "field 'r_layout_buy_service_history_to_date'");
        ((View) finder.findRequiredView(source, R.id.fab_buy_service_history, "method 'fab'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The floating button and the search button are not stored in fields; only their
                // clicks are wired.
                target.onFabClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.button_buy_service_history, "method 'btn_saveCdr'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClick();
            }
        });
    }

    /**
     * Nulls only the eight fields set by inject; the click listeners stay attached to the views.
     */
    public void reset(T target) {
        target.recyclerView = null;
        target.excelLayout = null;
        target.pdfLayout = null;
        target.fromDateText = null;
        target.toDateText = null;
        target.progressView = null;
        target.fromDateLayout = null;
        target.toDateLayout = null;
    }
}
