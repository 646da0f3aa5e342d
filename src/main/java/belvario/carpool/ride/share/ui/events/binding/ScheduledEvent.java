/*
 * Adds a detail record from the model's getPaymentType() and a timestamp from getCreatedTime() to
 * an avatar event. create builds the AvatarEvent first, and the private constructor copies it with
 * both values added, so create is the only entry point.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class ScheduledEvent extends AvatarEvent {

    private final TripRecord detail;
    private final long timestamp;

    private ScheduledEvent(AvatarEvent event, TripRecord detail, long timestamp) {
        super(event, event.getAvatarUrl());
        this.detail = detail;
        this.timestamp = timestamp;
    }

    public static ScheduledEvent create(Event model, BinderDelegate delegate) {
        return new ScheduledEvent(AvatarEvent.create(model, delegate), model.getPaymentType(),
                model.getCreatedTime());
    }

    public TripRecord getDetail() {
        return detail;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
