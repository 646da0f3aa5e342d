/*
 * Builds the my-trips presenter from twelve injected providers. The constructor and the static
 * create method only store the providers. createPresenter, reached directly or through the Factory
 * get method, calls get on every provider and passes the twelve results by position into a new
 * MyTripsPresenterImpl. Each call therefore yields a separate presenter, built from whatever each
 * provider returns at that moment.
 */
package belvario.carpool.ride.share.ui.mytrips;

import belvario.carpool.ride.share.domain.MyTripsAction;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.fare.FareInteractor;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterProvider;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.DatesEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.TripActionFactory;
import belvario.carpool.ride.share.ui.mytrips.mapping.TripListMapper;
import belvario.carpool.ride.share.ui.mytrips.model.TripCriteria;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get is declared to return Object, while createPresenter
 * gives callers the concrete presenter type.
 */
public final class MyTripsFactory implements Factory {

    /**
     * Field names do not follow the provided types: tripsRepository supplies a Router and
     * navigator supplies a TripListMapper, for example. Match fields to constructor slots by
     * position and type, not by name.
     */
    private final Provider<MyTripsPresenter.MyTripsView> passengerList;
    private final Provider<FareInteractor> tripInteractor;
    private final Provider<Router> tripsRepository;

    private final Provider<MyTripsAction> tripAction;
    private final Provider<TripCriteria> viewModel;
    private final Provider<Long> userId;
    private final Provider<ExceptionHandler> errorHandler;
    private final Provider<TripListMapper> navigator;
    private final Provider<AnalyticsTracker> analytics;
    private final Provider<TripActionFactory> analyticsFactory;
    private final Provider<DatesEventFactory> eventFactory;
    private final Provider<RouterProvider> configProvider;

    /**
     * No provider is invoked here, so dependencies are resolved on each createPresenter call
     * rather than at construction.
     */
    public MyTripsFactory(Provider<MyTripsPresenter.MyTripsView> passengerList,
                          Provider<FareInteractor> tripInteractor,
                          Provider<Router> tripsRepository,
                          Provider<MyTripsAction> tripAction,
                          Provider<TripCriteria> viewModel, Provider<Long> userId,
                          Provider<ExceptionHandler> errorHandler,
                          Provider<TripListMapper> navigator,
                          Provider<AnalyticsTracker> analytics,
                          Provider<TripActionFactory> analyticsFactory,
                          Provider<DatesEventFactory> eventFactory,
                          Provider<RouterProvider> configProvider) {
        this.passengerList = passengerList;
        this.tripInteractor = tripInteractor;
        this.tripsRepository = tripsRepository;
        this.tripAction = tripAction;
        this.viewModel = viewModel;
        this.userId = userId;
        this.errorHandler = errorHandler;
        this.navigator = navigator;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
        this.eventFactory = eventFactory;
        this.configProvider = configProvider;
    }

    /**
     * Static entry point that forwards the same twelve providers, in the same order, to the
     * constructor.
     */
    public static MyTripsFactory create(Provider<MyTripsPresenter.MyTripsView> passengerList,
                                        Provider<FareInteractor> tripInteractor,
                                        Provider<Router> tripsRepository,
                                        Provider<MyTripsAction> tripAction,
                                        Provider<TripCriteria> viewModel, Provider<Long> userId,
                                        Provider<ExceptionHandler> errorHandler,
                                        Provider<TripListMapper> navigator,
                                        Provider<AnalyticsTracker> analytics,
                                        Provider<TripActionFactory> analyticsFactory,
                                        Provider<DatesEventFactory> eventFactory,
                                        Provider<RouterProvider> configProvider) {
        return new MyTripsFactory(passengerList, tripInteractor, tripsRepository, tripAction, viewModel, userId, errorHandler, navigator, analytics, analyticsFactory, eventFactory, configProvider);
    }

    public MyTripsPresenterImpl createPresenter() {
        // Arguments follow the parameter order of the MyTripsPresenterImpl constructor, so
        // reordering either list means updating both. A provider whose get throws aborts presenter
        // creation.
        return new MyTripsPresenterImpl(passengerList.get(), tripInteractor.get(), tripsRepository.get(), tripAction.get(), viewModel.get(), userId.get(), errorHandler.get(), navigator.get(), analytics.get(), analyticsFactory.get(), eventFactory.get(), configProvider.get());
    }

    @Override
    public Object get() {
        // Every get call constructs a fresh presenter through createPresenter rather than
        // returning a cached one.
        return createPresenter();
    }

}
