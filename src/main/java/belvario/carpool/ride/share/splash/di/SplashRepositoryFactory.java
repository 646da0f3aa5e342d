/*
 * Gives out Routers through SplashModule.createRepository. Each get() therefore returns a new
 * Router, never a cached one.
 */
package belvario.carpool.ride.share.splash.di;

import belvario.carpool.ride.share.navigation.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashRepositoryFactory implements Factory<Router> {

    private final SplashModule module;

    public SplashRepositoryFactory(SplashModule module) {
        this.module = module;
    }

    public static SplashRepositoryFactory create(SplashModule module) {
        return new SplashRepositoryFactory(module);
    }

    @Override
    public Router get() {
        return provideRepository();
    }

    public Router provideRepository() {
        // Throws NullPointerException with the message below if the module returns null.
        return Preconditions.checkNotNull(
                module.createRepository(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
