/*
 * Holds a set of trip detail values, namely a seat count, four yes/no flags and a baggage type,
 * and checks none of them for null. Accessors return the fields, equals and hashCode compare every
 * field with null matching null, and toBuilder copies an instance into a Builder. The Builder has
 * no required values: build passes whatever was set, nulls included, to a new TripPreferences, so
 * an untouched builder yields an instance with every field null.
 */
package belvario.carpool.ride.share.domain;

abstract class TripDetailsDataBase extends TripDetailsData {
  private final Integer seatsTotal;
  private final Boolean twoOnBackseat;
  private final Boolean petsAllowed;
  private final Boolean smokeAllowed;
  private final Boolean childAllowed;
  private final TripSettings.BaggageType baggageType;

  TripDetailsDataBase(
      Integer seatsTotal,
      Boolean twoOnBackseat,
      Boolean petsAllowed,
      Boolean smokeAllowed,
      Boolean childAllowed,
      TripSettings.BaggageType baggageType) {
    // No argument is null-checked, so any field may be null.
    this.seatsTotal = seatsTotal;
    this.twoOnBackseat = twoOnBackseat;
    this.petsAllowed = petsAllowed;
    this.smokeAllowed = smokeAllowed;
    this.childAllowed = childAllowed;
    this.baggageType = baggageType;
  }

  @Override
  public Integer getCount() {
    return seatsTotal;
  }

  @Override
  public Boolean isSmokingAllowed() {
    return twoOnBackseat;
  }

  @Override
  public Boolean isPetsAllowed() {
    return petsAllowed;
  }

  @Override
  public Boolean isMusicAllowed() {
    return smokeAllowed;
  }

  @Override
  public Boolean isChattyAllowed() {
    return childAllowed;
  }

  @Override
  public TripSettings.BaggageType getBaggageType() {
    return baggageType;
  }

  /**
   * Starting from a copy lets a caller change a few values and build a new instance while this one
   * stays unchanged.
   */
  @Override
  public TripDetailsData.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Each Integer and Boolean compares by equals, not by identity, so two separately boxed
    // values, such as two Integer 4 objects, match.
    if (o instanceof TripDetailsData) {
      TripDetailsData that = (TripDetailsData) o;
      return (seatsTotal == null ? that.getCount() == null : seatsTotal.equals(that.getCount()))
          && (twoOnBackseat == null ? that.isSmokingAllowed() == null : twoOnBackseat.equals(that.isSmokingAllowed()))
          && (petsAllowed == null ? that.isPetsAllowed() == null : petsAllowed.equals(that.isPetsAllowed()))
          && (smokeAllowed == null ? that.isMusicAllowed() == null : smokeAllowed.equals(that.isMusicAllowed()))
          && (childAllowed == null ? that.isChattyAllowed() == null : childAllowed.equals(that.isChattyAllowed()))
          && (baggageType == null ? that.getBaggageType() == null : baggageType.equals(that.getBaggageType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null field adds 0, and this agrees with equals matching null to null, so equal instances
    // hash alike. With every field null, only the six multiplications act on the starting 1, with
    // int overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= (seatsTotal == null) ? 0 : seatsTotal.hashCode();
    h *= 1000003;
    h ^= (twoOnBackseat == null) ? 0 : twoOnBackseat.hashCode();
    h *= 1000003;
    h ^= (petsAllowed == null) ? 0 : petsAllowed.hashCode();
    h *= 1000003;
    h ^= (smokeAllowed == null) ? 0 : smokeAllowed.hashCode();
    h *= 1000003;
    h ^= (childAllowed == null) ? 0 : childAllowed.hashCode();
    h *= 1000003;
    h ^= (baggageType != null) ? baggageType.hashCode() : 0;
    return h;
  }

  @Override
  public String toString() {
    return "TripDetailsData{"
        + "seatsTotal=" + seatsTotal + ", "
        + "isTwoOnBackseat=" + twoOnBackseat + ", "
        + "isPetsAllowed=" + petsAllowed + ", "
        + "isSmokeAllowed=" + smokeAllowed + ", "
        + "isChildAllowed=" + childAllowed + ", "
        + "baggageType=" + baggageType
        + "}";
  }

  /**
   * Every field is nullable. The no-argument constructor starts a fresh builder, and the private
   * copying constructor serves toBuilder.
   */
  static final class Builder extends TripDetailsData.Builder {
    private Integer seatsTotal;
    private Boolean twoOnBackseat;
    private Boolean petsAllowed;
    private Boolean smokeAllowed;
    private Boolean childAllowed;
    private TripSettings.BaggageType baggageType;

    Builder() {
    }

    /**
     * Reads through the accessors, so it copies from any TripDetailsData implementation.
     */
    private Builder(TripDetailsData source) {
      this.seatsTotal = source.getCount();
      this.twoOnBackseat = source.isSmokingAllowed();
      this.petsAllowed = source.isPetsAllowed();
      this.smokeAllowed = source.isMusicAllowed();
      this.childAllowed = source.isChattyAllowed();
      this.baggageType = source.getBaggageType();
    }

    /**
     * There is no missing-property check here, so any value left unset stays null in the result.
     */
    @Override
    public TripDetailsData build() {
      return new TripPreferences(
          seatsTotal,
          twoOnBackseat,
          petsAllowed,
          smokeAllowed,
          childAllowed,
          baggageType);
    }

    @Override
    public TripDetailsData.Builder setBaggageType(TripSettings.BaggageType baggageType) {
      this.baggageType = baggageType;
      return this;
    }

    /**
     * Null is accepted here and by every other setter, which lets a value set earlier be cleared
     * back to null.
     */
    @Override
    public TripDetailsData.Builder setCount(Integer seatsTotal) {
      this.seatsTotal = seatsTotal;
      return this;
    }

    @Override
    public TripDetailsData.Builder setSmokingAllowed(Boolean twoOnBackseat) {
      this.twoOnBackseat = twoOnBackseat;
      return this;
    }

    @Override
    public TripDetailsData.Builder setPetsAllowed(Boolean petsAllowed) {
      this.petsAllowed = petsAllowed;
      return this;
    }

    @Override
    public TripDetailsData.Builder setMusicAllowed(Boolean smokeAllowed) {
      this.smokeAllowed = smokeAllowed;
      return this;
    }

    @Override
    public TripDetailsData.Builder setChattyAllowed(Boolean childAllowed) {
      this.childAllowed = childAllowed;
      return this;
    }

  }
}
