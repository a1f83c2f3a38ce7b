/*
 * Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by a repository this
 * build cannot reach; the older screens call its 2.x API): only the members the app calls. Draws the
 * slices, the hole, the centre text and the values; a tap on a slice selects it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/** A pie (or donut, with a hole) of the one data set's entries, clockwise from rotationAngle. */
public class PieChart extends Chart<PieData> {

    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 12f;
    private Typeface centerTextTypeface;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private final RectF box = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /**
     * Only stored, since nothing reads it, so dragging never spins the pie, whereas
     * MPAndroidChart's PieChart rotates with the finger while rotation is enabled, as it is by
     * default.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    private float total(PieDataSet set) {
        float sum = 0;
        for (Entry e : set.getEntries()) sum += Math.abs(e.getY());
        return sum;
    }

    private void layoutBox() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float r = Math.max(0, Math.min(w, h) / 2);
        float cx = getPaddingLeft() + w / 2, cy = getPaddingTop() + h / 2;
        box.set(cx - r, cy - r, cx + r, cy + r);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        layoutBox();
        float r = box.width() / 2;
        float density = getResources().getDisplayMetrics().density;
        if (data != null && r > 0) {
            PieDataSet set = data.getDataSet();
            float sum = total(set);
            float angle = rotationAngle;
            paint.setStyle(Paint.Style.FILL);
            // Highlighted slices are drawn like the rest, whereas MPAndroidChart pushes a selected
            // slice outward by its selection shift.
            for (int i = 0; sum > 0 && i < set.getEntryCount(); i++) {
                float sweep = 360f * Math.abs(set.getEntries().get(i).getY()) / sum;
                float gap = set.getEntryCount() > 1 ? Math.min(sweep, set.getSliceSpace() * density / r * 57.3f) : 0;
                paint.setColor(set.getColor(i) == 0 ? Color.BLUE : set.getColor(i));
                canvas.drawArc(box, angle + gap / 2, sweep - gap, true, paint);
                angle += sweep;
            }
            if (drawHole) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(box.centerX(), box.centerY(), r * transparentCircleRadius / 100f, paint);
                paint.setAlpha(255);
                paint.setColor(holeColor);
                canvas.drawCircle(box.centerX(), box.centerY(), r * holeRadius / 100f, paint);
            }
            drawValues(canvas, set, sum, r, density);
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(centerTextSize * density);
            paint.setTypeface(centerTextTypeface);
            paint.setTextAlign(Paint.Align.CENTER);
            String[] lines = centerText.toString().split("\n");
            float lineHeight = paint.getFontSpacing();
            float y = box.centerY() - lineHeight * (lines.length - 1) / 2 - (paint.ascent() + paint.descent()) / 2;
            for (String line : lines) {
                canvas.drawText(line, box.centerX(), y, paint);
                y += lineHeight;
            }
        }
    }

    private void drawValues(Canvas canvas, PieDataSet set, float sum, float r, float density) {
        if (data.getValueTextSize() <= 0 || sum <= 0) return;
        paint.setColor(data.getValueTextColor());
        paint.setTextSize(data.getValueTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float textRadius = drawHole ? r * (1 + holeRadius / 100f) / 2 : r * 0.6f;
        float angle = rotationAngle;
        for (Entry e : set.getEntries()) {
            float sweep = 360f * Math.abs(e.getY()) / sum;
            double middle = Math.toRadians(angle + sweep / 2);
            String text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(e.getY())
                    : String.valueOf(e.getY());
            canvas.drawText(text, box.centerX() + (float) Math.cos(middle) * textRadius,
                    box.centerY() + (float) Math.sin(middle) * textRadius, paint);
            angle += sweep;
        }
    }

    /** A tap selects the slice under it (and tells the listener), or nothing outside the pie. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || data == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            layoutBox();
            int index = sliceAt(event.getX(), event.getY());
            if (index < 0) {
                highlightValues(null);
                if (selectionListener != null) selectionListener.onNothingSelected();
            } else {
                Highlight h = new Highlight(index, 0);
                highlightValues(new Highlight[]{h});
                if (selectionListener != null)
                    selectionListener.onValueSelected(data.getDataSet().getEntries().get(index), 0, h);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int sliceAt(float x, float y) {
        float dx = x - box.centerX(), dy = y - box.centerY();
        float r = box.width() / 2;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > r || (drawHole && distance < r * holeRadius / 100f)) return -1;
        PieDataSet set = data.getDataSet();
        float sum = total(set);
        if (sum <= 0) return -1;
        float touch = (float) Math.toDegrees(Math.atan2(dy, dx));
        float offset = ((touch - rotationAngle) % 360 + 360) % 360;
        float angle = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            angle += 360f * Math.abs(set.getEntries().get(i).getY()) / sum;
            if (offset < angle) return i;
        }
        return set.getEntryCount() - 1;
    }

    @Override
    protected void drawSet(Canvas canvas, DataSet<?> set, float maxX, float maxY) {
        // onDraw draws the pie itself.
    }
}
