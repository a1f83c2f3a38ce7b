/*
 * Text view that paints a filled brand-accent shape behind its text, wide along the top and
 * curving in to a narrower bottom edge, with corners rounded by a 20-pixel CornerPathEffect.
 */
package ir.nortetec.ecareapp.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.content.ContextCompat;

import ir.nortetec.ecareapp.R;

public class CustomTrapezoidTextView extends AppCompatTextView {

    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public CornerPathEffect cornerPathEffect;

    public CustomTrapezoidTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaint(context);
    }

    private void setPaint(Context context) {

        paint.setColor(ContextCompat.getColor(context, R.color.brandAccent));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        cornerPathEffect = new CornerPathEffect(20);
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {

        int width = getWidth();
        int height = getHeight();
        int rectW = width;
        // Integer shifts give width/4 and width/8; for a 400x100 view widthCoef is 100, step 50, x
        // 16 and y 24, so the bottom edge runs from 116 to 284 at height 84 and the top from 50 to
        // 376.
        int widthCoef = getWidth() >> 2;
        int step = getWidth() >> 3;
        float x = (float) (0.04 * rectW);
        float y = (float) (0.06 * rectW);
        // Background shape: wide top edge, curved sides narrowing towards the bottom edge
        path.reset();
        path.moveTo(50, 0);
        path.cubicTo(widthCoef, 0,
                step, height - y,
                widthCoef + x, height - x);
        path.lineTo(getWidth() - widthCoef - x, height - x);
        path.cubicTo(getWidth() - step, height - y,
                getWidth() - widthCoef, 0,
                width - y, 0);
        path.close();
        paint.setPathEffect(cornerPathEffect);
        paint.setStrokeJoin(Paint.Join.ROUND);

        // The shape is drawn before super.onDraw so the text paints on top of it, and the path is
        // reset each frame so segments don't pile up.
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
