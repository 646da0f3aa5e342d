/*
 * Immutable, Parcelable triple of a Profile, a long score and an int count, created by of(), which
 * passes its three arguments to ProfileRecord.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProfileStat implements Parcelable {

  public static ProfileStat of(Profile profile, long duration, int count) {
    return new ProfileRecord(profile, duration, count);
  }

  public abstract Profile getProfile();

  public abstract long getScore();

  public abstract int count();
}
