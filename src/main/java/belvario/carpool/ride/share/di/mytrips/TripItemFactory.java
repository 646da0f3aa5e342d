/*
 * Builds the ComponentBase for a trip item through MyTripsModule.provideTripItem, which constructs
 * a ComponentView from an AnalyticsTracker and a TripActionFactory. Both inputs come from
 * providers that are read on every get, so each call makes a new ComponentView.
 */
package belvario.carpool.ride.share.di.mytrips;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.TripActionFactory;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TripItemFactory implements Factory<ComponentBase> {

    private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    private final javax.inject.Provider<TripActionFactory> factoryProvider;
private final belvario.carpool.ride.share.di.mytrips.MyTripsModule module;

    public TripItemFactory(MyTripsModule module, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<TripActionFactory> factoryProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public ComponentBase get() {
        return provideTripItem();
    }

    public static TripItemFactory create(MyTripsModule module, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<TripActionFactory> factoryProvider) {
        return new TripItemFactory(module, analyticsProvider, factoryProvider);
    }

    /**
     * The arguments are evaluated left to right, so the tracker is resolved before the action
     * factory. A null from the module would be rejected by checkNotNull with a
     * NullPointerException.
     */
    public ComponentBase provideTripItem() {
        return Preconditions.checkNotNull(module.provideTripItem(analyticsProvider.get(), factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}
