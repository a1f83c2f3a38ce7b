/*
 * Stands in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, served only by a repository
 * this build cannot reach): only the members the app calls; the charts keep their data and draw
 * plain bars, lines or pies. The older screens call the 2.x API (setDescription(String), PieData
 * with x labels, Entry(value, xIndex) ...), which is here too.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** A chart view over one ChartData: every data set drawn in its first colour, scaled to fit. */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    protected Description description = new Description();
    protected final XAxis xAxis = new XAxis();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Legend legend = new Legend();
    protected String descriptionText = "";
    protected Typeface descriptionTypeface;
    protected OnChartValueSelectedListener selectionListener;
    protected Highlight[] highlighted;
    protected float dragDecelerationFrictionCoef = 0.9f;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    /** The 2.x form: the description as text. */
    public void setDescription(String description) {
        descriptionText = description;
    }

    public void setDescriptionTypeface(Typeface typeface) {
        descriptionTypeface = typeface;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Room around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        // Applied as view padding here; MPAndroidChart keeps these offsets apart from the padding.
        float d = getResources().getDisplayMetrics().density;
        setPadding((int) (left * d), (int) (top * d), (int) (right * d), (int) (bottom * d));
    }

    public void setExtraRightOffset(float right) {
        setPadding(getPaddingLeft(), getPaddingTop(), (int) (right * getResources().getDisplayMetrics().density), getPaddingBottom());
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Marks the given values selected; null selects nothing. */
    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights;
        invalidate();
    }

    /**
     * These only redraw at once; MPAndroidChart animates over the given duration.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    /**
     * Only redraws; MPAndroidChart scrolls the viewport to the value.
     */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float maxX = 1, maxY = 1;
        for (DataSet<?> set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        for (DataSet<?> set : data.getDataSets()) {
            paint.setColor(set.getColor() == 0 ? Color.BLUE : set.getColor());
            drawSet(canvas, set, maxX, maxY);
        }
    }

    /** Draws one data set into the view, x from 0..maxX and y from 0..maxY. */
    protected abstract void drawSet(Canvas canvas, DataSet<?> set, float maxX, float maxY);
}
