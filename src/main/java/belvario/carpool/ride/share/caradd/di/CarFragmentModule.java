/*
 * Builds the add-car fragment's objects: a RideRepositoryImpl over the settings repository, and an
 * analytics factory labelled with the fragment's car_create_screen string.
 */
package belvario.carpool.ride.share.caradd.di;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.interactor.ride.RideRepositoryImpl;
import belvario.carpool.ride.share.repository.SettingsRepository;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.ui.car.CarAddFragment;

public class CarFragmentModule {
    RideRepository provideInteractor(SettingsRepository provider){
        return new RideRepositoryImpl(provider, -1L);
    }

    TripCreationFactory provideScreenEvent(CarAddFragment carFragment){
        // getString reads through the fragment's context, so the fragment must be attached when
        // this method runs.
        return new TripCreationFactory(carFragment.getString(R.string.car_create_screen));
    }
}
