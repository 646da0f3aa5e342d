/*
 * Adds an arrival link from the model's getDriverAvatar() to a count event whose count is the
 * model's getTimestamp(). The constructor takes the AvatarEvent and the timestamp directly rather
 * than a built CountEvent.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class PricedEvent extends CountEvent {

    private final DeepLink arrival;

    private PricedEvent(AvatarEvent event, long timestamp, DeepLink arrival) {
        super(event, timestamp);
        this.arrival = arrival;
    }

    public static PricedEvent create(Event model, BinderDelegate delegate) {
        return new PricedEvent(AvatarEvent.create(model, delegate), model.getTimestamp(),
                model.getDriverAvatar());
    }

    public DeepLink getArrival() {
        return arrival;
    }

}
