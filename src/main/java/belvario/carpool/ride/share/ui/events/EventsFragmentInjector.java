/*
 * Gives an EventsListFragment its presenter by setting the fragment's presenter field directly.
 */
package belvario.carpool.ride.share.ui.events;

public final class EventsFragmentInjector {

    public static void injectPresenter(EventsFragment.EventsListFragment fragment, EventsNavigator presenter) {
        fragment.presenter = presenter;
    }
}
