/*
 * Draws a wheel of coloured slices, one for each WheelItem in sectors, and places each item's icon
 * on its slice, rotated to follow it. onMeasure forces a square size and derives padding,
 * wheelSize and radius, which onDraw then uses. sectors must hold at least one item before the
 * first draw, because its size divides 360.
 */
package ir.nortetec.ecareapp.ui.widgets.lucky_wheel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import ir.nortetec.ecareapp.ui.listener.SpinListener;
import ir.nortetec.ecareapp.ui.listener.TargetReachedListener;
import ir.nortetec.ecareapp.data.model.club.WheelItem;

public final class WheelView extends View {
    public int wheelSize;
    public int borderWidth;
    public int padding;
    public int radius;
    public int color;
    public SpinListener spinListener;
    public TargetReachedListener targetListener;
    public Paint arcPaint;
    public Paint textPaint;
    public List<WheelItem> sectors;
    public RectF bounds = new RectF();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint mainCircle = new Paint();
        mainCircle.setAntiAlias(true);
        mainCircle.setDither(true);
        mainCircle.setColor(color);
        canvas.drawCircle(radius, radius, radius, mainCircle);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(30);

        bounds = new RectF(padding, padding, padding + wheelSize, padding + wheelSize);

        float startAngle = 0, sweepAngle;
        // Integer division cuts off the fraction of the slice angle, so when 360 is not a multiple
        // of the count each slice gets 0.7 degrees extra to close the circle. Example: 7 slices
        // give 51 + 0.7 = 51.7 and cover 361.9 degrees, so the last slice slightly overlaps the
        // first instead of leaving a 3 degree gap.
        if (360 % sectors.size() == 0) {
            sweepAngle = 360 / sectors.size();
        } else {
            sweepAngle = 360 / sectors.size() + 0.7f;
        }

        for (int i = 0; i < sectors.size(); i++) {
            arcPaint.setColor(sectors.get(i).color);
            canvas.drawArc(bounds, startAngle, sweepAngle, true, arcPaint);

            Bitmap bitmap = sectors.get(i).iconImage;
            int cardSize = wheelSize / sectors.size();
            int imageSize = cardSize - borderWidth;

            // The icon sits on the slice's middle angle, wheelSize/4 out from the centre. Example:
            // 4 slices, wheelSize 590 and radius 300 give slice 0 an iconAngle of 45 and an icon
            // centre of (403, 403).
            double iconAngle = (startAngle + 360 / sectors.size() / 2);
            double iconAngleRadian = (float) (iconAngle * Math.PI / 180);
            int iconX = (int) (radius + ((wheelSize / 2 / 2) * Math.cos(iconAngleRadian)));
            int iconY = (int) (radius + ((wheelSize / 2 / 2) * Math.sin(iconAngleRadian)));

            Rect rect = new Rect(iconX - imageSize / 2, iconY - imageSize / 2, iconX + imageSize / 2, iconY + imageSize / 2);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

            final float centerX = rect.exactCenterX();
            final float centerY = rect.exactCenterY();

            float rotateAngle = 120f + startAngle;

            Matrix matrix = new Matrix();
            // Moves the bitmap's centre to the origin, rotates it by 120 plus the slice's start
            // angle, then moves it to the icon centre, so each icon turns about its own centre and
            // keeps the same angle to its slice.
            matrix.postTranslate(-bitmap.getWidth() / 2, -bitmap.getHeight() / 2);
            matrix.postRotate(rotateAngle);
            matrix.postTranslate(centerX, centerY);
            canvas.drawBitmap(bitmap, matrix, paint);

            float iconWidth = bitmap.getWidth();
            float iconHeight = bitmap.getHeight();

            matrix.reset();

            Path mPath = new Path();
            mPath.addArc(bounds, startAngle, sweepAngle);

            float textWidth = textPaint.measureText("");
            textPaint.setTextSize(45);
            canvas.drawTextOnPath("", mPath, (int) (wheelSize * Math.PI / sectors.size() / 2 - textWidth / 2), (wheelSize / 2 / 3) - 3, textPaint);
            startAngle += sweepAngle;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int height = getMeasuredHeight();
        final int width = getMeasuredWidth();
        int size = Math.min(width, height);

        // Only the left padding is read, and it is used on all four sides. When it is zero, a 5px
        // inset is used so the background colour still shows around the slices.
        if (getPaddingLeft() == 0) {
            padding = 5;
        } else {
            padding = getPaddingLeft();
        }

        // Example: measured 600x800 with no padding gives size 600, padding 5, wheelSize 590 and
        // radius 300. The background circle fills the whole 600 square, while the slices fill a
        // 590 square offset by 5.
        wheelSize = size - padding * 2;
        radius = size / 2;
        setMeasuredDimension(size, size);
    }
}
