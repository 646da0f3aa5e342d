/*
 * Supplies the TripListMapper at the end of the mapper chain. It passes a PassengerTripMapper,
 * taken from the field named controllerProvider, to MyTripsModule.provideTripsController.
 */
package belvario.carpool.ride.share.di.mytrips;

import belvario.carpool.ride.share.ui.mytrips.mapping.PassengerTripMapper;
import belvario.carpool.ride.share.ui.mytrips.mapping.TripListMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripsControllerFactory implements Factory<TripListMapper> {

    private final javax.inject.Provider<PassengerTripMapper> controllerProvider;
private final belvario.carpool.ride.share.di.mytrips.MyTripsModule module;

    public TripsControllerFactory(MyTripsModule module, javax.inject.Provider<PassengerTripMapper> controllerProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public TripListMapper get() {
        return provideTripsController();
    }

    public static TripsControllerFactory create(MyTripsModule module, javax.inject.Provider<PassengerTripMapper> controllerProvider) {
        return new TripsControllerFactory(module, controllerProvider);
    }

    /**
     * A PassengerTripMapper must be obtainable before this call can succeed; any failure in that
     * provider surfaces here. A null from the module becomes a NullPointerException.
     */
    public TripListMapper provideTripsController() {
        return Preconditions.checkNotNull(module.provideTripsController(controllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}
