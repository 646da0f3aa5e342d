/*
 * Reads the Remote Config key "select_meetpoint_suggestion_delay" as a raw long on each call; no
 * unit conversion or range check happens here.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class SuggestionDelayConfigImpl implements SuggestionDelayConfig {

    private final FirebaseRemoteConfig firebaseConfig;

    public SuggestionDelayConfigImpl(FirebaseRemoteConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    @Override
    public long getSuggestionDelay() {
        return firebaseConfig.getLong("select_meetpoint_suggestion_delay");
    }
}
