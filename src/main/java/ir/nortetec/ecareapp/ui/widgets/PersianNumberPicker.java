package ir.nortetec.ecareapp.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * A number wheel of CustomDatePicker whose text can take the app's font.
 */
public class PersianNumberPicker extends NumberPicker {

    public PersianNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the font of the wheel's text field. */
    public void setTypeFace(Typeface typeface) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                ((EditText) getChildAt(i)).setTypeface(typeface);
            }
        }
    }
}
