// Stands in for com.github.ybq.android.spinkit.sprite.Sprite (Android-SpinKit): the base of the
// loading drawables; each draws one solid shape in its colour.
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class Sprite extends Drawable {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Sprite(int color) {
        paint.setColor(color);
    }

    /** Draws this sprite's shape inside bounds. */
    protected abstract void drawShape(Canvas canvas, Rect bounds, Paint paint);

    @Override
    public void draw(Canvas canvas) {
        drawShape(canvas, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
