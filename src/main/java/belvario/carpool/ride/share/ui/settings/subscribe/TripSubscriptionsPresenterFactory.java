package belvario.carpool.ride.share.ui.settings.subscribe;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.rides.RideInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ConfirmRemoveEvents;
import belvario.carpool.ride.share.ui.settings.subscribe.TripSubscriptionsPresenter.TripSubscriptionsView;
import belvario.carpool.ride.share.ui.settings.subscribe.mapper.SubscriptionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh TripSubscriptionsPresenterImpl on every get(); nothing is cached. Arguments follow
 * the presenter constructor: view, interactor, router, exception handler, mapper, analytics, events.
 */
public final class TripSubscriptionsPresenterFactory implements Factory<TripSubscriptionsPresenter> {
    private final Provider<TripSubscriptionsView> viewProvider;
    private final Provider<RideInteractor> interactorProvider;
    private final Provider<Router> navigatorProvider;
    private final Provider<ExceptionHandler> exceptionHandlerProvider;
    private final Provider<SubscriptionMapper> mapperProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<ConfirmRemoveEvents> analyticsFactoryProvider;

    public TripSubscriptionsPresenterFactory(Provider<TripSubscriptionsView> viewProvider,
                                             Provider<RideInteractor> interactorProvider,
                                             Provider<Router> navigatorProvider,
                                             Provider<ExceptionHandler> exceptionHandlerProvider,
                                             Provider<SubscriptionMapper> mapperProvider,
                                             Provider<AnalyticsTracker> analyticsProvider,
                                             Provider<ConfirmRemoveEvents> analyticsFactoryProvider) {
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.mapperProvider = mapperProvider;
        this.analyticsProvider = analyticsProvider;
        this.analyticsFactoryProvider = analyticsFactoryProvider;
    }

    public static TripSubscriptionsPresenterFactory create(Provider<TripSubscriptionsView> viewProvider,
                                                           Provider<RideInteractor> interactorProvider,
                                                           Provider<Router> navigatorProvider,
                                                           Provider<ExceptionHandler> exceptionHandlerProvider,
                                                           Provider<SubscriptionMapper> mapperProvider,
                                                           Provider<AnalyticsTracker> analyticsProvider,
                                                           Provider<ConfirmRemoveEvents> analyticsFactoryProvider) {
        return new TripSubscriptionsPresenterFactory(viewProvider, interactorProvider, navigatorProvider,
                exceptionHandlerProvider, mapperProvider, analyticsProvider, analyticsFactoryProvider);
    }

    public TripSubscriptionsPresenterImpl createPresenter() {
        return new TripSubscriptionsPresenterImpl(viewProvider.get(), interactorProvider.get(),
                navigatorProvider.get(), exceptionHandlerProvider.get(), mapperProvider.get(),
                analyticsProvider.get(), analyticsFactoryProvider.get());
    }

    @Override
    public TripSubscriptionsPresenter get() {
        return createPresenter();
    }
}
