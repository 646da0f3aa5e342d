/*
 * Has the same shape as the auth RouteFactory but is backed by RoutingModule: provideRoute takes a
 * Router and a Navigator from their providers and has RoutingModule.createRoute pair them in a new
 * RouterLifecycleBinder.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoutingFactory implements Factory {
    private final RoutingModule module;
    private final javax.inject.Provider<Router> requestProvider;
    private final javax.inject.Provider<Navigator> optionsProvider;

    public RoutingFactory(RoutingModule profileComponent, javax.inject.Provider<Router> requestProvider, javax.inject.Provider<Navigator> optionsProvider) {
        this.module = profileComponent;
        this.requestProvider = requestProvider;
        this.optionsProvider = optionsProvider;
    }

    public static RoutingFactory create(RoutingModule profileComponent, javax.inject.Provider<Router> requestProvider, javax.inject.Provider<Navigator> optionsProvider) {
        return new RoutingFactory(profileComponent, requestProvider, optionsProvider);
    }

    public RouterLifecycleBinder provideRoute() {
        // The providers are asked on each call, Router first, and nothing is cached, so repeated
        // get() calls build separate binders; a null from the module throws through checkNotNull.
        return Preconditions.checkNotNull(this.module.createRoute(this.requestProvider.get(), this.optionsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideRoute();
    }
}
