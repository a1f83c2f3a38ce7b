// Stands in for com.github.ybq.android.spinkit.style.FadingCircle (Android-SpinKit): a grey disc
// filling the middle of its bounds.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * A static disc, unlike the library's animated ring of dots.
 */
public class FadingCircle extends Sprite {

    public FadingCircle() {
        super(Color.GRAY);
    }

    @Override
    protected void drawShape(Canvas canvas, Rect bounds, Paint paint) {
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }
}
