/*
 * Supplies CardEvents by passing a freshly read ResourceProvider to a ProfileModule method and
 * rejecting a null result. Every get() repeats both steps, so instances are not shared between
 * calls unless the module itself shares them.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.services.analytics.factories.CardEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() passes a ResourceProvider from appProvider to
 * ProfileModule.provideProfileHomeAnalytics and returns the CardEvents it builds.
 */
public final class ProfileEventFactory implements Factory {
    private final ProfileModule module;
    /**
     * Read only inside provideProfileEventFactory, never in the constructor.
     */
    private final javax.inject.Provider<ResourceProvider> appProvider;

    public ProfileEventFactory(ProfileModule profileComponent, javax.inject.Provider<ResourceProvider> appProvider) {
        this.module = profileComponent;
        this.appProvider = appProvider;
    }

    public static ProfileEventFactory create(ProfileModule profileComponent, javax.inject.Provider<ResourceProvider> appProvider) {
        return new ProfileEventFactory(profileComponent, appProvider);
    }

    /**
     * A null result throws NullPointerException here instead of being injected.
     */
    public CardEvents provideProfileEventFactory() {
        // If appProvider.get() throws, the module is never reached and no CardEvents is built.
        return Preconditions.checkNotNull(this.module.provideProfileHomeAnalytics(this.appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideProfileEventFactory();
    }
}
