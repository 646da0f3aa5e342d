/*
 * Supplies the host string stored under the Remote Config key "mytracker_host", read on every
 * getHost call without caching.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class MyTrackerHostConfig implements HostConfig {
    private final FirebaseRemoteConfig firebaseConfig;

    public MyTrackerHostConfig(FirebaseRemoteConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    @Override
    public String getHost() {
        return firebaseConfig.getString("mytracker_host");
    }
}
