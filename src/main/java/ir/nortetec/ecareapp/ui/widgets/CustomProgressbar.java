package ir.nortetec.ecareapp.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar of up to seven stacked usage layers (0..100 each), one per service kind of a
 * package: primary, secondary, tertiary ... septenary. Each layer is drawn from the start in its
 * own colour, the earlier layers on top.
 */
public class CustomProgressbar extends View {

    private static final int[] COLORS = {0xFF0091D5, 0xFF2E7D32, 0xFFEF6C00, 0xFF8E24AA, 0xFF00897B, 0xFFF9A825, 0xFFD32F2F};

    private final int[] progress = new int[7];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomProgressbar(Context context) {
        super(context);
    }

    public CustomProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int value) {
        setLayer(0, value);
    }

    public void setSecondaryProgress(int value) {
        setLayer(1, value);
    }

    public void setTertiaryProgress(int value) {
        setLayer(2, value);
    }

    public void setQuaternaryProgress(int value) {
        setLayer(3, value);
    }

    public void setQuinaryProgress(int value) {
        setLayer(4, value);
    }

    public void setSenaryProgress(int value) {
        setLayer(5, value);
    }

    public void setSeptenaryProgress(int value) {
        setLayer(6, value);
    }

    private void setLayer(int layer, int value) {
        progress[layer] = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        for (int layer = progress.length - 1; layer >= 0; layer--) {
            if (progress[layer] == 0) continue;
            paint.setColor(COLORS[layer]);
            canvas.drawRect(0, 0, getWidth() * progress[layer] / 100f, getHeight(), paint);
        }
    }
}
