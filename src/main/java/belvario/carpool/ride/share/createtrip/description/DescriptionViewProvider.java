/*
 * Builds the description screen's ComponentView for Dagger. It pulls an AnalyticsTracker and a
 * CommentFactory from their providers and passes both to DescriptionModule.provideView. Each get
 * constructs a new ComponentView through the module.
 */
package belvario.carpool.ride.share.createtrip.description;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CommentFactory;
import belvario.carpool.ride.share.ui.components.ComponentView;

public final class DescriptionViewProvider implements Factory<ComponentView> {
    private final DescriptionModule module;

    private final Provider<AnalyticsTracker> analytics;

    /**
     * Source of the screen's event object; whether separate views share one CommentFactory depends
     * on what this provider returns.
     */
    private final Provider<CommentFactory> screenEvent;

    public DescriptionViewProvider(DescriptionModule module,
                                   Provider<AnalyticsTracker> analytics,
                                   Provider<CommentFactory> screenEvent) {
        this.module = module;
        this.analytics = analytics;
        this.screenEvent = screenEvent;
    }

    @Override
    public ComponentView get() {
        return provideView();
    }

    public static DescriptionViewProvider create(DescriptionModule module,
                                                 Provider<AnalyticsTracker> analytics,
                                                 Provider<CommentFactory> screenEvent) {
        return new DescriptionViewProvider(module, analytics, screenEvent);
    }

    public ComponentView provideView() {
        // Java evaluates the arguments left to right, so both providers are queried on every call,
        // analytics first and then the CommentFactory, before the module runs; a null view throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideView(analytics.get(), screenEvent.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
