// Stands in for com.yarolegovich.discretescrollview.DiscreteScrollView (DiscreteScrollView library,
// served by no registry): a horizontal RecyclerView that snaps one item to the centre, transforms
// the items by their distance from the centre and reports the current item and scroll states.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        /**
         * This stub never calls onScroll. The DiscreteScrollView library calls it continuously
         * while items move between positions.
         */
        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final List<ScrollStateChangeListener> scrollStateChangeListeners = new ArrayList<>();
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private DiscreteScrollItemTransformer transformer;
    private int currentItem = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    for (ScrollStateChangeListener l : scrollStateChangeListeners) l.onScrollStart(getViewHolder(currentItem), currentItem);
                } else if (newState == SCROLL_STATE_IDLE) {
                    int position = centredPosition();
                    for (ScrollStateChangeListener l : scrollStateChangeListeners) l.onScrollEnd(getViewHolder(position), position);
                    setCurrent(position);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyTransformer();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyTransformer();
        if (getAdapter() != null && getAdapter().getItemCount() > 0 && currentItem == NO_POSITION) {
            int position = centredPosition();
            if (position != NO_POSITION) post(() -> setCurrent(position));
        }
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        currentItem = NO_POSITION;
        post(() -> {
            LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
            View view = manager.findViewByPosition(position);
            if (view != null) {
                manager.scrollToPositionWithOffset(position, (getWidth() - view.getWidth()) / 2);
                post(() -> setCurrent(position));
            }
        });
    }

    private void setCurrent(int position) {
        if (position == NO_POSITION || position == currentItem) return;
        currentItem = position;
        for (OnItemChangedListener l : onItemChangedListeners) l.onCurrentItemChanged(getViewHolder(position), position);
    }

    private int centredPosition() {
        View snap = snapHelper.findSnapView(getLayoutManager());
        return snap == null ? NO_POSITION : getChildAdapterPosition(snap);
    }

    private ViewHolder getViewHolder(int position) {
        return position == NO_POSITION ? null : findViewHolderForAdapterPosition(position);
    }

    private void applyTransformer() {
        if (transformer == null) return;
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            float position = child.getWidth() == 0 ? 0 : (childCentre - centre) / child.getWidth();
            transformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        applyTransformer();
    }

    /**
     * This body is empty in the stub, so the duration is ignored. In the library it sets how long
     * the item-to-item scroll animation lasts.
     */
    public void setItemTransitionTimeMillis(int millis) {
    }

    /**
     * This body is also empty. In the library, true lets one fling move past several items; here
     * the PagerSnapHelper attached in the constructor settles on one item per fling, whatever is
     * passed.
     */
    public void setSlideOnFling(boolean slideOnFling) {
    }

    public void addScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add(listener);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        onItemChangedListeners.add(listener);
    }
}
