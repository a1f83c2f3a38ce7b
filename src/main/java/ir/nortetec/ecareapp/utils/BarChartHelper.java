package ir.nortetec.ecareapp.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import ir.nortetec.ecareapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds a bar chart with its x axis and data, and the colours of each usage kind.
 */
public class BarChartHelper {

    /**
     * The chart is kept so addDataSet can set data on it and redraw it.
     */
    public final BarChart chart;
    public final Context context;
    public final XAxis xAxis;
    public BarData data;
    public final List<Integer> internetColors;
    public final List<Integer> callColors;
    public final List<Integer> smsColors;
    public final List<Integer> allColors;

    public BarChartHelper(BarChart chart, Context context) {
        this.chart = chart;
        this.context = context;
        this.xAxis = chart.getXAxis();
        // Null for a chart that has no data yet; addDataSet then creates it with the first series.
        this.data = chart.getData();
        // Each list holds a single colour, in a resizable list so more colours can be added to it.
        internetColors = new ArrayList<>(Arrays.asList(ContextCompat.getColor(context, R.color.green)));
        callColors = new ArrayList<>(Arrays.asList(ContextCompat.getColor(context, R.color.brandColor)));
        smsColors = new ArrayList<>(Arrays.asList(ContextCompat.getColor(context, R.color.colorAccent)));
        allColors = new ArrayList<>(Arrays.asList(ContextCompat.getColor(context, R.color.grey_500)));
    }

    /** Adds one series of bars to the chart's data (made on the first series) and redraws the chart. */
    public void addDataSet(List<BarEntry> entries) {
        // The empty label gives the series no legend text.
        BarDataSet dataSet = new BarDataSet(entries, "");
        if (data == null) {
            data = new BarData(dataSet);
        } else {
            data.addDataSet(dataSet);
        }
        // setData runs on every add, even when the existing data only grew, so the chart takes in
        // the new series; invalidate then redraws it.
        chart.setData(data);
        chart.invalidate();
    }
}
