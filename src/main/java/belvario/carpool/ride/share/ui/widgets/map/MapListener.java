/*
 * Callbacks through which the map bridge reports page load success or failure.
 */
package belvario.carpool.ride.share.ui.widgets.map;

interface MapListener {
    void onMapLoaded();

    void onMapInitializationFailed();
}
