/*
 * Adds a note, taken from the model's getTitle(), to a DualTimeEvent whose links come from the
 * same model getters that DualTimeEvent.create uses.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.deeplink.DeepLink;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

public class NotedEvent extends DualTimeEvent {

    private final String note;


    private NotedEvent(AvatarEvent event, DeepLink departure, String note, DeepLink arrival) {
        // The note sits between the two links in this signature, but the super call takes
        // departure, then arrival.
        super(event, departure, arrival);
        this.note = note;
    }

    public static NotedEvent create(Event model, BinderDelegate delegate) {
        return new NotedEvent(AvatarEvent.create(model, delegate), model.getPassengerAvatar(),
                model.getTitle(), model.getDriverAvatar());
    }

    public String getNote() {
        return note;
    }

}
