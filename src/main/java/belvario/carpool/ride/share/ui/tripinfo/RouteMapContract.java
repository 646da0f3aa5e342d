/*
 * Contracts for the trip route map. The presenter follows the Lifecycle callbacks and loads,
 * refreshes and shows a trip's route. The view creates the map, shows progress and errors, draws
 * the route line and fits the map to bounds.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.TimeRange;
import belvario.carpool.ride.share.ui.tripinfo.model.TripMarkers;

import java.util.List;

/**
 * Handles route map view logic
 */

public interface RouteMapContract extends Lifecycle {

  void showTripRoute(TimeRange tripId);

  void loadRoute(TimeRange tripId);

  void refreshRoute(TimeRange trip);

  void onMapInitializationFailed();

  interface RouteMapView {

    /**
     * Supplies the initial center and zoom used when the map is first created. The route itself is
     * shown through the segment methods.
     */
    void showMapWithRoute(GeoPoint mapCenter, int onMapReadyZoom);

    void showRouteDetails(TripMarkers tripMarkers);

    void onRouteEmpty();

    void showRouteError();

    void showProgress();

    void hideProgress();

    void showRouteSegments(List<GeoPoint> points);

    /**
     * Both segment methods take an ordered list of points. The update variant replaces the route
     * already drawn.
     */
    void updateRouteSegments(List<GeoPoint> path);

    void showLocation(BoundingBox geoBounds);

  }
}
