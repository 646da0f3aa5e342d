package belvario.carpool.ride.share.ui.events;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import belvario.carpool.ride.share.domain.EventPushAction;
import belvario.carpool.ride.share.navigation.RouterProvider;

/**
 * The events list screen as the events graph sees it: EventsSubcomponent injects it, and
 * EventsPresenterModule reads the push action it was opened with. EventsFragment.EventsNavigator
 * creates it for the "events" screen.
 */
public interface EventFragmentFactory {

    /**
     * The push action in the screen's arguments, NONE when there is none.
     */
    EventPushAction getEventsArguments();

    static Fragment create(Bundle arguments, RouterProvider routeFactory) {
        return EventsFragment.EventsListFragment.newInstance(arguments, routeFactory);
    }
}
