/*
 * Builds a ComponentView by passing an AnalyticsTracker and a ChooseEvents, each taken from its
 * own provider, to SuggestedMeetPointsModule.provideView. Every get call repeats both lookups and
 * the module call, so nothing is cached here, and a null view is refused rather than returned.
 */
package belvario.carpool.ride.share.di.core;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ChooseEvents;
import belvario.carpool.ride.share.ui.components.ComponentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentFactory implements Factory<ComponentView> {

    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    private final javax.inject.Provider<ChooseEvents> factoryProvider;
private final belvario.carpool.ride.share.di.core.SuggestedMeetPointsModule module;

    public ComponentFactory(SuggestedMeetPointsModule module, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<ChooseEvents> factoryProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ComponentView get() {
        return provideComponent();
    }

    public static ComponentFactory create(SuggestedMeetPointsModule module, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<ChooseEvents> factoryProvider) {
        return new ComponentFactory(module, analyticsProvider, factoryProvider);
    }

    /**
     * Java evaluates arguments left to right, so the tracker is fetched before the ChooseEvents.
     * An exception from either provider stops the call before the module runs, and a null from the
     * module becomes a NullPointerException.
     */
    public ComponentView provideComponent() {
        return Preconditions.checkNotNull(module.provideView(analyticsProvider.get(), factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}
