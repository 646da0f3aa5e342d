/*
 * Adds a caller-supplied list of names to a CountEvent, keeping the count that CountEvent.create
 * took from the model.
 */
package belvario.carpool.ride.share.ui.events.binding;

import belvario.carpool.ride.share.domain.Event;
import belvario.carpool.ride.share.ui.events.adapter.BinderDelegate;

import java.util.List;

public class MessageListEvent extends CountEvent {

    private final List<String> names;

    private MessageListEvent(CountEvent event, List<String> names) {
        super(event, event.getCount());
        // Stores the list reference itself, so later changes the caller makes to the list show
        // through getNames.
        this.names = names;
    }

    public static MessageListEvent create(Event model, BinderDelegate delegate, List<String> names) {
        return new MessageListEvent(CountEvent.create(model, delegate), names);
    }

    public List<String> getNames() {
        return names;
    }

}
