package ir.nortetec.ecareapp.Utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page (onLoadMore) when the list is scrolled to within a few items of its end,
 * once per page: after a request it waits until the list has grown before asking again.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private int previousTotal = 0;
    /**
     * Starts true, so the first page arriving (the list growing past 0) is what arms the listener.
     */
    private boolean loading = true;
    private final int visibleThreshold = 5;
    private int currentPage = 1;
    private final LinearLayoutManager layoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // The list has grown since the last request, so that page has arrived. If a request adds
        // no items, loading stays true and no further page is asked for.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Near the end: e.g. 20 items, 6 on screen and first visible 9 give 14 <= 14, so the next
        // page is asked for.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    /** Starts over from page 1 (for a new list, e.g. a new search). */
    public void reset() {
        currentPage = 1;
        // Must go back to 0 as well, or a new list shorter than the old one would never count as
        // arrived.
        previousTotal = 0;
        loading = true;
    }

    public abstract void onLoadMore(int currentPage);
}
