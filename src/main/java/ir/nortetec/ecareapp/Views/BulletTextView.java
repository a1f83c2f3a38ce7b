package ir.nortetec.ecareapp.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text with a round bullet in front of it, on the right side (the text reads right to left):
 * the bullet sits in the right padding, bulletRMarginTop below the top.
 */
public class BulletTextView extends AppCompatTextView {

    private final Paint bulletPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int bulletSize;
    private int bulletRMarginTop;

    public BulletTextView(Context context) {
        super(context);
    }

    public BulletTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBulletColor(int color) {
        bulletPaint.setColor(color);
        invalidate();
    }

    /** The bullet's diameter in pixels. */
    public void setBulletSize(int size) {
        bulletSize = size;
        invalidate();
    }

    /** The bullet's distance from the top, in pixels. */
    public void setBulletRMarginTop(int margin) {
        bulletRMarginTop = margin;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bullet is drawn after the text, so it lies on top. The right padding must be at
        // least bulletSize wide, or the bullet overlaps the text.
        super.onDraw(canvas);
        // The size is 0 until setBulletSize is called, so nothing is drawn by default; the paint
        // starts black.
        if (bulletSize <= 0) return;
        // Halving as a float keeps odd sizes exact: a size of 5 gives a radius of 2.5.
        float radius = bulletSize / 2f;
        // Centred in the right padding; at the first line's middle when no top margin is set.
        float cx = getWidth() - getPaddingRight() / 2f;
        // A set margin counts from the view's top edge, not from the top padding.
        float cy = bulletRMarginTop > 0 ? bulletRMarginTop + radius
                : getPaddingTop() + getLineHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, bulletPaint);
    }
}
