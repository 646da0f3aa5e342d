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

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.host.AppHost;
import belvario.carpool.ride.share.services.location.RefreshLocationService;
import belvario.carpool.ride.share.ui.search.SearchHost;
import belvario.carpool.ride.share.ui.widgets.dialog.LocationPermissionDialog;

@RunWith(RobolectricTestRunner.class)
public class CurrentPlaceTest {

    @Test
    public void useMyLocationWithThePermissionGrantedTakesAFixAndPicksTheUsersPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager device = shadowOf(locations);
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The device binds the app's own location service as Android would.
        RefreshLocationService service = Robolectric.setupService(RefreshLocationService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RefreshLocationService.class),
                service.onBind(new Intent(app, RefreshLocationService.class)));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        Activity main = SearchHost.mainSignedIn("+79992000002");
        String token = AppHost.server().signInAs("+79992000002");
        main.findViewById(R.id.from).performClick();
        Activity picker = AppHost.start(shadowOf(main).getNextStartedActivityForResult().intent);
        picker.findViewById(R.id.locations_current_location).performClick();
        AppHost.idle();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(56.86);
        here.setLongitude(35.92);
        here.setTime(System.currentTimeMillis());
        device.simulateLocation(here);
        AppHost.idle();
        // The fix is taken, then the server names the user's place (GET /v1/locations/my).
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        long mine = SearchHost.call(token, "GET", "/v1/locations/my", null).get("Id").getAsLong();
        assertEquals(mine, LocationsActivity.getResultLocationId(shadowOf(picker).getResultIntent()));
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
