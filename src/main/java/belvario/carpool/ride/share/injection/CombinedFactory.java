/*
 * Supplies the MeetPointRepository that FeatureModule.provideJoinedSource assembles from two
 * inputs. These are a MeetPointCache and a DbMeetPointSource, each taken from its own provider on
 * every get().
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.pointcache.store.MeetPointCache;
import belvario.carpool.ride.share.pointcache.source.DbMeetPointSource;
import belvario.carpool.ride.share.repository.MeetPointRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CombinedFactory
		implements Factory<MeetPointRepository> {
	private final FeatureModule module;

	private final Provider<MeetPointCache> meetPointCache;

	private final Provider<DbMeetPointSource> dbSource;

	public CombinedFactory(FeatureModule module, Provider<MeetPointCache> meetPointCache, Provider<DbMeetPointSource> dbSource) {
		this.module = module;
		this.meetPointCache = meetPointCache;
		this.dbSource = dbSource;
	}

	@Override
	public MeetPointRepository get() {
		return createCombined();
	}

	public static CombinedFactory create(FeatureModule module, Provider<MeetPointCache> meetPointCache, Provider<DbMeetPointSource> dbSource) {
		return new CombinedFactory(module, meetPointCache, dbSource);
	}

	public MeetPointRepository createCombined() {
		// Java evaluates arguments left to right, so the cache provider is queried before the
		// database source provider. Reordering the arguments changes the order in which those
		// dependencies are created, which matters if their creation has side effects. A null
		// result throws NullPointerException.
		return Preconditions.checkNotNull(module.provideJoinedSource(meetPointCache.get(), dbSource.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
