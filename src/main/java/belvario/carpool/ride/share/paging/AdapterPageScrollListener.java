/*
 * Maps the raw position and count through the TypedAdapter's getTypeIndex and getTypeCount before
 * handing them to PageScrollListener's reporting.
 */
package belvario.carpool.ride.share.paging;

import belvario.carpool.ride.share.ui.widgets.adapter.TypedAdapter;

/**
 * Specialization which interprets the received coordinates against data changes managed by a
 * {@link TypedAdapter}.
 */
public class AdapterPageScrollListener extends PageScrollListener {

    private TypedAdapter<?> adapter;

    public AdapterPageScrollListener(PageListener pageListener, TypedAdapter<?> adapter) {
        super(pageListener);
        this.adapter = adapter;
    }

    @Override
    protected void onPageRangeChanged(int rawStart, int rawTotal) {
        // A negative index skips the report entirely; otherwise rawTotal is dropped and the
        // adapter's getTypeCount is sent instead.
        final int start = adapter.getTypeIndex(rawStart);

        if (start >= 0) {
            final int total = adapter.getTypeCount();
            super.onPageRangeChanged(start, total);
        }
    }
}
