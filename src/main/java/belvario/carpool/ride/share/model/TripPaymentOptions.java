/*
 * Groups a trip's payment settings read from JSON: decline fines, a credit-card toggle and a
 * discount. Each part is null when its key is absent, so callers check before using it.
 */
package belvario.carpool.ride.share.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripPaymentOptions {
  @SerializedName("TripDeclineFines")
  @Expose
  private PassengerFines tripDeclineFines;
  @SerializedName("CreditCard")
  @Expose
  private FeatureToggle creditCard;
  @SerializedName("Discount")
  @Expose
  private PriceDiscount discount;

  public TripPaymentOptions() {
  }

  public PriceDiscount getDiscount() {
    return discount;
  }

  public FeatureToggle getCreditCard() {
    return creditCard;
  }

  public PassengerFines getTripDeclineFines() {
    return tripDeclineFines;
  }
}
