/*
 * Reads "return_trip_days_offset" as a long and narrows it to int, keeping the low 32 bits; for
 * example 3 stays 3.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class ReturnTripConfigImpl implements ReturnTripConfig {

    private final FirebaseRemoteConfig firebaseConfig;

    ReturnTripConfigImpl(FirebaseRemoteConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    @Override
    public int getReturnTripDaysOffset() {
        return (int) firebaseConfig.getLong("return_trip_days_offset");
    }
}
