/*
 * Adds one long count to the avatar event, and create fills it from the model's getTimestamp().
 * The package-visible constructor lets subclasses copy an existing event together with its count.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class CountEvent extends AvatarEvent {

    private final long count;

    CountEvent(AvatarEvent event, long count) {
        super(event, event.getAvatarUrl());
        this.count = count;
    }

    public static CountEvent create(Event model, BinderDelegate delegate) {
        return new CountEvent(AvatarEvent.create(model, delegate), model.getTimestamp());
    }

    public long getCount() {
        return count;
    }

}
