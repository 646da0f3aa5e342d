/*
 * Contract between the meet-point map screen and its presenter: the nested view interface is what
 * the presenter drives, and the outer methods are the load, map-ready, open-on-map and failure
 * events the view passes on.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;

public interface MeetPointMapPresenter extends Lifecycle {

    interface MeetPointMapView {

        void showMeetPoint(MeetPoint meetPoint, int zoom);

        void showMapFragment(GeoPoint geoPoint, int zoom);

        void showOriginTitle();

        void showDestinationTitle();

        void setLoading(boolean isLoading);

        void openMap(MeetPoint meetPoint);

    }

    void loadMeetPoint(String pointId);

    void onMapReady(String pointId);

    void openOnMap(String pointId);

    void onMapInitializationFailed();

}
