/*
 * Dagger Factory over AuthModule.provideModel. Each get() creates a separate AuthEventSubject
 * instead of reusing an earlier one.
 */
package belvario.carpool.ride.share.di.auth.authenticator;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import belvario.carpool.ride.share.ui.auth.model.AuthEventSubject;

public final class ModuleModelFactory implements Factory<AuthEventSubject> {
    private final AuthModule module;
    public ModuleModelFactory(AuthModule module) {
        this.module = module;
    }

    public static ModuleModelFactory create(AuthModule module) {
        return new ModuleModelFactory(module);
    }

    /**
     * Fails at once with a NullPointerException carrying this message if the module returns null.
     */
    public AuthEventSubject provideModel() {
        return checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AuthEventSubject get() {
        return provideModel();
    }
}
