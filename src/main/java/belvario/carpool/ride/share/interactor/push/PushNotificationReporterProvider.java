/*
 * Dagger factory that constructs a new PushNotificationReporter on each get call from the current
 * values of its three providers. Being in the same package lets it call the reporter's
 * package-private constructor.
 */
package belvario.carpool.ride.share.interactor.push;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.interactor.tracking.RideInteractor;
import belvario.carpool.ride.share.services.push.PushDispatcher;

public final class PushNotificationReporterProvider implements dagger.internal.Factory {
    private final javax.inject.Provider<RideInteractor> notifierProvider;
    private final javax.inject.Provider<ApiServiceProvider> trackerSourceProvider;
    private final javax.inject.Provider<PushDispatcher> pushServiceProvider;

    public PushNotificationReporterProvider(javax.inject.Provider<RideInteractor> notifierProvider,
            javax.inject.Provider<ApiServiceProvider> trackerSourceProvider,
            javax.inject.Provider<PushDispatcher> pushServiceProvider) {
        this.notifierProvider = notifierProvider;
        this.trackerSourceProvider = trackerSourceProvider;
        this.pushServiceProvider = pushServiceProvider;
    }

    public static PushNotificationReporterProvider create(javax.inject.Provider<RideInteractor> notifierProvider,
            javax.inject.Provider<ApiServiceProvider> trackerSourceProvider,
            javax.inject.Provider<PushDispatcher> pushServiceProvider) {
        return new PushNotificationReporterProvider(notifierProvider, trackerSourceProvider, pushServiceProvider);
    }

    /**
     * The providers are queried on every call, so whether dependencies are shared between
     * reporters is up to them.
     */
    public PushNotificationReporter createReporter() {
        return new PushNotificationReporter(notifierProvider.get(), trackerSourceProvider.get(), pushServiceProvider.get());
    }

    @Override
    public Object get() {
        return createReporter();
    }
}
