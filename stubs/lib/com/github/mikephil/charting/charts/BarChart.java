/*
 * Stands in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, served only by a repository
 * this build cannot reach): only the members the app calls; the charts keep their data and draw
 * plain bars or lines.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/** Draws each entry as a bar of the data's bar width (in x units). */
public class BarChart extends Chart<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSet(Canvas canvas, DataSet<?> set, float maxX, float maxY) {
        float half = getWidth() * data.getBarWidth() / (maxX + 1) / 2;
        for (Entry e : set.getEntries()) {
            float x = getWidth() * e.getX() / (maxX + 1);
            canvas.drawRect(x - half, getHeight() * (1 - e.getY() / maxY), x + half, getHeight(), paint);
        }
    }
}
