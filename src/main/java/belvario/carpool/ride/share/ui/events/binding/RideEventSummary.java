/*
 * Builds a summary item holding the base event data plus the event's trip record. The factory
 * builds the base EventData first. The private constructor then copies its id, active flag,
 * delegate, title, message, date and type one by one into the superclass.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class RideEventSummary extends EventData {

    private final TripRecord rideInfo;

    private RideEventSummary(EventData eventData, TripRecord rideInfo) {
        super(eventData.getId(), eventData.isActive(), eventData.getDelegate(), eventData.getTitle(),
                eventData.getMessage(), eventData.getDate(), eventData.getType());
        this.rideInfo = rideInfo;
    }

    public static RideEventSummary createSummary(Event event, BinderDelegate delegate) {
        return new RideEventSummary(EventData.create(event, delegate), event.getPaymentType());
    }

    public TripRecord getRideInfo() {
        return rideInfo;
    }
}
