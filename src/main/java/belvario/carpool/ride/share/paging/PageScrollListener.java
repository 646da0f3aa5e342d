package belvario.carpool.ride.share.paging;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * OnScrollListener implementation which allow to Page motion
 */
public class PageScrollListener extends RecyclerView.OnScrollListener {

    private final PageListener listener;

    public PageScrollListener(PageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {

        // The layout manager must be a LinearLayoutManager, otherwise the cast throws
        // ClassCastException.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Posted, so findLastVisibleItemPosition() and the item count are read after this scroll callback returns. Scroll
        // deltas are ignored.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int start = layoutManager.findLastVisibleItemPosition();
                // Negative starts are dropped, so the listener only sees start >= 0.
                if (start >= 0) {
                    onPageRangeChanged(start, layoutManager.getItemCount());
                }
            }
        });
    }

    /**
     * Hook for subclasses to remap positions before the listener is called.
     */
    protected void onPageRangeChanged(int start, int itemsCount) {
        listener.onVisibleRange(start, itemsCount);
    }
}
