/*
 * Stands in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, served only by a repository
 * this build cannot reach): only the members the app calls; the charts keep their data and draw
 * plain bars or lines.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The data sets a chart shows. */
public class ChartData<T extends DataSet<?>> {

    private final List<T> dataSets = new ArrayList<>();

    protected ChartData() {
    }

    public ChartData(T dataSet) {
        dataSets.add(dataSet);
    }

    public void addDataSet(T dataSet) {
        dataSets.add(dataSet);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** The largest y of all entries. */
    public float getYMax() {
        // Floors at 0, unlike the library, which returns negative maxima.
        float max = 0;
        for (T set : dataSets) for (Entry e : set.getEntries()) max = Math.max(max, e.getY());
        return max;
    }
}
