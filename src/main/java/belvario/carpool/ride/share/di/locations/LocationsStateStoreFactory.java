/*
 * Supplies a RouterLifecycleBinder by fetching a Router and a Navigator and passing them to
 * LocationsModule.createStateStore. Each get() builds a new binder from whatever the two providers
 * return at that moment.
 */
package belvario.carpool.ride.share.di.locations;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationsStateStoreFactory implements Factory<RouterLifecycleBinder> {
    private final LocationsModule module;
    /**
     * Where this is LocationsStorageFactory, each fetch returns a new Router, so successive
     * binders share no Router.
     */
    private final Provider<Router> storageProvider;
    /**
     * Navigator source, such as LocationsHelperFactory, which builds a new helper per fetch.
     */
    private final Provider<Navigator> helperProvider;

    public LocationsStateStoreFactory(LocationsModule module,
                                      Provider<Router> storageProvider,
                                      Provider<Navigator> helperProvider) {

        this.module = module;
        this.storageProvider = storageProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public RouterLifecycleBinder get() {
        return provideStateStore();
    }

    public static LocationsStateStoreFactory create(LocationsModule module,
                                                    Provider<Router> storageProvider,
                                                    Provider<Navigator> helperProvider) {
        return new LocationsStateStoreFactory(module, storageProvider, helperProvider);
    }

    public RouterLifecycleBinder provideStateStore() {
        // The Router is fetched before the Navigator, matching createStateStore; null throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.createStateStore(storageProvider.get(), helperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
