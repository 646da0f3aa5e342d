/*
 * Picks the JsFailFactory registered for the current map provider. On each get(), both the map of
 * per-provider factories and the current Location.MapProvider are fetched, and
 * MapProviderModule.lookupMapEventFactory indexes the one with the other.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.services.analytics.factories.JsFailFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.Map;

public final class MapEventFactory implements Factory<JsFailFactory> {
    private final MapProviderModule module;
    /**
     * Keyed by map provider; a provider with no entry makes the lookup yield null.
     */
    private final Provider<Map<Location.MapProvider, JsFailFactory>> mapsProvider;
    private final Provider<Location.MapProvider> providerProvider;

    public MapEventFactory(MapProviderModule module,
                           Provider<Map<Location.MapProvider, JsFailFactory>> mapsProvider,
                           Provider<Location.MapProvider> providerProvider) {

        this.module = module;
        this.mapsProvider = mapsProvider;
        this.providerProvider = providerProvider;
    }

    @Override
    public JsFailFactory get() {
        return provideMapEventFactory();
    }

    public static MapEventFactory create(MapProviderModule module,
            Provider<Map<Location.MapProvider, JsFailFactory>> mapsProvider,
            Provider<Location.MapProvider> providerProvider) {
        return new MapEventFactory(module, mapsProvider, providerProvider);
    }

    public JsFailFactory provideMapEventFactory() {
        // Example: if the map holds entries for only two providers and providerProvider returns a
        // third, Map.get gives null and checkNotNull throws NullPointerException instead of
        // returning.
        return Preconditions.checkNotNull(
                module.lookupMapEventFactory(mapsProvider.get(), providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
