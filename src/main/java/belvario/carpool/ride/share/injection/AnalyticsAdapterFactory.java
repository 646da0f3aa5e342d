/*
 * Supplies the events logger built by AnalyticsModule.provideAdapter. Each get() fetches the
 * application from its provider and hands it to the module, which constructs a new logger around
 * it. Two calls therefore give two distinct loggers.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.services.analytics.loggers.AppsFlyerEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsAdapterFactory
		implements Factory<AppsFlyerEventsLogger> {
	private final AnalyticsModule module;

	private final Provider<BelvaRioApplication> application;

	public AnalyticsAdapterFactory(AnalyticsModule module, Provider<BelvaRioApplication> application) {
		this.module = module;
		this.application = application;
	}

	@Override
	public AppsFlyerEventsLogger get() {
		return createAdapter();
	}

	public static AnalyticsAdapterFactory create(AnalyticsModule module, Provider<BelvaRioApplication> application) {
		return new AnalyticsAdapterFactory(module, application);
	}

	public AppsFlyerEventsLogger createAdapter() {
		// A null from the module becomes a NullPointerException with the given message. The module
		// method shown always returns a newly constructed object.
		return Preconditions.checkNotNull(module.provideAdapter(application.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
