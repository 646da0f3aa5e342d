/*
 * Receives a MapController once a fragment's map is ready, or notice that initialization failed.
 */
package belvario.carpool.ride.share.ui.widgets.map;

public interface MapCallback {
    void onMapReady(MapController controller);
    void onMapInitializationFailed();
}
