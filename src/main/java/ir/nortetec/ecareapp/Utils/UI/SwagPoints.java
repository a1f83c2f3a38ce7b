/*
 * Draws a square points gauge: a grey track, an orange arc over it for the share total/max, and
 * two lines of centred text. Each setter stores its value and calls invalidate, so onDraw repaints
 * from the current fields. onDraw takes every size from the view's smaller side.
 */
package ir.nortetec.ecareapp.Utils.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round gauge of points: an arc (270 degrees, open at the bottom) filled total / max, the centre
 * text in the middle and the label under it.
 */
public class SwagPoints extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int total;
    private int max = 100;
    private String indicatorCenter = "";
    private String indicatorLabel = "";

    public SwagPoints(Context context) {
        this(context, null);
    }

    public SwagPoints(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        // The stroke width is in dp, scaled by density. onDraw also uses it as the inset that
        // keeps the round caps inside the view. progress copies all of these settings and changes
        // only the colour.
        track.setStrokeWidth(8 * density);
        track.setStrokeCap(Paint.Cap.ROUND);
        track.setColor(Color.LTGRAY);
        progress.set(track);
        progress.setColor(Color.rgb(241, 114, 35));
        text.setColor(Color.DKGRAY);
        text.setTextAlign(Paint.Align.CENTER);
    }

    /** The points so far. */
    public void setTotal(int total) {
        this.total = total;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /** The text in the middle of the gauge. */
    public void setIndicatorCenter(String text) {
        indicatorCenter = text == null ? "" : text;
        invalidate();
    }

    /** The text under the centre text. */
    public void setIndicatorLabel(String text) {
        indicatorLabel = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The view takes the offered width, but no more than 220dp, for both sides. For example,
        // 1080px at density 3 gives 660px, which resolveSize then fits to each spec.
        int size = (int) Math.min(width, 220 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = track.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        if (size <= 0) return;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        box.set(left, top, left + size, top + size);
        // 135 degrees is bottom-left, since angles run clockwise from 3 o'clock, so a 270-degree
        // sweep ends bottom-right and leaves the bottom open.
        canvas.drawArc(box, 135, 270, false, track);
        // The share is clamped to 0..1 and is 0 when max is 0 or less, so there is no division by
        // zero. For example, total 45 and max 60 give 0.75, a 202.5-degree arc.
        float part = max > 0 ? Math.max(0, Math.min(1f, (float) total / max)) : 0;
        if (part > 0) canvas.drawArc(box, 135, 270 * part, false, progress);
        text.setTextSize(size / 6);
        canvas.drawText(indicatorCenter, box.centerX(), box.centerY(), text);
        text.setTextSize(size / 14);
        canvas.drawText(indicatorLabel, box.centerX(), box.centerY() + size / 6, text);
    }
}
