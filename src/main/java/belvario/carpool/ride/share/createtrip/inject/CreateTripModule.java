/*
 * Supplies the bindings for the first create-trip step: route and price presenters, a meet-point
 * mapper, two analytics event factories, a route repository, a router and a navigator. Six
 * providers also add ComponentBase entries to the set the component exposes. Four of them wrap
 * presenters in PresenterLifecycle, one joins the router and navigator, and one pairs the tracker
 * with route-point events. No provider has a scope annotation, so Dagger calls the method again
 * for every request.
 */
package belvario.carpool.ride.share.createtrip.inject;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.api.ApiServiceProvider;
import belvario.carpool.ride.share.data.trip.SessionRepository;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripPointsInteractor;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripPriceInteractor;
import belvario.carpool.ride.share.interactor.createtrip.TimeSlotProvider;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.navigation.ChromeNavigator;
import belvario.carpool.ride.share.navigation.Navigator;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.RouterLifecycleBinder;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.repository.RouteRepository;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PriceEvents;
import belvario.carpool.ride.share.services.analytics.factories.RoutePointEvents;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.ComponentBase;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.components.PresenterLifecycle;
import belvario.carpool.ride.share.ui.createtrip.CreateTripContract;
import belvario.carpool.ride.share.ui.createtrip.firststep.CreateTripFirstStepFragment;
import belvario.carpool.ride.share.ui.createtrip.firststep.navigator.CreateTripNavigator;
import belvario.carpool.ride.share.ui.createtrip.firststep.route.FirstStepPresenter;
import belvario.carpool.ride.share.ui.createtrip.firststep.route.FirstStepPresenterImpl;
import belvario.carpool.ride.share.ui.createtrip.firststep.price.PricePresenter;
import belvario.carpool.ride.share.ui.createtrip.firststep.price.PricePresenterImpl;
import belvario.carpool.ride.share.ui.createtrip.firststep.repeat.CreateTripRepeatPresenter;
import belvario.carpool.ride.share.ui.createtrip.mapper.TripPointsMapper;
import belvario.carpool.ride.share.ui.meetpoint.mapper.MeetPointViewModelMapper;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

@Module
public class CreateTripModule {

    /**
     * The FirstStepView argument comes from the graph rather than being built here, so the
     * component needs a binding for it.
     */
    @Provides
    public FirstStepPresenter provideFirstStepPresenter(FirstStepPresenter.FirstStepView builder,
                                                        CreateTripPointsInteractor interactor,
                                                        LocationInteractor repository,
                                                        AnalyticsTracker analytics,
                                                        RoutePointEvents factory,
                                                        ExceptionHandler exception,
                                                        TripPointsMapper view,
                                                        TimeSlotProvider useCase,
                                                        PerformanceMonitor performance) {
        // The arguments do not follow this method's parameter order: the time-slot provider goes
        // third, ahead of the location interactor. Reorder them only against the
        // FirstStepPresenterImpl constructor.
        return new FirstStepPresenterImpl<>(builder, interactor, useCase, repository,
                analytics, factory, exception, view, performance);
    }

    @Provides
    public PricePresenter providePricePresenter(PricePresenter.PriceView builder,
                                                CreateTripPriceInteractor interactor,
                                                ExceptionHandler exceptionHandler,
                                                AnalyticsTracker analytics,
                                                PriceEvents eventFactory) {
        return new PricePresenterImpl<>(builder, interactor, exceptionHandler, analytics,
                eventFactory);
    }

    @Provides
    public MeetPointViewModelMapper provideMeetPointPresenter(ResourceProvider service,
                                                              MeetPointsConfig remoteConfig) {
        // The excluded-address setting is read from remote config once, here, so each mapper keeps
        // the value it saw when it was created.
        return new MeetPointViewModelMapper(service, remoteConfig.getMeetingPoiAddrExcl());
    }

    /**
     * Wraps the repeat presenter in PresenterLifecycle and adds it to the component's
     * ComponentBase set. The next three providers do the same for the route, price and create-trip
     * presenters.
     */
    @Provides
    @IntoSet
    public ComponentBase provideRepeatComponent(CreateTripRepeatPresenter presenter) {
        return new PresenterLifecycle<>(presenter);
    }

    @Provides
    @IntoSet
    public ComponentBase provideFirstStepComponent(FirstStepPresenter presenter) {
        return new PresenterLifecycle<>(presenter);
    }

    @Provides
    @IntoSet
    public ComponentBase providePriceComponent(PricePresenter presenter) {
        return new PresenterLifecycle<>(presenter);
    }

    @Provides
    @IntoSet
    public ComponentBase provideCreateTripComponent(CreateTripContract presenter) {
        return new PresenterLifecycle<>(presenter);
    }

    /**
     * Both event factories are built with the same trip_create_screen string, so route-point and
     * price events carry one screen name.
     */
    @Provides
    public RoutePointEvents provideTripScreenAnalytics(ResourceProvider service) {
        return new RoutePointEvents(service.getString(R.string.trip_create_screen));
    }

    /**
     * Resolves the screen string on each call, as its route-point twin above does.
     */
    @Provides
    PriceEvents provideTripScreenEvents(ResourceProvider service) {
        return new PriceEvents(service.getString(R.string.trip_create_screen));
    }

    /**
     * Binds the RouteRepository interface to a SessionRepository backed by the API service
     * provider. Each request gets a new SessionRepository.
     */
    @Provides
    RouteRepository provideTripDataSource(ApiServiceProvider dataSource) {
        return new SessionRepository(dataSource);
    }

    /**
     * Returns a new Router for every request, since the method carries no scope annotation.
     */
    @Provides
    public Router provideTripState() {
        return new Router();
    }

    /**
     * Contributes a RouterLifecycleBinder that joins the router and the navigator to the lifecycle
     * set.
     */
    @Provides
    @IntoSet
    public ComponentBase provideStateComponent(Router routerState, Navigator navigator) {
        return new RouterLifecycleBinder(routerState, navigator);
    }

    /**
     * Contributes a ComponentView that pairs the tracker with the route-point event factory.
     */
    @Provides
    @IntoSet
    public ComponentBase provideAnalyticsComponent(AnalyticsTracker tracker, RoutePointEvents presenter) {
        return new ComponentView(tracker, presenter);
    }

    /**
     * The activity and the ChromeNavigator come from outside this module. The fragment is the
     * instance bound by the component builder.
     */
    @Provides
    public Navigator provideFirstStepNavigator(android.support.v4.app.FragmentActivity activity, ChromeNavigator host,
                                               CreateTripFirstStepFragment view, Router routerState) {
        // The navigator gets the fragment's child fragment manager rather than the activity's, so
        // any fragment work it does through that manager is nested in this fragment.
        return new CreateTripNavigator(activity, host, view.getChildFragmentManager(),
                routerState);
    }

}
