/*
 * Supplies CreateTripEvents for the trip creation screen. Each request reads a ResourceProvider
 * from its provider and passes it to TripCreateScreenModule.provideAnalytics, which names the
 * events from a string resource. get forwards to provideAnalytics, so raw Factory callers and
 * typed callers take the same path and get a new object each time.
 */
package belvario.carpool.ride.share.di.provider.createtrip;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.services.analytics.factories.CreateTripEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import javax.inject.Provider;

public final class TripCreateScreenAnalyticsProvider implements Factory {
    private final TripCreateScreenModule module;

    private final Provider<ResourceProvider> contextProvider;

    public TripCreateScreenAnalyticsProvider(TripCreateScreenModule module, Provider<ResourceProvider> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static TripCreateScreenAnalyticsProvider create(TripCreateScreenModule module, Provider<ResourceProvider> contextProvider) {
        return new TripCreateScreenAnalyticsProvider(module, contextProvider);
    }

    @Override
    public Object get() {
        return provideAnalytics();
    }

    /**
     * A null from the module raises NullPointerException with the quoted message.
     */
    public CreateTripEvents provideAnalytics() {
        return Preconditions.checkNotNull(module.provideAnalytics(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
