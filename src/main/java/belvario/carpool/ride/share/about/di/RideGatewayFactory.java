/*
 * Produces RouterLifecycleBinder instances for the About screen. get() goes through
 * provideRideGateway, which pulls a Router and a Navigator from the two stored providers and
 * passes them to AboutModule.createRideGateway. No result is kept between calls, so every get()
 * builds a new binder.
 */
package belvario.carpool.ride.share.about.di;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RideGatewayFactory implements Factory<RouterLifecycleBinder> {

    private final AboutModule module;

    /**
     * Source of the Router argument, asked once per provideRideGateway call.
     */
    private final Provider<Router> repositoryProvider;

    /**
     * Source of the Navigator argument, also asked on every call.
     */
    private final Provider<Navigator> serviceProvider;

    public RideGatewayFactory(
            AboutModule module, Provider<Router> repositoryProvider, Provider<Navigator> serviceProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    public static RideGatewayFactory create(
            AboutModule module,
            Provider<Router> repositoryProvider,
            Provider<Navigator> serviceProvider) {
        return new RideGatewayFactory(module, repositoryProvider, serviceProvider);
    }

    @Override
    public RouterLifecycleBinder get() {
        return provideRideGateway();
    }

    public RouterLifecycleBinder provideRideGateway() {
        // Arguments are evaluated left to right, so the Router provider is asked before the
        // Navigator provider, and both are asked before the module runs. A null binder triggers
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.createRideGateway(repositoryProvider.get(), serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
