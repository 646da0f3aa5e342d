/*
 * Picks the map fragment for a provider: GOOGLE gives a GoogleMapFragment, and any other value,
 * null included, gives a MapFragment; both receive the same centre and radius.
 */
package belvario.carpool.ride.share.ui.widgets.map;

import belvario.carpool.ride.share.domain.GeoPoint;
import belvario.carpool.ride.share.domain.Location;

public class MapFragmentFactory {
    public BaseMapFragment createMapFragment(Location.MapProvider mapProvider, GeoPoint center, int radius) {
        if (mapProvider == Location.MapProvider.GOOGLE) {
            return GoogleMapFragment.newInstance(center, radius);
        } else {
            return MapFragment.newInstance(center, radius);
        }
    }
}
