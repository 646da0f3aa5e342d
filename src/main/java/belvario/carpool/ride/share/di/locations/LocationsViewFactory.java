/*
 * Supplies a PresenterLifecycle wrapping the locations screen's LocationsContract, built by
 * LocationsModule.provideView.
 */
package belvario.carpool.ride.share.di.locations;

import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.locations.LocationsContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationsViewFactory implements Factory<PresenterLifecycle> {
    private final LocationsModule module;
    /**
     * Yields the LocationsContract wrapped by each new PresenterLifecycle; it is fetched only
     * inside get().
     */
    private final Provider<LocationsContract> screenProvider;

    public LocationsViewFactory(LocationsModule module,
                                Provider<LocationsContract> screenProvider) {

        this.module = module;
        this.screenProvider = screenProvider;
    }

    @Override
    public PresenterLifecycle get() {
        return provideView();
    }

    public static LocationsViewFactory create(LocationsModule module,
                                       Provider<LocationsContract> screenProvider) {
        return new LocationsViewFactory(module, screenProvider);
    }

    public PresenterLifecycle provideView() {
        // One PresenterLifecycle per call around the current contract; a null from the module
        // becomes NullPointerException with the message shown.
        return Preconditions.checkNotNull(
                module.provideView(screenProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
