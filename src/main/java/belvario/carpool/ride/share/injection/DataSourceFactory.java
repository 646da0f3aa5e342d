/*
 * Supplies a DbMeetPointSource on each get() by handing the ApiServiceProvider from its provider
 * to FeatureModule.provideRouteSource.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.pointcache.source.DbMeetPointSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceFactory
		implements Factory<DbMeetPointSource> {
	private final FeatureModule module;

	private final Provider<ApiServiceProvider> provider;

	public DataSourceFactory(FeatureModule module, Provider<ApiServiceProvider> provider) {
		this.module = module;
		this.provider = provider;
	}

	@Override
	public DbMeetPointSource get() {
		return createDataSource();
	}

	public static DataSourceFactory create(FeatureModule module, Provider<ApiServiceProvider> provider) {
		return new DataSourceFactory(module, provider);
	}

	public DbMeetPointSource createDataSource() {
		// Nothing is cached, so every injection site triggers a fresh module call. A null from the
		// module surfaces as NullPointerException with the given message.
		return Preconditions.checkNotNull(module.provideRouteSource(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
