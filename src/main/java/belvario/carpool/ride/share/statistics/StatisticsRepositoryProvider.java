/*
 * Dagger factory that builds a new StatisticsRepository on every get(). It reads the
 * ApiServiceProvider from the injected Provider at that moment, not when the factory is built.
 */
package belvario.carpool.ride.share.statistics;

import belvario.carpool.ride.share.api.ApiServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticsRepositoryProvider implements Factory<StatisticsRepository> {

    private final Provider<ApiServiceProvider> provider;

    public StatisticsRepositoryProvider(final Provider<ApiServiceProvider> provider) {
        this.provider = provider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static StatisticsRepositoryProvider create(Provider<ApiServiceProvider> provider) {
        return new StatisticsRepositoryProvider(provider);
    }

    @Override
    public StatisticsRepository get() {
        return createRepository();
    }

    public StatisticsRepository createRepository() {
        return new StatisticsRepository(provider.get());
    }
}
