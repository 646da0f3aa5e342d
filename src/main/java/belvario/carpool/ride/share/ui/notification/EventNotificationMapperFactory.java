/*
 * Dagger factory that makes a new EventNotificationMapper on every get(), taking the
 * ResourceProvider from its provider at that moment rather than at construction.
 */
package belvario.carpool.ride.share.ui.notification;

import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventNotificationMapperFactory implements Factory<EventNotificationMapper> {

    private final Provider<ResourceProvider> resourceProvider;

    public EventNotificationMapperFactory(Provider<ResourceProvider> resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    public static EventNotificationMapperFactory create(Provider<ResourceProvider> resourceProvider) {
        return new EventNotificationMapperFactory(resourceProvider);
    }

    @Override
    public EventNotificationMapper get() {
        // get() delegates to createMapper, and neither one caches its result.
        return createMapper();
    }

    public EventNotificationMapper createMapper() {
        return new EventNotificationMapper(resourceProvider.get());
    }
}
