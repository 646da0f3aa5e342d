/*
 * Keeps an Android platform Location through plain synchronous calls, separate from the domain
 * Location type used by LocationRepository.
 */
package belvario.carpool.ride.share.repository;

import android.location.Location;

public interface LocationSource {
   void saveLocation(Location location);
   Location getLastLocation();
}
