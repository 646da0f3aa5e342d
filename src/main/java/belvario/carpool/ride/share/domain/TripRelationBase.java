/*
 * Holds an immutable booking record made of an id, a non-null request status, a seat count and
 * non-null TripOptions. These are exposed through the BookingState accessors, with value equality
 * and hashing over all four. The nested Builder requires each of the four values and returns a new
 * TripRequestSummary; status and options are rejected as null both when set and in the
 * constructor.
 */
package belvario.carpool.ride.share.domain;

abstract class TripRelationBase extends BookingState {
  private final long id;
  private final TripRequest.Status status;
  private final int seats;
  private final TripOptions paymentOptions;

  TripRelationBase(
      long id,
      TripRequest.Status status,
      int seats,
      TripOptions paymentOptions) {
    this.id = id;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.seats = seats;
    if (paymentOptions == null) {
      throw new NullPointerException("Null paymentOptions");
    }
    this.paymentOptions = paymentOptions;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public TripOptions getOptions() {
    return paymentOptions;
  }

  @Override
  public TripRequest.Status getStatus() {
    return status;
  }

  @Override
  public int getPassengerCount() {
    return seats;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any BookingState through its accessors, and the nested TripOptions takes
    // part through its own equals.
    if (o instanceof BookingState) {
      BookingState that = (BookingState) o;
      return id == that.getId()
          && status.equals(that.getStatus())
          && seats == that.getPassengerCount()
          && paymentOptions.equals(that.getOptions());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= status.hashCode();
    h *= 1000003;
    // The int seat count is XORed in as is, since it already fits in 32 bits.
    h ^= seats;
    h *= 1000003;
    h ^= paymentOptions.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "TripRelation{"
        + "id=" + id + ", "
        + "status=" + status + ", "
        + "seats=" + seats + ", "
        + "paymentOptions=" + paymentOptions
        + "}";
  }

  static final class Builder extends BookingState.Builder {
    private TripOptions paymentOptions;
    private TripRequest.Status status;
    /**
     * Boxed so build can report seats or id as missing when the setter was never called, while
     * setPassengerCount(0) still counts as set.
     */
    private Integer seats;
    private Long id;

    @Override
    public BookingState build() {
      // Each unset value adds its name; for example, a builder with only status set fails with
      // "Missing required properties: id seats paymentOptions".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (status == null) {
        missing += " status";
      }
      if (seats == null) {
        missing += " seats";
      }
      if (paymentOptions == null) {
        missing += " paymentOptions";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reaching this point means all four values are non-null, so the boxed id and seats unbox
      // without failure.
      return new TripRequestSummary(
          id, status, seats, paymentOptions);
    }

    @Override
    public BookingState.Builder setStatus(TripRequest.Status status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }

    @Override
    public BookingState.Builder setOptions(TripOptions paymentOptions) {
      if (paymentOptions == null) {
        throw new NullPointerException("Null paymentOptions");
      }
      this.paymentOptions = paymentOptions;
      return this;
    }

    @Override
    public BookingState.Builder setId(long id) {
      this.id = id;
      return this;
    }

    @Override
    public BookingState.Builder setPassengerCount(int seats) {
      this.seats = seats;
      return this;
    }

  }
}
