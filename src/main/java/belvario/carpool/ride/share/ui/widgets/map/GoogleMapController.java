/*
 * Implements MapController on a GoogleMap. Marker calls create Google markers tagged with the
 * caller's string and keep them in a tag-keyed map, so they can be removed or replaced later. Each
 * listener setter stores the caller's listener in a field and registers a Google listener that
 * converts Google types into GeoPoint, tag or MapArea form before calling it. The visible area is
 * derived from the map projection each time it is reported.
 */
package belvario.carpool.ride.share.ui.widgets.map;

import android.location.Location;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.HashMap;
import java.util.List;

class GoogleMapController implements MapController {
    private final GoogleMap map;
    /**
     * Holds only markers added through this controller, keyed by tag; a new controller starts with
     * an empty map.
     */
    private HashMap<String, Marker> markers;
    private CameraIdleListener cameraIdleListener;
    private CameraMoveStartedListener cameraMoveListener;
    private MapClickListener mapClickListener;
    private MapLongClickListener mapLongClickListener;
    private MarkerClickListener markerClickListener;
    private PoiClickListener poiClickListener;

    GoogleMapController(GoogleMap map) {
        this.map = map;
        markers = new HashMap<>();
    }

    /**
     * The centre is the centre of the visible bounds. The radius is the distance in metres from
     * that centre to the point at the same latitude on the western edge.
     */
    private MapArea getVisibleArea(GoogleMap map) {
        VisibleRegion visibleRegion = map.getProjection().getVisibleRegion();

        Location centerLocation = new Location("center");
        centerLocation.setLatitude(visibleRegion.latLngBounds.getCenter().latitude);
        centerLocation.setLongitude(visibleRegion.latLngBounds.getCenter().longitude);

        Location leftLocation = new Location("left");
        leftLocation.setLatitude(centerLocation.getLatitude());
        leftLocation.setLongitude(visibleRegion.latLngBounds.southwest.longitude);

        // radius is the distance from the center to the left edge of the visible region
        float distance = centerLocation.distanceTo(leftLocation);
        // The cast truncates the distance, so 1534.8 m gives a radius of 1534.
        int radius = (int)distance;


        return MapArea.create(
                GeoPoint.of(centerLocation.getLatitude(), centerLocation.getLongitude()),
                BoundingBox.builder()
                        .setSouthWest(GeoPoint.of(visibleRegion.latLngBounds.southwest.latitude, visibleRegion.latLngBounds.southwest.longitude))
                        .setNorthEast(GeoPoint.of(visibleRegion.latLngBounds.northeast.latitude, visibleRegion.latLngBounds.northeast.longitude))
                        .build(),
                radius
                );
    }

    private Marker addPinMarker(GeoPoint loc, String tag) {
        // The pin is anchored at its bottom centre, so its tip sits on the location; the default
        // marker below is anchored at its middle.
        Marker marker = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin))
                .anchor(0.5f, 1f)
                .position(new LatLng(loc.latitude(), loc.longitude())));
        // The tag is read back in the marker click listener and passed on as the marker id.
        marker.setTag(tag);

        return marker;
    }

    private Marker addDefaultMarker(GeoPoint loc, String tag) {
        Marker marker = map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_default))
                .anchor(0.5f, 0.5f)
                .position(new LatLng(loc.latitude(), loc.longitude())));
        marker.setTag(tag);

        return marker;
    }

    @Override
    public void showLocation(GeoPoint loc, int radius, int customAreaMarkerResId) {
        moveCamera(loc, radius);
    }

    @Override
    public void addMarker(GeoPoint loc, String tag, boolean custom) {
        Marker marker = custom ? addPinMarker(loc, tag) : addDefaultMarker(loc, tag);

        // A second add with an existing tag overwrites this entry and leaves the older marker on
        // the map, where removeMarker can no longer reach it; replaceMarker removes first.
        markers.put(tag, marker);
    }

    @Override
    public void setCameraIdleListener(CameraIdleListener listener) {
        this.cameraIdleListener = listener;
        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                if (listener != null) cameraIdleListener.onCameraIdle();
            }
        });
    }

    @Override
    public void setCameraMoveStartedListener(CameraMoveStartedListener listener) {
        this.cameraMoveListener = listener;
        this.map.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int i) {
                // The Google reason code is dropped; the listener learns only that movement
                // started.
                if (cameraMoveListener != null) cameraMoveListener.onCameraMoveStarted();
            }
        });
    }

    @Override
    public void setMapClickListener(MapClickListener listener) {
        this.mapClickListener = listener;
        this.map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // When the field is null the click does nothing, so passing null to the setter
                // stops delivery.
                if (mapClickListener != null) mapClickListener.onMapClick(GeoPoint.of(latLng.latitude, latLng.longitude));
            }
        });
    }

    @Override
    public void setMapLongClickListener(MapLongClickListener listener) {
        this.mapLongClickListener = listener;
        this.map.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                // Reports the whole visible area rather than the pressed point.
                if (mapLongClickListener != null) mapLongClickListener.onMapLongClick(getVisibleArea(map));
            }
        });
    }

    @Override
    public void setMarkerClickListener(MarkerClickListener listener) {
        this.markerClickListener = listener;
        this.map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning true marks the click as handled, so Google Maps skips its default
                // marker behaviour; with no listener, false lets the default run.
                if (markerClickListener != null) {
                    // Marker tags come from the String tag that addMarker sets.
                    markerClickListener.onMarkerClick((String)marker.getTag());
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void setPoiClickListener(PoiClickListener listener) {
        this.poiClickListener = listener;
        this.map.setOnPoiClickListener(new GoogleMap.OnPoiClickListener() {
            @Override
            public void onPoiClick(PointOfInterest pointOfInterest) {
                if (poiClickListener != null) {
                    poiClickListener.onPoiClick(pointOfInterest);
                }
            }
        });
    }

    @Override
    public void setVisibleAreaListener(VisibleAreaListener listener) {
        // Computes the area once and calls the listener right away; nothing stays registered for
        // later camera moves.
        listener.onVisibleArea(getVisibleArea(map));
    }

    @Override
    public void moveCamera(GeoPoint loc, int radius) {
        LatLng latLng = new LatLng(loc.latitude(), loc.longitude());
        // The radius argument is passed to newLatLngZoom as the zoom level.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, radius));
    }

    @Override
    public void replaceMarker(GeoPoint loc, String tag, boolean custom) {
        // Removing first leaves the tag map pointing at the single new marker.
        removeMarker(tag);
        addMarker(loc, tag, custom);
    }

    @Override
    public void setRoute(List<GeoPoint> route) {

    }

    @Override
    public void fitBounds(BoundingBox bounds) {
        LatLng southwest = new LatLng(bounds.getSouthWest().latitude(), bounds.getSouthWest().longitude());
        LatLng northeast = new LatLng(bounds.getNorthEast().latitude(), bounds.getNorthEast().longitude());
        // LatLngBounds rejects a southwest point that lies north of the northeast point with an
        // IllegalArgumentException.
        LatLngBounds latLngBounds = new LatLngBounds(southwest, northeast);
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
    }

    @Override
    public void removeMarker(String tag) {
        // An unknown tag does nothing; otherwise the marker leaves both the tag map and the map
        // itself.
        if (markers.containsKey(tag)) {
            markers.remove(tag).remove();
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        map.setPadding(left, top, right, bottom);
    }
}
