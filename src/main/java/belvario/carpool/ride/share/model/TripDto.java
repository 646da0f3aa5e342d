/*
 * Holds one trip as Gson reads it from a response: nested objects such as the car, driver, price
 * ranges and payment data use their own DTO types, alongside lists of points, requests, comments
 * and visitors and a set of status flags and counters. Each field has one getter that returns the
 * stored value or reference as is, and there are no setters. The object therefore changes only
 * through deserialization or through callers editing the lists the getters return. @Expose on
 * every field keeps it included when Gson is built to skip unexposed fields.
 */
package belvario.carpool.ride.share.model;

import belvario.carpool.ride.share.profile.model.ProfileDto;
import belvario.carpool.ride.share.vehicle.profile.VehicleProfile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only trip as Gson fills it from a response. Keys here are capitalized, unlike the
 * snake_case keys of the request bodies.
 */
public class TripDto {

  /**
   * Boxed, so a response without "TripId" leaves it null rather than 0.
   */
  @SerializedName("TripId")
  @Expose
  private Long tripId;
  @SerializedName("Description")
  @Expose
  private String description;
  /**
   * A list initializer survives only when its key is missing. An explicit JSON null replaces it
   * with null.
   */
  @SerializedName("Points")
  @Expose
  private List<PlaceDetails> points = new ArrayList<>();
  @SerializedName("Car")
  @Expose
  private VehicleProfile car;
  @SerializedName("Role")
  @Expose
  private String role;
  @SerializedName("Requests")
  @Expose
  private List<Trip> requests = new ArrayList<>();
  @SerializedName("Comments")
  @Expose
  private List<Comment> comments = new ArrayList<>();
  @SerializedName("WhoViewed")
  @Expose
  private List<UserVisit> whoViewed = new ArrayList<>();
  @SerializedName("Blocked")
  @Expose
  private boolean blocked;
  /**
   * Boxed flags and counts stay null when their key is absent, so unboxing them directly throws
   * NullPointerException. Primitive fields fall back to false or 0 instead.
   */
  @SerializedName("AutoConfirmation")
  @Expose
  private Boolean autoConfirmation;
  @SerializedName("Price")
  @Expose
  private PriceRange price;
  @SerializedName("Distance")
  @Expose
  private Quantity distance;
  /**
   * None of the counts is derived from the lists. Each comes from its own key, so CommentsCount
   * can differ from comments.size() and ViewersCount or TimesViewed from whoViewed.size().
   */
  @SerializedName("TimesViewed")
  @Expose
  private int timesViewed;
  @SerializedName("UnoptimalRoute")
  @Expose
  private boolean unoptimalRoute;
  @SerializedName("Appeals")
  @Expose
  private CarInfo appeals;
  @SerializedName("UnansweredRequestsCount")
  @Expose
  private int unansweredRequestsCount;
  @SerializedName("UtilityFlags")
  @Expose
  private PaymentAvailability utilityFlags;
  @SerializedName("PaymentInfo")
  @Expose
  private StatusResponse paymentInfo;
  @SerializedName("PaymentOptions")
  @Expose
  private TripPaymentOptions paymentOptions;
  @SerializedName("Driver")
  @Expose
  private ProfileDto driver;
  @SerializedName("TwoOnBackseat")
  @Expose
  private Boolean twoOnBackseat;
  /**
   * Both seat counts are boxed. Arithmetic such as seatsTotal - seatsAvailable must first check
   * that both are non-null, or unboxing throws.
   */
  @SerializedName("SeatsAvailable")
  @Expose
  private Integer seatsAvailable;
  @SerializedName("SeatsTotal")
  @Expose
  private Integer seatsTotal;
  @SerializedName("Animals")
  @Expose
  private Boolean animals;
  @SerializedName("Smoking")
  @Expose
  private Boolean smoking;
  @SerializedName("Children")
  @Expose
  private Boolean children;
  @SerializedName("Relation")
  @Expose
  private RideSummary relation;
  /**
   * The started, finished and deleted flags are independent and nothing here keeps them
   * consistent, so they read exactly as the server sent them, and false when absent.
   */
  @SerializedName("Started")
  @Expose
  private boolean started;
  @SerializedName("Finished")
  @Expose
  private boolean finished;
  @SerializedName("Deleted")
  @Expose
  private boolean deleted;
  /**
   * The int code is kept as sent. A missing key reads 0, which cannot be told apart from a sent 0.
   */
  @SerializedName("BaggageType")
  @Expose
  private int baggageType;
  @SerializedName("TotalProfit")
  @Expose
  private PriceRange totalProfit;
  @SerializedName("CommentsCount")
  @Expose
  private int commentsCount;
  @SerializedName("ViewersCount")
  @Expose
  private int viewersCount;


  public String getDescription() {
    return description;
  }

  /**
   * Returns the trip's own list, so changes made by the caller alter this object.
   */
  public List<PlaceDetails> getPoints() {
    return points;
  }

  public boolean isBlocked() {
    return blocked;
  }

  public boolean isFinished() {
    return finished;
  }

  public boolean isStarted() {
    return started;
  }

  /**
   * Compare ids with equals, not ==, since == on two Long objects compares references.
   */
  public Long getTripId() {
    return tripId;
  }

  public VehicleProfile getCar() {
    return car;
  }

  public String getRole() {
    return role;
  }

  /**
   * This is the same live list as the field. It is empty when the key was missing and null when
   * the response sent null, so callers that iterate should allow for null.
   */
  public List<Trip> getRequests() {
    return requests;
  }

  public List<UserVisit> getWhoViewed() {
    return whoViewed;
  }

  public PriceRange getPrice() {
    return price;
  }

  public Quantity getDistance() {
    return distance;
  }

  /**
   * Returns the boxed value, so a trip without "Children" gives null, not false.
   * Boolean.TRUE.equals(getChildren()) treats null as false without unboxing, and the same applies
   * to the other Boolean getters.
   */
  public Boolean getChildren() {
    return children;
  }

  public RideSummary getRelation() {
    return relation;
  }

  public boolean isDeleted() {
    return deleted;
  }

  public int getBaggageType() {
    return baggageType;
  }

  public Boolean getAutoConfirmation() {
    return autoConfirmation;
  }

  public PriceRange getTotalProfit() {
    return totalProfit;
  }

  public List<Comment> getComments() {
    return comments;
  }

  public int getCommentsCount() {
    return commentsCount;
  }

  public int getViewersCount() {
    return viewersCount;
  }

  public int getTimesViewed() {
    return timesViewed;
  }

  public boolean isUnoptimalRoute() {
    return unoptimalRoute;
  }

  public CarInfo getAppeals() {
    return appeals;
  }

  public int getUnansweredRequestsCount() {
    return unansweredRequestsCount;
  }

  public PaymentAvailability getUtilityFlags() {
    return utilityFlags;
  }

  public StatusResponse getPaymentInfo() {
    return paymentInfo;
  }

  public TripPaymentOptions getPaymentOptions() {
    return paymentOptions;
  }

  public ProfileDto getDriver() {
    return driver;
  }

  public Boolean getTwoOnBackseat() {
    return twoOnBackseat;
  }

  public Integer getSeatsAvailable() {
    return seatsAvailable;
  }

  public Integer getSeatsTotal() {
    return seatsTotal;
  }

  public Boolean getAnimals() {
    return animals;
  }

  public Boolean getSmoking() {
    return smoking;
  }
}
