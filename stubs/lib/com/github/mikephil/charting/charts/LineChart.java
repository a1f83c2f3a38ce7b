/*
 * Stands in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, served only by a repository
 * this build cannot reach): only the members the app calls; the charts keep their data and draw
 * plain bars or lines.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

/** Draws each data set as a polyline through its entries. */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean pinchZoom;

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Only records the flag; no touch zoom happens here, unlike MPAndroidChart.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    @Override
    protected void drawSet(Canvas canvas, DataSet<?> set, float maxX, float maxY) {
        float lineWidth = set instanceof LineDataSet ? ((LineDataSet) set).getLineWidth() : 0;
        paint.setStrokeWidth(lineWidth > 0 ? lineWidth * getResources().getDisplayMetrics().density : 4);
        Entry previous = null;
        for (Entry e : set.getEntries()) {
            if (previous != null) {
                canvas.drawLine(getWidth() * previous.getX() / maxX, getHeight() * (1 - previous.getY() / maxY),
                        getWidth() * e.getX() / maxX, getHeight() * (1 - e.getY() / maxY), paint);
            }
            previous = e;
        }
    }
}
