package belvario.carpool.ride.share.repeattrip.di;

import a.a.c;
import a.a.f;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RepeatTripEventFactory;
import belvario.carpool.ride.share.ui.components.ComponentView;

/**
 * Factory for RepeatTripModule.providePresenter. get() returns the same object as
 * providePresenter(), typed as Object.
 */
public final class ProvidePresenterFactory implements c {
    private final RepeatTripModule module;
    private final javax.a.a_2<AnalyticsTracker> analyticsProvider;
    private final javax.a.a_2<RepeatTripEventFactory> eventFactoryProvider;

    public ProvidePresenterFactory(RepeatTripModule module, javax.a.a_2<AnalyticsTracker> analyticsProvider, javax.a.a_2<RepeatTripEventFactory> eventFactoryProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.eventFactoryProvider = eventFactoryProvider;
    }

    /**
     * Both providers are read on every call and nothing is cached, so each call builds a new
     * ComponentView. The message states that the module method must not return null.
     */
    public ComponentView providePresenter() {
        return f.e(this.module.providePresenter(this.analyticsProvider.get(), this.eventFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvidePresenterFactory create(RepeatTripModule module, javax.a.a_2<AnalyticsTracker> analyticsProvider, javax.a.a_2<RepeatTripEventFactory> eventFactoryProvider) {
        return new ProvidePresenterFactory(module, analyticsProvider, eventFactoryProvider);
    }

    @Override
    public Object get() {
        return this.providePresenter();
    }
}
