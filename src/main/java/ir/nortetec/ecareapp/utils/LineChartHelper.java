/*
 * Wraps a LineChart for a screen. At construction it takes the chart's x axis and current data,
 * and resolves one colour for each usage kind and for all usage from the app's colour resources.
 * Unlike BarChartHelper it adds no data itself.
 */
package ir.nortetec.ecareapp.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;

import ir.nortetec.ecareapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds a line chart with its x axis and data, and the colours of each usage kind.
 */
public class LineChartHelper {

    public final LineChart chart;
    public final Context context;
    public final XAxis xAxis;
    /**
     * Not final: it starts as whatever the chart held at construction, null if the chart had no
     * data yet, and may be replaced.
     */
    public LineData data;
    public final List<Integer> internetColors;
    public final List<Integer> callColors;
    public final List<Integer> smsColors;
    public final List<Integer> allColors;

    public LineChartHelper(LineChart chart, Context context) {
        this.chart = chart;
        this.context = context;
        this.xAxis = chart.getXAxis();
        this.data = chart.getData();
        // Each list holds one colour in a mutable ArrayList. The colours are resolved once, with
        // the context given here, and are not refreshed later.
        internetColors = new ArrayList<>(Arrays.asList(ContextCompat.getColor(context, R.color.green)));
        callColors = new ArrayList<>(Arrays.asList(ContextCompat.getColor(context, R.color.brandColor)));
        smsColors = new ArrayList<>(Arrays.asList(ContextCompat.getColor(context, R.color.colorAccent)));
        allColors = new ArrayList<>(Arrays.asList(ContextCompat.getColor(context, R.color.grey_500)));
    }
}
