/*
 * Stands in for MultiViewPager (com.pixplicity.multiviewpager, not served here): only what the app
 * uses. A ViewPager that lets the neighbouring pages show beside the current one.
 */
package com.pixplicity.multiviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose pages are drawn outside its padding, so neighbours peek in at the sides. */
public class MultiViewPager extends ViewPager {

    public MultiViewPager(Context context) {
        this(context, null);
    }

    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setClipChildren(false);
    }
}
