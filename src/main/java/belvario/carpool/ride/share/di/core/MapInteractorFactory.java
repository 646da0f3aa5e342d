/*
 * Supplies the MeetPointSource that matches the current map provider. get() pulls the
 * provider-keyed map and the current Location.MapProvider, passes both to
 * MapInteractorModule.lookupMapInteractor, and checks that the result is not null.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.interactor.meetpoint.MeetPointSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.Map;

public final class MapInteractorFactory implements Factory<MeetPointSource> {
    private final MapInteractorModule module;
    private final Provider<Map<Location.MapProvider, MeetPointSource>> mapsProvider;
    /**
     * Read again on each get(), so the chosen source follows whatever provider this returns at
     * that moment.
     */
    private final Provider<Location.MapProvider> providerProvider;

    public MapInteractorFactory(MapInteractorModule module,
                                   Provider<Map<Location.MapProvider, MeetPointSource>> mapsProvider,
                                   Provider<Location.MapProvider> providerProvider) {

        this.module = module;
        this.mapsProvider = mapsProvider;
        this.providerProvider = providerProvider;
    }

    @Override
    public MeetPointSource get() {
        return provideMapInteractor();
    }

    public static MapInteractorFactory create(MapInteractorModule module,
                                                 Provider<Map<Location.MapProvider, MeetPointSource>> mapsProvider,
                                                 Provider<Location.MapProvider> providerProvider) {
        return new MapInteractorFactory(module, mapsProvider, providerProvider);
    }

    public MeetPointSource provideMapInteractor() {
        // A provider missing from the map gives null from Map.get, which becomes a
        // NullPointerException here rather than a null MeetPointSource.
        return Preconditions.checkNotNull(
                module.lookupMapInteractor(mapsProvider.get(), providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
