package belvario.carpool.ride.share.services.location;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import belvario.carpool.ride.share.ui.components.ComponentBase;

/**
 * Lets LocationGate ask the user to turn location on while its screen is started: it opens the
 * system location settings and reports back when the user returns.
 */
public class LocationSettingsChecker extends ComponentBase {

    static final int REQUEST_LOCATION_SETTINGS = 4021;

    private final Activity activity;
    private final LocationGate locationGate;

    public LocationSettingsChecker(Activity activity, LocationGate locationGate) {
        this.activity = activity;
        this.locationGate = locationGate;
    }

    @Override
    public void onStart() {
        locationGate.attach(this);
    }

    @Override
    public void onStop() {
        locationGate.detach(this);
    }

    void openLocationSettings() {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                REQUEST_LOCATION_SETTINGS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_LOCATION_SETTINGS) {
            locationGate.onSettingsClosed();
        }
    }
}
