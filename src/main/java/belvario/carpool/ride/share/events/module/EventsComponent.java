/*
 * Injection surface for EventsFragment. Besides injecting the fragment, it exposes the set of
 * ComponentBase objects bound for the screen and a builder for the EventsSubcomponent. Its own
 * builder takes the fragment before build.
 */
package belvario.carpool.ride.share.events.module;

import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.events.EventsFragment;

import java.util.Set;

public interface EventsComponent {
    EventsSubcomponent.Builder getEventsComponentBuilder();

    void inject(EventsFragment view);

    Set<ComponentBase> getComponents();


    interface Builder {
        Builder setView(EventsFragment view);

        EventsComponent build();
    }
}
