/*
 * Extends the ride status event with the trip request's origin and destination ids. create builds
 * the RideStatusEvent first, then reads both ids through the two helpers.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class TripStatusEvent extends RideStatusEvent {

    private final long startId;
    private final long endId;

    private TripStatusEvent(RideStatusEvent event, long startId, long endId) {
        super(event, event.getDetail(), event.getStatus());
        this.startId = startId;
        this.endId = endId;
    }

    /**
     * Both helpers dereference the trip request and its location, so a null at either step throws
     * NullPointerException.
     */
    private static long endIdOf(Event model) {
        return model.getTripRequest().getDestination().getId();
    }

    private static long startIdOf(Event model) {
        return model.getTripRequest().getOrigin().getId();
    }

    public static TripStatusEvent create(Event model, BinderDelegate delegate) {
        return new TripStatusEvent(RideStatusEvent.create(model, delegate),
                startIdOf(model), endIdOf(model));
    }

    public long getStartId() {
        return startId;
    }

    public long getEndId() {
        return endId;
    }
}
