/*
 * Supplies a TripRepository on every get() by handing the application from its provider to
 * FeatureModule.provideRideStore, with no caching in between.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.repository.TripRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripRepositoryFactory
		implements Factory<TripRepository> {
	private final FeatureModule module;

	private final Provider<BelvaRioApplication> application;

	public TripRepositoryFactory(FeatureModule module, Provider<BelvaRioApplication> application) {
		this.module = module;
		this.application = application;
	}

	@Override
	public TripRepository get() {
		return createTripRepository();
	}

	public static TripRepositoryFactory create(FeatureModule module, Provider<BelvaRioApplication> application) {
		return new TripRepositoryFactory(module, application);
	}

	public TripRepository createTripRepository() {
		// The application is resolved first. If the module returns null, checkNotNull throws
		// NullPointerException with the given message instead of injecting null.
		return Preconditions.checkNotNull(module.provideRideStore(application.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
