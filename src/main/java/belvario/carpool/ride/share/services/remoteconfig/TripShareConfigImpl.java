/*
 * Reads "trip_share_show" as a long and treats exactly 1 as shown; 0, 2 or any other number means
 * hidden.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class TripShareConfigImpl implements TripShareConfig {
    private final FirebaseRemoteConfig firebaseConfig;

    TripShareConfigImpl(FirebaseRemoteConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    @Override
    public boolean isTripShareShown() {
        return firebaseConfig.getLong("trip_share_show") == 1;
    }
}
