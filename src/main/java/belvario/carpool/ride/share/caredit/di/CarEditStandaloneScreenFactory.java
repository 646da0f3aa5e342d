/*
 * Produces the standalone car-edit analytics TripCreationFactory. It resolves the activity from
 * its provider and passes it to CarEditStandaloneModule.provideScreen, which labels the tracker
 * with the activity's screen-name string.
 */
package belvario.carpool.ride.share.caredit.di;

import dagger.internal.Preconditions;
import belvario.carpool.ride.share.services.analytics.factories.TripCreationFactory;
import belvario.carpool.ride.share.ui.car.CarEditStandaloneActivity;

public final class CarEditStandaloneScreenFactory implements dagger.internal.Factory {
    private final CarEditStandaloneModule module;
    private final javax.inject.Provider<CarEditStandaloneActivity> activityProvider;

    public CarEditStandaloneScreenFactory(CarEditStandaloneModule module,
            javax.inject.Provider<CarEditStandaloneActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CarEditStandaloneScreenFactory create(CarEditStandaloneModule module,
            javax.inject.Provider<CarEditStandaloneActivity> activityProvider) {
        return new CarEditStandaloneScreenFactory(module, activityProvider);
    }

    public TripCreationFactory provideScreen() {
        // The activity is fetched again on every call. A null result from the module throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideScreen(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Raw Factory entry point; returns the tracker as an Object, so callers must cast it.
        return provideScreen();
    }
}
