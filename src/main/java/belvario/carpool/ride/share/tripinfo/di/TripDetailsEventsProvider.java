/*
 * Supplies TripDetailsEvents by asking TripDetailsModule.createAskCarEventFactory for them,
 * passing a ResourceProvider obtained from the injected Provider. get() forwards to
 * provideTripDetailsEvents.
 */
package belvario.carpool.ride.share.tripinfo.di;

import belvario.carpool.ride.share.services.analytics.factories.TripDetailsEvents;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TripDetailsEventsProvider implements Factory {
    private final TripDetailsModule module;
    private final Provider<ResourceProvider> servicesProvider;

    public TripDetailsEventsProvider(final TripDetailsModule module, final Provider<ResourceProvider> servicesProvider) {
        this.module = module;
        this.servicesProvider = servicesProvider;
    }

    public static TripDetailsEventsProvider create(final TripDetailsModule module, final Provider<ResourceProvider> servicesProvider) {
        return new TripDetailsEventsProvider(module, servicesProvider);
    }

    public TripDetailsEvents provideTripDetailsEvents() {
        // The ResourceProvider is requested anew on each call. If the module returns null, this
        // raises NullPointerException with the message instead of injecting null.
        return Preconditions.checkNotNull(module.createAskCarEventFactory(servicesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideTripDetailsEvents();
    }
}
