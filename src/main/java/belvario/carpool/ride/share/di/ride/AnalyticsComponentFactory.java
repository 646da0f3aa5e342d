/*
 * Produces the analytics ComponentBase for the review screen. It resolves an AnalyticsTracker and
 * a ReviewFactory, passes both to ReviewModule.provideAnalyticsComponent and null-checks the
 * result. That module method constructs a new ComponentView every time, so each get() yields a
 * distinct instance unless a caller keeps one.
 */
package belvario.carpool.ride.share.di.ride;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ReviewFactory;
import belvario.carpool.ride.share.ui.components.ComponentBase;

public final class AnalyticsComponentFactory implements dagger.internal.Factory {
    private final ReviewModule module;

    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

    private final javax.inject.Provider<ReviewFactory> factoryProvider;

    public AnalyticsComponentFactory(
            ReviewModule module,
            javax.inject.Provider<AnalyticsTracker> analyticsProvider,
            javax.inject.Provider<ReviewFactory> factoryProvider) {

        this.module = module;

        this.analyticsProvider = analyticsProvider;

        this.factoryProvider = factoryProvider;
    }

    public static AnalyticsComponentFactory create(
            ReviewModule module,
            javax.inject.Provider<AnalyticsTracker> analyticsProvider,
            javax.inject.Provider<ReviewFactory> factoryProvider) {
        return new AnalyticsComponentFactory(module, analyticsProvider, factoryProvider);
    }

    public ComponentBase getAnalyticsComponent() {

        // The tracker is resolved before the factory; an exception from either supplier propagates
        // out of this call and the module is never reached.
        return dagger.internal.Preconditions.checkNotNull(
                        module.provideAnalyticsComponent(analyticsProvider.get(), factoryProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {

        // Same result as getAnalyticsComponent, typed as Object for the raw Factory interface.
        return getAnalyticsComponent();
    }
}
