/*
 * Supplies a JsFailFactory built from the google_map string resource, through Dagger's Factory
 * interface. get() delegates to provideGoogleMapEventFactory, which fetches a ResourceProvider,
 * passes it to MapProviderModule and rejects a null result.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.services.analytics.factories.JsFailFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GoogleMapEventFactory implements Factory<JsFailFactory> {
    private final MapProviderModule module;
    /**
     * Queried once per get(), not at construction, so no ResourceProvider is needed until a
     * factory is requested.
     */
    private final Provider<ResourceProvider> resourceProvider;

    public GoogleMapEventFactory(MapProviderModule module,
                                    Provider<ResourceProvider> resourceProvider) {

        this.module = module;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public JsFailFactory get() {
        return provideGoogleMapEventFactory();
    }

    public static GoogleMapEventFactory create(MapProviderModule module,
                                            Provider<ResourceProvider> resourceProvider) {
        return new GoogleMapEventFactory(module, resourceProvider);
    }

    public JsFailFactory provideGoogleMapEventFactory() {
        // A null from the module throws NullPointerException here with the given message, so
        // callers never receive null.
        return Preconditions.checkNotNull(
                module.provideGoogleMapEventFactory(resourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
