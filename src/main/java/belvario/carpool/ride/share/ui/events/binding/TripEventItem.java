/*
 * Extends the timestamped item with start and end values and a request status. All three are read
 * from the event's trip record when the item is created.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class TripEventItem extends TimestampedEventItem {

    private final long startTime;
    private final long endTime;
    private final TripRequest.Status status;

    TripEventItem(TimestampedEventItem timestampedEventItem, long startTime, long endTime, TripRequest.Status status) {
        // Reuses the timestamp already held by the given item, because the superclass constructor
        // takes it as a separate argument.
        super(timestampedEventItem, timestampedEventItem.getTimestamp());
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
    }

    /**
     * This static method hides TimestampedEventItem.createTimestamped, and it returns a
     * TripEventItem typed as its parent. The trip record and its status info are dereferenced
     * without checks, so either being null throws NullPointerException.
     */
    public static TimestampedEventItem createTimestamped(Event event, BinderDelegate delegate) {
        TripRecord tripRecord = event.getPaymentType();
        return new TripEventItem(
                TimestampedEventItem.createTimestamped(event, delegate),
                tripRecord.getCurrentLocation() != null ? tripRecord.getCurrentLocation().getId() : -1L,
                tripRecord.getLastLocation() != null ? tripRecord.getLastLocation().getId() : -1L,
                tripRecord.getStatusInfo().getStatus());
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public TripRequest.Status getStatus() {
        return status;
    }
}
