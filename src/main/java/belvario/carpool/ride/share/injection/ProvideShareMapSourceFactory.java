/*
 * Supplies LocationRepository through FeatureModule.provideLocationRepository, passing the
 * ApiServiceProvider resolved on each get(), so every call yields a new RideLocationRepository.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideShareMapSourceFactory implements Factory {
    private final FeatureModule module;
    /**
     * Named contextProvider, but it holds the ApiServiceProvider provider on which the repository
     * is built.
     */
    private final Provider<ApiServiceProvider> contextProvider;

    public ProvideShareMapSourceFactory(FeatureModule featureModule, Provider<ApiServiceProvider> apiServiceProvider) {
        this.module = featureModule;
        this.contextProvider = apiServiceProvider;
    }

    public static ProvideShareMapSourceFactory create(FeatureModule featureModule, Provider<ApiServiceProvider> apiServiceProvider) {
        return new ProvideShareMapSourceFactory(featureModule, apiServiceProvider);
    }

    @Override
    public Object get() {
        return provideShareMapSource();
    }

    public LocationRepository provideShareMapSource() {
        // A null result throws NullPointerException with this message instead of being returned.
        return Preconditions.checkNotNull(
                this.module.provideLocationRepository(this.contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
