/*
 * Chooses between the two route-map fragment types by RouteMapState. createArguments builds each
 * fragment's own arguments and adds the state under "map_state_extra", and createFragment reads
 * that state back to pick the fragment. INTERNAL and YANDEX both use RouteMapFragment, with the
 * Google or Yandex provider. EXTERNAL uses TripRouteFragment. DISABLED gets a bare bundle and a
 * null fragment.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import belvario.carpool.ride.share.domain.Location;
import belvario.carpool.ride.share.domain.RouteMapState;
import belvario.carpool.ride.share.domain.TimeRange;

public class RouteMapFactory {

    public static Bundle createArguments(TimeRange tripTime, RouteMapState mapState) {
        Bundle newArguments = new Bundle();
        switch (mapState) {
            case INTERNAL:
                newArguments = RouteMapFragment.newArguments(tripTime, Location.MapProvider.GOOGLE);
                break;
            case EXTERNAL:
                newArguments = TripRouteFragment.createArguments(tripTime);
                break;
            case YANDEX:
                newArguments = RouteMapFragment.newArguments(tripTime, Location.MapProvider.YANDEX);
                break;
            default:
                break;
        }
        // Written after the switch, because each branch replaces the bundle with one built by the
        // target fragment.
        newArguments.putSerializable("map_state_extra", mapState);
        return newArguments;
    }

    public Fragment createFragment(Bundle args) {
        // args must come from createArguments; otherwise the state key is absent.
        RouteMapState mapState = (RouteMapState) args.getSerializable("map_state_extra");
        switch (mapState) {
            case INTERNAL:
            case YANDEX:
                return RouteMapFragment.newInstance(args);
            case EXTERNAL:
                return TripRouteFragment.newInstance(args);
            case DISABLED:
                Log.d("RouteMapFactory", "Try to create setFragment in disabled state");
                return null;
            default:
                Log.d("RouteMapFactory", "Invalid state " + mapState);
                return null;
        }
    }
}
