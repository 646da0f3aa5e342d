/*
 * Part of the ride-confirmation wiring that turns a Router and a DefaultActivityRouter into a
 * RouterLifecycleBinder, the type that RideConfirmComponent.getTrip returns. The module and both
 * suppliers are fixed at construction and only read afterwards, so one factory can serve repeated
 * lookups.
 */
package belvario.carpool.ride.share.di.ride;

import belvario.carpool.ride.share.navigation.DefaultActivityRouter;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;

/**
 * Builds a RouterLifecycleBinder from the Router and DefaultActivityRouter suppliers through
 * RideConfirmModule.provideTrip; nothing is cached, so every get() creates a new binder.
 */
public final class RideConfirmTripFactory implements dagger.internal.Factory {
    private final RideConfirmModule module;

    /**
     * Source of the Router handed to the binder; it is queried once per getTrip call.
     */
    private final javax.inject.Provider<Router> tripProvider;

    private final javax.inject.Provider<DefaultActivityRouter> optionsProvider;

    public RideConfirmTripFactory(
            RideConfirmModule module,
            javax.inject.Provider<Router> tripProvider,
            javax.inject.Provider<DefaultActivityRouter> optionsProvider) {

        this.module = module;

        this.tripProvider = tripProvider;

        this.optionsProvider = optionsProvider;
    }

    public static RideConfirmTripFactory create(
            RideConfirmModule module,
            javax.inject.Provider<Router> tripProvider,
            javax.inject.Provider<DefaultActivityRouter> optionsProvider) {
        return new RideConfirmTripFactory(module, tripProvider, optionsProvider);
    }

    @Override
    public Object get() {

        return getTrip();
    }

    public RouterLifecycleBinder getTrip() {

        // Arguments resolve left to right, Router first. An exception from either supplier, or a
        // null binder from the module, ends the call with no binder returned.
        return dagger.internal.Preconditions.checkNotNull(
                        module.provideTrip(tripProvider.get(), optionsProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
