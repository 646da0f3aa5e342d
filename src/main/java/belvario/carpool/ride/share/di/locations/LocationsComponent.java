/*
 * Declares the locations screen graph: it injects LocationsActivity and exposes a
 * RouterLifecycleBinder, a LocationSettingsChecker, an ErrorComponent and a PresenterLifecycle.
 */
package belvario.carpool.ride.share.di.locations;

import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.services.location.LocationSettingsChecker;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.locations.LocationsActivity;

public interface LocationsComponent {

    void inject(LocationsActivity activity);

    /**
     * LocationsModule.createStateStore builds this type from a Router and a Navigator.
     */
    RouterLifecycleBinder stateStore();

    LocationSettingsChecker locationService();

    ErrorComponent errorReporter();

    PresenterLifecycle locationsView();

    /**
     * Only the activity is supplied before build().
     */
    interface Builder {

        Builder activity(LocationsActivity activity);

        LocationsComponent build();
    }
}
