package belvario.carpool.ride.share.ui.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSystem;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.services.location.RefreshLocationService;
import belvario.carpool.ride.share.ui.search.SearchHost;
import belvario.carpool.ride.share.ui.widgets.dialog.LocationPermissionDialog;

@RunWith(RobolectricTestRunner.class)
public class CurrentPlaceTest {

    /**
     * With the permission granted, "Use my location" takes a fix, sends it to the server and picks the
     * place the server names for it: near Tver Tver, and near Kazan (once the first fix has aged) Kazan.
     * With location off (a harmless mistake) no fix is taken, the server knows no place of the user
     * and nothing is picked.
     */
    @Test
    public void useMyLocationWithThePermissionGrantedTakesAFixAndPicksTheUsersPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager device = shadowOf(locations);
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The device binds the app's own location service as Android would.
        RefreshLocationService service = Robolectric.setupService(RefreshLocationService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RefreshLocationService.class),
                service.onBind(new Intent(app, RefreshLocationService.class)));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        Activity main = SearchHost.mainSignedIn("+79992000002");
        String token = AppHost.server().signInAs("+79992000002");
        assertFalse(useMyLocation(main, null, null));
        assertNull(SearchHost.call(token, "GET", "/v1/locations/my", null));

        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertTrue(useMyLocation(main, new double[] {56.86, 35.92}, "Tver"));
        // ten minutes on the fix is stale, so the next use takes a new one
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(11));
        assertTrue(useMyLocation(main, new double[] {55.80, 49.10}, "Kazan"));
    }

    /**
     * Taps From, then "Use my location" in the picker; the device reports the fix {lat, lon} if
     * given. Whether the picker picked a place: then it is the From, and the place the server names
     * for the user (GET /v1/locations/my).
     */
    private static boolean useMyLocation(Activity main, double[] fix, String place) throws Exception {
        main.findViewById(R.id.from).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Activity picker = AppHost.start(request.intent);
        picker.findViewById(R.id.locations_current_location).performClick();
        AppHost.idle();
        if (fix != null) {
            Location here = new Location(LocationManager.NETWORK_PROVIDER);
            here.setLatitude(fix[0]);
            here.setLongitude(fix[1]);
            here.setTime(ShadowSystem.currentTimeMillis()); // the device's clock
            shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            AppHost.idle();
        }
        if (!picker.isFinishing()) {
            return false;
        }
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.idle();
        assertEquals(place, ((TextView) main.findViewById(R.id.from)).getText().toString());
        String token = AppHost.server().signInAs("+79992000002");
        assertEquals(place, SearchHost.call(token, "GET", "/v1/locations/my", null).get("Name").getAsString());
        return true;
    }

    @Test
    public void aRefusedPermissionPicksNothingAndAskingAgainOffersTheAppSettings() throws Exception {
        Activity main = SearchHost.main();
        main.findViewById(R.id.to).performClick();
        Activity picker = AppHost.start(shadowOf(main).getNextStartedActivityForResult().intent);
        FragmentManager dialogs = ((FragmentActivity) picker).getSupportFragmentManager();
        // Android is asked for the location; the device refuses it and nothing is picked.
        picker.findViewById(R.id.locations_current_location).performClick();
        AppHost.idle();
        assertTrue(Arrays.asList(shadowOf(picker).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertFalse(picker.isFinishing());
        assertNull(dialogs.findFragmentByTag("location_permission_settings_dialog"));
        // Once refused, asking again offers the app's settings page instead.
        picker.findViewById(R.id.locations_current_location).performClick();
        AppHost.idle();
        assertTrue(dialogs.findFragmentByTag("location_permission_settings_dialog") instanceof LocationPermissionDialog);
        assertFalse(picker.isFinishing());
    }
}
