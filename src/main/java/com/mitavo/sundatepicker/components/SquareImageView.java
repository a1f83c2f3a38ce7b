/*
 * An image view that lays itself out as a square, with its side taken from the height constraint.
 */
package com.mitavo.sundatepicker.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    //region Constructors
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //endregion

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is passed for both dimensions, so the width is measured like the height.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }

}
