/*
 * Wraps any adapter that is set in LoopPagerAdapterWrapper and keeps wrapped positions away from
 * callers. setCurrentItem maps real positions to wrapped ones, and getCurrentItem maps them back.
 * One internal listener, registered on ViewPager itself, translates every page event before
 * passing it on to the listeners held here. When scrolling rests on the first or last wrapped
 * position, that listener moves to the matching real page without animation.
 */
package ir.nortetec.ecareapp.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.Adapter.ListView.LoopPagerAdapterWrapper;

/**
 * A ViewPager that goes round: after the last page comes the first again, and before the first the
 * last. The adapter is wrapped with a copy of the last page in front and of the first behind; on
 * reaching a copy the pager jumps to the real page. Positions in and out are the real ones.
 */
public class LoopViewPager extends ViewPager {

    private LoopPagerAdapterWrapper adapter;
    /**
     * Listeners added from outside are kept here rather than in ViewPager, so they only receive
     * events that loopListener has already translated.
     */
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    private final OnPageChangeListener loopListener = new OnPageChangeListener() {
        private float previousOffset = -1;
        // Both start at -1. This lets the first selection through and stops the first scroll from
        // counting as a settled one.
        private float previousPosition = -1;

        @Override
        public void onPageSelected(int position) {
            int realPosition = adapter != null ? adapter.toRealPosition(position) : position;
            // Landing on a copy and then jumping to its real page map to the same real position,
            // so listeners hear that selection once.
            if (previousPosition != realPosition) {
                previousPosition = realPosition;
                for (OnPageChangeListener l : listeners) l.onPageSelected(realPosition);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int realPosition = position;
            if (adapter != null) {
                realPosition = adapter.toRealPosition(position);
                // Zero offset on two callbacks in a row at wrapped position 0 or the last one
                // means the pager rests on a copy. The jump goes through the overridden
                // setCurrentItem, which maps the real position back to a wrapped one.
                if (positionOffset == 0 && previousOffset == 0
                        && (position == 0 || position == adapter.getCount() - 1)) {
                    setCurrentItem(realPosition, false);
                }
            }
            previousOffset = positionOffset;
            for (OnPageChangeListener l : listeners) {
                // Offsets are hidden only on the last real page or with no adapter: past halfway
                // the pager reports page 0 at rest. With three real pages, page 2 at offset 0.7 is
                // reported as page 0 with offset 0.
                if (adapter != null && realPosition != adapter.getRealCount() - 1) {
                    l.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                } else if (positionOffset > .5) {
                    l.onPageScrolled(0, 0, 0);
                } else {
                    l.onPageScrolled(realPosition, 0, 0);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (adapter != null) {
                // super.getCurrentItem() gives the wrapped position; the override returns the real
                // one, so the edge test would miss the copies.
                int position = LoopViewPager.super.getCurrentItem();
                if (state == ViewPager.SCROLL_STATE_IDLE
                        && (position == 0 || position == adapter.getCount() - 1)) {
                    setCurrentItem(adapter.toRealPosition(position), false);
                }
            }
            for (OnPageChangeListener l : listeners) l.onPageScrollStateChanged(state);
        }
    };

    public LoopViewPager(Context context) {
        super(context);
        // Registered through super, because the override below would only add it to listeners, and
        // ViewPager would never call it.
        super.addOnPageChangeListener(loopListener);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addOnPageChangeListener(loopListener);
    }

    @Override
    public void setAdapter(PagerAdapter pagerAdapter) {
        adapter = new LoopPagerAdapterWrapper(pagerAdapter);
        super.setAdapter(adapter);
        // Starts on the wrapped position of real page 0 rather than on whatever index ViewPager
        // held.
        setCurrentItem(0, false);
    }

    /** The real adapter. */
    @Override
    public PagerAdapter getAdapter() {
        return adapter != null ? adapter.getRealAdapter() : null;
    }

    @Override
    public int getCurrentItem() {
        return adapter != null ? adapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(adapter != null ? adapter.toWrappedPosition(item) : item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Does nothing when already on that real page; otherwise it scrolls there smoothly.
        if (getCurrentItem() != item) setCurrentItem(item, true);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        listeners.remove(listener);
    }
}
