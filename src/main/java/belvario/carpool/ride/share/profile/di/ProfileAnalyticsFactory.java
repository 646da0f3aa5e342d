/*
 * Produces a PhotoRecognitionFactory from ProfileModule.provideProfileEventFactory, fed with the
 * ResourceProvider read at call time. ProfileScreenFactory yields the same type from
 * ProfileEditModule instead, so which one applies depends on the module the caller holds.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.services.analytics.factories.PhotoRecognitionFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() reads a ResourceProvider from appProvider and passes it to
 * ProfileModule.provideProfileEventFactory for a PhotoRecognitionFactory.
 */
public final class ProfileAnalyticsFactory implements Factory {
    /**
     * Held by reference and shared with any other factory given the same module instance.
     */
    private final ProfileModule module;
    private final javax.inject.Provider<ResourceProvider> appProvider;

    public ProfileAnalyticsFactory(ProfileModule profileComponent, javax.inject.Provider<ResourceProvider> appProvider) {
        this.module = profileComponent;
        this.appProvider = appProvider;
    }

    public static ProfileAnalyticsFactory create(ProfileModule profileComponent, javax.inject.Provider<ResourceProvider> appProvider) {
        return new ProfileAnalyticsFactory(profileComponent, appProvider);
    }

    /**
     * Throws NullPointerException with this message if the module returns null.
     */
    public PhotoRecognitionFactory provideProfileAnalytics() {
        // No result is kept: two calls run the module twice, with a fresh provider read each time.
        return Preconditions.checkNotNull(this.module.provideProfileEventFactory(this.appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideProfileAnalytics();
    }
}
