// Stands in for com.skydoves.progressview.ProgressView (ProgressView library, served by no
// registry): a bar filled to progress/max, with an optional label, reporting progress changes.
package com.skydoves.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {

    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlight = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float max = 100f;
    private float progress;
    private CharSequence labelText;
    private OnProgressChangeListener onProgressChangeListener;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.parseColor("#FFE0E0E0"));
        highlight.setColor(Color.parseColor("#FF0091D5"));
        label.setColor(Color.BLACK);
        label.setTextSize(24);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(max, progress));
        if (onProgressChangeListener != null) onProgressChangeListener.onChange(this.progress);
        invalidate();
    }

    public CharSequence getLabelText() {
        return labelText;
    }

    public void setLabelText(CharSequence labelText) {
        this.labelText = labelText;
        invalidate();
    }

    public void setHighlightColor(int color) {
        highlight.setColor(color);
        invalidate();
    }

    /** Draws the bar at its progress (the stand-in does not animate). */
    public void progressAnimate() {
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        onProgressChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), background);
        canvas.drawRect(0, 0, getWidth() * (max == 0 ? 0 : progress / max), getHeight(), highlight);
        if (labelText != null) canvas.drawText(labelText.toString(), 8, getHeight() * 0.75f, label);
    }
}
