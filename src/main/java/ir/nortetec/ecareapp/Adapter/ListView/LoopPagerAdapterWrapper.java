/*
 * Wraps another PagerAdapter so a ViewPager can scroll past either end. With infiniteLoop on, the
 * page count gains one extra position before and after the real items, and toRealPosition folds
 * each wrapped position back onto a real index before the inner adapter is called. With
 * boundaryCaching on, destroyItem keeps the page objects at the wrapped positions of the first and
 * last real items, and instantiateItem hands them back for the same position. The other
 * PagerAdapter calls pass straight through to the inner adapter.
 */
package ir.nortetec.ecareapp.Adapter.ListView;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class LoopPagerAdapterWrapper extends PagerAdapter {


    private PagerAdapter adapter;
    /**
     * Keyed by wrapped position, not real index. An entry is added in destroyItem and removed when
     * instantiateItem returns it.
     */
    private SparseArray<CachedView> cachedItems = new SparseArray<>();
    private boolean boundaryCaching = true;
    private boolean infiniteLoop = true;

    public LoopPagerAdapterWrapper(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    public PagerAdapter getRealAdapter() {
        return adapter;
    }

    private int getLeadingOffset() {
        return infiniteLoop ? 1 : 0;
    }

    /**
     * With 3 real items and looping on, this is 3 + 1 - 1 = 3, the wrapped position of the last
     * real item; with looping off it is 2.
     */
    private int getTrailingIndex() {
        return getRealCount() + getLeadingOffset() - 1;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    /**
     * Java's % keeps the sign of the dividend, hence the correction. With 3 items, wrapped 0 gives
     * -1 % 3 = -1 and then 2 (the last item), while wrapped 4 gives 3 % 3 = 0 (the first item). An
     * empty inner adapter maps every position to 0.
     */
    public int toRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) return 0;
        if (infiniteLoop) {
            position -= 1;
            position = position % realCount;
            if (position < 0) position += realCount;
        }
        return position;
    }

    public int toWrappedPosition(int position) {

        return infiniteLoop ? position + 1 : position;
    }


    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        final int trailingIndex = getTrailingIndex();
        final int leadingIndex = getLeadingOffset();
        final int realPosition = toRealPosition(position);
        // Only these two positions are held back. When looping, the extra end pages are never
        // cached and always come from the inner adapter.
        if (boundaryCaching && (position == leadingIndex || position == trailingIndex)) {
            cachedItems.put(position, new CachedView(container, realPosition, object));
        } else {
            adapter.destroyItem(container, realPosition, object);
        }
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public int getCount() {
        final int realCount = getRealCount();
        // Two more pages than real items when looping, unless there are none, in which case
        // there are no pages at all.
        return infiniteLoop && realCount > 0 ? realCount + 2 : realCount;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final int realPosition = toRealPosition(position);
        if (boundaryCaching) {
            // The entry is removed as it is returned, so a cached page is reused once.
            CachedView cachedView = cachedItems.get(position);
            if (cachedView != null) {
                cachedItems.remove(position);
                return cachedView.view;
            }
        }
        return adapter.instantiateItem(container, realPosition);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        adapter.setPrimaryItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    static class CachedView {
        Object view;

        public CachedView(ViewGroup container, int position, Object view) {
            this.view = view;
        }
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    /**
     * If set to true, the views at the first and last wrapped positions are
     * kept when destroyed and handed back on the next instantiateItem()
     * for that position instead of being created again.
     */
    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
    }

}
