/*
 * Callbacks for load start, load finish and the visible range.
 */
package belvario.carpool.ride.share.paging;

public interface PageListener {

    void onLoadStarted();

    void onLoadFinished();

    void onVisibleRange(int start, int itemsCount);
}
