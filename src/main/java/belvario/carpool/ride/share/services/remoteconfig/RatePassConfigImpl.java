/*
 * Derives the outlined flag by negating the Remote Config boolean "rate_pass_solid_btn": true
 * there means solid, so outlined is false, and the reverse.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class RatePassConfigImpl implements RatePassConfig {
    private final FirebaseRemoteConfig firebaseConfig;

    RatePassConfigImpl(FirebaseRemoteConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    @Override
    public boolean isRatePassOutlined() {
        return !firebaseConfig.getBoolean("rate_pass_solid_btn");
    }
}
