/*
 * Dagger Factory for SelectMeetPointEventFactory: each get() takes a ResourceProvider from the
 * injected provider and constructs a new SelectMeetPointEventFactory from it. Nothing is cached,
 * so every caller receives its own instance.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectMeetPointEventFactoryProvider
        implements Factory<SelectMeetPointEventFactory> {
    /**
     * Queried on each build rather than once in the constructor.
     */
    private final Provider<ResourceProvider> servicesProvider;

    public SelectMeetPointEventFactoryProvider(Provider<ResourceProvider> provider) {
        servicesProvider = provider;
    }

    public static SelectMeetPointEventFactoryProvider of(Provider<ResourceProvider> provider) {
        return new SelectMeetPointEventFactoryProvider(provider);
    }

    public SelectMeetPointEventFactory createSelectMeetPointEventFactory() {
        return new SelectMeetPointEventFactory(servicesProvider.get());
    }

    @Override
    public SelectMeetPointEventFactory get() {
        return createSelectMeetPointEventFactory();
    }
}
