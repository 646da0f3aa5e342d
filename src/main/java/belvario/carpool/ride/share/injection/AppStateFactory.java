/*
 * Supplies a ReviewService on each get() by passing the application from its provider into
 * FeatureModule.provideTripStore. If the module returns null, NullPointerException is thrown with
 * the given message.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.repository.ReviewService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppStateFactory
		implements Factory<ReviewService> {
	private final FeatureModule module;

	private final Provider<BelvaRioApplication> application;

	public AppStateFactory(FeatureModule module, Provider<BelvaRioApplication> application) {
		this.module = module;
		this.application = application;
	}

	@Override
	public ReviewService get() {
		return createAppState();
	}

	public static AppStateFactory create(FeatureModule module, Provider<BelvaRioApplication> application) {
		return new AppStateFactory(module, application);
	}

	public ReviewService createAppState() {
		// The application is fetched before the module method runs. No result is cached, so every
		// injection re-invokes the module.
		return Preconditions.checkNotNull(module.provideTripStore(application.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
