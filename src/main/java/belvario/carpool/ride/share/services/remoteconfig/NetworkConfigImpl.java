/*
 * Reads network retry and timeout settings from Firebase Remote Config as raw longs on each call,
 * through one helper. No unit conversion or range check happens here, so callers get the values
 * exactly as configured.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class NetworkConfigImpl implements NetworkConfig {
    private final FirebaseRemoteConfig firebaseConfig;

    NetworkConfigImpl(FirebaseRemoteConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    private long getLong(String key) {
        return firebaseConfig.getLong(key);
    }

    @Override
    public long getNetworkRetryCount() {
        return getLong("network_retry_count");
    }

    @Override
    public long getNetworkConnectTimeout() {
        return getLong("network_connect_timeout");
    }

    @Override
    public long getNetworkReadTimeout() {
        return getLong("network_read_timeout");
    }
}
