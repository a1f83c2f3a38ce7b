/*
 * Binds the fragment's layout to its fields and click handlers, in ButterKnife's injector style.
 * inject looks up each view by resource id in the given source, casts it to the field's type and
 * assigns it. For the Excel, PDF, fab and submit views it also attaches a
 * DebouncingOnClickListener that forwards the tap to a fragment method. reset later nulls the same
 * view fields so the fragment stops holding them. inject must run before any code reads those
 * fields or expects those clicks to be handled.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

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
 * T is bounded by the fragment type so this class can write the fragment's package-private fields
 * and call its handler methods directly.
 */
public class ServiceGetPreDetailedDataUsageFragment$$ViewInjector<T extends ServiceGetPreDetailedDataUsageFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T t, Object source) {
        // findRequiredView fails with the descriptive string when the id is absent from the
        // inflated layout, and castView reports a type mismatch with the same text, so every field
        // set here is non-null once inject returns.
        t.fromDateText = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_get_detailed_data_usage_from_date, "field 'text_get_detailed_data_usage_from_date'"), R.id.text_get_detailed_data_usage_from_date, "field 'text_get_detailed_data_usage_from_date'");
        t.toDateText = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_get_detailed_data_usage_to_date, "field 'text_get_detailed_data_usage_to_date'"), R.id.text_get_detailed_data_usage_to_date, "field 'text_get_detailed_data_usage_to_date'");
        t.loadingView = (SpinKitView) finder.castView(finder.findRequiredView(source, R.id.progress_get_detailed_data_usage, "field 'progress_get_detailed_data_usage'"), R.id.progress_get_detailed_data_usage, "field 'progress_get_detailed_data_usage'");
        t.fromDateLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.r_layout_get_detailed_data_usage_from_date, "field 'r_layout_get_detailed_data_usage_from_date'"), R.id.r_layout_get_detailed_data_usage_from_date, "field 'r_layout_get_detailed_data_usage_from_date'");
        t.toDateLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.r_layout_get_detailed_data_usage_to_date, "field 'r_layout_get_detailed_data_usage_to_date'"), R.id.r_layout_get_detailed_data_usage_to_date, "field 'r_layout_get_detailed_data_usage_to_date'");
        t.layoutDetailedUsage = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.l_layout_get_detailed_data_usage, "field 'l_layout_get_detailed_data_usage'"), R.id.l_layout_get_detailed_data_usage, "field 'l_layout_get_detailed_data_usage'");
        // The Excel and PDF views are looked up once and kept in a local, so the same view both
        // fills the field and receives the click listener.
        View view = finder.findRequiredView(source, R.id.l_layout_get_detailed_data_usage_summary_excel, "field 'l_layout_get_detailed_data_usage_summary_excel' and method 'btn_excel'");
        t.excelLayout = (LinearLayout) finder.castView(view, R.id.l_layout_get_detailed_data_usage_summary_excel, "field 'l_layout_get_detailed_data_usage_summary_excel'");
        // DebouncingOnClickListener ignores a tap that follows too closely on an earlier one, so a
        // double tap starts one export rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.exportExcelWithPermission();
            }
        });
        View view2 = finder.findRequiredView(source, R.id.l_layout_get_detailed_data_usage_summary_pdf, "field 'l_layout_get_detailed_data_usage_summary_pdf' and method 'btn_pdf'");
        t.pdfLayout = (LinearLayout) finder.castView(view2, R.id.l_layout_get_detailed_data_usage_summary_pdf, "field 'l_layout_get_detailed_data_usage_summary_pdf'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                t.exportPdfWithPermission();
            }
        });
        t.recyclerSummary = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_save_summary_pre_paid, "field 'recycler_save_summary_pre_paid'"), R.id.recycler_save_summary_pre_paid, "field 'recycler_save_summary_pre_paid'");
        // The fab and submit button get no field; only their click listeners are bound.
        finder.findRequiredView(source, R.id.fab_get_detailed_data_usage, "method 'fab'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                t.onFabClick();
            }
        });
        finder.findRequiredView(source, R.id.button_get_detailed_data_usage, "method 'btn'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                t.submitRequest();
            }
        });
    }

    /**
     * Clears only the nine view fields; the click listeners stay attached to the views themselves.
     */
    public void reset(T t) {
        t.fromDateText = null;
        t.toDateText = null;
        t.loadingView = null;
        t.fromDateLayout = null;
        t.toDateLayout = null;
        t.layoutDetailedUsage = null;
        t.excelLayout = null;
        t.pdfLayout = null;
        t.recyclerSummary = null;
    }
}
