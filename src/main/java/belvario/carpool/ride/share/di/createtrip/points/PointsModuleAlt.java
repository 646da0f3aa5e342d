/*
 * Changes only which presenter the points screen gets and inherits the mapper, view and title
 * bindings unchanged from PointsModule. Pass an instance of this class wherever a PointsModule is
 * accepted, such as PointsComponent.Builder.withModule or PointsPresenterFactory. The presenter
 * factory's call to createPresenter then dispatches to this override, so the factory itself needs
 * no change.
 */
package belvario.carpool.ride.share.di.createtrip.points;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripDataInteractor;
import belvario.carpool.ride.share.interactor.createtrip.TimeSlotProvider;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RoutePointEvents;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.createtrip.mapper.LocationMapper;
import belvario.carpool.ride.share.ui.createtrip.mapper.TripPointsMapper;
import belvario.carpool.ride.share.ui.createtrip.meetpoint.EditTripPointsView;
import belvario.carpool.ride.share.ui.createtrip.meetpoint.TripPublishPresenter;
import belvario.carpool.ride.share.util.CurrencyFormatter;
import belvario.carpool.ride.share.util.DateFormatter;

// Same bindings as PointsModule, but provides TripPublishPresenter as the presenter.
public class PointsModuleAlt extends PointsModule {


    /**
     * This override must stay in the parent's package because the parent method is
     * package-private. The fourteen arguments go to the constructor in exactly the parent's order,
     * so both presenter constructors must keep the same parameter list.
     */
    @Override
    EditTripPointsView createPresenter(EditTripPointsView.RoutePresenter routePresenter,
                                       CreateTripDataInteractor createTripDataInteractor,
                                       LocationInteractor locationInteractor,
                                       ResourceProvider appContext,
                                       AnalyticsTracker analytics,
                                       RoutePointEvents title,
                                       ExceptionHandler exceptionHandler,
                                       MeetPointsConfig remoteConfig,
                                       DateFormatter preferences,
                                       TripPointsMapper viewPresenter,
                                       LocationMapper viewRouter,
                                       TimeSlotProvider configInteractor,
                                       CurrencyFormatter appConfig,
                                       PerformanceMonitor performanceMonitor) {
        return new TripPublishPresenter(
                routePresenter,
                createTripDataInteractor,
                locationInteractor,
                appContext,
                analytics,
                title,
                exceptionHandler,
                remoteConfig,
                preferences,
                viewPresenter,
                viewRouter,
                configInteractor,
                appConfig,
                performanceMonitor);
    }
}
