package ir.nortetec.ecareapp.Utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line text that shrinks its font (never above the size it was given) to fit its width. */
public class FontFitTextView extends AppCompatTextView {

    private final Paint testPaint = new Paint();
    private float maxTextSize;

    public FontFitTextView(Context context) {
        super(context);
        // The size from the layout (or the default) is the upper bound. The later setTextSize
        // calls from refitText do not change it.
        maxTextSize = getTextSize();
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    private void refitText(String text, int textWidth) {
        // Before layout the width is 0, so fitting waits for onSizeChanged.
        if (textWidth <= 0 || maxTextSize == 0) return;
        int targetWidth = textWidth - getPaddingLeft() - getPaddingRight();
        float hi = maxTextSize;
        // 2 px is the smallest size ever set, even if the text does not fit at that size.
        float lo = 2;
        testPaint.set(getPaint());
        // Halves the range until it is narrower than half a pixel; lo always fits.
        while (hi - lo > 0.5f) {
            float size = (hi + lo) / 2;
            testPaint.setTextSize(size);
            // A size whose text reaches the target width counts as too big, so the result stays
            // narrower than the space.
            if (testPaint.measureText(text) >= targetWidth) hi = size;
            else lo = size;
        }
        // In pixels, the unit measureText works in.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change refits; height does not matter for one line.
        if (w != oldw) refitText(getText().toString(), w);
    }
}
