/*
 * Wraps a ReviewView in a PresenterLifecycle through RideConfirmModule.provideRideComponent. Each
 * get() resolves the view again, and because the module calls new, it returns a new
 * PresenterLifecycle.
 */
package belvario.carpool.ride.share.di.ride;

import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.review.ReviewView;

public final class RideComponentFactory implements dagger.internal.Factory {
    private final RideConfirmModule module;

    private final javax.inject.Provider<ReviewView> helperProvider;

    public RideComponentFactory(RideConfirmModule module, javax.inject.Provider<ReviewView> helperProvider) {

        this.module = module;

        this.helperProvider = helperProvider;
    }

    public static RideComponentFactory create(RideConfirmModule module, javax.inject.Provider<ReviewView> helperProvider) {
        return new RideComponentFactory(module, helperProvider);
    }

    @Override
    public Object get() {

        return getRideComponent();
    }

    public PresenterLifecycle getRideComponent() {

        // A failing helperProvider throws before the module runs; a null result from the module
        // throws NullPointerException here.
        return dagger.internal.Preconditions.checkNotNull(
                        module.provideRideComponent(helperProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
