/*
 * Adds two deep links to the avatar event: departure from the model's getPassengerAvatar() and
 * arrival from getDriverAvatar(). create builds the base AvatarEvent before copying it with both
 * links.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class DualTimeEvent extends AvatarEvent {

    private final DeepLink departure;
    private final DeepLink arrival;

    /**
     * Argument order is departure, then arrival, and NotedEvent passes them in that order.
     */
    DualTimeEvent(AvatarEvent event, DeepLink departure, DeepLink arrival) {
        super(event, event.getAvatarUrl());
        this.departure = departure;
        this.arrival = arrival;
    }

    public static DualTimeEvent create(Event model, BinderDelegate delegate) {
        return new DualTimeEvent(AvatarEvent.create(model, delegate), model.getPassengerAvatar(),
                model.getDriverAvatar());
    }

    public DeepLink getArrival() {
        return arrival;
    }

    public DeepLink getDeparture() {
        return departure;
    }

}
