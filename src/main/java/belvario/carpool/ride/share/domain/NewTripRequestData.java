/*
 * Holds the values of one trip request: a trip id, source and destination location ids, a seat
 * count, a card flag and a promo code. Values are created only through the nested Builder, and
 * equals accepts any NewTripRequest with matching getter results.
 */
package belvario.carpool.ride.share.domain;

/**
 * Immutable NewTripRequest value. isPaidByCard returns useCard. equals and hashCode use the same
 * pairing.
 */
final class NewTripRequestData extends NewTripRequest {

  private final long tripId;
  private final long fromLocationId;
  private final long toLocationId;
  /**
   * No range check exists here or in the builder, so zero or negative counts are stored as given.
   */
  private final int seats;
  private final boolean useCard;
  /**
   * Never null, because setPromoCode and build both reject null; equals and hashCode call it
   * without a guard.
   */
  private final String promoCode;

  private NewTripRequestData(long tripId, long fromLocationId, long toLocationId, int seats, boolean useCard, String promoCode) {
    this.tripId = tripId;
    this.fromLocationId = fromLocationId;
    this.toLocationId = toLocationId;
    this.seats = seats;
    this.useCard = useCard;
    this.promoCode = promoCode;
  }

  @Override
  public long getTripId() {
    return tripId;
  }

  @Override
  public int getSeats() {
    return seats;
  }

  @Override
  public long getFromLocationId() {
    return fromLocationId;
  }

  @Override
  public long getToLocationId() {
    return toLocationId;
  }

  @Override
  public boolean isPaidByCard() {
    return useCard;
  }

  @Override
  public String getPromoCode() {
    return promoCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the NewTripRequest getters, so an instance of another subclass with equal
    // values is equal to this one.
    if (o instanceof NewTripRequest) {
      NewTripRequest that = (NewTripRequest) o;
      return this.tripId == that.getTripId()
          && this.fromLocationId == that.getFromLocationId()
          && this.toLocationId == that.getToLocationId()
          && this.seats == that.getSeats()
          && this.useCard == that.isPaidByCard()
          && this.promoCode.equals(that.getPromoCode());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each long id is folded to an int by XOR-ing its high and low 32 bits; an id of 7 contributes
    // 7.
    h$ ^= (int) ((tripId >>> 32) ^ tripId);
    h$ *= 1000003;
    h$ ^= (int) ((fromLocationId >>> 32) ^ fromLocationId);
    h$ *= 1000003;
    h$ ^= (int) ((toLocationId >>> 32) ^ toLocationId);
    h$ *= 1000003;
    // An int is XOR-ed in directly, with no folding.
    h$ ^= seats;
    h$ *= 1000003;
    h$ ^= useCard ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= promoCode.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "NewTripRequestData{"
        + "tripId=" + tripId + ", "
        + "fromLocationId=" + fromLocationId + ", "
        + "toLocationId=" + toLocationId + ", "
        + "seats=" + seats + ", "
        + "useCard=" + useCard + ", "
        + "promoCode=" + promoCode
        + "}";
  }

   /**
    * All six properties are required. There is no copying constructor, so every
    * builder starts empty.
    */
   static final class Builder extends NewTripRequest.Builder {
    private Long tripId;
    private Long fromLocationId;
    private Long toLocationId;
    private Integer seats;
    private Boolean useCard;
    private String promoCode;

    Builder() {
    }

    @Override
    public NewTripRequest build() {
      // Names every unset property; for example, after only setTripId the message is "Missing
      // required properties: fromLocationId toLocationId seats useCard promoCode".
      String missing = "";
      if (tripId == null) {
        missing += " tripId";
      }
      if (fromLocationId == null) {
        missing += " fromLocationId";
      }
      if (toLocationId == null) {
        missing += " toLocationId";
      }
      if (seats == null) {
        missing += " seats";
      }
      if (useCard == null) {
        missing += " useCard";
      }
      if (promoCode == null) {
        missing += " promoCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new NewTripRequestData(tripId, fromLocationId, toLocationId, seats, useCard, promoCode);
    }

    @Override
    public NewTripRequest.Builder setFromLocationId(long fromLocationId) {
      this.fromLocationId = fromLocationId;
      return this;
    }

    @Override
    public NewTripRequest.Builder setToLocationId(long toLocationId) {
      this.toLocationId = toLocationId;
      return this;
    }

    @Override
    public NewTripRequest.Builder setTripId(long tripId) {
      this.tripId = tripId;
      return this;
    }

    @Override
    public NewTripRequest.Builder setPaidByCard(boolean useCard) {
      this.useCard = useCard;
      return this;
    }

    @Override
    public NewTripRequest.Builder setPromoCode(String promoCode) {
      // Throws at once, so an empty promo code must be passed as a non-null string to satisfy
      // build.
      if (promoCode == null) {
        throw new NullPointerException("Null promoCode");
      }
      this.promoCode = promoCode;
      return this;
    }

    @Override
    public NewTripRequest.Builder setSeats(int seats) {
      this.seats = seats;
      return this;
    }
  }
}
