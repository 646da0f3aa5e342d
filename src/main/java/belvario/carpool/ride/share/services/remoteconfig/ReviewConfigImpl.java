/*
 * Reads review text rules from Firebase Remote Config on each call: two minimum lengths as raw
 * longs and a boolean requirement switch. No validation happens here, so a zero or negative length
 * passes through as configured.
 */
package belvario.carpool.ride.share.services.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class ReviewConfigImpl implements ReviewConfig {

    private final FirebaseRemoteConfig firebaseConfig;

    ReviewConfigImpl(FirebaseRemoteConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }

    @Override
    public long getNoTripTextMinLength() {
        return firebaseConfig.getLong("no_trip_text_min_length");
    }

    @Override
    public boolean isReviewTextRequired() {
        return firebaseConfig.getBoolean("review_text_required");
    }

    @Override
    public long getReviewMinLen() {
        return firebaseConfig.getLong("review_min_len");
    }
}
