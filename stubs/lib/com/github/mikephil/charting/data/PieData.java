/*
 * Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by a repository this
 * build cannot reach; the older screens call its 2.x API): only the members the app calls.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Arrays;
import java.util.List;

/** The one data set of a PieChart, the slices' labels and how their values are written. */
public class PieData extends ChartData<PieDataSet> {
    private final List<String> xVals;
    private ValueFormatter valueFormatter;
    private float valueTextSize = 10f;
    private int valueTextColor = Color.BLACK;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(dataSet);
        this.xVals = xVals;
    }

    public PieData(String[] xVals, PieDataSet dataSet) {
        this(Arrays.asList(xVals), dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSets().get(0);
    }

    public List<String> getXVals() {
        return xVals;
    }

    /**
     * Only stored on this object. MPAndroidChart's ChartData instead hands the formatter to each
     * of its data sets, and it does the same with the value text size and colour set below.
     */
    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** In dp; 0 writes no values. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
