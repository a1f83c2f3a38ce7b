/*
 * Stands in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, served only by a repository
 * this build cannot reach): only the members the app calls; the charts keep their data and draw
 * plain bars or lines.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/** Entries drawn as a line, optionally filled with a gradient. */
public class LineDataSet extends DataSet<Entry> {

    private boolean drawFilled;
    private int gradientStart;
    private int gradientEnd;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setGradientColor(int start, int end) {
        gradientStart = start;
        gradientEnd = end;
    }

    public void setDrawFilled(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }
}
