/*
 * Stands in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, served only by a repository
 * this build cannot reach): only the members the app calls; the charts keep their data and draw
 * plain bars or lines.
 */
package com.github.mikephil.charting.components;

/** The y axes. */
public class YAxis extends AxisBase {

    protected float axisMinValue = Float.NaN;
    protected float spaceTop = 10f;
    protected boolean drawZeroLine;

    /** The lowest value the axis shows (2.x). */
    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    /** Room above the largest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
