/*
 * Stands in for the coverflow library (me.crosswall.lib:coverflow, not served here): only the
 * members the app calls.
 */
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Holds a ViewPager narrower than itself (centred, half the width) and lets the neighbouring pages
 * show at its sides.
 */
public class PagerContainer extends FrameLayout {

    private final ViewPager pager;

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        pager.setClipChildren(false);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public ViewPager getViewPager() {
        return pager;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LayoutParams params = (LayoutParams) pager.getLayoutParams();
        if (params.width != w / 2) {
            params.width = w / 2;
            post(() -> pager.setLayoutParams(params));
        }
    }
}
