/*
 * Hands out Routers by calling AboutModule.createRepository on every get(), so each call returns a
 * distinct new Router rather than a shared one.
 */
package belvario.carpool.ride.share.about.di;

import belvario.carpool.ride.share.navigation.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<Router> {

    private final AboutModule module;

    public RepositoryFactory(AboutModule module) {
        this.module = module;
    }

    public static RepositoryFactory create(AboutModule module) {
        return new RepositoryFactory(module);
    }

    @Override
    public Router get() {
        return provideRepository();
    }

    public Router provideRepository() {
        // A null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.createRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
