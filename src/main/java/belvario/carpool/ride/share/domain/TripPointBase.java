/*
 * Holds one immutable trip point: an optional location, a timestamp, two flags, and an optional
 * duration, price, note and meet point. Accessors return the fields, equals and hashCode cover all
 * eight with null matching null, and toBuilder copies an instance into a Builder through the
 * TripPoint accessors. Builder.build requires only the timestamp and the two flags, leaves every
 * object value free to be null, and returns a new TripStop.
 */
package belvario.carpool.ride.share.domain;

abstract class TripPointBase extends TripPoint {
  private final Location location;
  private final long date;
  private final boolean isEndpoint;
  private final Duration distanceFrom;
  private final Price priceFrom;
  private final String borderInterception;
  private final boolean isDateChanged;
  private final MeetPoint meetPoint;

  TripPointBase(
      Location location,
      long date,
      boolean isEndpoint,
      Duration distanceFrom,
      Price priceFrom,
      String borderInterception,
      boolean isDateChanged,
      MeetPoint meetPoint) {
    // The five object fields are stored without null checks, so any of them may be null.
    this.location = location;
    this.date = date;
    this.isEndpoint = isEndpoint;
    this.distanceFrom = distanceFrom;
    this.priceFrom = priceFrom;
    this.borderInterception = borderInterception;
    this.isDateChanged = isDateChanged;
    this.meetPoint = meetPoint;
  }

  @Override
  public Location getLocation() {
    return location;
  }

  @Override
  public long getTimestamp() {
    return date;
  }

  @Override
  public Duration getDistance() {
    return distanceFrom;
  }

  @Override
  public Price getPrice() {
    return priceFrom;
  }

  @Override
  public String getNote() {
    return borderInterception;
  }

  @Override
  public boolean isDriverRoute() {
    return isDateChanged;
  }

  @Override
  public MeetPoint getMeetPoint() {
    return meetPoint;
  }

  @Override
  public TripPoint.Builder toBuilder() {
    // Copies through the accessors so a caller can change some values and build a new point while
    // this one stays unchanged.
    return new TripPointBase.Builder(this);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other side is read through its accessors, so any TripPoint implementation with matching
    // values is equal; here isActive is the accessor compared against isEndpoint.
    if (o instanceof TripPoint) {
      TripPoint that = (TripPoint) o;
      return (location == null ? that.getLocation() == null : location.equals(that.getLocation()))
          && date == that.getTimestamp()
          && isEndpoint == that.isActive()
          && (distanceFrom == null ? that.getDistance() == null : distanceFrom.equals(that.getDistance()))
          && (priceFrom == null ? that.getPrice() == null : priceFrom.equals(that.getPrice()))
          && (borderInterception == null ? that.getNote() == null : borderInterception.equals(that.getNote()))
          && isDateChanged == that.isDriverRoute()
          && (meetPoint == null ? that.getMeetPoint() == null : meetPoint.equals(that.getMeetPoint()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (location == null) ? 0 : location.hashCode();
    h *= 1000003;
    // The timestamp is folded into 32 bits by XOR of its high and low halves; for example, date
    // 0x100000000 gives 1 ^ 0x100000000, whose low half is 1.
    h ^= (date >>> 32) ^ date;
    h *= 1000003;
    // Booleans use 1231 and 1237, as Boolean.hashCode does.
    h ^= isEndpoint ? 1231 : 1237;
    h *= 1000003;
    h ^= (distanceFrom == null) ? 0 : distanceFrom.hashCode();
    h *= 1000003;
    h ^= (priceFrom == null) ? 0 : priceFrom.hashCode();
    h *= 1000003;
    h ^= (borderInterception == null) ? 0 : borderInterception.hashCode();
    h *= 1000003;
    h ^= isDateChanged ? 1231 : 1237;
    h *= 1000003;
    h ^= (meetPoint != null) ? meetPoint.hashCode() : 0;
    return h;
  }

  @Override
  public String toString() {
    return "TripPoint{"
        + "location=" + location + ", "
        + "date=" + date + ", "
        + "isEndpoint=" + isEndpoint + ", "
        + "distanceFrom=" + distanceFrom + ", "
        + "priceFrom=" + priceFrom + ", "
        + "borderInterception=" + borderInterception + ", "
        + "isDateChanged=" + isDateChanged + ", "
        + "meetPoint=" + meetPoint
        + "}";
  }

  @Override
  public boolean isActive() {
    return isEndpoint;
  }

  /**
   * The boxed Long and Boolean fields stay null until set, which is how build detects the three
   * required values; the object fields have no such check.
   */
  static final class Builder extends TripPoint.Builder {
    private Location location;
    private Long date;
    private Boolean isEndpoint;
    private Duration distanceFrom;
    private Price priceFrom;
    private String borderInterception;
    private Boolean isDateChanged;
    private MeetPoint meetPoint;

    Builder() {
    }

    /**
     * Reads the primitives through the accessors and boxes them, so a builder made from an
     * existing point already passes the checks in build.
     */
    private Builder(TripPoint source) {
      this.location = source.getLocation();
      this.date = source.getTimestamp();
      this.isEndpoint = source.isActive();
      this.distanceFrom = source.getDistance();
      this.priceFrom = source.getPrice();
      this.borderInterception = source.getNote();
      this.isDateChanged = source.isDriverRoute();
      this.meetPoint = source.getMeetPoint();
    }

    @Override
    public TripPoint build() {
      // For example, a fresh builder given only a location fails and lists all three: "Missing
      // required properties: date isEndpoint isDateChanged".
      String missing = "";
      if (date == null) {
        missing += " date";
      }
      if (isEndpoint == null) {
        missing += " isEndpoint";
      }
      if (isDateChanged == null) {
        missing += " isDateChanged";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new TripStop(
          location,
          date,
          isEndpoint,
          distanceFrom,
          priceFrom,
          borderInterception,
          isDateChanged,
          meetPoint);
    }

    @Override
    public TripPoint.Builder setDriverRoute(boolean isEndpoint) {
      this.isEndpoint = isEndpoint;
      return this;
    }

    @Override
    public TripPoint.Builder setActive(boolean isDateChanged) {
      this.isDateChanged = isDateChanged;
      return this;
    }

    @Override
    public TripPoint.Builder setTimestamp(long date) {
      this.date = date;
      return this;
    }

    @Override
    public TripPoint.Builder setDistance(Duration distanceFrom) {
      this.distanceFrom = distanceFrom;
      return this;
    }

    @Override
    public TripPoint.Builder setNote(String borderInterception) {
      this.borderInterception = borderInterception;
      return this;
    }

    @Override
    public TripPoint.Builder setMeetPoint(MeetPoint meetPoint) {
      this.meetPoint = meetPoint;
      return this;
    }

    @Override
    public TripPoint.Builder setPrice(Price priceFrom) {
      this.priceFrom = priceFrom;
      return this;
    }

    @Override
    public TripPoint.Builder setLocation(Location location) {
      this.location = location;
      return this;
    }

  }
}
