/*
 * Builds the review screen's trip ComponentBase: a Router and a Navigator are resolved and passed
 * to ReviewModule.provideTripComponent, which wraps them in a new RouterLifecycleBinder. It takes
 * the same inputs as the registration TripFactory but returns the binder typed as ComponentBase,
 * the element type of ReviewComponent.getComponents.
 */
package belvario.carpool.ride.share.di.ride;

import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.ui.components.ComponentBase;

public final class TripComponentFactory implements dagger.internal.Factory {
    private final ReviewModule module;

    private final javax.inject.Provider<Router> tripProvider;

    private final javax.inject.Provider<Navigator> optionsProvider;

    public TripComponentFactory(
            ReviewModule module,
            javax.inject.Provider<Router> tripProvider,
            javax.inject.Provider<Navigator> optionsProvider) {

        this.module = module;

        this.tripProvider = tripProvider;

        this.optionsProvider = optionsProvider;
    }

    public static TripComponentFactory create(
            ReviewModule module, javax.inject.Provider<Router> tripProvider, javax.inject.Provider<Navigator> optionsProvider) {
        return new TripComponentFactory(module, tripProvider, optionsProvider);
    }

    public ComponentBase getTripComponent() {

        // The Router supplier is queried first, then the Navigator one; a null from the module
        // throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(
                        module.provideTripComponent(tripProvider.get(), optionsProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {

        return getTripComponent();
    }
}
