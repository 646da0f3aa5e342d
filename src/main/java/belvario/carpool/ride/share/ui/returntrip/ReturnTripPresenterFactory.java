/*
 * Dagger-style factory for ReturnTripPresenter that keeps one provider per constructor argument.
 * Each get asks every provider for a value and builds a new presenter from them. The static create
 * builds a presenter from values passed in directly. Being in the same package lets it call the
 * package-private constructor.
 */
package belvario.carpool.ride.share.ui.returntrip;

import javax.inject.Provider;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ReturnTripEventFactory;

public final class ReturnTripPresenterFactory implements dagger.internal.Factory {
    private Provider<ReturnTripContract.ReturnTripView> viewProvider;
    private Provider<LocationInteractor> routeInteractorProvider;

    private Provider<Router> routerProvider;

    private Provider<ExceptionHandler> exceptionHandlerProvider;

    private Provider<AnalyticsTracker> analyticsProvider;

    private Provider<ReturnTripEventFactory> analyticsFactoryProvider;

    public ReturnTripPresenterFactory(Provider<ReturnTripContract.ReturnTripView> viewProvider,
                                      Provider<LocationInteractor> routeInteractorProvider,
                                      Provider<Router> routerProvider,
                                      Provider<ExceptionHandler> exceptionHandlerProvider,
                                      Provider<AnalyticsTracker> analyticsProvider,
                                      Provider<ReturnTripEventFactory> analyticsFactoryProvider) {
        this.viewProvider = viewProvider;
        this.routeInteractorProvider = routeInteractorProvider;
        this.routerProvider = routerProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.analyticsFactoryProvider = analyticsFactoryProvider;
    }

        /**
         * Skips the providers, for callers that already hold the dependencies.
         */
        public static ReturnTripPresenter create(ReturnTripContract.ReturnTripView view,
                                                 LocationInteractor routeInteractor,
                                                 Router router,
                                                 ExceptionHandler errorHandler,
                                                 AnalyticsTracker analyticsTracker,
                                                 ReturnTripEventFactory analyticsFactory) {
            return new ReturnTripPresenter(view, routeInteractor, router, errorHandler,analyticsTracker, analyticsFactory);
        }

    public ReturnTripPresenter newInstance() {
        return new ReturnTripPresenter(viewProvider.get(),
                routeInteractorProvider.get(),
                routerProvider.get(),
                exceptionHandlerProvider.get(),
                analyticsProvider.get(),
                analyticsFactoryProvider.get());
    }

    /**
     * Every call builds a new presenter; no instance is cached.
     */
    @Override
    public ReturnTripPresenter get() {
        return newInstance();
    }
}
