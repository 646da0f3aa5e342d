/*
 * Supplies a Router from LocationsModule.provideStorage, rejecting null.
 */
package belvario.carpool.ride.share.di.locations;

import belvario.carpool.ride.share.navigation.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationsStorageFactory implements Factory<Router> {
    private final LocationsModule module;

    public LocationsStorageFactory(LocationsModule module) {

        this.module = module;
    }

    @Override
    public Router get() {
        return provideStorage();
    }

    public static LocationsStorageFactory create(LocationsModule module) {
        return new LocationsStorageFactory(module);
    }

    public Router provideStorage() {
        // LocationsModule creates a new Router on every call, so unlike StorageFactory with
        // StorageModule, two get() calls return two different routers.
        return Preconditions.checkNotNull(
                module.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
