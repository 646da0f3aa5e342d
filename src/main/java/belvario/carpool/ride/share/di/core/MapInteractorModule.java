/*
 * Selects the MeetPointSource registered for a map provider.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.interactor.meetpoint.MeetPointSource;

import java.util.Map;

public class MapInteractorModule {

    MeetPointSource lookupMapInteractor(
            Map<Location.MapProvider, MeetPointSource> meetPointSources,
            Location.MapProvider provider) {
        // Gives null for a provider with no entry, which MapInteractorFactory rejects with an
        // exception.
        return meetPointSources.get(provider);
    }
}
