/*
 * Supplies the AnalyticsTracker binding. It takes an AnalyticsEventSink from its provider and
 * passes it through AnalyticsModule.provideAnalyticsEvents, which returns that same sink typed as
 * the tracker.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.services.analytics.AnalyticsEventSink;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsTrackerFactory
		implements Factory<AnalyticsTracker> {
	private final AnalyticsModule module;

	private final Provider<AnalyticsEventSink> sink;

	public AnalyticsTrackerFactory(AnalyticsModule module, Provider<AnalyticsEventSink> sink) {
		this.module = module;
		this.sink = sink;
	}

	@Override
	public AnalyticsTracker get() {
		return createAnalyticsEvents();
	}

	public static AnalyticsTrackerFactory create(AnalyticsModule module, Provider<AnalyticsEventSink> sink) {
		return new AnalyticsTrackerFactory(module, sink);
	}

	public AnalyticsTracker createAnalyticsEvents() {
		// No wrapping happens, so events recorded through the tracker land in whichever sink the
		// provider returned. If that provider builds a new sink per call, each tracker gets its
		// own sink.
		return Preconditions.checkNotNull(module.provideAnalyticsEvents(sink.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
