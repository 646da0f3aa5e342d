/*
 * Supplies the repository-package MeetPointStore by combining the pointcache-package
 * MeetPointStore with a MapsMeetPointSource through FeatureModule.provideMapsMeetPointRepository.
 * The two types share a simple name. The produced type is therefore written fully qualified, while
 * the imported name refers to the input store.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.pointcache.store.MeetPointStore;
import belvario.carpool.ride.share.pointcache.source.MapsMeetPointSource;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionFactory
		implements Factory<belvario.carpool.ride.share.repository.MeetPointStore> {
	private final FeatureModule module;

	private final Provider<MeetPointStore> meetPointStore;

	private final Provider<MapsMeetPointSource> mapsSource;

	public SessionFactory(FeatureModule module, Provider<MeetPointStore> meetPointStore, Provider<MapsMeetPointSource> mapsSource) {
		this.module = module;
		this.meetPointStore = meetPointStore;
		this.mapsSource = mapsSource;
	}

	@Override
	public belvario.carpool.ride.share.repository.MeetPointStore get() {
		return createSession();
	}

	public static SessionFactory create(FeatureModule module, Provider<MeetPointStore> meetPointStore, Provider<MapsMeetPointSource> mapsSource) {
		return new SessionFactory(module, meetPointStore, mapsSource);
	}

	public belvario.carpool.ride.share.repository.MeetPointStore createSession() {
		// The store provider is queried before the maps source provider. A null result throws
		// NullPointerException with the given message.
		return Preconditions.checkNotNull(module.provideMapsMeetPointRepository(meetPointStore.get(), mapsSource.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
