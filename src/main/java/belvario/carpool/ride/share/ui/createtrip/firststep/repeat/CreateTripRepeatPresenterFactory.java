/*
 * Dagger-style factory that holds one javax.inject provider for each dependency of
 * CreateTripRepeatPresenterImpl. It builds a new presenter from them on each request. The
 * providers are read only when a presenter is built, not when the factory is made, so each call to
 * get or createPresenter pulls the instances current at that moment. The static create method only
 * passes its arguments on to the constructor, in the same order.
 */
package belvario.carpool.ride.share.ui.createtrip.firststep.repeat;

import dagger.internal.Factory;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.fare.FareInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RoutePointEvents;
import belvario.carpool.ride.share.services.remoteconfig.TripCreateConfigProvider;

public final class CreateTripRepeatPresenterFactory implements Factory {
    private final javax.inject.Provider<Router> navigatorProvider;
    private final javax.inject.Provider<TripCreateConfigProvider> remoteConfigProvider;
    private final javax.inject.Provider<RoutePointEvents> trackerFactoryProvider;
    private final javax.inject.Provider<AnalyticsTracker> trackerProvider;
    private final javax.inject.Provider<FareInteractor> interactorProvider;
    private final javax.inject.Provider<CreateTripRepeatPresenter.RepeatView> viewProvider;
    private final javax.inject.Provider<ExceptionHandler> errorHandlerProvider;


    /**
     * The parameters arrive in the presenter constructor's order, not in the order the fields are
     * declared. Each one is stored unchanged.
     */
    public CreateTripRepeatPresenterFactory(javax.inject.Provider<ExceptionHandler> errorHandlerProvider,
            javax.inject.Provider<CreateTripRepeatPresenter.RepeatView> viewProvider,
            javax.inject.Provider<FareInteractor> interactorProvider,
            javax.inject.Provider<AnalyticsTracker> trackerProvider,
            javax.inject.Provider<RoutePointEvents> trackerFactoryProvider,
            javax.inject.Provider<TripCreateConfigProvider> remoteConfigProvider,
            javax.inject.Provider<Router> navigatorProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.trackerProvider = trackerProvider;
        this.trackerFactoryProvider = trackerFactoryProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static CreateTripRepeatPresenterFactory create(javax.inject.Provider<ExceptionHandler> errorHandlerProvider,
            javax.inject.Provider<CreateTripRepeatPresenter.RepeatView> viewProvider,
            javax.inject.Provider<FareInteractor> interactorProvider,
            javax.inject.Provider<AnalyticsTracker> trackerProvider,
            javax.inject.Provider<RoutePointEvents> trackerFactoryProvider,
            javax.inject.Provider<TripCreateConfigProvider> remoteConfigProvider,
            javax.inject.Provider<Router> navigatorProvider) {
        return new CreateTripRepeatPresenterFactory(errorHandlerProvider, viewProvider,
                interactorProvider, trackerProvider, trackerFactoryProvider, remoteConfigProvider,
                navigatorProvider);
    }

    /**
     * Calls get() on all seven providers, in the order the presenter constructor expects, and
     * returns a new presenter every time. Nothing is cached between calls.
     */
    public CreateTripRepeatPresenterImpl createPresenter() {
        return new CreateTripRepeatPresenterImpl(errorHandlerProvider.get(), viewProvider.get(),
                interactorProvider.get(), trackerProvider.get(), trackerFactoryProvider.get(),
                remoteConfigProvider.get(), navigatorProvider.get());
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
