/*
 * Immutable Parcelable record of whether a user is online, when they were last seen and from which
 * platform.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProfileLastActive implements Parcelable {

    /**
     * Offline, Long.MIN_VALUE as no timestamp, and UNKNOWN platform.
     */
    public static final ProfileLastActive DEFAULT = create(false, Long.MIN_VALUE, Platform.UNKNOWN);

    public static ProfileLastActive create(boolean isOnline, long timeStamp, Platform platform) {
        return new ParcelableLastActive(isOnline, timeStamp, platform);
    }

    public abstract boolean isOnline();

    public abstract long getTimestamp();

    public abstract Platform getPlatform();

    public enum Platform {IOS, ANDROID, WEB, UNKNOWN}
}
