/*
 * Contracts between the location permission presenter and the screen that shows its outcome.
 */
package belvario.carpool.ride.share.ui.location;

public interface LocationView {
    void onLocationPermissionRequested();

    public interface PermissionView {
        void showAppSettings();

        void showLocationGranted();

        void showPermissionDenied();
    }
}
