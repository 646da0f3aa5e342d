/*
 * Supplies an AnalyticsEventSink with no dependencies. Each get() calls
 * AnalyticsModule.provideEvents, which constructs a new sink every time. This factory alone
 * therefore never makes two consumers share one sink.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.analytics.AnalyticsEventSink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsEventsFactory
		implements Factory<AnalyticsEventSink> {
	private final AnalyticsModule module;

	public AnalyticsEventsFactory(AnalyticsModule module) {
		this.module = module;
	}

	@Override
	public AnalyticsEventSink get() {
		return createEvents();
	}

	public static AnalyticsEventsFactory create(AnalyticsModule module) {
		return new AnalyticsEventsFactory(module);
	}

	public AnalyticsEventSink createEvents() {
		return Preconditions.checkNotNull(module.provideEvents(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
