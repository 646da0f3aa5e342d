/*
 * Carries a trip request's status for one event on top of a timestamped item, together with the
 * trip id, the requesting user's id, a label from the model's subtitle and a flag. create reads
 * most of these from the trip request, and getRequestId reuses the stamped timestamp.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.domain.TripRequest;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class StatusEvent extends TimestampedEventItem {

    private final long tripId;
    private final long userId;
    private final TripRequest.Status status;
    private final String label;
    private final boolean flagged;

    private StatusEvent(TimestampedEventItem event, long tripId, long userId, TripRequest.Status status, String label, boolean flagged) {
        super(event, event.getTimestamp());
        this.tripId = tripId;
        this.userId = userId;
        this.status = status;
        this.label = label;
        this.flagged = flagged;
    }

    public static StatusEvent create(Event model, BinderDelegate delegate) {
        // The flag is the offer's round-trip setting. The trip request, its profile and its offer
        // must all be non-null, or creation throws NullPointerException.
        return new StatusEvent(TimestampedEventItem.createTimestamped(model, delegate),
                model.getTripId(),
                model.getTripRequest().getProfile().getUserId(),
                model.getTripRequest().getStatus(),
                model.getSubtitle(),
                model.getTripRequest().getOffer().isRoundTrip());
    }

    public TripRequest.Status getStatus() {
        return status;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public long getUserId() {
        return userId;
    }

    public long getTripId() {
        return tripId;
    }

    /**
     * The request id is the event's updated-time value the item is stamped with, as in RequestEvent.
     */
    public long getRequestId() {
        return getTimestamp();
    }
}
