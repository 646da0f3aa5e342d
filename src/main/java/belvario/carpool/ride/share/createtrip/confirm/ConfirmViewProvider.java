/*
 * Builds the confirm screen's ComponentView for Dagger. It pulls an AnalyticsTracker and a
 * NextStepEvents from their providers and passes both to ConfirmModule.provideView. Each get
 * constructs a new ComponentView through the module.
 */
package belvario.carpool.ride.share.createtrip.confirm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.NextStepEvents;
import belvario.carpool.ride.share.ui.components.ComponentView;

public final class ConfirmViewProvider implements Factory<ComponentView> {
    private final ConfirmModule module;

    private final Provider<AnalyticsTracker> analytics;

    /**
     * Source of the screen's event object; whether separate views share one NextStepEvents depends
     * on what this provider returns.
     */
    private final Provider<NextStepEvents> screenEvent;

    public ConfirmViewProvider(ConfirmModule module,
                               Provider<AnalyticsTracker> analytics,
                               Provider<NextStepEvents> screenEvent) {
        this.module = module;
        this.analytics = analytics;
        this.screenEvent = screenEvent;
    }

    @Override
    public ComponentView get() {
        return provideView();
    }

    public static ConfirmViewProvider create(ConfirmModule module,
                                             Provider<AnalyticsTracker> analytics,
                                             Provider<NextStepEvents> screenEvent) {
        return new ConfirmViewProvider(module, analytics, screenEvent);
    }

    public ComponentView provideView() {
        // Java evaluates the arguments left to right, so both providers are queried on every call,
        // analytics first and then the event object, before the module runs; a null view throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideView(analytics.get(), screenEvent.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
