/*
 * Dagger factory that builds a new PrimaryFlagSource on each get() or newSource() call, fetching
 * InsuranceConfig from the provider at build time.
 */
package belvario.carpool.ride.share.interactor.remoteflags;

import belvario.carpool.ride.share.services.remoteconfig.InsuranceConfig;

public final class PrimaryFlagSourceFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<InsuranceConfig> remoteConfigProvider;

    public PrimaryFlagSourceFactory(javax.inject.Provider<InsuranceConfig> remoteConfigProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static PrimaryFlagSourceFactory create(javax.inject.Provider<InsuranceConfig> remoteConfigProvider) {
        return new PrimaryFlagSourceFactory(remoteConfigProvider);
    }

    public PrimaryFlagSource newSource() {
        return new PrimaryFlagSource(remoteConfigProvider.get());
    }

    /**
     * Object return type comes from the raw Factory interface; newSource gives the typed result.
     */
    @Override
    public Object get() {
        return newSource();
    }
}
