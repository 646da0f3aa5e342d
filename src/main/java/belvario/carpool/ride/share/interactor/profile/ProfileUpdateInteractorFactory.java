/*
 * Creates a fresh ProfileUpdateInteractor on each get(), drawing one instance from each of six
 * providers per call. It uses the public six-argument constructor, so the interactor always gets
 * the main-thread and io defaults; no other schedulers can be passed in here. create is a static
 * wrapper with the same argument order as the constructor.
 */
package belvario.carpool.ride.share.interactor.profile;

import belvario.carpool.ride.share.repository.ProfileRepository;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.services.face.ImageFaceChecker;
import belvario.carpool.ride.share.services.remoteconfig.FaceDetectionProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

public final class ProfileUpdateInteractorFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ImageFaceChecker> gatewayProvider;
    private final javax.inject.Provider<ResourceProvider> authProvider;
    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    private final javax.inject.Provider<ProfileFactory> analyticsFactoryProvider;
    private final javax.inject.Provider<ProfileRepository> profileServiceProvider;
    private final javax.inject.Provider<FaceDetectionProvider> remoteConfigProvider;

    /**
     * Only stores the providers; nothing is resolved until newInteractor is called.
     */
    public ProfileUpdateInteractorFactory(javax.inject.Provider<ImageFaceChecker> gatewayProvider,
                                          javax.inject.Provider<ResourceProvider> authProvider,
                                          javax.inject.Provider<AnalyticsTracker> analyticsProvider,
                                          javax.inject.Provider<ProfileFactory> analyticsFactoryProvider,
                                          javax.inject.Provider<ProfileRepository> profileServiceProvider,
                                          javax.inject.Provider<FaceDetectionProvider> remoteConfigProvider) {
        this.gatewayProvider = gatewayProvider;
        this.authProvider = authProvider;
        this.analyticsProvider = analyticsProvider;
        this.analyticsFactoryProvider = analyticsFactoryProvider;
        this.profileServiceProvider = profileServiceProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Behaves exactly like the constructor.
     */
    public static ProfileUpdateInteractorFactory create(javax.inject.Provider<ImageFaceChecker> gatewayProvider,
                                                        javax.inject.Provider<ResourceProvider> authProvider,
                                                        javax.inject.Provider<AnalyticsTracker> analyticsProvider,
                                                        javax.inject.Provider<ProfileFactory> analyticsFactoryProvider,
                                                        javax.inject.Provider<ProfileRepository> profileServiceProvider,
                                                        javax.inject.Provider<FaceDetectionProvider> remoteConfigProvider) {
        return new ProfileUpdateInteractorFactory(gatewayProvider,
                authProvider,
                analyticsProvider,
                analyticsFactoryProvider,
                profileServiceProvider,
                remoteConfigProvider);
    }

    /**
     * Resolves all six providers again on each call, so whether interactors share dependencies
     * depends on how those providers are scoped.
     */
    public ProfileUpdateInteractor newInteractor() {
        // Order follows the constructor: face checker, resource provider, tracker, event factory,
        // profile repository, face-detection flag provider. All six types differ, so a reordering
        // fails to compile instead of mixing dependencies.
        return new ProfileUpdateInteractor(
                gatewayProvider.get(),
                authProvider.get(),
                analyticsProvider.get(),
                analyticsFactoryProvider.get(),
                profileServiceProvider.get(),
                remoteConfigProvider.get());
    }

    @Override
    public Object get() {
        // Returns Object because Factory is implemented raw; callers cast the result to
        // ProfileUpdateInteractor.
        return newInteractor();
    }
}
