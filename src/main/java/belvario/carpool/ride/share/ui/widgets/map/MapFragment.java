/*
 * Hosts the WebView map page and hands a WebMapController to the caller once the page reports it
 * is ready. onCreateView creates the bridge and controller and exposes the bridge to page script
 * as mapCallback. onViewCreated loads the local map page and, on the first finished load, sends
 * the initial center and zoom. The page's ready or failure signal comes back through MapListener,
 * is posted to the main thread and reaches the stored MapLoadCallback, which onStop drops along
 * with the load flag.
 */
package belvario.carpool.ride.share.ui.widgets.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.GeoPoint;

public class MapFragment extends BaseMapFragment implements MapListener {
    private MapBridge bridge;
    private WebMapController controller;
    private MapLoadCallback callback;
    private WebView webView;
    /**
     * True once loadMap has been sent for the current start; reset in onStop so the next finished
     * page load sends it again.
     */
    private boolean coordinatesSent;

    public static MapFragment newInstance(GeoPoint center, int zoom) {
        return withArguments(new MapFragment(), center, zoom);
    }

    @Override
    public void setMapCallback(final MapCallback mapCallback) {
        // Once onCreateView has run the controller exists, and the caller is answered at once
        // without waiting for the page; before that, only the latest callback is kept.
        if (controller != null) {
            mapCallback.onMapReady(controller);
            return;
        }
        // Not created yet: forward the result once the page reports back
        callback = new MapLoadCallback() {
            @Override
            public void onMapReady(WebMapController controller) {
                mapCallback.onMapReady(controller);
            }

            @Override
            public void onMapInitializationFailed() {
                mapCallback.onMapInitializationFailed();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yandex_map_fragment, container, false);
        webView = (WebView) view.findViewById(R.id.webview);
        bridge = new MapBridge(webView, this);
        controller = new WebMapController(bridge);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page script reaches the bridge's @JavascriptInterface methods through the global name
        // mapCallback; JavaScript is enabled on the line before.
        webView.addJavascriptInterface(bridge, "mapCallback");
        return view;
    }

    @Override
    public void onMapInitializationFailed() {
        // Posted to the main looper because MapBridge calls this from the page's script thread; if
        // onStop has cleared the callback by then, the signal is skipped.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onMapInitializationFailed();
                }
            }
        });
    }

    @Override
    public void onMapLoaded() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onMapReady(controller);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any later ready or failure signal is dropped until a new callback is set.
        callback = null;
        coordinatesSent = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads the map page bundled in the app assets.
        webView.loadUrl("file:///android_asset/map/map.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Initialise the map only once until the fragment is stopped
                if (!coordinatesSent) {
                    bridge.loadMap(getCoordinates(), getZoom());
                    coordinatesSent = true;
                }
            }
        });
    }

    /**
     * Internal adapter that setMapCallback builds around the public MapCallback.
     */
    interface MapLoadCallback {
        void onMapReady(WebMapController controller);

        void onMapInitializationFailed();
    }
}
