/*
 * Adapts RepeatTripModule.providePresenter to Dagger's Factory interface. Each get() draws an
 * AnalyticsTracker and a RepeatTripEventFactory from its providers and returns a new ComponentView
 * built from the two. A null from the module throws NullPointerException.
 */
package belvario.carpool.ride.share.repeattrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RepeatTripEventFactory;
import belvario.carpool.ride.share.ui.components.ComponentView;

public final class ProvidePresenterFactory implements Factory {
    private final RepeatTripModule module;
    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    /**
     * RepeatTripModule builds this type in provideEventFactory, which ProvideEventFactoryFactory
     * adapts.
     */
    private final javax.inject.Provider<RepeatTripEventFactory> eventFactoryProvider;

    public ProvidePresenterFactory(RepeatTripModule module, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<RepeatTripEventFactory> eventFactoryProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.eventFactoryProvider = eventFactoryProvider;
    }

    public ComponentView providePresenter() {
        // The tracker is read before the event factory, matching the module's parameter order, and
        // each call yields a new ComponentView.
        return Preconditions.checkNotNull(this.module.providePresenter(this.analyticsProvider.get(), this.eventFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvidePresenterFactory create(RepeatTripModule module, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<RepeatTripEventFactory> eventFactoryProvider) {
        return new ProvidePresenterFactory(module, analyticsProvider, eventFactoryProvider);
    }

    @Override
    public Object get() {
        return this.providePresenter();
    }
}
