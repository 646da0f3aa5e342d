/*
 * Supplies the trip RouteRepository. provideTripRouteStore asks its provider for an
 * ApiServiceProvider and passes it to TripDialogModule.createTripRouteStore, which wraps it in a
 * new SessionRepository. get() forwards there, so each call gives a separate repository.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.repository.RouteRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TripRouteStoreProvider implements Factory<RouteRepository> {

    private final TripDialogModule module;

    /**
     * Source of the ApiServiceProvider handed to the route store, read on every call.
     */
    private final Provider<ApiServiceProvider> resourcesProvider;

    public TripRouteStoreProvider(TripDialogModule module, Provider<ApiServiceProvider> resourcesProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
    }

    public static TripRouteStoreProvider create(TripDialogModule module, Provider<ApiServiceProvider> resourcesProvider) {
        return new TripRouteStoreProvider(module, resourcesProvider);
    }

    @Override
    public RouteRepository get() {
        return provideTripRouteStore();
    }

    public RouteRepository provideTripRouteStore() {
        // A null module result is rejected with NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.createTripRouteStore(resourcesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
