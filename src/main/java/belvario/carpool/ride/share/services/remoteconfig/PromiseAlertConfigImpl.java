/*
 * Reads the Remote Config boolean "promise_alert_show_image" on each call, with no caching or
 * transformation.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class PromiseAlertConfigImpl implements PromiseAlertConfig {

    private final FirebaseRemoteConfig firebaseConfig;

    PromiseAlertConfigImpl(FirebaseRemoteConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    @Override
    public boolean isPromiseAlertShowImage() {
        return firebaseConfig.getBoolean("promise_alert_show_image");
    }
}
