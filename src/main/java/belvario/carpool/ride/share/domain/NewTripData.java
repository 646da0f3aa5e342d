/*
 * Holds one immutable trip offer behind the TripOffer accessors; instances come only from the
 * nested Builder, whose build checks six required properties and then calls the private
 * constructor. Each accessor returns one field, but the names pair across: distance() returns
 * tripId, route() returns distance, smoking() returns isTwoOnBackseat, luggage() returns
 * isSmokeAllowed, instantBook() returns isChildAllowed, deadline() returns carId, verified()
 * returns isAutoConfirm, pricing() returns paymentOptions, cancelled() returns editReturnTrip and
 * completed() returns isSoftUpdate. The builder setters, its copying constructor and equals use
 * the same pairing, so a value passed through toBuilder and rebuilt equals the original.
 */
package belvario.carpool.ride.share.domain;

import java.util.List;

final class NewTripData extends TripOffer {

  /**
   * Read back through distance() and set through Builder.distance(long), not through any method
   * named after the trip id.
   */
  private final long tripId;
  private final List<TripPoint> tripPoints;
  private final long departureTime;
  private final long returnTime;
  /**
   * This Duration is exposed by route(), not by distance(); it may be null.
   */
  private final Duration distance;
  private final Price price;
  private final String description;
  /**
   * This field and the other boxed fields through paymentOptions may be null; equals treats two
   * nulls as equal and hashCode counts a null as 0.
   */
  private final Integer seatsTotal;
  private final Boolean isTwoOnBackseat;
  private final Boolean isPetsAllowed;
  private final Boolean isSmokeAllowed;
  private final Boolean isChildAllowed;
  private final TripSettings.BaggageType baggageType;
  private final Long carId;
  private final Boolean isAutoConfirm;
  private final CardBindingConfig paymentOptions;
  /**
   * Primitive, so it is required by build; cancelled() returns it.
   */
  private final boolean editReturnTrip;
  private final boolean isSoftUpdate;

  /**
   * Stores every argument as given, with no checks of its own; it is private, so Builder.build is
   * the only path in, and build has already ensured tripPoints is non-null.
   */
  private NewTripData(long tripId,
                      List<TripPoint> tripPoints,
                      long departureTime,
                      long returnTime,
                      Duration distance,
                      Price price,
                      String description,
                      Integer seatsTotal,
                      Boolean isTwoOnBackseat,
                      Boolean isPetsAllowed,
                      Boolean isSmokeAllowed,
                      Boolean isChildAllowed,
                      TripSettings.BaggageType baggageType,
                      Long carId,
                      Boolean isAutoConfirm,
                      CardBindingConfig paymentOptions,
                      boolean editReturnTrip,
                      boolean isSoftUpdate) {
    this.tripId = tripId;
    this.tripPoints = tripPoints;
    this.departureTime = departureTime;
    this.returnTime = returnTime;
    this.distance = distance;
    this.price = price;
    this.description = description;
    this.seatsTotal = seatsTotal;
    this.isTwoOnBackseat = isTwoOnBackseat;
    this.isPetsAllowed = isPetsAllowed;
    this.isSmokeAllowed = isSmokeAllowed;
    this.isChildAllowed = isChildAllowed;
    this.baggageType = baggageType;
    this.carId = carId;
    this.isAutoConfirm = isAutoConfirm;
    this.paymentOptions = paymentOptions;
    this.editReturnTrip = editReturnTrip;
    this.isSoftUpdate = isSoftUpdate;
  }

  @Override
  public Price basePrice() {
    return price;
  }

  @Override
  public long distance() {
    // Returns the tripId field; the Duration field named distance is returned by route().
    return tripId;
  }

  @Override
  public long startTime() {
    return departureTime;
  }

  @Override
  public long endTime() {
    return returnTime;
  }

  @Override
  public Duration route() {
    return distance;
  }

  @Override
  public List<TripPoint> stops() {
    return tripPoints;
  }

  @Override
  public String note() {
    return description;
  }

  @Override
  public Integer seats() {
    return seatsTotal;
  }

  @Override
  public Boolean smoking() {
    // Returns isTwoOnBackseat.
    return isTwoOnBackseat;
  }

  @Override
  public Boolean pets() {
    return isPetsAllowed;
  }

  @Override
  public Boolean luggage() {
    // Returns isSmokeAllowed.
    return isSmokeAllowed;
  }

  @Override
  public Boolean instantBook() {
    // Returns isChildAllowed.
    return isChildAllowed;
  }

  @Override
  public TripSettings.BaggageType baggageType() {
    return baggageType;
  }

  @Override
  public Long deadline() {
    // Returns carId.
    return carId;
  }

  @Override
  public Boolean verified() {
    // Returns isAutoConfirm.
    return isAutoConfirm;
  }

  @Override
  public CardBindingConfig pricing() {
    return paymentOptions;
  }

  @Override
  public boolean cancelled() {
    // Returns editReturnTrip.
    return editReturnTrip;
  }

  @Override
  public boolean completed() {
    // Returns isSoftUpdate.
    return isSoftUpdate;
  }

  @Override
  public TripOffer.TripOfferBuilder toBuilder() {
    // Copies every current value into a new Builder, so calling build on it at once passes the
    // required checks; setters on that builder cannot change this instance because its fields are
    // final.
    return new NewTripData.Builder(this);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TripOffer, not only this class, and compares through that type's accessors with
    // the same pairing as above; tripPoints is compared without a null guard because build never
    // lets it be null.
    if (o instanceof TripOffer) {
      TripOffer that = (TripOffer) o;
      return this.tripId == that.distance()
          && this.tripPoints.equals(that.stops())
          && this.departureTime == that.startTime()
          && this.returnTime == that.endTime()
          && (this.distance == null ? that.route() == null : this.distance.equals(that.route()))
          && (this.price == null ? that.basePrice() == null : this.price.equals(that.basePrice()))
          && (this.description == null ? that.note() == null : this.description.equals(that.note()))
          && (this.seatsTotal == null ? that.seats() == null : this.seatsTotal.equals(that.seats()))
          && (this.isTwoOnBackseat == null ? that.smoking() == null : this.isTwoOnBackseat.equals(that.smoking()))
          && (this.isPetsAllowed == null ? that.pets() == null : this.isPetsAllowed.equals(that.pets()))
          && (this.isSmokeAllowed == null ? that.luggage() == null : this.isSmokeAllowed.equals(that.luggage()))
          && (this.isChildAllowed == null ? that.instantBook() == null : this.isChildAllowed.equals(that.instantBook()))
          && (this.baggageType == null ? that.baggageType() == null : this.baggageType.equals(that.baggageType()))
          && (this.carId == null ? that.deadline() == null : this.carId.equals(that.deadline()))
          && (this.isAutoConfirm == null ? that.verified() == null : this.isAutoConfirm.equals(that.verified()))
          && (this.paymentOptions == null ? that.pricing() == null : this.paymentOptions.equals(that.pricing()))
          && this.editReturnTrip == that.cancelled()
          && this.isSoftUpdate == that.completed();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in order by multiplying by 1000003 and then XOR-ing in the field's hash, so
    // reordering these steps changes every hash value.
    int h$ = 1;
    h$ *= 1000003;
    // Folds a long to an int by XOR-ing its high and low 32 bits, as Long.hashCode does; for
    // example, tripId 5 has a zero high half and contributes 5.
    h$ ^= (int) ((tripId >>> 32) ^ tripId);
    h$ *= 1000003;
    h$ ^= tripPoints.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((departureTime >>> 32) ^ departureTime);
    h$ *= 1000003;
    h$ ^= (int) ((returnTime >>> 32) ^ returnTime);
    h$ *= 1000003;
    h$ ^= (distance == null) ? 0 : distance.hashCode();
    h$ *= 1000003;
    h$ ^= (price == null) ? 0 : price.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= (seatsTotal == null) ? 0 : seatsTotal.hashCode();
    h$ *= 1000003;
    h$ ^= (isTwoOnBackseat == null) ? 0 : isTwoOnBackseat.hashCode();
    h$ *= 1000003;
    h$ ^= (isPetsAllowed == null) ? 0 : isPetsAllowed.hashCode();
    h$ *= 1000003;
    h$ ^= (isSmokeAllowed == null) ? 0 : isSmokeAllowed.hashCode();
    h$ *= 1000003;
    h$ ^= (isChildAllowed == null) ? 0 : isChildAllowed.hashCode();
    h$ *= 1000003;
    h$ ^= (baggageType == null) ? 0 : baggageType.hashCode();
    h$ *= 1000003;
    h$ ^= (carId == null) ? 0 : carId.hashCode();
    h$ *= 1000003;
    h$ ^= (isAutoConfirm == null) ? 0 : isAutoConfirm.hashCode();
    h$ *= 1000003;
    h$ ^= (paymentOptions != null) ? paymentOptions.hashCode() : 0;
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h$ ^= editReturnTrip ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isSoftUpdate ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    // Labels use the field names, so the value returned by distance() appears as tripId=.
    return "NewTripData{"
        + "tripId=" + tripId + ", "
        + "tripPoints=" + tripPoints + ", "
        + "departureTime=" + departureTime + ", "
        + "returnTime=" + returnTime + ", "
        + "distance=" + distance + ", "
        + "price=" + price + ", "
        + "description=" + description + ", "
        + "seatsTotal=" + seatsTotal + ", "
        + "isTwoOnBackseat=" + isTwoOnBackseat + ", "
        + "isPetsAllowed=" + isPetsAllowed + ", "
        + "isSmokeAllowed=" + isSmokeAllowed + ", "
        + "isChildAllowed=" + isChildAllowed + ", "
        + "baggageType=" + baggageType + ", "
        + "carId=" + carId + ", "
        + "isAutoConfirm=" + isAutoConfirm + ", "
        + "paymentOptions=" + paymentOptions + ", "
        + "editReturnTrip=" + editReturnTrip + ", "
        + "isSoftUpdate=" + isSoftUpdate
        + "}";
  }

   /**
    * Boxed fields let null mean "not set yet", which build uses to detect missing required values.
    */
   static final class Builder extends TripOffer.TripOfferBuilder {
    private Long tripId;
    private List<TripPoint> tripPoints;
    private Long departureTime;
    private Long returnTime;
    private Duration distance;
    private Price price;
    private String description;
    private Integer seatsTotal;
    private Boolean isTwoOnBackseat;
    private Boolean isPetsAllowed;
    private Boolean isSmokeAllowed;
    private Boolean isChildAllowed;
    private TripSettings.BaggageType baggageType;
    private Long carId;
    private Boolean isAutoConfirm;
    private CardBindingConfig paymentOptions;
    private Boolean editReturnTrip;
    private Boolean isSoftUpdate;

    Builder() {
    }

    /**
     * Reached only through toBuilder; the primitive results of distance(), startTime(), endTime(),
     * cancelled() and completed() are auto-boxed, so a copied builder has every required property
     * set.
     */
    private Builder(TripOffer source) {
      this.tripId = source.distance();
      this.tripPoints = source.stops();
      this.departureTime = source.startTime();
      this.returnTime = source.endTime();
      this.distance = source.route();
      this.price = source.basePrice();
      this.description = source.note();
      this.seatsTotal = source.seats();
      this.isTwoOnBackseat = source.smoking();
      this.isPetsAllowed = source.pets();
      this.isSmokeAllowed = source.luggage();
      this.isChildAllowed = source.instantBook();
      this.baggageType = source.baggageType();
      this.carId = source.deadline();
      this.isAutoConfirm = source.verified();
      this.paymentOptions = source.pricing();
      this.editReturnTrip = source.cancelled();
      this.isSoftUpdate = source.completed();
    }

    @Override
    public TripOffer build() {
      // Collects all missing names before throwing; for example, with tripPoints and isSoftUpdate
      // unset the message is "Missing required properties: tripPoints isSoftUpdate". The other
      // twelve properties may stay null.
      String missing = "";
      if (tripId == null) {
        missing += " tripId";
      }
      if (tripPoints == null) {
        missing += " tripPoints";
      }
      if (departureTime == null) {
        missing += " departureTime";
      }
      if (returnTime == null) {
        missing += " returnTime";
      }
      if (editReturnTrip == null) {
        missing += " editReturnTrip";
      }
      if (isSoftUpdate == null) {
        missing += " isSoftUpdate";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new NewTripData(
          tripId,
          tripPoints,
          departureTime,
          returnTime,
          distance,
          price,
          description,
          seatsTotal,
          isTwoOnBackseat,
          isPetsAllowed,
          isSmokeAllowed,
          isChildAllowed,
          baggageType,
          carId,
          isAutoConfirm,
          paymentOptions,
          editReturnTrip,
          isSoftUpdate);
    }

    @Override
    public TripOffer.TripOfferBuilder stops(List<TripPoint> tripPoints) {
      // Rejects null at once, whereas the other reference setters accept null.
      if (tripPoints == null) {
        throw new NullPointerException("Null tripPoints");
      }
      this.tripPoints = tripPoints;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder pricing(CardBindingConfig paymentOptions) {
      this.paymentOptions = paymentOptions;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder distance(long tripId) {
      // Stores into tripId, matching distance() on the built value.
      this.tripId = tripId;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder startTime(long departureTime) {
      this.departureTime = departureTime;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder endTime(long returnTime) {
      this.returnTime = returnTime;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder cancelled(boolean editReturnTrip) {
      this.editReturnTrip = editReturnTrip;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder completed(boolean isSoftUpdate) {
      this.isSoftUpdate = isSoftUpdate;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder baggageType(TripSettings.BaggageType baggageType) {
      this.baggageType = baggageType;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder note(String description) {
      this.description = description;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder route(Duration distance) {
      this.distance = distance;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder seats(Integer seatsTotal) {
      this.seatsTotal = seatsTotal;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder basePrice(Price price) {
      this.price = price;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder deadline(Long carId) {
      // Stores into carId, matching deadline() on the built value.
      this.carId = carId;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder smoking(Boolean isTwoOnBackseat) {
      this.isTwoOnBackseat = isTwoOnBackseat;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder pets(Boolean isPetsAllowed) {
      this.isPetsAllowed = isPetsAllowed;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder luggage(Boolean isSmokeAllowed) {
      this.isSmokeAllowed = isSmokeAllowed;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder instantBook(Boolean isChildAllowed) {
      this.isChildAllowed = isChildAllowed;
      return this;
    }

    @Override
    public TripOffer.TripOfferBuilder verified(Boolean isAutoConfirm) {
      this.isAutoConfirm = isAutoConfirm;
      return this;
    }
  }
}
