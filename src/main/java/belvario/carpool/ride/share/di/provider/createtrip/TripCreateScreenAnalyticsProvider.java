package belvario.carpool.ride.share.di.provider.createtrip;

import a.a.c;
import a.a.f;
import belvario.carpool.ride.share.services.analytics.factories.CreateTripEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import javax.a.a_2;

/**
 * Supplies a new CreateTripEvents on each get(). The label is resolved through ResourceProvider
 * rather than a fragment, so no view instance is needed.
 */
public final class TripCreateScreenAnalyticsProvider implements c {
    private final TripCreateScreenModule module;

    private final a_2<ResourceProvider> contextProvider;

    public TripCreateScreenAnalyticsProvider(TripCreateScreenModule module, a_2<ResourceProvider> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static TripCreateScreenAnalyticsProvider create(TripCreateScreenModule module, a_2<ResourceProvider> contextProvider) {
        return new TripCreateScreenAnalyticsProvider(module, contextProvider);
    }

    @Override
    public Object get() {
        return provideAnalytics();
    }

    /**
     * The ResourceProvider is fetched on each call, not when this provider is built.
     */
    public CreateTripEvents provideAnalytics() {
        return f.e(module.provideAnalytics(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
