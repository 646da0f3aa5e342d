// Stand-in for Google Maps (no Play services or map tiles here): the map.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the camera and the markers the code sets, answers from them, and reports camera moves and taps (from its
 * MapView) to the listeners. There is no base-map data, so no point of interest is ever tapped.
 */
public class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPoiClickListener {
        void onPoiClick(PointOfInterest pointOfInterest);
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private boolean buildingsEnabled;

    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnPoiClickListener poiClickListener;

    private final Marker.Owner markerOwner = new Marker.Owner() {
        @Override
        public void onMarkerRemoved(Marker marker) {
            markers.remove(marker);
            view.invalidate();
        }
    };

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) throw new IllegalArgumentException("no position set");
        Marker marker = new Marker(options, markerOwner);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** The markers on the map, in the order added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    void applyCamera(CameraUpdate update, int reason) {
        CameraPosition next = update.change.apply(this);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom);
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
        view.invalidate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
            }
        });
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener l) {
        cameraIdleListener = l;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener l) {
        cameraMoveStartedListener = l;
    }

    public void setOnMapClickListener(OnMapClickListener l) {
        mapClickListener = l;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener l) {
        mapLongClickListener = l;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerClickListener = l;
    }

    public void setOnPoiClickListener(OnPoiClickListener l) {
        poiClickListener = l;
    }

    // ---- called by MapView ----

    /** A tap at view pixel (x, y): a marker under it gets the click, else the map. */
    void onTap(float x, float y) {
        Marker hit = view.markerAt(x, y);
        if (hit != null) {
            boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(hit);
            // Only recenters on the marker; Google Maps by default also opens the marker's info
            // window.
            if (!consumed) moveCamera(CameraUpdateFactory.newLatLng(hit.getPosition()));
            return;
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(getProjection().fromScreenLocation(new android.graphics.Point((int) x, (int) y)));
        }
    }

    void onLongPress(float x, float y) {
        if (mapLongClickListener != null) {
            mapLongClickListener.onMapLongClick(getProjection().fromScreenLocation(new android.graphics.Point((int) x, (int) y)));
        }
    }

    /** A drag by (dx, dy) pixels moves the camera the other way. */
    void onScroll(float dx, float dy) {
        final double world = worldSize(camera.zoom, density());
        double[] t = project(camera.target, world);
        final LatLng target = unproject(t[0] + dx, t[1] + dy, world);
        applyCamera(CameraUpdateFactory.newLatLng(target), OnCameraMoveStartedListener.REASON_GESTURE);
    }

    // ---- geometry ----

    CameraPosition fit(LatLngBounds bounds, int padding) {
        double world0 = worldSize(0, density());
        double[] sw = project(bounds.southwest, world0);
        double[] ne = project(bounds.northeast, world0);
        double spanX = ne[0] - sw[0];
        if (spanX < 0) spanX += world0;
        double spanY = sw[1] - ne[1];
        double w = Math.max(1, widthPx() - paddingLeft - paddingRight - 2 * padding);
        double h = Math.max(1, heightPx() - paddingTop - paddingBottom - 2 * padding);
        double zx = spanX <= 0 ? MAX_ZOOM : Math.log(w / spanX) / Math.log(2);
        double zy = spanY <= 0 ? MAX_ZOOM : Math.log(h / spanY) / Math.log(2);
        float zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zx, zy)));
        double cx = sw[0] + spanX / 2;
        double cy = ne[1] + spanY / 2;
        return new CameraPosition(unproject(cx, cy, world0), zoom);
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    /**
     * Before layout the view reports 0 and the display size is used instead; Google Maps throws on
     * a bounds update made before the map is laid out.
     */
    int widthPx() {
        int w = view.getWidth();
        return w > 0 ? w : view.getResources().getDisplayMetrics().widthPixels;
    }

    int heightPx() {
        int h = view.getHeight();
        return h > 0 ? h : view.getResources().getDisplayMetrics().heightPixels;
    }

    /** The pixel the camera target is drawn at: the middle of the padded area. */
    double[] centerPx() {
        double x = paddingLeft + (widthPx() - paddingLeft - paddingRight) / 2.0;
        double y = paddingTop + (heightPx() - paddingTop - paddingBottom) / 2.0;
        return new double[]{x, y};
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    static double[] project(LatLng p, double world) {
        double x = (p.longitude + 180.0) / 360.0 * world;
        double lat = Math.max(-85.05112878, Math.min(85.05112878, p.latitude));
        double s = Math.sin(Math.toRadians(lat));
        double y = (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * world;
        return new double[]{x, y};
    }

    static LatLng unproject(double x, double y, double world) {
        double lng = x / world * 360.0 - 180.0;
        double n = Math.PI * (1 - 2 * y / world);
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }
}
