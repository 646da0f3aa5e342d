package belvario.carpool.ride.share.paging;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class PageScrollDecoration extends RecyclerView.ItemDecoration {

    private final PageListener listener;

    public PageScrollDecoration(PageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(Canvas c, final RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // The layout manager must be a LinearLayoutManager, otherwise the cast throws
        // ClassCastException.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // Posted, so the listener runs later and reads findLastVisibleItemPosition() and the item count at that time, not
        // during this call.
        parent.post(new Runnable() {
            @Override
            public void run() {
                listener.onVisibleRange(layoutManager.findLastVisibleItemPosition(), layoutManager.getItemCount());
            }
        });
    }
}
