/*
 * Gson body for a trip request. The two location ids and the seat count always go out, while the
 * nested payment_options and coupon objects are built only when needed. All fields are set once in
 * the constructor and have no getters.
 */
package belvario.carpool.ride.share.trip.request;

import belvario.carpool.ride.share.util.StringUtils;
import com.google.gson.annotations.SerializedName;

public class TripRequestBody {
  @SerializedName("from_location_id")
  private long fromLocationId;
  @SerializedName("to_location_id")
  private long toLocationId;
  @SerializedName("n_seats")
  private int seats;
  @SerializedName("payment_options")
  private PaymentOptionsRequest paymentOptions;
  @SerializedName("coupon")
  private Coupon coupon;

  /**
   * from and to are sent as from_location_id and to_location_id, and seats is sent as n_seats.
   */
  public TripRequestBody(long from, long to, int seats, boolean isPaidByCard, String couponCode) {
    super();
    this.fromLocationId = from;
    this.toLocationId = to;
    this.seats = seats;
    // Without card payment, paymentOptions stays null and default Gson output leaves
    // "payment_options" out entirely.
    if (isPaidByCard) {
      CardSettings cardSettings = new CardSettings();
      // With card payment the JSON carries {"payment_options":{"credit_card":{"enabled":true}}}.
      cardSettings.setEnabled(true);
      PaymentOptionsRequest paymentOptions = new PaymentOptionsRequest();
      paymentOptions.setCreditCard(cardSettings);
      this.paymentOptions = paymentOptions;
    }
    // A null or empty code leaves coupon null, so no "coupon" object is sent.
    if (!StringUtils.isNullOrEmpty(couponCode)) {
      Coupon coupon = new Coupon();
      coupon.setCode(couponCode);
      this.coupon = coupon;
    }
  }

  /**
   * These private nested types exist only to give the JSON its nesting, and Gson reads their
   * fields by reflection.
   */
  private static class Coupon {
    @SerializedName("code")
    private String code;

    public void setCode(String code) {
      this.code = code;
    }
  }

  private static class PaymentOptionsRequest {
    @SerializedName("credit_card")
    private CardSettings creditCard;

    void setCreditCard(CardSettings creditCard) {
      this.creditCard = creditCard;
    }
  }

  private static class CardSettings {
    @SerializedName("enabled")
    private boolean enabled;

    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
    }

  }
}
