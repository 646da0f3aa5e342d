/*
 * Immutable, Parcelable id with minimum and maximum times held as Long, either of which may be
 * null.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TimeRange implements Parcelable{

  /**
   * The id is fixed here because setId is package-private, and both times start as null, so
   * callers set only the bounds they need.
   */
  public static Builder builder(long id) {
    return new TripRouteIdValue.Builder().setId(id).setMinTime(null).setMaxTime(null);
  }

  public abstract long getId();

  public abstract Long getMinTime();

  public abstract Long getMaxTime();

  public abstract static class Builder {

    abstract Builder setId(long id);

    public abstract Builder setMinTime(Long startTime);

    public abstract Builder setMaxTime(Long endTime);

    public abstract TimeRange build();
  }
}
