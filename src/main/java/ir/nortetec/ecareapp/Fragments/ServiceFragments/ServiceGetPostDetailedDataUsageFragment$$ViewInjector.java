/*
 * Connects the detailed-usage fragment to its inflated layout: each required view is found by id,
 * cast to the field type it fills and stored on the fragment. Debounced click listeners then route
 * taps on the two export rows, the floating button, the three category rows and the submit button
 * to fragment methods. Because every lookup is required, a layout missing any of these ids makes
 * inject throw before binding finishes. reset later nulls the twelve stored references so the
 * fragment stops holding views.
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
 * Generic over T so this binder serves the detailed-usage fragment and its subclasses alike.
 */
public class ServiceGetPostDetailedDataUsageFragment$$ViewInjector<T extends ServiceGetPostDetailedDataUsageFragment> implements ButterKnife.Injector<T> {
    /**
     * inject must be called with the root of the already inflated layout as source; t receives
     * both the view fields and the click callbacks.
     */
    @Override // butterknife.ButterKnife.Injector
    public void inject(final ButterKnife.Finder finder, final T t, Object source) {
        // The id and the description appear twice because both the required lookup and the cast
        // use the description to name the field in any failure message.
        t.fromDateText = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_get_detailed_data_usage_from_date, "field 'text_get_detailed_data_usage_from_date'"), R.id.text_get_detailed_data_usage_from_date, "field 'text_get_detailed_data_usage_from_date'");
        t.toDateText = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_get_detailed_data_usage_to_date, "field 'text_get_detailed_data_usage_to_date'"), R.id.text_get_detailed_data_usage_to_date, "field 'text_get_detailed_data_usage_to_date'");
        t.loadingView = (SpinKitView) finder.castView(finder.findRequiredView(source, R.id.progress_get_detailed_data_usage, "field 'progress_get_detailed_data_usage'"), R.id.progress_get_detailed_data_usage, "field 'progress_get_detailed_data_usage'");
        t.fromDateLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.r_layout_get_detailed_data_usage_from_date, "field 'r_layout_get_detailed_data_usage_from_date'"), R.id.r_layout_get_detailed_data_usage_from_date, "field 'r_layout_get_detailed_data_usage_from_date'");
        t.toDateLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.r_layout_get_detailed_data_usage_to_date, "field 'r_layout_get_detailed_data_usage_to_date'"), R.id.r_layout_get_detailed_data_usage_to_date, "field 'r_layout_get_detailed_data_usage_to_date'");
        t.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycler_get_detailed_data_usage, "field 'recycler_get_detailed_data_usage'"), R.id.recycler_get_detailed_data_usage, "field 'recycler_get_detailed_data_usage'");
        t.resultLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.l_layout_get_detailed_data_usage, "field 'l_layout_get_detailed_data_usage'"), R.id.l_layout_get_detailed_data_usage, "field 'l_layout_get_detailed_data_usage'");
        // The three category layouts bound here each pair with a clickable row registered further
        // down by a matching id.
        t.romingLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.l_layout_get_detailed_data_usage_roaming, "field 'l_layout_get_detailed_data_usage_roaming'"), R.id.l_layout_get_detailed_data_usage_roaming, "field 'l_layout_get_detailed_data_usage_roaming'");
        t.dataPackageLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.l_layout_get_detailed_data_usage_package, "field 'l_layout_get_detailed_data_usage_package'"), R.id.l_layout_get_detailed_data_usage_package, "field 'l_layout_get_detailed_data_usage_package'");
        t.dataMobileLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.l_layout_get_detailed_data_usage_data_mobile, "field 'l_layout_get_detailed_data_usage_data_mobile'"), R.id.l_layout_get_detailed_data_usage_data_mobile, "field 'l_layout_get_detailed_data_usage_data_mobile'");
        // The Excel export row is kept in a local so the same view can be stored as a field and
        // also given a listener without a second lookup.
        View view = finder.findRequiredView(source, R.id.l_layout_get_detailed_data_usage_summary_excel, "field 'l_layout_get_detailed_data_usage_summary_excel' and method 'btn_excel'");
        t.tabButtonsLayout = (LinearLayout) finder.castView(view, R.id.l_layout_get_detailed_data_usage_summary_excel, "field 'l_layout_get_detailed_data_usage_summary_excel'");
        // The debouncing listener drops a quick repeat tap until the first click's posted
        // re-enable runs, so one tap triggers one CSV export.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.exportCsv();
            }
        });
        // The PDF export row is bound the same way: stored as a field and given its own debounced
        // listener.
        View view2 = finder.findRequiredView(source, R.id.l_layout_get_detailed_data_usage_summary_pdf, "field 'l_layout_get_detailed_data_usage_summary_pdf' and method 'btn_pdf'");
        t.headerLayout = (LinearLayout) finder.castView(view2, R.id.l_layout_get_detailed_data_usage_summary_pdf, "field 'l_layout_get_detailed_data_usage_summary_pdf'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.exportPdf();
            }
        });
        // The floating button gets only a listener; no field holds it, so reset does not touch it.
        finder.findRequiredView(source, R.id.fab_get_detailed_data_usage, "method 'fab'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.initTitle();
            }
        });
        // The three category rows are bound only for clicks, each calling the fragment method that
        // shows its category.
        finder.findRequiredView(source, R.id.r_layout_get_detailed_data_usage_roaming, "method 'roming'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.showRomingView();
            }
        });
        finder.findRequiredView(source, R.id.r_layout_get_detailed_data_usage_package, "method 'packagerl'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.showDataPackageView();
            }
        });
        finder.findRequiredView(source, R.id.r_layout_get_detailed_data_usage_data_mobile, "method 'dataMobile'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.showDataMobileView();
            }
        });
        // The submit button hands control to the fragment's onSubmitClicked, the entry point for a
        // new request.
        finder.findRequiredView(source, R.id.button_get_detailed_data_usage, "method 'btn'").setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                t.onSubmitClicked();
            }
        });
    }

    /**
     * Nulls every field set in inject, in the same order; the views keep their listeners, and only
     * the fragment's references are cleared.
     */
    @Override // butterknife.ButterKnife.Injector
    public void reset(T t) {
        t.fromDateText = null;
        t.toDateText = null;
        t.loadingView = null;
        t.fromDateLayout = null;
        t.toDateLayout = null;
        t.recyclerView = null;
        t.resultLayout = null;
        t.romingLayout = null;
        t.dataPackageLayout = null;
        t.dataMobileLayout = null;
        t.tabButtonsLayout = null;
        t.headerLayout = null;
    }
}
