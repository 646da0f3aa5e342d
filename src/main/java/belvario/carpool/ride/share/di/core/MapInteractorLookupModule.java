/*
 * Holds the lookup that selects one MeetPointSource from a provider-keyed map.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.interactor.meetpoint.MeetPointSource;

import java.util.Map;

public class MapInteractorLookupModule {

    MeetPointSource lookupMapInteractor(
            Map<Location.MapProvider, MeetPointSource> meetPointSources,
            Location.MapProvider provider) {
        // Returns null when the provider has no entry; MapInteractorLookupFactory turns that null
        // into an exception.
        return meetPointSources.get(provider);
    }
}
