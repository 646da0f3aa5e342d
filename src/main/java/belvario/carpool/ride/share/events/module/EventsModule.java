/*
 * Supplies the events screen's navigation and lifecycle pieces: a RouterProvider for the "events"
 * destination, a Router created from it, a RouterLifecycleBinder pairing a Router with a
 * Navigator, a PresenterLifecycle around a BundleHandler, and the fragment's child
 * FragmentManager. The factories in this package call these methods, so a Router can only be
 * created once a RouterProvider from provideEventsStore is available.
 */
package belvario.carpool.ride.share.events.module;

import android.support.v4.app.FragmentManager;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.navigation.NamedDestination;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.events.BundleHandler;
import belvario.carpool.ride.share.ui.events.EventsFragment;

public class EventsModule {

    public RouterProvider provideEventsStore() {
        return NamedDestination.forName("events");
    }

    ComponentBase provideEventsComponent(BundleHandler host) {
        return new PresenterLifecycle(host);
    }

    /**
     * The fragment's context is read at the moment this runs, so the Router is created from
     * whatever context the fragment holds at injection time.
     */
    public Router provideEventsNavigator(RouterProvider store, EventsFragment view) {
        return store.createRouter(view.getContext());
    }

    ComponentBase provideEventsListComponent(Router store, Navigator adapter) {
        return new RouterLifecycleBinder(store, adapter);
    }


    FragmentManager provideChildFragmentManager(EventsFragment view) {
        return view.getChildFragmentManager();
    }
}
