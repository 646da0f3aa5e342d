/*
 * Connects native code to a map page running in a WebView, in both directions. Outbound methods
 * format JavaScript call strings with coordinates and run them in the page. The page calls back
 * into the @JavascriptInterface methods, which forward map events to whichever listener the
 * setters last stored. Those event callbacks are posted to the Handler so listeners run on the
 * thread that built the bridge, while load success and failure go straight to the MapListener.
 * JSON from the page is decoded with Gson into the nested response classes.
 */
package belvario.carpool.ride.share.ui.widgets.map;

import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import belvario.carpool.ride.share.domain.BoundingBox;
import belvario.carpool.ride.share.domain.GeoPoint;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class MapBridge {
    private final MapListener listener;
    private final WebView webView;
    private final Gson gson;
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the constructing
     * thread, and that thread must have one.
     */
    private final Handler handler;
    private MapController.CameraIdleListener cameraIdleListener;
    private MapController.MapClickListener clickListener;
    private MapController.CameraMoveStartedListener dragStartListener;
    private MapController.MapLongClickListener longClickListener;
    private MapController.MarkerClickListener markerClickListener;
    private MapController.PoiClickListener overlayListener;

    public MapBridge(WebView webView, MapListener listener) {
        this.listener = listener;
        this.webView = webView;
        this.gson = new Gson();
        this.handler = new Handler();
    }

    /**
     * Expects JSON shaped as
     * {"coordinates":{"lat":..,"lon":..},"viewport":{"southwest":{..},"northeast":{..}},"distance":..}.
     * Each nested object must be present, since a missing one leaves its field null and the
     * dereference below throws. The distance is truncated to int, so 1234.9 becomes 1234.
     */
    private MapArea parseVisibleArea(String json) {
        SearchResponse search = gson.fromJson(json, SearchResponse.class);
        return MapArea.create(
                GeoPoint.of(search.coordinates.lat, search.coordinates.lon),
                BoundingBox.builder()
                        .setSouthWest(GeoPoint.of(search.viewport.southwest.lat, search.viewport.southwest.lon))
                        .setNorthEast(GeoPoint.of(search.viewport.northeast.lat, search.viewport.northeast.lon))
                        .build(),
                (int)search.getDistance());
    }

    void showCurrentLocation(double latitude, double longitude, int accuracy) {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale; %f
        // prints six decimals, so latitude 55.75 becomes 55.750000.
        String url = String.format(Locale.ENGLISH,
                "javascript:showCurrentLocation(%f, %f, %d);",
                latitude, longitude, accuracy);
        webView.loadUrl(url);
    }

    void addMarker(double latitude, double longitude, int width, int height, int x, int y, String snippet, String identifier) {
        // Snippet and identifier pass through Gson so they arrive as quoted, escaped JavaScript
        // string literals; a null becomes the literal null.
        String url = String.format(Locale.ENGLISH,
                        "javascript:addMarker(%f, %f, %d, %d, %d, %d, %s, %s);",
                latitude,
                longitude,
                width,
                height,
                x,
                y,
                gson.toJson(snippet),
                gson.toJson(identifier));
        // Passing a null callback discards the script's return value.
        webView.evaluateJavascript(url, null);
    }

    /**
     * Each setter replaces the previous listener; passing null stops that event from being
     * forwarded, because the page callbacks check for null before posting.
     */
    void setOnCameraIdleListener(MapController.CameraIdleListener listener) {
        this.cameraIdleListener = listener;
    }

    void setOnDragStartListener(MapController.CameraMoveStartedListener listener) {
        this.dragStartListener = listener;
    }

    void setOnClickListener(MapController.MapClickListener listener) {
        this.clickListener = listener;
    }

    void setOnLongClickListener(MapController.MapLongClickListener listener) {
        this.longClickListener = listener;
    }

    void setOnMarkerClickListener(MapController.MarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    void setOnOverlayListener(MapController.PoiClickListener listener) {
        this.overlayListener = listener;
    }

    /**
     * The script's result reaches the callback, is logged, parsed into a MapArea and handed to the
     * given listener.
     */
    void requestVisibleArea(final MapController.VisibleAreaListener visibleAreaListener) {
        webView.evaluateJavascript("javascript:getVisibleArea();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                handleVisibleArea(value);
            }

            public void handleVisibleArea(String value) {
                Log.d("YandexMapJs", "Visible area " + value);
                visibleAreaListener.onVisibleArea(parseVisibleArea(value));
            }
        });
    }

    void moveCamera(GeoPoint coordinates, int zoom) {
        String url = String.format(Locale.ENGLISH,
                "javascript:moveCamera(%f, %f, %d);",
                coordinates.latitude(), coordinates.longitude(), zoom);
        webView.loadUrl(url);
    }

    void showRoute(List<GeoPoint> coordinates) {
        // Builds a JS array literal of [lat,lon] pairs
        StringBuilder route = new StringBuilder("[");
        for (int i = 0; i < coordinates.size(); i++) {
            GeoPoint coordinate = coordinates.get(i);
            // String concatenation uses Double.toString, which does not depend on locale, so two
            // points give [[55.7,37.6],[55.8,37.5]].
            String coordinatePair = "[" + coordinate.latitude() + "," +
                    coordinate.longitude() + "]";
            // A comma goes before every pair except the first; an empty list yields showRoute([]).
            if (i > 0) {
                route.append(",");
            }
            route.append(coordinatePair);
        }
        route.append("]");
        String url = String.format(Locale.ENGLISH,
                        "javascript:showRoute(%s);", route.toString());
        webView.loadUrl(url);
    }

    /**
     * Called by MapFragment after the page finishes loading, with the center and zoom to start
     * from.
     */
    public void loadMap(GeoPoint coordinates, int zoom) {
        webView.loadUrl(String.format(Locale.ENGLISH,
                "javascript:loadMap(%f, %f, %d);",
                coordinates.latitude(), coordinates.longitude(), zoom));
    }

    void setBounds(BoundingBox bounds) {
        // Each corner is sent as longitude then latitude, southwest corner first.
        String url = String.format(Locale.ENGLISH,
                "javascript:setBounds(%f, %f, %f, %f);",
                bounds.getSouthWest().longitude(),
                bounds.getSouthWest().latitude(),
                bounds.getNorthEast().longitude(),
                bounds.getNorthEast().latitude());
        webView.loadUrl(url);
    }

    void removeMarker(String identifier) {
        String url = String.format(Locale.ENGLISH,
                "javascript:removeMarker(%s);", gson.toJson(identifier));
        webView.evaluateJavascript(url, null);
    }

    /**
     * Invoked by page script on a WebView background thread. The strings are parsed with
     * Double.valueOf inside the posted task, so a non-numeric value throws there rather than here.
     */
    @JavascriptInterface
    public void onClick(final String latitude, final String longitude) {
        if (clickListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    GeoPoint point = GeoPoint.of(Double.valueOf(latitude), Double.valueOf(longitude));
                    clickListener.onMapClick(point);
                }
            });
        }
    }

    /**
     * The end of a drag is reported to the camera-idle listener.
     */
    @JavascriptInterface
    public void onDragEnd() {
        if (cameraIdleListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    cameraIdleListener.onCameraIdle();
                }
            });
        }
    }

    @JavascriptInterface
    public void onDragStart() {
        if (dragStartListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dragStartListener.onCameraMoveStarted();
                }
            });
        }
    }

    /**
     * The page passes visible-area JSON here, in the shape parseVisibleArea expects, and the
     * listener receives the parsed MapArea.
     */
    @JavascriptInterface
    public void onLongClick(final String visibleArea) {
        if (longClickListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    longClickListener.onMapLongClick(parseVisibleArea(visibleArea));
                }
            });
        }
    }

    /**
     * Unlike the event callbacks, this one and onMapReady call the MapListener directly on the
     * calling thread; MapFragment reposts them to the main thread itself.
     */
    @JavascriptInterface
    public void onMapInitializationFailed() {
        listener.onMapInitializationFailed();
    }

    @JavascriptInterface
    public void onMapReady() {
        listener.onMapLoaded();
    }

    @JavascriptInterface
    public void onMarkerClick(final String markerId) {
        if (markerClickListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    markerClickListener.onMarkerClick(markerId);
                }
            });
        }
    }

    /**
     * Gson targets for the page's visible-area JSON; the private fields are filled by reflection.
     */
    private static class SearchResponse {
        @Expose
        @SerializedName("coordinates")
        private LatLon coordinates;
        @Expose
        @SerializedName("viewport")
        private Viewport viewport;
        @Expose
        @SerializedName("distance")
        private double distance;

        public double getDistance() {
            return distance;
        }
    }

    private static class Viewport {
        @Expose
        @SerializedName("southwest")
        private LatLon southwest;
        @Expose
        @SerializedName("northeast")
        private LatLon northeast;
    }

    private static class LatLon {
        @Expose
        @SerializedName("lat")
        private double lat;
        @Expose
        @SerializedName("lon")
        private double lon;
    }
}
