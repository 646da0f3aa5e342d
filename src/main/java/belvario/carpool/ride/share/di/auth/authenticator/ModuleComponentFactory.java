/*
 * Dagger Factory that builds a PresenterLifecycle for the authenticator screen. It takes an
 * AuthenticatorContract from its provider and hands it to AuthModule.createComponent. Nothing is
 * cached, so each get() resolves the view again and returns a new PresenterLifecycle.
 */
package belvario.carpool.ride.share.di.auth.authenticator;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import belvario.carpool.ride.share.ui.auth.AuthenticatorContract;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public final class ModuleComponentFactory implements Factory<PresenterLifecycle> {
    private final AuthModule module;
    private final javax.inject.Provider<AuthenticatorContract> provider;
    public ModuleComponentFactory(AuthModule module, javax.inject.Provider<AuthenticatorContract> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ModuleComponentFactory create(AuthModule module, javax.inject.Provider<AuthenticatorContract> provider) {
        return new ModuleComponentFactory(module, provider);
    }

    @Override
    public PresenterLifecycle get() {
        return provideComponent();
    }

    /**
     * If the module returns null, checkNotNull throws a NullPointerException with this message, so
     * callers never get null.
     */
    public PresenterLifecycle provideComponent() {
        return checkNotNull(module.createComponent(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
