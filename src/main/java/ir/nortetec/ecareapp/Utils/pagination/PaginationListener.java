package ir.nortetec.ecareapp.Utils.pagination;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for more items (loadMoreItems) when a list scrolled down shows its last item, unless a page
 * is loading or the last page is in; only lists holding at least one full page ask.
 */
public abstract class PaginationListener extends RecyclerView.OnScrollListener {

    /** Items a page of the server's list holds. */
    public static final int PAGE_SIZE = 6;

    private final LinearLayoutManager layoutManager;

    public PaginationListener(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // This runs on every scroll callback, so isLoading() must turn true once loadMoreItems
        // starts, or the same page is asked for again.
        if (!isLoading() && !isLastPage()) {
            // With 12 items, first visible 8 and 4 children, 4 + 8 >= 12 asks for the next page. A
            // first position of -1 (nothing laid out) is excluded.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                loadMoreItems();
            }
        }
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
