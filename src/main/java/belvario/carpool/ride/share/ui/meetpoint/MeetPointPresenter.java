/*
 * Defines the contract between the meet-point map screen and its presenter. The presenter receives
 * user and map events through the outer interface, and it drives the screen through the nested
 * MeetPointView. In SelectMeetPointActivity, initialize is called from onCreate and attachMap once
 * the map controller exists, so marker and camera commands belong after attachMap. Several events,
 * such as onSearchText and onMarkerSelected, arrive together with the map's current centre and
 * visible bounds.
 */
package belvario.carpool.ride.share.ui.meetpoint;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.MeetPoint;
import belvario.carpool.ride.share.ui.meetpoint.model.MeetPointViewModel;

import com.google.android.gms.maps.model.PointOfInterest;

import java.util.List;

public interface MeetPointPresenter extends Lifecycle {

    void attachMap(long locationId, MeetPoint meetPoint);
    void initialize(long locationId, MeetPoint meetPoint);
    void onLocationClicked(String text);
    void onMarkerIdClicked(String text);
    void onCurrentLocationClicked();
    void onCancelRequestClicked();
    void onClearLocationClicked();
    void onMapPositionChanged();
    void onPoiSelected(PointOfInterest pointOfInterest);
    void onMarkerChecked(GeoPoint geoPoint, BoundingBox boundingBox);
    /**
     * The radius comes from the same visible map area as the centre and bounds, and is captured
     * when the view reports that area after bindMapSelection.
     */
    void onMarkerSelected(GeoPoint geoPoint, BoundingBox boundingBox, float radius);
    void onMapMoveStarted();
    void onCameraIdle();
    void onSuggestionClicked(int position);
    void confirmSelection();
    void onMapInitializationFailed();
    void onNavigateUp();
    void onBackPressed();
    void onSearchText(String text, GeoPoint geoPoint, BoundingBox boundingBox);
    void onRefreshClicked();
    void reloadPoints();

    interface MeetPointView {
        void setLocationText(String text);
        void searchPoints(String text);
        void setProgressVisible(boolean visible);
        void setRefreshVisible(boolean visible);
        void setLocationPointEnabled(boolean enabled);
        void setRequestPermissionVisible(boolean b);
        void showSuggestions(List<MeetPoint> meetPoints);
        /**
         * In the shown activity, the camera moves to geoPoint only when a later visible-area
         * report contains that point.
         */
        void reselectMarker(GeoPoint geoPoint, float zoom);
        void clearLocation();
        void showMap(GeoPoint geoPoint, float zoom);

        void addMarker(GeoPoint geoPoint, float zoom, int position);

        void returnResult(MeetPoint meetPoint);

        void bindMapSelection();
        void showNotSelectedError();

        void showPlaceNotFoundError();

        /**
         * The shown activity moves the camera to geoPoint and passes the second argument on as an
         * integer zoom.
         */
        void removeMarker(GeoPoint geoPoint, float zoom);

        void showSelectedPoint(MeetPointViewModel meetPoint);

        void addMarkers(List<MeetPointViewModel> pointViewModels);

        void removeMarkers(List<MeetPointViewModel> meetPoints);
    }
}
