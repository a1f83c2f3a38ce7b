package ir.nortetec.ecareapp.ui.widgets;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.StrikethroughSpan;

import androidx.core.content.ContextCompat;

import ir.nortetec.ecareapp.R;

/** Strikes an old price through, in the faint price colour. */
public class StrikeThroughSpan extends StrikethroughSpan {

    public final int color;

    public StrikeThroughSpan(Context context) {
        color = ContextCompat.getColor(context, R.color.old_price_color);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(color);
    }
}
