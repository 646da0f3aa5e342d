/*
 * Builds the details screen's ComponentView for Dagger. It pulls an AnalyticsTracker and a
 * TripOptionsEvents from their providers and passes both to DetailsModule.provideView. Each get
 * constructs a new ComponentView through the module.
 */
package belvario.carpool.ride.share.createtrip.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TripOptionsEvents;
import belvario.carpool.ride.share.ui.components.ComponentView;

public final class DetailsViewProvider implements Factory<ComponentView> {
    private final DetailsModule module;

    private final Provider<AnalyticsTracker> analytics;

    /**
     * Source of the screen's event object; whether separate views share one TripOptionsEvents
     * depends on what this provider returns.
     */
    private final Provider<TripOptionsEvents> screenEvent;

    public DetailsViewProvider(DetailsModule module,
                               Provider<AnalyticsTracker> analytics,
                               Provider<TripOptionsEvents> screenEvent) {
        this.module = module;
        this.analytics = analytics;
        this.screenEvent = screenEvent;
    }

    @Override
    public ComponentView get() {
        return provideView();
    }

    public static DetailsViewProvider create(DetailsModule module,
                                             Provider<AnalyticsTracker> analytics,
                                             Provider<TripOptionsEvents> screenEvent) {
        return new DetailsViewProvider(module, analytics, screenEvent);
    }

    public ComponentView provideView() {
        // Java evaluates the arguments left to right, so both providers are queried on every call,
        // analytics first and then the event object, before the module runs; a null view throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideView(analytics.get(), screenEvent.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
