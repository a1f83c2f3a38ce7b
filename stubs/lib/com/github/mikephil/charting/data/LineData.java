/*
 * Stands in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, served only by a repository
 * this build cannot reach): only the members the app calls; the charts keep their data and draw
 * plain bars or lines.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Arrays;
import java.util.List;

/** The line data sets of a LineChart. */
public class LineData extends ChartData<LineDataSet> {

    private List<String> xVals;

    public LineData(LineDataSet dataSet) {
        super(dataSet);
    }

    /** The 2.x form: the x labels (one a point) and the data sets. */
    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        this.xVals = xVals;
        // Sets must be LineDataSet; others throw ClassCastException here.
        for (ILineDataSet set : dataSets) addDataSet((LineDataSet) set);
    }

    public LineData(String[] xVals, List<ILineDataSet> dataSets) {
        this(Arrays.asList(xVals), dataSets);
    }

    public List<String> getXVals() {
        return xVals;
    }
}
