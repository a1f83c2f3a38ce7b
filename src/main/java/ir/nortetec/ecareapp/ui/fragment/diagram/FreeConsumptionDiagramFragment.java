/*
 * Shows usage for a date range that starts on the first day of a Persian month and ends today, as
 * a line or bar chart that can be filtered to internet, SMS, call or all services. onViewCreated
 * fetches a CDR diagram summary on an RxJava Single, stores it in summary and passes the current
 * filterType to applyFilter. applyFilter highlights the chosen button and records filterType, then
 * calls filterEntries, which rebuilds the shared dataEntries list from summary, and drawChart,
 * which plots dataEntries on whichever chart lineChartVisible selects. The chart-switch click only
 * flips lineChartVisible and redraws the existing dataEntries without filtering again.
 * Subscriptions are collected in disposables and released in onDestroyView before the ButterKnife
 * views are unbound.
 */
package ir.nortetec.ecareapp.ui.fragment.diagram;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.observers.DisposableSingleObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.utils.CommonUtils;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.EntryXComparator;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.diagram.CDRDiagramSummery;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.calendar.PersianDate;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.api.CdrDiagramRequest;
import ir.nortetec.ecareapp.ui.model.ConsumptionType;
import ir.nortetec.ecareapp.utils.BarChartHelper;
import ir.nortetec.ecareapp.utils.LineChartHelper;
import ir.nortetec.ecareapp.data.api.DataManager;

public class FreeConsumptionDiagramFragment extends Fragment {
    /**
     * Sent as the screen name with every click logged in onClick.
     */
    public static final String TAG = FreeConsumptionDiagramFragment.class.getSimpleName();
    @BindView(R.id.line_chart_usage_free_consumption_diagram_fragment)
    public LineChart lineChart;

    @BindView(R.id.bar_chart_usage_free_consumption_diagram_fragment)
    public BarChart barChart;

    @BindView(R.id.switch_chart_iv_free_consumption_diagram_fragment)
    public ImageView switchChartView;

    @BindView(R.id.internet_usage_btn_free_consumption_diagram_fragment)
    public MaterialButton internetUsageBtn;

    @BindView(R.id.sms_usage_btn_free_consumption_diagram_fragment)
    public MaterialButton smsUsageBtn;

    @BindView(R.id.conversation_usage_btn_free_consumption_diagram_fragment)
    public MaterialButton conversationUsageBtn;


    @BindView(R.id.show_all_usage_btn_free_consumption_diagram_fragment)
    public MaterialButton showAllUsageBtn;

    @BindView(R.id.loading_sv_free_consumption_diagram_fragment)
    public SpinKitView loading;

    @BindView(R.id.filters_ll_free_consumption_diagram_fragment)
    public LinearLayout filtersLin;

    @BindView(R.id.no_result_for_selected_type_tv_free_consumption_diagram_fragment)
    public TextView noResultForSelectedType;

    /**
     * Filled in place by filterEntries and read by drawChart, so it always holds the rows of the
     * last filter applied; clearing it first makes each filter replace the previous rows rather
     * than append to them.
     */
    public List<CDRDiagramSummery.Result.DataEntity> dataEntries = new ArrayList<>();
    /**
     * Stays null until the request succeeds; filterEntries dereferences it, so no filter may be
     * applied before onSuccess has run.
     */
    public CDRDiagramSummery summary;
    /**
     * Starts at ALL, so the first draw after loading sums every service per date; drawChart also
     * reads it to choose the data set colors.
     */
    public ConsumptionType filterType = ConsumptionType.ALL;
    /**
     * Holds the request observer so that onDestroyView can dispose it and a late result cannot
     * touch views that are already unbound.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True plots on lineChart, false on barChart; only the switch icon click changes it.
     */
    public boolean lineChartVisible = true;
    /**
     * Returned by ButterKnife.bind; calling unbind nulls every bound view field.
     */
    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.free_consumption_diagram_fragment, container, false);
        // The @BindView fields and click listeners exist only after this call, so nothing may
        // touch the views before onCreateView returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        int month, year;

        PersianDate todayPersian = new PersianDate();
        // The month passed to setShDate is the PersianDate month field plus one; for example, a
        // month field of 6 gives setShDate(year, 7, 1).
        month = todayPersian.month + 1;
        year = todayPersian.year;

        Date today = new Date();
        // The end bound is today, formatted as yyyy-MM-dd with the default (Gregorian) calendar.
        String todayDateString = new SimpleDateFormat("yyyy-MM-dd").format(today);
        PersianDate persianDate = new PersianDate();
        persianDate.setShDate(year, month, 1);
        // The Persian start date goes through epoch milliseconds to a java.util.Date, so it is
        // formatted in the same Gregorian yyyy-MM-dd pattern as the end bound.
        Date specificDateGregorian = new Date(persianDate.getTimeInMillis());
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String specificDateString = formatter.format(specificDateGregorian);
        RequestFactory requestFactory = DataManager.getInstance().getRequestFactory();
        // fromCallable defers the network call until subscription, so nothing is sent before
        // single.subscribe below.
        Single<CDRDiagramSummery> request = Single.fromCallable(new CdrDiagramRequest(requestFactory, specificDateString, todayDateString));
        Scheduler scheduler = Schedulers.io();
        // The raw request runs on the io scheduler, then gets CommonUtils error handling, then a
        // retry-with-delay step given 2 and 2000, and then a final applySchedulers; the callback
        // sees the outcome only after this whole chain.
        Single<CDRDiagramSummery> single = CommonUtils.applySchedulers(CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(requestFactory, CommonUtils.applySchedulers(request.subscribeOn(scheduler), scheduler)),
                scheduler), scheduler);
        // The summary arrives once; the filter buttons then redraw from it.
        DisposableSingleObserver<CDRDiagramSummery> callback = new DisposableSingleObserver<CDRDiagramSummery>() {
            @Override
            public void onSuccess(CDRDiagramSummery result) {
                // The spinner is hidden in both onSuccess and onError, so it never stays up once
                // the request ends.
                loading.setVisibility(View.GONE);
                // The filter row is revealed only once summary can back a filter click.
                filtersLin.setVisibility(View.VISIBLE);
                // summary must be assigned before applyFilter, because filterEntries reads it.
                summary = result;
                applyFilter(filterType);
            }

            @Override
            public void onError(Throwable e) {
                loading.setVisibility(View.GONE);
                ((BaseActivity) getActivity()).showErrorMessage(e);
            }
        };
        single.subscribe(callback);
        // Registered after subscribing so that onDestroyView can cancel a pending request.
        disposables.add(callback);

    }

    /**
     * Turns a yyyy-MM-dd string into a PersianDate through its epoch milliseconds; drawChart uses
     * the result's day field as the x value. A null string gives a new PersianDate() instead.
     */
    public PersianDate parseDate(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        if (dateStr == null) {
            return new PersianDate();
        }

        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.toString();
            e.printStackTrace();
        }
        return new PersianDate(date.getTime());
    }

    /**
     * Rebuilds dataEntries from summary. For INTERNET, CALL or SMS it keeps only the rows whose
     * service name equals that constant's name(). For ALL it merges the rows of every service into
     * one row per date string.
     */
    public final void filterEntries(ConsumptionType filterType) {
        dataEntries.clear();
        Map<String, Integer> allDataEntries = new HashMap<>();

        switch (filterType) {
            case INTERNET:
                for (CDRDiagramSummery.Result.DataEntity entry : summary.getResult().getData()) {
                    // The match is exact and case-sensitive; a row reading "INTERNET" passes, one
                    // reading "Internet" does not, and rows with no service name are skipped.
                    if (entry.getServiceName() != null && entry.getServiceName().equals(ConsumptionType.INTERNET.name())) {
                        dataEntries.add(entry);
                    }
                }
                break;
            case CALL:
                for (CDRDiagramSummery.Result.DataEntity entry : summary.getResult().getData()) {
                    if (entry.getServiceName() != null && entry.getServiceName().equals(ConsumptionType.CALL.name())) {
                        dataEntries.add(entry);
                    }
                }
                break;
            case SMS:
                for (CDRDiagramSummery.Result.DataEntity entry : summary.getResult().getData()) {
                    if (entry.getServiceName() != null && entry.getServiceName().equals(ConsumptionType.SMS.name())) {
                        dataEntries.add(entry);
                    }
                }
                break;

            case ALL:
                // sum the amounts of all services per date
                for (CDRDiagramSummery.Result.DataEntity entry : summary.getResult().getData()) {
                    // As in the single-service cases, rows with no service name are left out of
                    // the totals.
                    if (entry.getServiceName() == null)
                        continue;
                    // Example: INTERNET 30 and SMS 5 under the same date string first put 30, then
                    // find the key and store 35.
                    if (allDataEntries.containsKey(entry.getDate())) {
                        Integer amount = allDataEntries.get(entry.getDate());
                        if (amount != null) {
                            amount += entry.getAmount();
                            allDataEntries.remove(entry.getDate());
                            allDataEntries.put(entry.getDate(), amount);
                        }
                    } else {
                        allDataEntries.put(entry.getDate(), entry.getAmount());
                    }
                }

                // The order follows HashMap iteration, not date order; drawChart sorts the points
                // by x, so this order does not matter.
                for (Map.Entry<String, Integer> all : allDataEntries.entrySet()) {
                    // DataEntity is an inner class of Result, which is an inner class of
                    // CDRDiagramSummery, so outer instances must be created to build a row.
                    CDRDiagramSummery.Result.DataEntity dataEntity = new CDRDiagramSummery().new Result().new DataEntity();
                    dataEntity.setDate(all.getKey());
                    dataEntity.setAmount(all.getValue());
                    dataEntries.add(dataEntity);
                }
                allDataEntries.size();
                dataEntries.size();
                break;
        }
    }

    /**
     * Plots dataEntries on one chart and hides the other. Each row becomes a point whose x is the
     * Persian day of month of its date and whose y is its amount. The colors follow filterType.
     * Each call builds a new chart helper, so the axis formatter and colors are set up again on
     * every redraw.
     */
    public final void drawChart() {
        Easing.EasingFunction animationEasing = Easing.Linear;
        if (lineChartVisible) {
            barChart.setVisibility(View.GONE);
            Description description = new Description();
            description.setText("");
            lineChart.setDescription(description);
            LineChartHelper lineChartHelper = new LineChartHelper(lineChart, getContext());
            // X values are Persian days of the month, so the formatter prints them as whole
            // numbers.
            lineChartHelper.xAxis.setValueFormatter(new LineChartAxisFormatter(lineChartHelper));

            List<Entry> entries = new ArrayList<>();
            int size = dataEntries.size();
            for (CDRDiagramSummery.Result.DataEntity dataEntry : dataEntries) {
                PersianDate persianDate = parseDate(dataEntry.getDate());
                // Example: a row whose date falls on Persian day 14 with amount 250 becomes the
                // point (14, 250).
                int index = persianDate.day;
                float y = dataEntry.getAmount();
                entries.add(new Entry(index, y));
                size--;
                if (size == 0) break;
            }

            entries.size();

            // With no rows the chart is hidden and the no-result text shown, but a data set with
            // no entries is still built and set below.
            if (dataEntries.isEmpty()) {
                noResultForSelectedType.setVisibility(View.VISIBLE);
                lineChart.setVisibility(View.GONE);
            } else {
                noResultForSelectedType.setVisibility(View.GONE);
                lineChart.setVisibility(View.VISIBLE);
            }

            // The entries are sorted by x because the chart library expects line entries in
            // ascending x order, and dataEntries for ALL come out in hash order.
            Collections.sort(entries, new EntryXComparator());
            ConsumptionType type = filterType;
            LineDataSet generatedDataSet = new LineDataSet(entries, "");
            generatedDataSet.setGradientColor(R.color.colorPrimary, R.color.light_brandColor);
            generatedDataSet.setDrawFilled(true);
            // Each service gets its own line color and color list from the helper; ALL uses grey.
            switch (type) {
                case INTERNET:
                    generatedDataSet.setColor(lineChartHelper.context.getResources().getColor(R.color.green));
                    generatedDataSet.setColors(lineChartHelper.internetColors);
                    break;
                case CALL:
                    generatedDataSet.setColor(lineChartHelper.context.getResources().getColor(R.color.brandColor));
                    generatedDataSet.setColors(lineChartHelper.callColors);
                    break;
                case SMS:
                    generatedDataSet.setColor(lineChartHelper.context.getResources().getColor(R.color.colorAccent));
                    generatedDataSet.setColors(lineChartHelper.smsColors);
                    break;
                case ALL:
                    generatedDataSet.setColor(lineChartHelper.context.getResources().getColor(R.color.grey_500));
                    generatedDataSet.setColors(lineChartHelper.allColors);
                    break;
            }
            generatedDataSet.setValueTextSize(9.0F);
            // If the helper already holds data, the new set is added to it; otherwise a LineData
            // is created around the new set alone.
            LineData chartData = lineChartHelper.data;
            if (chartData == null) {
                lineChartHelper.data = new LineData(generatedDataSet);
            } else {
                chartData.addDataSet(generatedDataSet);
            }
            lineChartHelper.chart.setData(lineChartHelper.data);
            // Animates along the x axis for 1000 ms with the linear easing chosen above.
            lineChartHelper.chart.animateX(1000, animationEasing);
            lineChartHelper.chart.invalidate();
            lineChartHelper.chart.moveViewTo(generatedDataSet.getEntryCount() - 1, lineChartHelper.data.getYMax(), YAxis.AxisDependency.RIGHT);
            lineChartHelper.chart.notifyDataSetChanged();
        } else {
            // The bar branch mirrors the line branch: same x and y mapping, same empty handling,
            // same sort and the same per-service colors.
            lineChart.setVisibility(View.GONE);
            Description description = new Description();
            description.setText("");
            barChart.setDescription(description);
            BarChartHelper barChartHelper = new BarChartHelper(barChart, getContext());
            barChartHelper.xAxis.setValueFormatter(new BarChartAxisFormatter(barChartHelper));

            List<BarEntry> entries = new ArrayList<>();
            int size = dataEntries.size();
            for (CDRDiagramSummery.Result.DataEntity dataEntry : dataEntries) {
                PersianDate persianDate = parseDate(dataEntry.getDate());
                int index = persianDate.day;
                float y = dataEntry.getAmount();
                // Example: a row on Persian day 3 with amount 40 becomes a bar at x 3 with height
                // 40.
                entries.add(new BarEntry(index, y));
                size--;
                if (size == 0) break;
            }

            if (dataEntries.isEmpty()) {
                noResultForSelectedType.setVisibility(View.VISIBLE);
                barChart.setVisibility(View.GONE);
            } else {
                noResultForSelectedType.setVisibility(View.GONE);
                barChart.setVisibility(View.VISIBLE);
            }

            // The bars are sorted by x as well, for the same reason as the line entries.
            Collections.sort(entries, new EntryXComparator());
            ConsumptionType type = filterType;
            BarDataSet generatedDataSet = new BarDataSet(entries, "");
            switch (type) {
                case INTERNET:
                    generatedDataSet.setColor(barChartHelper.context.getResources().getColor(R.color.green));
                    generatedDataSet.setColors(barChartHelper.internetColors);
                    break;
                case CALL:
                    generatedDataSet.setColor(barChartHelper.context.getResources().getColor(R.color.brandColor));
                    generatedDataSet.setColors(barChartHelper.callColors);
                    break;
                case SMS:
                    generatedDataSet.setColor(barChartHelper.context.getResources().getColor(R.color.colorAccent));
                    generatedDataSet.setColors(barChartHelper.smsColors);
                    break;
                case ALL:
                    generatedDataSet.setColor(barChartHelper.context.getResources().getColor(R.color.grey_500));
                    generatedDataSet.setColors(barChartHelper.allColors);
                    break;
            }
            generatedDataSet.setValueTextSize(9.0F);
            BarData chartData = barChartHelper.data;
            // The bar width of 0.2 is set only when a new BarData is created here.
            if (chartData == null) {
                (barChartHelper.data = new BarData(generatedDataSet)).setBarWidth(0.2F);
            } else {
                chartData.addDataSet(generatedDataSet);
            }
            barChartHelper.chart.setData(barChartHelper.data);
            barChartHelper.chart.animateX(1000, animationEasing);
            barChartHelper.chart.invalidate();
            barChartHelper.chart.moveViewTo(generatedDataSet.getEntryCount() - 1, barChartHelper.data.getYMax(), YAxis.AxisDependency.RIGHT);
            barChartHelper.chart.notifyDataSetChanged();
        }

    }

    @OnClick({
            R.id.switch_chart_iv_free_consumption_diagram_fragment,
            R.id.internet_usage_btn_free_consumption_diagram_fragment,
            R.id.sms_usage_btn_free_consumption_diagram_fragment,
            R.id.conversation_usage_btn_free_consumption_diagram_fragment,
            R.id.show_all_usage_btn_free_consumption_diagram_fragment
    })
    public void onClick(View view) {
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        switch (view.getId()) {
            case R.id.switch_chart_iv_free_consumption_diagram_fragment:
                // The switch flips lineChartVisible before redrawing, so drawChart plots the same
                // dataEntries on the other chart; the icon changes between two drawables on each
                // toggle.
                if (lineChartVisible) {
                    lineChartVisible = false;
                    drawChart();
                    switchChartView.setImageResource(R.drawable.trend_view);
                } else {
                    lineChartVisible = true;
                    drawChart();
                    switchChartView.setImageResource(R.drawable.chart_view);
                }
                break;
            // Each filter button goes through applyFilter, which filters and redraws.
            case R.id.internet_usage_btn_free_consumption_diagram_fragment:
                applyFilter(ConsumptionType.INTERNET);
                break;
            case R.id.sms_usage_btn_free_consumption_diagram_fragment:
                applyFilter(ConsumptionType.SMS);
                break;
            case R.id.conversation_usage_btn_free_consumption_diagram_fragment:
                applyFilter(ConsumptionType.CALL);
                break;
            case R.id.show_all_usage_btn_free_consumption_diagram_fragment:
                applyFilter(ConsumptionType.ALL);
                break;

        }
    }

    /**
     * Marks the chosen filter button as selected with a light brand fill and a brand stroke. It
     * then rebuilds and redraws the data and resets the other three buttons to a white fill with a
     * grey_100 stroke.
     */
    public final void applyFilter(ConsumptionType filter) {
        List<MaterialButton> buttons = new ArrayList<>();
        // filterType is assigned before drawChart runs, because drawChart reads the field and not
        // the argument to choose the colors.
        this.filterType = filter;
        switch (filter) {
            case INTERNET:
                internetUsageBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_brandColor));
                internetUsageBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));
                buttons.add(showAllUsageBtn);
                buttons.add(smsUsageBtn);
                buttons.add(conversationUsageBtn);
                // filterEntries must run before drawChart, since drawChart plots whatever
                // dataEntries holds at that moment.
                filterEntries(ConsumptionType.INTERNET);
                drawChart();
                break;

            case SMS:
                smsUsageBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_brandColor));
                smsUsageBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));
                buttons.add(internetUsageBtn);
                buttons.add(showAllUsageBtn);
                buttons.add(conversationUsageBtn);
                filterEntries(ConsumptionType.SMS);
                drawChart();
                break;
            case CALL:
                conversationUsageBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_brandColor));
                conversationUsageBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));
                buttons.add(internetUsageBtn);
                buttons.add(smsUsageBtn);
                buttons.add(showAllUsageBtn);
                filterEntries(ConsumptionType.CALL);
                drawChart();
                break;
            case ALL:
                showAllUsageBtn.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_brandColor));
                showAllUsageBtn.setStrokeColor(ContextCompat.getColorStateList(getContext(), R.color.brandColor));
                buttons.add(internetUsageBtn);
                buttons.add(smsUsageBtn);
                buttons.add(conversationUsageBtn);
                filterEntries(ConsumptionType.ALL);
                drawChart();
                break;
        }
        // Only the three buttons that were not chosen are collected, so the selected one keeps its
        // highlight.
        for (MaterialButton button : buttons) {
            button.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            button.setStrokeColorResource(R.color.grey_100);
        }
    }

    @Override
    public void onDestroyView() {
        ((BaseActivity) getActivity()).disposeSubscription(disposables);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    /** Labels the line chart's x values (Persian days of the month) as whole numbers. */
    public static class LineChartAxisFormatter extends ValueFormatter {
        public final LineChartHelper helper;

        public LineChartAxisFormatter(LineChartHelper helper) {
            this.helper = helper;
        }

        @Override
        public String getFormattedValue(float value) {
            // The cast truncates toward zero: 12.0 prints "12" and 12.7 also prints "12".
            return String.valueOf((int) value);
        }
    }

    /** Labels the bar chart's x values (Persian days of the month) as whole numbers. */
    public static class BarChartAxisFormatter extends ValueFormatter {
        public final BarChartHelper helper;

        public BarChartAxisFormatter(BarChartHelper helper) {
            this.helper = helper;
        }

        @Override
        public String getFormattedValue(float value) {
            return String.valueOf((int) value);
        }
    }
}
