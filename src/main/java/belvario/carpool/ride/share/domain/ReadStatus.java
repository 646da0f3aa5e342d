/*
 * Immutable, Parcelable record of an unread count, a timestamp and a read flag, created by of(),
 * which passes its three arguments to TimedFlag.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ReadStatus implements Parcelable {

  public static ReadStatus of(int count, long timestamp, boolean isRead) {
    return new TimedFlag(count, timestamp, isRead);
  }

  public abstract int getUnreadCount();

  public abstract long getTimestamp();

  public abstract boolean isRead();
}
