/*
 * Builds the splash screen's RouterLifecycleBinder. Each get() goes to provideRideGateway, which
 * reads a Router and a Navigator from its providers and gives both to
 * SplashModule.createRideGateway. Nothing is stored between calls, so each binder is new.
 */
package belvario.carpool.ride.share.splash.di;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashRideGatewayFactory implements Factory<RouterLifecycleBinder> {

    private final SplashModule module;

    /**
     * Router source, asked once on each provideRideGateway call.
     */
    private final Provider<Router> repositoryProvider;

    /**
     * Navigator source, asked on each call right after the Router.
     */
    private final Provider<Navigator> serviceProvider;

    public SplashRideGatewayFactory(SplashModule module, Provider<Router> repositoryProvider, Provider<Navigator> serviceProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    public static SplashRideGatewayFactory create(
            SplashModule module,
            Provider<Router> repositoryProvider,
            Provider<Navigator> serviceProvider) {
        return new SplashRideGatewayFactory(module, repositoryProvider, serviceProvider);
    }

    @Override
    public RouterLifecycleBinder get() {
        return provideRideGateway();
    }

    public RouterLifecycleBinder provideRideGateway() {
        // Argument order means the Router is fetched before the Navigator. A null binder from the
        // module becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.createRideGateway(repositoryProvider.get(), serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
