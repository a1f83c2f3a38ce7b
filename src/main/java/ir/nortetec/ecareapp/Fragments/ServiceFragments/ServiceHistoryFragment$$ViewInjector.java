/*
 * Binds the views of the service history layout into the package-private fields of
 * ServiceHistoryFragment and wires four buttons to its methods. inject runs once the layout is
 * inflated: it looks each id up in source through the finder, casts it and stores it on target.
 * The two export rows and the help and search buttons get debounced click listeners that call back
 * into the same target. reset clears the stored view fields so the fragment no longer holds them,
 * while the listeners stay attached to their views.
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

public class ServiceHistoryFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceHistoryFragment>
        implements ButterKnife.Injector<T> {

    /**
     * Every lookup is required, so the layout must contain all ten ids used here. If one is
     * missing from source, the finder fails with the quoted description string.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.fromDateText = (TextView) finder.castView(
                finder.findRequiredView(source, R.id.text_history_from_date, "field 'text_history_from_date'")
                , R.id.text_history_from_date
                , "field 'text_history_from_date'");
        target.toDateText = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_history_to_date, "field 'text_history_to_date'"), R.id.text_history_to_date, "field 'text_history_to_date'");
        target.fromDateLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.r_layout_history_from_date, "field 'r_layout_history_from_date'"), R.id.r_layout_history_from_date, "field 'r_layout_history_from_date'");
        target.toDateLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.r_layout_history_to_date, "field 'r_layout_history_to_date'"), R.id.r_layout_history_to_date, "field 'r_layout_history_to_date'");
        target.progressView = (SpinKitView) finder.castView(finder.findRequiredView(source, R.id.progress_history, "field 'progress_history'"), R.id.progress_history, "field 'progress_history'");
        target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_history, "field 'recycler_history'"), R.id.recycler_history, "field 'recycler_history'");
        // One lookup serves both the field and the click target, so the found view is reused for
        // the cast and the listener. The method names inside the description string only appear in
        // failure messages.
        View view = finder.findRequiredView(source, R.id.l_layout_history_excel, "field 'l_layout_history_excel' and method 'btn_excel'");
        target.excelButtonLayout = (LinearLayout) finder.castView(view, R.id.l_layout_history_excel, "field 'l_layout_history_excel'");
        // DebouncingOnClickListener ignores clicks that arrive before the main thread runs again
        // after the first one, so a fast double tap starts one export, not two.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.requestExcelExport();
                    }
                });
        view = finder.findRequiredView(source, R.id.l_layout_history_pdf, "field 'l_layout_history_pdf' and method 'btn_pdf'");
        target.pdfButtonLayout = (LinearLayout) finder.castView(view, R.id.l_layout_history_pdf, "field 'l_layout_history_pdf'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.requestPdfExport();
                    }
                });
        // The help and search buttons only get listeners and no field keeps them, so reset has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.fab_history, "method 'fab'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.showHelp();
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_history, "method 'btn_saveCdr'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.search();
                    }
                });
    }

    /**
     * Only the eight stored fields are nulled. The listeners set in inject remain on their views.
     */
    @Override
    public void reset(T target) {
        target.fromDateText = null;
        target.toDateText = null;
        target.fromDateLayout = null;
        target.toDateLayout = null;
        target.progressView = null;
        target.recyclerView = null;
        target.excelButtonLayout = null;
        target.pdfButtonLayout = null;
    }
}
