/*
 * Connects DataUsageReportFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the expected widget type and stores it in the fragment's fields. Clicks
 * on the five buttons and on the other-month row all go to the fragment's single onClick, which
 * tells them apart by the clicked view's id. The clickable views are also kept in this object's
 * fields so unbind can detach their listeners later. unbind may run only once; a second call
 * throws.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;

/**
 * Holds the fragment and every view given a click listener; each of these references lives until
 * unbind clears it.
 */
public class DataUsageReportFragment_ViewBinding implements Unbinder {
    public DataUsageReportFragment target;

    public View allUsagesView;
    public View conversationView;
    public View netView;
    public View smsView;
    public View contentBasedView;
    public View otherMonthView;

    public DataUsageReportFragment_ViewBinding(final DataUsageReportFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and castView throws when
        // the found view is not of the given class; the quoted text names the field in that error
        // message.
        view = Utils.findRequiredView(source, R.id.charge_bar_chart_data_usage_report_fragment, "field 'lineChart'");
        target.lineChart = Utils.castView(view, R.id.charge_bar_chart_data_usage_report_fragment, "field 'lineChart'", BarChart.class);
        view = Utils.findRequiredView(source, R.id.all_usages_btn_data_usage_reports_fragment, "field 'allUsagesBtn' and method 'onClick'");
        target.allUsagesBtn = Utils.castView(view, R.id.all_usages_btn_data_usage_reports_fragment, "field 'allUsagesBtn'", MaterialButton.class);
        // Kept so unbind can remove the listener; the listener captures the fragment, so a
        // listener left on the view would keep the fragment reachable through it.
        allUsagesView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // released, so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.conversation_btn_data_usage_reports_fragment, "field 'conversationBtn' and method 'onClick'");
        target.conversationBtn = Utils.castView(view, R.id.conversation_btn_data_usage_reports_fragment, "field 'conversationBtn'", MaterialButton.class);
        conversationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.net_btn_data_usage_reports_fragment, "field 'netBtn' and method 'onClick'");
        target.netBtn = Utils.castView(view, R.id.net_btn_data_usage_reports_fragment, "field 'netBtn'", MaterialButton.class);
        netView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sms_btn_data_usage_reports_fragment, "field 'smsBtn' and method 'onClick'");
        target.smsBtn = Utils.castView(view, R.id.sms_btn_data_usage_reports_fragment, "field 'smsBtn'", MaterialButton.class);
        smsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.content_based_btn_data_usage_reports_fragment, "field 'contentBasedBtn' and method 'onClick'");
        target.contentBasedBtn = Utils.castView(view, R.id.content_based_btn_data_usage_reports_fragment, "field 'contentBasedBtn'", MaterialButton.class);
        contentBasedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.other_month_ll_data_usage_reports_fragment, "field 'otherMonthsIv'");
        // Only the view's type is checked; the fragment keeps no reference to it
        LinearLayout otherMonthsLayout = Utils.castView(view, R.id.other_month_ll_data_usage_reports_fragment, "field 'otherMonthsIv'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.month_tv_data_usage_reports_fragment, "field 'monthName'");
        target.monthName = Utils.castView(view, R.id.month_tv_data_usage_reports_fragment, "field 'monthName'", TextView.class);
        // Same id as the cast above, looked up again only to take the click listener; onClick
        // receives this row and can tell it from the buttons by its id.
        view = Utils.findRequiredView(source, R.id.other_month_ll_data_usage_reports_fragment, "method 'onClick'");
        otherMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
            DataUsageReportFragment target = this.target;
            // A second unbind finds target already null and throws, so each binding is unbound at
            // most once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;

            // Nulling the fragment's view fields lets the views be collected while the fragment
            // instance lives on; code that reads these fields after this point sees null.
            target.lineChart = null;
            target.allUsagesBtn = null;
            target.conversationBtn = null;
            target.netBtn = null;
            target.smsBtn = null;
            target.contentBasedBtn = null;
            target.monthName = null;

            // Each listener is removed before the reference is dropped, so the views no longer
            // hold the anonymous listeners that point back at the fragment.
            allUsagesView.setOnClickListener(null);
            allUsagesView = null;
            conversationView.setOnClickListener(null);
            conversationView = null;
            netView.setOnClickListener(null);
            netView = null;
            smsView.setOnClickListener(null);
            smsView = null;
            contentBasedView.setOnClickListener(null);
            contentBasedView = null;
            otherMonthView.setOnClickListener(null);
            otherMonthView = null;
        }

}
