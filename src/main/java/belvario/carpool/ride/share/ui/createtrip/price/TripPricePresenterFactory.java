/*
 * Builds TripPricePresenterImpl instances from seven injected providers. The constructor and the
 * static create method only store the providers. Each call to createPresenter or get then pulls
 * one value from every provider and passes them to the presenter constructor in the same parameter
 * order. Because the class implements the raw Factory interface, get is typed as Object.
 */
package belvario.carpool.ride.share.ui.createtrip.price;

import javax.inject.Provider;

import dagger.internal.Factory;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripPriceInteractor;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PriceEvents;
import belvario.carpool.ride.share.ui.createtrip.TripEditState;

/**
 * Factory: Trip price
 */

public final class TripPricePresenterFactory implements Factory {
    /**
     * Despite its name, this provider supplies the TripPriceView that the presenter drives, not a
     * presenter; it becomes the first constructor argument.
     */
    private final Provider<TripPricePresenter.TripPriceView> presenterProvider;
    private final Provider<CreateTripPriceInteractor> interactorProvider;
    /**
     * Supplies the Router that the presenter keeps as its navigator.
     */
    private final Provider<belvario.carpool.ride.share.navigation.Router> navigatorProvider;
    private final Provider<ExceptionHandler> errorHandlerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<PriceEvents> analyticsFactoryProvider;
    /**
     * Supplies the shared trip edit state, which the presenter reads to decide whether the
     * continue action is visible.
     */
    private final Provider<TripEditState> tripInfoProvider;

    public TripPricePresenterFactory(Provider<TripPricePresenter.TripPriceView> presenterProvider,
                                     Provider<CreateTripPriceInteractor> interactorProvider,
                                     Provider<belvario.carpool.ride.share.navigation.Router> navigatorProvider,
                                     Provider<ExceptionHandler> errorHandlerProvider,
                                     Provider<AnalyticsTracker> analyticsProvider,
                                     Provider<PriceEvents> analyticsFactoryProvider,
                                     Provider<TripEditState> tripInfoProvider) {
        this.presenterProvider = presenterProvider;
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.analyticsProvider = analyticsProvider;
        this.analyticsFactoryProvider = analyticsFactoryProvider;
        this.tripInfoProvider = tripInfoProvider;
    }

    /**
     * Behaves the same as calling the constructor: no provider is checked here, so a null provider
     * only fails later, when createPresenter calls get on it.
     */
    public static TripPricePresenterFactory create(Provider<TripPricePresenter.TripPriceView> presenterProvider,
                                                   Provider<CreateTripPriceInteractor> interactorProvider,
                                                   Provider<belvario.carpool.ride.share.navigation.Router> navigatorProvider,
                                                   Provider<ExceptionHandler> errorHandlerProvider,
                                                   Provider<AnalyticsTracker> analyticsProvider,
                                                   Provider<PriceEvents> analyticsFactoryProvider,
                                                   Provider<TripEditState> tripInfoProvider) {
        return new TripPricePresenterFactory(presenterProvider, interactorProvider, navigatorProvider, errorHandlerProvider,
                analyticsProvider, analyticsFactoryProvider, tripInfoProvider);
    }

    public TripPricePresenterImpl createPresenter() {
        // Every provider's get is called exactly once per presenter, in argument order. Whether a
        // call returns a shared or a fresh instance depends on how that provider is bound, not on
        // this class.
        return new TripPricePresenterImpl(presenterProvider.get(), interactorProvider.get(), navigatorProvider.get(),
                errorHandlerProvider.get(), analyticsProvider.get(), analyticsFactoryProvider.get(), tripInfoProvider.get());
    }

    /**
     * Factory is used raw, so callers receive Object and must cast it to TripPricePresenterImpl.
     */
    @Override
    public Object get() {
        return createPresenter();
    }
}
