/*
 * Map operations shared by the Google and web implementations. Markers are addressed by string
 * tags that the caller chooses, and events come back through the nested single-method listeners.
 */
package belvario.carpool.ride.share.ui.widgets.map;

import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;

import com.google.android.gms.maps.model.PointOfInterest;

import java.util.List;

public interface MapController {
    void showLocation(GeoPoint loc, int radius, int customAreaMarkerResId);
    void addMarker(GeoPoint loc, String tag, boolean custom);
    void setCameraIdleListener(CameraIdleListener listener);
    void setCameraMoveStartedListener(CameraMoveStartedListener listener);
    void setMapClickListener(MapClickListener listener);
    void setMapLongClickListener(MapLongClickListener listener);
    void setMarkerClickListener(MarkerClickListener listener);
    void setPoiClickListener(PoiClickListener listener);
    void setVisibleAreaListener(VisibleAreaListener listener);
    void moveCamera(GeoPoint loc, int radius);
    void replaceMarker(GeoPoint loc, String tag, boolean custom);
    void setRoute(List<GeoPoint> route);
    void fitBounds(BoundingBox bounds);
    void removeMarker(String tag);
    void setPadding(int left, int top, int right, int bottom);

    interface CameraIdleListener {
        void onCameraIdle();
    }

    interface CameraMoveStartedListener {
        void onCameraMoveStarted();
    }

    interface MapClickListener {
        void onMapClick(GeoPoint loc);
    }

    interface MapLongClickListener {
        /**
         * GoogleMapController passes the visible area here, not the pressed point.
         */
        void onMapLongClick(MapArea area);
    }

    interface MarkerClickListener {
        /**
         * In GoogleMapController, id is the tag the marker was added with.
         */
        void onMarkerClick(String id);
    }

    interface PoiClickListener {
        void onPoiClick(PointOfInterest poi);
    }

    interface VisibleAreaListener {
        /**
         * GoogleMapController calls this once, immediately, for each setVisibleAreaListener call.
         */
        void onVisibleArea(MapArea area);
    }
}
