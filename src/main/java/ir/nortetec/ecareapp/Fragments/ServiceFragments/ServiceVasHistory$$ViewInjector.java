/*
 * Binds the VAS history screen's views to the fields of a ServiceVasHistory fragment and wires
 * four clickable views to its handlers. inject looks up each view by resource id in the source,
 * casts it into the matching field, and gives the Excel layout, PDF layout, search button and
 * floating button a debouncing listener that calls onExcelClick, onPdfClick, onSearchClick and
 * showHelp. reset nulls the nine view fields again. inject must run before the fragment reads any
 * of those fields.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServiceVasHistory$$ViewInjector<T extends ServiceVasHistory> implements ButterKnife.Injector<T> {
    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids fails here with the
     * quoted description rather than leaving a null field. The view is found first and then cast
     * into the field's type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_history_from_date, "field 'text_history_from_date'");
        target.fromDateText = finder.<TextView>castView(view, R.id.text_history_from_date, "field 'text_history_from_date'");
        view = finder.findRequiredView(source, R.id.text_history_to_date, "field 'text_history_to_date'");
        target.toDateText = finder.<TextView>castView(view, R.id.text_history_to_date, "field 'text_history_to_date'");
        view = finder.findRequiredView(source, R.id.r_layout_history_from_date, "field 'r_layout_history_from_date'");
        target.fromDateLayout = finder.<RelativeLayout>castView(view, R.id.r_layout_history_from_date, "field 'r_layout_history_from_date'");
        view = finder.findRequiredView(source, R.id.r_layout_history_to_date, "field 'r_layout_history_to_date'");
        target.toDateLayout = finder.<RelativeLayout>castView(view, R.id.r_layout_history_to_date, "field 'r_layout_history_to_date'");
        view = finder.findRequiredView(source, R.id.progress_history, "field 'progress_history'");
        target.progressView = finder.<SpinKitView>castView(view, R.id.progress_history, "field 'progress_history'");
        view = finder.findRequiredView(source, R.id.recycler_history, "field 'recycler_history'");
        target.recyclerView = finder.<RecyclerView>castView(view, R.id.recycler_history, "field 'recycler_history'");
        view = finder.findRequiredView(source, R.id.l_layout_history_excel, "field 'l_layout_history_excel' and method 'btn_excel'");
        target.excelLayout = finder.<LinearLayout>castView(view, R.id.l_layout_history_excel, "field 'l_layout_history_excel'");
        // The listener captures the final target, so the handler always runs on the fragment that
        // was injected. The debouncing base class drops taps that repeat before the main thread's
        // next frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
                    
            ) {
                target.onExcelClick();
            }
        });
        // The PDF layout follows the same pattern as the Excel layout: bind the field, then attach
        // a click handler.
        view = finder.findRequiredView(source, R.id.l_layout_history_pdf, "field 'l_layout_history_pdf' and method 'btn_pdf'");
        target.pdfLayout = finder.<LinearLayout>castView(view, R.id.l_layout_history_pdf, "field 'l_layout_history_pdf'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
                    
            ) {
                target.onPdfClick();
            }
        });
        // The search button is both stored as historyButton and wired to onSearchClick, which
        // starts the request.
        view = finder.findRequiredView(source, R.id.btn_history, "field 'btn_history' and method 'btn'");
        target.historyButton = finder.<Button>castView(view, R.id.btn_history, "field 'btn_history'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
                    
            ) {
                target.onSearchClick();
            }
        });
        // fab_history is only wired to a handler and never stored in a field, so reset has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.fab_history, "method 'fab'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
                    
            ) {
                target.showHelp();
            }
        });
    }

    /**
     * reset clears only the nine field references. Listeners already set on the views stay
     * attached.
     */
    @Override public void reset(T target) {
        target.fromDateText = null;
        target.toDateText = null;
        target.fromDateLayout = null;
        target.toDateLayout = null;
        target.progressView = null;
        target.recyclerView = null;
        target.excelLayout = null;
        target.pdfLayout = null;
        target.historyButton = null;
    }
}
