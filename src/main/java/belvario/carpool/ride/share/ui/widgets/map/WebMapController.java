/*
 * Implements MapController by forwarding each call to a MapBridge. The caller's listeners are
 * handed over unchanged rather than wrapped as in GoogleMapController. The custom flag picks a pin
 * or a default icon from the bundled assets. This class keeps no marker state, so removal and
 * replacement go to the bridge by tag.
 */
package belvario.carpool.ride.share.ui.widgets.map;

import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;

import java.util.List;

public class WebMapController implements MapController {
    private final MapBridge webMap;

    public WebMapController(MapBridge webMap) {
        this.webMap = webMap;
    }

    /**
     * Pin and default markers differ only in their asset image and the four numeric arguments.
     */
    private void addPinMarker(GeoPoint loc, String tag) {
        webMap.addMarker(loc.latitude(),
                loc.longitude(),
                28,
                34,
                -14,
                -34,
                "file:///android_asset/map/ic_map_pin@3x.png",
                tag);
    }

    private void addDefaultMarker(GeoPoint loc, String tag) {
        webMap.addMarker(loc.latitude(),
                loc.longitude(),
                48,
                48,
                -24,
                -24,
                "file:///android_asset/map/ic_map_marker_default@3x.png",
                tag);
    }

    @Override
    public void showLocation(GeoPoint loc, int radius, int customAreaMarkerResId) {
        // Unlike the Google version, this first asks the bridge to show the current location with
        // the given resource id, then moves the camera.
        webMap.showCurrentLocation(loc.latitude(), loc.longitude(), customAreaMarkerResId);
        webMap.moveCamera(loc, radius);
    }

    @Override
    public void addMarker(GeoPoint loc, String tag, boolean custom) {
        if (custom) {
            addPinMarker(loc, tag);
        } else {
            addDefaultMarker(loc, tag);
        }
    }

    @Override
    public void setCameraIdleListener(CameraIdleListener listener) {
        webMap.setOnCameraIdleListener(listener);
    }

    @Override
    public void setCameraMoveStartedListener(CameraMoveStartedListener listener) {
        // The start of camera movement is wired to the bridge's drag-start event.
        webMap.setOnDragStartListener(listener);
    }

    @Override
    public void setMapClickListener(MapClickListener listener) {
        webMap.setOnClickListener(listener);
    }

    @Override
    public void setMapLongClickListener(MapLongClickListener listener) {
        webMap.setOnLongClickListener(listener);
    }

    @Override
    public void setMarkerClickListener(MarkerClickListener listener) {
        webMap.setOnMarkerClickListener(listener);
    }

    @Override
    public void setPoiClickListener(PoiClickListener listener) {
        // POI clicks are wired to the bridge's overlay listener.
        webMap.setOnOverlayListener(listener);
    }

    @Override
    public void setVisibleAreaListener(VisibleAreaListener listener) {
        webMap.requestVisibleArea(listener);
    }

    @Override
    public void moveCamera(GeoPoint loc, int radius) {
        webMap.moveCamera(loc, radius);
    }

    @Override
    public void replaceMarker(GeoPoint loc, String tag, boolean custom) {
        // Removing before adding leaves one marker per tag.
        removeMarker(tag);
        addMarker(loc, tag, custom);
    }

    @Override
    public void setRoute(List<GeoPoint> route) {
        webMap.showRoute(route);
    }

    @Override
    public void fitBounds(BoundingBox bounds) {
        webMap.setBounds(bounds);
    }

    @Override
    public void removeMarker(String tag) {
        webMap.removeMarker(tag);
    }

    @Override
    public void setPadding(int left, int top, int righ, int bottom) {

    }
}
