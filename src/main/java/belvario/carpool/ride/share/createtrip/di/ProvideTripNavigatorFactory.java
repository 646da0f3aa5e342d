/*
 * Adapts PostCreateTripModule.provideRouteRepository to Dagger's Factory interface. Each get()
 * takes an ApiServiceProvider from its provider and returns a new SessionRepository built over it,
 * typed as RouteRepository.
 */
package belvario.carpool.ride.share.createtrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.repository.RouteRepository;

public final class ProvideTripNavigatorFactory implements Factory {
    private final PostCreateTripModule module;
    private final javax.inject.Provider<ApiServiceProvider> serviceProvider;

    public ProvideTripNavigatorFactory(PostCreateTripModule module, javax.inject.Provider<ApiServiceProvider> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    /**
     * There is no caching: two calls create two repositories, even when the provider returns the
     * same ApiServiceProvider both times.
     */
    public RouteRepository provideTripNavigator() {
        return Preconditions.checkNotNull(this.module.provideRouteRepository(this.serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideTripNavigatorFactory create(PostCreateTripModule module, javax.inject.Provider<ApiServiceProvider> serviceProvider) {
        return new ProvideTripNavigatorFactory(module, serviceProvider);
    }

    @Override
    public Object get() {
        return this.provideTripNavigator();
    }
}
