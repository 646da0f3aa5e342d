/*
 * Nested injector for EventFragmentFactory, reached through EventsComponent's builder getter. Its
 * own builder takes the view before build, and the interface also extends ComponentBuilderSource.
 */
package belvario.carpool.ride.share.events.module;

import belvario.carpool.ride.share.di.verification.ComponentBuilderSource;
import belvario.carpool.ride.share.ui.events.EventFragmentFactory;

public interface EventsSubcomponent extends ComponentBuilderSource {
    void inject(EventFragmentFactory view);

    interface Builder  {

        Builder setEventsView(EventFragmentFactory eventsView);


        EventsSubcomponent build();
    }
}
