/*
 * Immutable, Parcelable trip stop holding a location, time, distance, price, note and meet point,
 * plus driver-route and active flags. A helper joins the location and meet point names into one
 * display string.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import belvario.carpool.ride.share.util.StringUtils;

@AutoValue public abstract class TripPoint implements Parcelable {

  /**
   * Presets only timestamp 0, both flags false and a null meet point; location, distance, price
   * and note are left for the caller to set.
   */
  public static Builder builder() {
    return new TripPointBase.Builder()
        .setTimestamp(0)
        .setDriverRoute(false)
        .setActive(false)
        .setMeetPoint(null);
  }

  public abstract Location getLocation();
  public abstract long getTimestamp();
  public abstract Duration getDistance();
  public abstract Price getPrice();
  public abstract String getNote();
  public abstract boolean isDriverRoute();
  public abstract MeetPoint getMeetPoint();

  public abstract Builder toBuilder();

  /**
   * Starts from the location name (empty if there is no location), appends ", " and the meet point
   * name when that name is non-empty, then trims. For example, "Central Station" and "Gate 4" give
   * "Central Station, Gate 4".
   */
  public String getDisplayName(){
    String displayName = (getLocation() != null ? getLocation().name() : "");
    if ( getMeetPoint() != null && !StringUtils.isNullOrEmpty(getMeetPoint().name() ) ){
      displayName += ", " + getMeetPoint().name();
    }
    return displayName.trim();
  }

  public abstract boolean isActive();
  public abstract static class Builder {
    public abstract Builder setLocation(Location location);
    public abstract Builder setTimestamp(long timestamp);
    public abstract Builder setDistance(Duration distance);
    public abstract Builder setPrice(Price price);
    public abstract Builder setNote(String note);
    public abstract Builder setDriverRoute(boolean b);
    public abstract Builder setActive(boolean active);
    public abstract Builder setMeetPoint(MeetPoint b);
    public abstract TripPoint build();
  }
}
