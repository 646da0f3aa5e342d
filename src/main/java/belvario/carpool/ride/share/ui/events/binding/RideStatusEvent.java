/*
 * Adds a detail record from the model's getPaymentType() and the trip request's status to an
 * avatar event. The protected constructor lets TripStatusEvent copy an existing instance.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class RideStatusEvent extends AvatarEvent {

    private final TripRecord detail;
    private final TripRequest.Status status;

    protected RideStatusEvent(AvatarEvent event, TripRecord detail, TripRequest.Status status) {
        super(event, event.getAvatarUrl());
        this.detail = detail;
        this.status = status;
    }

    public static RideStatusEvent create(Event model, BinderDelegate delegate) {
        // Requires a non-null trip request, or it throws NullPointerException.
        return new RideStatusEvent(AvatarEvent.create(model, delegate), model.getPaymentType(),
                model.getTripRequest().getStatus());
    }

    public TripRecord getDetail() {
        return detail;
    }

    public TripRequest.Status getStatus() {
        return status;
    }

}
