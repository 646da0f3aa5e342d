/*
 * Holds the fragment and ride id that one car-edit screen is built around, and turns them into the
 * objects its factories request. These are the fragment itself, an analytics TripCreationFactory
 * labelled with the screen's string resource, a RideRepositoryImpl and a CarRemover. The ride id
 * given to the constructor is the one passed to both the repository and the remover.
 */
package belvario.carpool.ride.share.caredit.di;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.ride.RideRepository;
import belvario.carpool.ride.share.interactor.ride.RideRepositoryImpl;
import belvario.carpool.ride.share.repository.SettingsRepository;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.ui.car.CarEditFragment;
import belvario.carpool.ride.share.ui.car.CarRemovePresenter;
import belvario.carpool.ride.share.ui.car.CarRemovePresenter.CarRemoveListener;
import belvario.carpool.ride.share.ui.car.CarRemover;

public class CarEditModule {

    private final CarEditFragment view;
    private final long rideId;

    public CarEditModule(CarEditFragment view, long rideId) {
        this.view = view;
        this.rideId = rideId;
    }

    CarEditFragment getView() {
        return view;
    }

    TripCreationFactory provideScreenTracker() {
        // getString resolves through the stored fragment, so the fragment must be attached to an
        // activity when this runs.
        return new TripCreationFactory(view.getString(R.string.car_edit_screen));
    }

    RideRepository provideInteractor(SettingsRepository repository) {
        return new RideRepositoryImpl(repository, rideId);
    }

    /**
     * The listener is injected separately and need not be the stored fragment; only rideId comes
     * from this module.
     */
    CarRemovePresenter providePresenter(CarRemoveListener view, ExceptionHandler errorHandler) {
        return new CarRemover(view, errorHandler, rideId);
    }
}
