/*
 * Holds three immutable trip option values: a flag, a non-null price range and a non-null
 * RouteStops of fines. They are exposed through the TripOptions accessors, with value equality and
 * hashing over all three. The nested Builder gathers the three values, build refuses to proceed
 * until each one is set, and the result is a new Reservation built from them.
 */
package belvario.carpool.ride.share.domain;

abstract class TripPaymentOptionsBase extends TripOptions {
  private final boolean onlinePaymentEnabled;
  private final PriceRange onlinePaymentDiscount;
  private final RouteStops tripDeclineFines;

  TripPaymentOptionsBase(
      boolean onlinePaymentEnabled,
      PriceRange onlinePaymentDiscount,
      RouteStops tripDeclineFines) {
    this.onlinePaymentEnabled = onlinePaymentEnabled;
    // Only the two object arguments need null checks, since the boolean cannot be null.
    if (onlinePaymentDiscount == null) {
      throw new NullPointerException("Null onlinePaymentDiscount");
    }
    this.onlinePaymentDiscount = onlinePaymentDiscount;
    if (tripDeclineFines == null) {
      throw new NullPointerException("Null tripDeclineFines");
    }
    this.tripDeclineFines = tripDeclineFines;
  }

  @Override
  public boolean isRoundTrip() {
    return onlinePaymentEnabled;
  }

  @Override
  public PriceRange getDiscount() {
    return onlinePaymentDiscount;
  }

  @Override
  public RouteStops getStops() {
    return tripDeclineFines;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TripOptions) {
      TripOptions that = (TripOptions) o;
      // The flag compares with ==, and the other two by their own equals, so the nested price
      // range and RouteStops values decide equality field by field.
      return onlinePaymentEnabled == that.isRoundTrip()
          && onlinePaymentDiscount.equals(that.getDiscount())
          && tripDeclineFines.equals(that.getStops());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= onlinePaymentEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= onlinePaymentDiscount.hashCode();
    h *= 1000003;
    h ^= tripDeclineFines.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "TripPaymentOptions{"
        + "onlinePaymentEnabled=" + onlinePaymentEnabled + ", "
        + "onlinePaymentDiscount=" + onlinePaymentDiscount + ", "
        + "tripDeclineFines=" + tripDeclineFines
        + "}";
  }

  static final class Builder extends TripOptions.Builder {
    private PriceRange onlinePaymentDiscount;
    private RouteStops tripDeclineFines;
    /**
     * Boxed so build can tell whether setRoundTrip was ever called; a primitive would default to
     * false and always look set.
     */
    private Boolean onlinePaymentEnabled;

    @Override
    public TripOptions build() {
      // For example, a builder given only the discount fails with "Missing required properties:
      // onlinePaymentEnabled tripDeclineFines".
      String missing = "";
      if (onlinePaymentEnabled == null) {
        missing += " onlinePaymentEnabled";
      }
      if (onlinePaymentDiscount == null) {
        missing += " onlinePaymentDiscount";
      }
      if (tripDeclineFines == null) {
        missing += " tripDeclineFines";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new Reservation(
          onlinePaymentEnabled, onlinePaymentDiscount, tripDeclineFines);
    }

    @Override
    public TripOptions.Builder setDiscount(PriceRange onlinePaymentDiscount) {
      if (onlinePaymentDiscount == null) {
        throw new NullPointerException("Null onlinePaymentDiscount");
      }
      this.onlinePaymentDiscount = onlinePaymentDiscount;
      return this;
    }

    @Override
    public TripOptions.Builder setStops(RouteStops tripDeclineFines) {
      if (tripDeclineFines == null) {
        throw new NullPointerException("Null tripDeclineFines");
      }
      this.tripDeclineFines = tripDeclineFines;
      return this;
    }

    @Override
    public TripOptions.Builder setRoundTrip(boolean onlinePaymentEnabled) {
      this.onlinePaymentEnabled = onlinePaymentEnabled;
      return this;
    }

  }
}
