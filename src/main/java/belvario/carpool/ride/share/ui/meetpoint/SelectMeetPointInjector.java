/*
 * Static setters that place the four injected dependencies into SelectMeetPointActivity's
 * package-private fields. Each one stores the given object as is, so a null argument leaves that
 * field null. All four must run before onCreate reaches presenter.initialize, which first uses
 * these fields.
 */
package belvario.carpool.ride.share.ui.meetpoint;

import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.location.LocationView;
import belvario.carpool.ride.share.ui.widgets.map.MapFragmentFactory;

public final class SelectMeetPointInjector {
    public static void injectEventBus(SelectMeetPointActivity instance, Router eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectNavigator(SelectMeetPointActivity instance, LocationView navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(SelectMeetPointActivity instance, MeetPointPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectMapFragmentFactory(SelectMeetPointActivity instance, MapFragmentFactory mapFragmentFactory) {
        instance.mapFragmentFactory = mapFragmentFactory;
    }
}
