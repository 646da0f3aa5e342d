/*
 * Route-map presenter: each entry point fetches the first trip record for a time range through
 * getTripSummary, then hands something to the view. showTripRoute turns the trip into a
 * SearchFilter route and draws pickup segments, dropoff segments and the area. loadRoute centres a
 * new map on the trip's current location. refreshRoute maps the trip to TripMarkers for the view.
 * lastTripDetails is the only mutable state; showTripRoute uses it to skip redrawing a route that
 * matches the one it last drew.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.SearchFilter;
import belvario.carpool.ride.share.domain.TimeRange;
import belvario.carpool.ride.share.domain.TripRecord;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.interactor.trip.TripRepository;
import belvario.carpool.ride.share.interactor.trip.TripRouteBuilder;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.JsFailFactory;
import belvario.carpool.ride.share.ui.tripinfo.mapper.TripMapModelMapper;
import belvario.carpool.ride.share.ui.tripinfo.model.TripMarkers;

import rx.Observable;
import rx.functions.Func1;

public class TripInfoPresenterImpl extends BasePresenter implements RouteMapContract {

    final RouteMapView view;
    private final TripRouteBuilder routeInteractor;
    private final TripRepository tripInteractor;
    final TripMapModelMapper tripInfoMapper;
    /**
     * Null until a route is drawn, and reset to null at the start of every showTripRoute call.
     */
    SearchFilter lastTripDetails;
    private final AnalyticsTracker analytics;
    private final JsFailFactory analyticsFactory;

    TripInfoPresenterImpl(RouteMapView view,
                          TripRepository tripInteractor,
                          TripRouteBuilder routeInteractor,
                          ExceptionHandler exceptionHandler,
                          TripMapModelMapper tripInfoMapper,
                          AnalyticsTracker analytics,
                          JsFailFactory analyticsFactory) {
        super(exceptionHandler);
        this.view = view;
        this.tripInteractor = tripInteractor;
        this.routeInteractor = routeInteractor;
        this.tripInfoMapper = tripInfoMapper;
        this.analytics = analytics;
        this.analyticsFactory = analyticsFactory;
    }

    /**
     * Compares the area and only the sizes of the point lists: two routes with the same area and 2
     * pickup and 3 dropoff points count as the same even if the points differ.
     */
    private boolean isSameTripDetails(final SearchFilter newDetails) {
        return
            lastTripDetails != null &&
            newDetails.getArea().equals(lastTripDetails.getArea()) &&
            newDetails.getPickupPoints().size() == lastTripDetails.getPickupPoints().size() &&
            newDetails.getDropoffPoints().size() == lastTripDetails.getDropoffPoints().size();
    }

    private Observable<TripRecord> getTripSummary(TimeRange timeRange) {
        return tripInteractor
                .getTrip(timeRange.getId(), timeRange.getMinTime(), timeRange.getMaxTime())
                .first();

    }

    @Override
    public void showTripRoute(TimeRange timeRange) {
        // With the reset, the first route this call yields is never treated as a repeat; only
        // later emissions from buildRoute that match it are skipped.
        lastTripDetails = null;
        view.showProgress();
        addSubscription(
                getTripSummary(timeRange)
                    .flatMap(new Func1<TripRecord, Observable<SearchFilter>>() {
                        @Override
                        public Observable<SearchFilter> call(TripRecord tripRecord) {
                            return routeInteractor.buildRoute(tripRecord);
                        }})
                    .subscribe(new ObservablePresenter<SearchFilter>() {
                        @Override
                        protected void onErrorHook() {
                            view.hideProgress();
                        }

                        @Override
                        public void onNext(SearchFilter searchFilter) {
                            view.hideProgress();
                            // A route with no dropoff points is reported as an error and does not
                            // replace lastTripDetails.
                            if (searchFilter.getDropoffPoints().isEmpty()) {
                                view.showRouteError();
                            } else if (!isSameTripDetails(searchFilter)){
                                lastTripDetails = searchFilter;
                                view.onRouteEmpty();
                                // Pickup segments go through updateRouteSegments and only when
                                // present.
                                if (!searchFilter.getPickupPoints().isEmpty()) {
                                    view.updateRouteSegments(searchFilter.getPickupPoints());
                                }
                                if (!searchFilter.getDropoffPoints().isEmpty()) {
                                    view.showRouteSegments(searchFilter.getDropoffPoints());
                                }
                                view.showLocation(searchFilter.getArea());
                            }
                        }
                    })
        );
    }

    @Override
    public void loadRoute(final TimeRange timeRange) {
        addSubscription(getTripSummary(timeRange).subscribe(new ObservablePresenter<TripRecord>() {
            @Override
            public void onNext(TripRecord trip) {
                Location location = trip.getCurrentLocation();
                // Zoom 10 is the fixed starting zoom for the route map.
                view.showMapWithRoute(location.getGeoSource(), 10);
            }
        }));
    }

    @Override
    public void refreshRoute(TimeRange timeRange) {
        addSubscription(
                getTripSummary(timeRange).subscribe(new ObservablePresenter<TripRecord>() {
                    @Override
                    public void onNext(TripRecord trip) {
                        TripMarkers mapModel = tripInfoMapper.toMapModel(trip);
                        view.showRouteDetails(mapModel);
                    }
                })
        );
    }

    @Override
    public void onMapInitializationFailed() {
        // Only an analytics event is recorded; the view is not told of the failure.
        analytics.track(analyticsFactory.jsFailed());
    }
}
