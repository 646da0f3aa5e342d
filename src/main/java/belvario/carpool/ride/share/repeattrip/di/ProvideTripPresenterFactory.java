/*
 * Adapts RepeatTripActivityModule.provideTripRepository to Dagger's Factory interface. Each get()
 * takes a Router and a RepeatTripResultHandler from their providers and returns a new
 * RouterLifecycleBinder that joins them, after a null check.
 */
package belvario.carpool.ride.share.repeattrip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.ui.createtrip.repeat.RepeatTripResultHandler;

public final class ProvideTripPresenterFactory implements Factory {
    private final RepeatTripActivityModule module;
    private final javax.inject.Provider<Router> routerProvider;
    /**
     * The module builds this handler in provideRepeatTripPresenter, around a router from
     * RouterProvider.createRouter. The Router it is paired with here comes from routerProvider
     * instead.
     */
    private final javax.inject.Provider<RepeatTripResultHandler> resultHandlerProvider;

    public ProvideTripPresenterFactory(RepeatTripActivityModule module, javax.inject.Provider<Router> routerProvider, javax.inject.Provider<RepeatTripResultHandler> resultHandlerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.resultHandlerProvider = resultHandlerProvider;
    }

    public RouterLifecycleBinder provideTripRepository() {
        // The router is read first and the handler second, matching the binder constructor's
        // argument order.
        return Preconditions.checkNotNull(this.module.provideTripRepository(this.routerProvider.get(), this.resultHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideTripPresenterFactory create(RepeatTripActivityModule module, javax.inject.Provider<Router> routerProvider, javax.inject.Provider<RepeatTripResultHandler> resultHandlerProvider) {
        return new ProvideTripPresenterFactory(module, routerProvider, resultHandlerProvider);
    }

    @Override
    public Object get() {
        return this.provideTripRepository();
    }
}
