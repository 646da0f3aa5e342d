package belvario.carpool.ride.share.ui.createtrip.meetpoint;

/**
 * Declares one callback that reports an item moved between two int positions.
 */
interface MeetPointRangeListener {
    void onItemMoved(int start, int end);
}
