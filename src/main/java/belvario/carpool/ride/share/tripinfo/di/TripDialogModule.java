/*
 * Builds trip dialog collaborators: a ClickEvents labelled with the blocked_trip_plate string, a
 * TripDetailsEvents tagged "AddCar", and a route store. The route store is a SessionRepository
 * over the API service, exposed as RouteRepository.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.data.trip.SessionRepository;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.repository.RouteRepository;
import belvario.carpool.ride.share.services.analytics.factories.ClickEvents;
import belvario.carpool.ride.share.services.analytics.factories.TripDetailsEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public class TripDialogModule {

    ClickEvents createPlateEventFactory(ResourceProvider resources) {
        return new ClickEvents(resources.getString(R.string.blocked_trip_plate));
    }

    TripDetailsEvents createAddCarEventFactory(ResourceProvider resources) {
        return new TripDetailsEvents(resources, "AddCar");
    }

    /**
     * Each call wraps the given ApiServiceProvider in a new SessionRepository.
     */
    RouteRepository createTripRouteStore(ApiServiceProvider apiService) {
        return new SessionRepository(apiService);
    }
}
