/*
 * Builds the edit flow's dependencies. These are a RideRepositoryImpl over the SettingsRepository,
 * a TripCreationFactory named from the fragment's string resource, and a CreateTripEvents named
 * through a ResourceProvider.
 */
package belvario.carpool.ride.share.di.provider.createtrip;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.interactor.ride.RideRepositoryImpl;
import belvario.carpool.ride.share.repository.SettingsRepository;
import belvario.carpool.ride.share.services.analytics.factories.CreateTripEvents;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.createtrip.editcar.EditCarFragment;

public class EditTripModule {
    RideRepository provideInteractor(SettingsRepository dataManager) {
        // Differs from CreateTripModule.provideInteractor only in passing -2L instead of -1L.
        return new RideRepositoryImpl(dataManager, -2L);
    }

    TripCreationFactory provideAnalytics(EditCarFragment activity) {
        return new TripCreationFactory(activity.getString(R.string.car_edit_screen));
    }

    /**
     * Uses the same resource as TripCreateScreenModule.provideAnalytics, so both produce events
     * carrying the same screen name string.
     */
    CreateTripEvents provideCarScreenAnalytics(ResourceProvider context) {
        return new CreateTripEvents(context.getString(R.string.trip_create_car_screen));
    }
}
