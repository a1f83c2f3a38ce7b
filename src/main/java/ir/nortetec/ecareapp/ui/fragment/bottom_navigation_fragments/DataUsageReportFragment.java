/*
 * Screen with a bar chart and a row of usage-type filter buttons. onCreateView inflates the layout
 * and binds the views; onViewCreated wraps the chart in BarChartHelper and loads three fixed data
 * sets. Clicks on the filter buttons and the month row go through onClick, which logs each click
 * and then either opens a month popup, whose choice onMenuItemClick writes into the month label,
 * or restyles the filter buttons so only the tapped one is highlighted. Destroying the fragment
 * also finishes its host activity.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;

import java.util.ArrayList;
import java.util.Stack;

import com.github.mikephil.charting.data.BarEntry;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.BarChartHelper;
import ir.nortetec.ecareapp.ui.model.UsageType;

public class DataUsageReportFragment extends Fragment implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Fully qualified class name, sent with every click log.
     */
    public static final String TAG = DataUsageReportFragment.class.getName();

    @BindView(R.id.month_tv_data_usage_reports_fragment)
    public TextView monthName;


    @BindView(R.id.all_usages_btn_data_usage_reports_fragment)
    public MaterialButton allUsagesBtn;


    @BindView(R.id.net_btn_data_usage_reports_fragment)
    public MaterialButton netBtn;

    @BindView(R.id.sms_btn_data_usage_reports_fragment)
    public MaterialButton smsBtn;

    @BindView(R.id.conversation_btn_data_usage_reports_fragment)
    public MaterialButton conversationBtn;

    @BindView(R.id.content_based_btn_data_usage_reports_fragment)
    public MaterialButton contentBasedBtn;

    @BindView(R.id.charge_bar_chart_data_usage_report_fragment)
    public BarChart lineChart;

    /**
     * Created in onViewCreated, after the views are bound.
     */
    public BarChartHelper chartPresenter;
    /**
     * Holds at most one value, and only inside onClick: a usage button pushes its type, the
     * styling block peeks and pops it, so the stack is empty between clicks.
     */
    public Stack<UsageType> usageStack = new Stack<>();
    /**
     * Scratch list of the four buttons to reset, filled by the styling switch and cleared at its
     * end, so it is empty between clicks.
     */
    public ArrayList<MaterialButton> otherButtons = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = LayoutInflater.from(inflater.getContext()).inflate(R.layout.charge_reports_fragment, container, false);
        // Binding before returning ensures the fields are set when onViewCreated runs.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        chartPresenter = new BarChartHelper(lineChart, getContext());
        // The selection listener is attached before any data is added.
        chartPresenter.chart.setOnChartValueSelectedListener(new ChartSelectionListener(chartPresenter));
        // Three data sets of four bars each at x 1 to 4; for example x 2 gets 10, 3 and 1 across
        // the three sets, and how the sets are grouped or colored is up to
        // BarChartHelper.addDataSet.
        ArrayList<BarEntry> sample = new ArrayList<>();
        sample.add(new BarEntry(1, 20f));
        sample.add(new BarEntry(2, 10f));
        sample.add(new BarEntry(3, 17f));
        sample.add(new BarEntry(4, 17f));
        chartPresenter.addDataSet(sample);
        ArrayList<BarEntry> sample2 = new ArrayList<>();
        sample2.add(new BarEntry(1, 18f));
        sample2.add(new BarEntry(2, 3f));
        sample2.add(new BarEntry(3, 10f));
        sample2.add(new BarEntry(4, 16f));
        chartPresenter.addDataSet(sample2);
        ArrayList<BarEntry> sample3 = new ArrayList<>();
        sample3.add(new BarEntry(1, 10f));
        sample3.add(new BarEntry(2, 1f));
        sample3.add(new BarEntry(3, 9f));
        sample3.add(new BarEntry(4, 3f));
        chartPresenter.addDataSet(sample3);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving this fragment therefore ends the whole host activity.
        getActivity().finish();
    }

    @OnClick({R.id.all_usages_btn_data_usage_reports_fragment, R.id.content_based_btn_data_usage_reports_fragment,
            R.id.conversation_btn_data_usage_reports_fragment, R.id.net_btn_data_usage_reports_fragment,
            R.id.other_month_ll_data_usage_reports_fragment, R.id.sms_btn_data_usage_reports_fragment})
    @Override
    public void onClick(View view) {
        // Every bound click is logged first, including the month row.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        switch (view.getId()) {
            case R.id.other_month_ll_data_usage_reports_fragment:
                // Twelve items, all with group 0 and item id 0 and differing only in order 0 to
                // 11, so a click can be told apart by its title alone.
                PopupMenu popupMenu = new PopupMenu(getContext(), view);
                popupMenu.getMenu().add(0, 0, 0, R.string.farvardin);
                popupMenu.getMenu().add(0, 0, 1, R.string.ordibehesht);
                popupMenu.getMenu().add(0, 0, 2, R.string.khordad);
                popupMenu.getMenu().add(0, 0, 3, R.string.tir);
                popupMenu.getMenu().add(0, 0, 4, R.string.mordad);
                popupMenu.getMenu().add(0, 0, 5, R.string.shahrivar);
                popupMenu.getMenu().add(0, 0, 6, R.string.mehr);
                popupMenu.getMenu().add(0, 0, 7, R.string.aban);
                popupMenu.getMenu().add(0, 0, 8, R.string.azar);
                popupMenu.getMenu().add(0, 0, 9, R.string.dey);
                popupMenu.getMenu().add(0, 0, 10, R.string.bahman);
                popupMenu.getMenu().add(0, 0, 11, R.string.esfand);
                popupMenu.show();
                // Setting the listener after show still works, since item clicks only arrive
                // later.
                popupMenu.setOnMenuItemClickListener(this);
                break;
            case R.id.all_usages_btn_data_usage_reports_fragment:
                // The month-row case pushes nothing, so the styling block below is skipped for it.
                usageStack.push(UsageType.ALL);
                break;
            case R.id.net_btn_data_usage_reports_fragment:
                usageStack.push(UsageType.NET);
                break;
            case R.id.sms_btn_data_usage_reports_fragment:
                usageStack.push(UsageType.SMS);
                break;
            case R.id.conversation_btn_data_usage_reports_fragment:
                usageStack.push(UsageType.CALL);
                break;
            case R.id.content_based_btn_data_usage_reports_fragment:
                usageStack.push(UsageType.CONTENT_BASED);
                break;
        }
        // Highlight the chosen button and reset the others.
        if (!usageStack.isEmpty()) {
            // Each case highlights one button with the light accent background and an accent
            // stroke 0.8 dp wide, converted to pixels, and queues the other four for reset.
            switch (usageStack.peek()) {
                case ALL:
                    allUsagesBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.brandLightAccent));
                    allUsagesBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandAccent));
                    allUsagesBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 0.8f));
                    otherButtons.add(netBtn);
                    otherButtons.add(contentBasedBtn);
                    otherButtons.add(conversationBtn);
                    otherButtons.add(smsBtn);
                    break;
                case NET:
                    netBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.brandLightAccent));
                    netBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandAccent));
                    netBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 0.8f));
                    otherButtons.add(allUsagesBtn);
                    otherButtons.add(smsBtn);
                    otherButtons.add(contentBasedBtn);
                    otherButtons.add(conversationBtn);
                    break;
                case SMS:
                    smsBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.brandLightAccent));
                    smsBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandAccent));
                    smsBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 0.8f));
                    otherButtons.add(allUsagesBtn);
                    otherButtons.add(netBtn);
                    otherButtons.add(contentBasedBtn);
                    otherButtons.add(conversationBtn);
                    break;
                case CALL:
                    conversationBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.brandLightAccent));
                    conversationBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandAccent));
                    conversationBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 0.8f));
                    otherButtons.add(allUsagesBtn);
                    otherButtons.add(smsBtn);
                    otherButtons.add(netBtn);
                    otherButtons.add(contentBasedBtn);
                    break;
                case CONTENT_BASED:
                    contentBasedBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.brandLightAccent));
                    contentBasedBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandAccent));
                    contentBasedBtn.setStrokeWidth(AppUtils.dpToPx(getContext(), 0.8f));
                    otherButtons.add(allUsagesBtn);
                    otherButtons.add(netBtn);
                    otherButtons.add(smsBtn);
                    otherButtons.add(conversationBtn);
                    break;
            }
            // Popping here keeps the stack empty for the next click.
            usageStack.pop();
            for (MaterialButton otherBtn : otherButtons) {
                // Reset means a grey background and no stroke; the stroke color is left as it was.
                otherBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_100));
                otherBtn.setStrokeWidth(0);
            }
            otherButtons.clear();
        }
    }



    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Shows the chosen month title; returning false reports the click as not handled.
        monthName.setText(menuItem.getTitle());
        return false;
    }

    /** The chart's bar selection listener; the chart marks the tapped bar itself and nothing else follows. */
    public static class ChartSelectionListener implements OnChartValueSelectedListener {
        public final BarChartHelper helper;

        public ChartSelectionListener(BarChartHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        }

        @Override
        public void onNothingSelected() {
        }
    }
}
