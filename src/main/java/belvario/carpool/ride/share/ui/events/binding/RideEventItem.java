/*
 * Builds a list item from an event that carries the event's trip record and a label the caller
 * supplies. The factory first builds a timestamped item for the event and passes it in as the base
 * item. The result extends AvatarEvent rather than TimestampedEventItem, so it exposes no
 * timestamp getter.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class RideEventItem extends AvatarEvent {

    private final TripRecord rideInfo;
    private final String label;

    RideEventItem(AvatarEvent avatarEvent, TripRecord rideInfo, String label) {
        // The avatar URL is read from the given item and passed in beside it.
        super(avatarEvent, avatarEvent.getAvatarUrl());
        this.rideInfo = rideInfo;
        this.label = label;
    }

    public static RideEventItem create(Event event, BinderDelegate delegate, String label) {
        // The trip record is read through event.getPaymentType().
        return new RideEventItem(TimestampedEventItem.createTimestamped(event, delegate), event.getPaymentType(), label);
    }

    public TripRecord getRideInfo() {
        return rideInfo;
    }

    public String getLabel() {
        return label;
    }
}
