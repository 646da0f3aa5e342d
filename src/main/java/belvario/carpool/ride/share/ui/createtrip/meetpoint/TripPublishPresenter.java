/*
 * Publishes a trip as a suggested-meet-point presenter. It passes all fourteen collaborators to
 * SuggestedMeetPointPresenter unchanged and in the same order, and it changes a single step. After
 * the parent has handled the prerequisite check, it refreshes meet points with the inverse of that
 * check's result. All other behaviour comes from the parent.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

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
import belvario.carpool.ride.share.util.CurrencyFormatter;
import belvario.carpool.ride.share.util.DateFormatter;

public class TripPublishPresenter extends SuggestedMeetPointPresenter {
    /**
     * The parameter list mirrors the parent constructor one for one, so any dependency added to
     * the parent has to be threaded through here as well.
     */
    public TripPublishPresenter(EditTripPointsView.RoutePresenter routePresenter,
                                CreateTripDataInteractor createTripDataInteractor,
                                LocationInteractor locationInteractor,
                                ResourceProvider resourceProvider,
                                AnalyticsTracker analyticsTracker,
                                RoutePointEvents routePointEvents,
                                ExceptionHandler exceptionHandler,
                                MeetPointsConfig meetPointsConfig,
                                DateFormatter dateFormatter,
                                TripPointsMapper tripPointsMapper,
                                LocationMapper locationMapper,
                                TimeSlotProvider timeSlotProvider,
                                CurrencyFormatter currencyFormatter,
                                PerformanceMonitor performanceMonitor) {
        super(routePresenter,
                createTripDataInteractor,
                locationInteractor,
                resourceProvider,
                analyticsTracker,
                routePointEvents,
                exceptionHandler,
                meetPointsConfig,
                dateFormatter,
                tripPointsMapper,
                locationMapper,
                timeSlotProvider,
                currencyFormatter,
                performanceMonitor);
    }

    @Override
    protected void onPrerequisiteChecked(Boolean isMinAmount) {
        // The parent's handling runs first, and only then are the meet points refreshed.
        super.onPrerequisiteChecked(isMinAmount);
        // isMinAmount is a boxed Boolean, so a null value throws NullPointerException when it is
        // negated. A trace: isMinAmount false gives refreshMeetPoints(true), and isMinAmount true
        // gives refreshMeetPoints(false).
        refreshMeetPoints(!isMinAmount);
    }
}
