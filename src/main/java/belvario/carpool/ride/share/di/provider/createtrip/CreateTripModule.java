/*
 * Builds the add-car screen's dependencies: a RideRepositoryImpl over the given SettingsRepository
 * and a TripCreationFactory named from a string resource.
 */
package belvario.carpool.ride.share.di.provider.createtrip;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.interactor.ride.RideRepositoryImpl;
import belvario.carpool.ride.share.repository.SettingsRepository;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.ui.createtrip.editcar.AddCarFragment;

public class CreateTripModule {
    /**
     * Passes -1L as the second constructor argument. EditTripModule passes -2L to the same
     * constructor, and that value is the only argument that differs between the two flows.
     */
    RideRepository provideInteractor(SettingsRepository dataManager) {
        return new RideRepositoryImpl(dataManager, -1L);
    }

    /**
     * The fragment must be attached to a context for getString to resolve the resource.
     */
    TripCreationFactory provideAnalytics(AddCarFragment activity) {
        return new TripCreationFactory(activity.getString(R.string.car_create_screen));
    }
}
