/*
 * Stands in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, served only by a repository
 * this build cannot reach): only the members the app calls; the charts keep their data and draw
 * plain bars or lines.
 */
package com.github.mikephil.charting.data;

/** The bar data sets of a BarChart and the bar width (x units). */
public class BarData extends ChartData<BarDataSet> {

    private float barWidth = 0.85f;

    public BarData(BarDataSet dataSet) {
        super(dataSet);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
