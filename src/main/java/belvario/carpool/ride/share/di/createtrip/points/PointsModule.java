/*
 * Builds the objects the points screen needs: its presenter, a meet-point view-model mapper, a
 * ComponentView and a RoutePointEvents title. createTitle produces the same type that createView
 * takes as its title argument, so the screen name read from resources can flow into the view.
 * Every method constructs a new instance per call and keeps no state.
 */
package belvario.carpool.ride.share.di.createtrip.points;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.createtrip.CreateTripDataInteractor;
import belvario.carpool.ride.share.interactor.createtrip.TimeSlotProvider;
import belvario.carpool.ride.share.interactor.location.LocationInteractor;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.RoutePointEvents;
import belvario.carpool.ride.share.services.performance.PerformanceMonitor;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.components.ComponentView;
import belvario.carpool.ride.share.ui.createtrip.mapper.LocationMapper;
import belvario.carpool.ride.share.ui.createtrip.mapper.TripPointsMapper;
import belvario.carpool.ride.share.ui.createtrip.meetpoint.EditTripPointsView;
import belvario.carpool.ride.share.ui.createtrip.meetpoint.SuggestedMeetPointPresenter;
import belvario.carpool.ride.share.ui.meetpoint.mapper.MeetPointViewModelMapper;
import belvario.carpool.ride.share.util.CurrencyFormatter;
import belvario.carpool.ride.share.util.DateFormatter;

public class PointsModule {


    /**
     * Package-private, so only subclasses in this package can override it. It returns a
     * SuggestedMeetPointPresenter typed as EditTripPointsView and passes all fourteen arguments
     * through unchanged in the constructor's order.
     */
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
        return new SuggestedMeetPointPresenter(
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

    /**
     * Only the config's getMeetingPoiAddrExcl value reaches the mapper, not the whole
     * MeetPointsConfig. A null remoteConfig would throw NullPointerException on this call.
     */
    public MeetPointViewModelMapper createMeetPointAdapter(ResourceProvider appContext,
                                                           MeetPointsConfig remoteConfig) {
        return new MeetPointViewModelMapper(appContext, remoteConfig.getMeetingPoiAddrExcl());
    }

    /**
     * The tracker and title are handed to ComponentView as given. The title is typically the
     * RoutePointEvents that createTitle builds.
     */
    public ComponentView createView(AnalyticsTracker analytics,
                                    RoutePointEvents title) {
        return new ComponentView(analytics, title);
    }

    /**
     * Reads the trip_create_points_screen string through the ResourceProvider and wraps it in a
     * new RoutePointEvents.
     */
    public RoutePointEvents createTitle(ResourceProvider appContext) {
        return new RoutePointEvents(appContext.getString(R.string.trip_create_points_screen));
    }
}
