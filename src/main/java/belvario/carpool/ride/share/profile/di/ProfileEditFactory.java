/*
 * Builds the profile edit screen's ComponentView: provideComponent takes an AnalyticsTracker and a
 * ProfileFactory from their providers and gives both to ProfileEditModule.createComponent, which
 * wraps them in a new ComponentView. get() is the untyped Factory entry point and returns the same
 * result.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.ui.components.ComponentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileEditFactory implements Factory {
    private final ProfileEditModule module;
    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    private final javax.inject.Provider<ProfileFactory> factoryProvider;

    public ProfileEditFactory(ProfileEditModule profileComponent, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<ProfileFactory> factoryProvider) {
        this.module = profileComponent;
        this.analyticsProvider = analyticsProvider;
        this.factoryProvider = factoryProvider;
    }

    public static ProfileEditFactory create(ProfileEditModule profileComponent, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<ProfileFactory> factoryProvider) {
        return new ProfileEditFactory(profileComponent, analyticsProvider, factoryProvider);
    }

    public ComponentView provideComponent() {
        // Both providers are asked on every call, in argument order with the tracker first; a null
        // from the module throws with checkNotNull's message.
        return Preconditions.checkNotNull(this.module.createComponent(this.analyticsProvider.get(), this.factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideComponent();
    }
}
