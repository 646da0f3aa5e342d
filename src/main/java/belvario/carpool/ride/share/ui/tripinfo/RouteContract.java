/*
 * Presenter contract that loads a trip's route, and view contract that receives the resulting
 * route URL.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.domain.TimeRange;

public interface RouteContract {
    void loadRoute(TimeRange trip);

    interface RouteView2 {
        void showRouteUrl(String url);

    }

}
