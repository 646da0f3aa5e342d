/*
 * Dagger Factory over AuthModule.createData, so every get() returns a new Router.
 */
package belvario.carpool.ride.share.di.auth.authenticator;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import belvario.carpool.ride.share.navigation.Router;

public final class ModuleDataFactory implements Factory<Router> {
    private final AuthModule module;
    public ModuleDataFactory(AuthModule module) {
        this.module = module;
    }

    public static ModuleDataFactory create(AuthModule module) {
        return new ModuleDataFactory(module);
    }

    @Override
    public Router get() {
        return provideData();
    }

    /**
     * A null from the module becomes a NullPointerException with this message and never reaches
     * the caller.
     */
    public Router provideData() {
        return checkNotNull(module.createData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
