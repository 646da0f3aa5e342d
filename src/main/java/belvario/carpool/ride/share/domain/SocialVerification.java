/*
 * Immutable Parcelable pair of a verification type and its status.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SocialVerification implements Parcelable {

    /**
     * Both parts are UNKNOWN, so Profile.hasVerifiedUser never counts it as verified.
     */
    public static final SocialVerification UNKNOWN_VERIFICATION = create(Type.UNKNOWN, Status.UNKNOWN);

    public static SocialVerification create(Type type, Status status) {
        return new SocialVerificationParcel(type, status);
    }

    public abstract Type getType();

    public abstract Status getStatus();

    public enum Type {USER, UNKNOWN}

    public enum Status {VERIFIED, UNKNOWN}


}
