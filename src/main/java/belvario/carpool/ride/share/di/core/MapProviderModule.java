/*
 * Builds JsFailFactory instances, each constructed from a map-name string resource, and picks one
 * out of a map keyed by Location.MapProvider.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.services.analytics.factories.JsFailFactory;
import belvario.carpool.ride.share.services.resource.ResourceProvider;

import java.util.Map;

public class MapProviderModule {

    // Picks the factory registered for the given map provider.
    JsFailFactory lookupMapEventFactory(
            Map<Location.MapProvider, JsFailFactory> mapEventFactories,
            Location.MapProvider provider) {
        // Null when the key is absent; MapEventFactory then throws instead of passing null on.
        return mapEventFactories.get(provider);
    }

    JsFailFactory provideYandexMapEventFactory(ResourceProvider resource) {
        return new JsFailFactory(resource.getString(R.string.yandex_map));
    }

    /**
     * Builds a separate JsFailFactory from the same yandex_map resource as
     * provideYandexMapEventFactory; each call makes a new instance.
     */
    JsFailFactory provideYandexMapTrackingFactory(ResourceProvider resource) {
        return new JsFailFactory(resource.getString(R.string.yandex_map));
    }

    JsFailFactory provideGoogleMapEventFactory(ResourceProvider resource) {
        return new JsFailFactory(resource.getString(R.string.google_map));
    }

}
