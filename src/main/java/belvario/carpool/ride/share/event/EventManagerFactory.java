/*
 * Dagger factory that builds a new EventManager on every get call, resolving both providers at
 * that moment rather than when the factory is created.
 */
package belvario.carpool.ride.share.event;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventManagerFactory implements Factory<EventManager>
{
    private final Provider<ApiServiceProvider> apiServiceProvider;
    private final Provider<ResourceProvider> resourceProvider;

    public EventManagerFactory(Provider<ApiServiceProvider> apiServiceProvider, Provider<ResourceProvider> resourceProvider)
    {
        this.apiServiceProvider = apiServiceProvider;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public EventManager get()
    {
        return createEventManager();
    }

    public EventManager createEventManager()
    {
        // Nothing is cached: each call returns a fresh EventManager with its own data source and
        // paging state.
        return new EventManager(this.apiServiceProvider.get(), this.resourceProvider.get());
    }

    /**
     * Equivalent to calling the constructor; the providers are stored, not resolved.
     */
    public static EventManagerFactory create(Provider<ApiServiceProvider> apiServiceProvider, Provider<ResourceProvider> resourceProvider)
    {
        return new EventManagerFactory(apiServiceProvider, resourceProvider);
    }

}
