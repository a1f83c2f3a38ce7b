/*
 * Stands in for HoloCircleSeekBar (com.jesusm:holocirclesekbar, not served here): only the members
 * the app calls. A ring whose arc shows value out of max.
 */
package com.jesusm.holocircleseekbar.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A circular progress ring: the arc from 12 o'clock clockwise is value / max of the circle. */
public class HoloCircleSeekBar extends View {

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int max = 100;
    private int value;

    public HoloCircleSeekBar(Context context) {
        this(context, null);
    }

    public HoloCircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(stroke);
        ring.setColor(Color.LTGRAY);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setColor(Color.rgb(51, 181, 229));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMaxValue() {
        return max;
    }

    public void setValue(float value) {
        this.value = (int) value;
        invalidate();
    }

    public int getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ring.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        box.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        canvas.drawOval(box, ring);
        if (max > 0) canvas.drawArc(box, -90, 360f * Math.min(value, max) / max, false, arc);
    }
}
