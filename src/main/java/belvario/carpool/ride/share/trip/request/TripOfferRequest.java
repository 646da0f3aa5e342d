/*
 * Request body for a trip offer, filled field by field through setters and then written by Gson.
 * Most fields are boxed types, so any left unset stay null and are left out of the JSON under
 * Gson's default of skipping nulls. soft is a primitive and is always written, as false unless
 * set. Nested static classes model payment options and the ordered list of route stops. Each is
 * built the same way and attached through setPaymentOptions and setLocations.
 */
package belvario.carpool.ride.share.trip.request;

import belvario.carpool.ride.share.model.Suggestion;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripOfferRequest {
  /**
   * Boxed: if setSeats is never called, n_seats is left out of the JSON rather than sent as 0.
   */
  @Expose
  @SerializedName("n_seats")
  private Integer seats;
  @Expose
  @SerializedName("baggage_type")
  private Integer baggageType;
  @Expose
  @SerializedName("description")
  private String description;

  /**
   * Sent under the key "distance" as a TimeInterval object holding a unit and a count, not as a
   * single number.
   */
  @Expose
  @SerializedName("distance")
  private TimeInterval distance;

  @Expose
  @SerializedName("auto_confirmation")
  private Boolean autoConfirmation;
  /**
   * Primitive, so soft is written on every request, as false when setSoft was never called.
   */
  @Expose
  @SerializedName("soft")
  private boolean soft;
  //cost
  @Expose
  @SerializedName("currency")
  private String currency;
  /**
   * Trip-level price alongside currency; each LocationRequest also carries its own price and
   * currency, set separately.
   */
  @Expose
  @SerializedName("price")
  private Double price;
  /**
   * Stays null, so payment_options is left out, until setPaymentOptions is called.
   */
  @Expose
  @SerializedName("payment_options")
  private PaymentOptionsRequest paymentOptions;
  @Expose
  @SerializedName("two_on_backseat")
  private Boolean twoOnBackseat;
  @Expose
  @SerializedName("allow_animals")
  private Boolean allowAnimals;
  @Expose
  @SerializedName("allow_smokers")
  private Boolean allowSmokers;
  @Expose
  @SerializedName("allow_children")
  private Boolean allowChildren;
  //car
  @Expose
  @SerializedName("car")
  private Long car;
  //route
  @Expose
  @SerializedName("locations")
  private List<LocationRequest> locations;
  /**
   * Sent as a plain string; no format is checked here.
   */
  @Expose
  @SerializedName("return_time")
  private String returnTime;
  @Expose
  @SerializedName("modify_return_trip")
  private Boolean modifyReturnTrip;

  /**
   * The list is stored as passed, not copied, so later changes to it show in the written body.
   * Stops are written in list order.
   */
  public void setLocations(List<LocationRequest> locations) {
    this.locations = locations;
  }

  public void setDistance(TimeInterval distance) {
    this.distance = distance;
  }

  public void setPaymentOptions(PaymentOptionsRequest paymentOptions) {
    this.paymentOptions = paymentOptions;
  }

  public void setPrice(Double price) {
    this.price = price;
  }

  public void setSeats(Integer seats) {
    this.seats = seats;
  }

  public void setSoft(boolean soft) {
    this.soft = soft;
  }

  public void setBaggageType(Integer baggageType) {
    this.baggageType = baggageType;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setReturnTime(String returnTime) {
    this.returnTime = returnTime;
  }

  public void setTwoOnBackseat(Boolean twoOnBackseat) {
    this.twoOnBackseat = twoOnBackseat;
  }

  public void setAllowAnimals(Boolean allowAnimals) {
    this.allowAnimals = allowAnimals;
  }

  public void setAllowSmokers(Boolean allowSmokers) {
    this.allowSmokers = allowSmokers;
  }

  public void setAllowChildren(Boolean allowChildren) {
    this.allowChildren = allowChildren;
  }

  public void setAutoConfirmation(Boolean autoConfirmation) {
    this.autoConfirmation = autoConfirmation;
  }

  public void setModifyReturnTrip(Boolean modifyReturnTrip) {
    this.modifyReturnTrip = modifyReturnTrip;
  }

  public void setCar(Long car) {
    this.car = car;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Separate from the private PaymentOptionsRequest in TripRequestBody. Both write "credit_card", but
   * this one also carries bind_id and discounts.
   */
  public static class PaymentOptionsRequest {
    @Expose
    @SerializedName("credit_card")
    private CreditCardRequest creditCard;
    @Expose
    @SerializedName("discounts")
    private DiscountRequest discounts;

    public void setCreditCard(CreditCardRequest creditCard) {
      this.creditCard = creditCard;
    }

    public void setDiscounts(DiscountRequest discounts) {
      this.discounts = discounts;
    }

    /**
     * If setPercent is never called, discounts is written as an empty object, {}, because its only
     * field is null.
     */
    public static class DiscountRequest {
      @Expose
      @SerializedName("percent")
      private Double percent;

      public void setPercent(Double percent) {
        this.percent = percent;
      }
    }

    /**
     * Either field left null is omitted, so enabling a card without calling setBindId sends only
     * enabled.
     */
    public static class CreditCardRequest {
      @Expose
      @SerializedName("enabled")
      private Boolean enabled;
      @Expose
      @SerializedName("bind_id")
      private Long bindId;

      public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
      }

      public void setBindId(Long bindId) {
        this.bindId = bindId;
      }
    }
  }

  /**
   * One stop on the route. price and id are primitives, so they are always written, as 0 when not
   * set, while time, currency and map_provider are left out while null.
   */
  public static class LocationRequest {
    /**
     * Holds the same Suggestion DTO that MeetPointMapper builds from a domain MeetPoint.
     */
    @Expose
    @SerializedName("meet_point")
    private Suggestion meetPoint;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("map_provider")
    private String mapProvider;
    @Expose
    @SerializedName("price")
    private double price;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("id")
    private long id;

    public LocationRequest() {
      super();
    }

    public void setTime(String time) {
      this.time = time;
    }

    public void setId(long id) {
      this.id = id;
    }

    public void setMeetPoint(Suggestion meetPoint) {
      this.meetPoint = meetPoint;
    }

    public void setCurrency(String currency) {
      this.currency = currency;
    }

    public void setMapProvider(String mapProvider) {
      this.mapProvider = mapProvider;
    }

    public void setPrice(double price) {
      this.price = price;
    }
  }
}
