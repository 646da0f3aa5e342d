/*
 * Dagger Factory that builds the chooser screen's PresenterLifecycle. Each get() resolves an
 * AuthChooserContract from its provider and passes it to SocialAuthModule.createComponent, so a
 * new lifecycle wraps the view on every call.
 */
package belvario.carpool.ride.share.di.auth.social;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import belvario.carpool.ride.share.ui.auth.AuthChooserContract;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;

public final class SocialAuthComponentFactory implements Factory<PresenterLifecycle> {
    private final SocialAuthModule module;
    private final javax.inject.Provider<AuthChooserContract> provider;

    public SocialAuthComponentFactory(SocialAuthModule module, javax.inject.Provider<AuthChooserContract> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SocialAuthComponentFactory create(SocialAuthModule module, javax.inject.Provider<AuthChooserContract> provider) {
        return new SocialAuthComponentFactory(module, provider);
    }

    @Override
    public PresenterLifecycle get() {
        return provideComponent();
    }

    /**
     * A null from the module makes checkNotNull throw a NullPointerException with this message, so
     * null never reaches the injection site.
     */
    public PresenterLifecycle provideComponent() {
        return checkNotNull(module.createComponent(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
