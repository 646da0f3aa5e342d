/*
 * Builds CarListPresenterImpl from seven injection providers and implements Dagger's Factory. Each
 * get() call reads every provider afresh and constructs a new presenter. The static create method
 * and the constructor take the providers in the same order the presenter constructor expects, and
 * createPresenter passes them through in that order. No presenter or dependency is cached here, so
 * how widely each dependency is shared depends entirely on its provider.
 */
package belvario.carpool.ride.share.ui.createtrip.editcar;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.ride.RideDataSource;
import belvario.carpool.ride.share.interactor.createtrip.CarItemMapper;
import belvario.carpool.ride.share.interactor.createtrip.TripSelectionActions;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.CreateTripEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarListPresenterImplFactory implements Factory<CarListPresenterImpl> {
    /**
     * These fields hold providers, not instances; each is resolved only when createPresenter runs.
     */
    private final Provider<EditCarsPresenter.EditCarsView> viewProvider;
    private final Provider<RideDataSource> carInteractorProvider;
    private final Provider<TripSelectionActions> tripInteractorProvider;
    private final Provider<ExceptionHandler> exceptionHandlerProvider;
    private final Provider<CarItemMapper> carMapperProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<CreateTripEvents> eventsProvider;

    public CarListPresenterImplFactory(
            Provider<EditCarsPresenter.EditCarsView> viewProvider,
            Provider<RideDataSource> carInteractorProvider,
            Provider<TripSelectionActions> tripInteractorProvider,
            Provider<ExceptionHandler> exceptionHandlerProvider,
            Provider<CarItemMapper> carMapperProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<CreateTripEvents> eventsProvider) {
        this.viewProvider = viewProvider;
        this.carInteractorProvider = carInteractorProvider;
        this.tripInteractorProvider = tripInteractorProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
        this.carMapperProvider = carMapperProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventsProvider = eventsProvider;
    }

    /**
     * Static equivalent of the constructor, with identical parameter order.
     */
    public static CarListPresenterImplFactory create(
            Provider<EditCarsPresenter.EditCarsView> viewProvider,
            Provider<RideDataSource> carInteractorProvider,
            Provider<TripSelectionActions> tripInteractorProvider,
            Provider<ExceptionHandler> exceptionHandlerProvider,
            Provider<CarItemMapper> carMapperProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<CreateTripEvents> eventsProvider) {
        return new CarListPresenterImplFactory(
                viewProvider,
                carInteractorProvider,
                tripInteractorProvider,
                exceptionHandlerProvider,
                carMapperProvider,
                analyticsProvider,
                eventsProvider);
    }

    /**
     * Calls get() on each provider in constructor-argument order. A provider that returns a shared
     * instance makes presenters share it; one that builds a new object gives each presenter its
     * own.
     */
    public CarListPresenterImpl createPresenter() {
        return new CarListPresenterImpl(
                viewProvider.get(),
                carInteractorProvider.get(),
                tripInteractorProvider.get(),
                exceptionHandlerProvider.get(),
                carMapperProvider.get(),
                analyticsProvider.get(),
                eventsProvider.get());
    }

    @Override
    public CarListPresenterImpl get() {
        return createPresenter();
    }
}
