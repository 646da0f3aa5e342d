/*
 * Builds events for the payment step under a caller-supplied position. Private helpers turn
 * booleans into "on"/"off" text and discounts into whole-number text, and the public methods
 * combine them into named events.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class PaymentEvents extends AnalyticsFactory {

  public PaymentEvents(String position) {
    super(position);
  }

  /**
   * A discount is reported only when online payment is on and is otherwise "0". The int cast drops
   * the fraction toward zero, so 12.9 gives "12" and 0.5 gives "0".
   */
  private String discountValue(boolean onlinePayment, double discount) {
    return onlinePayment ? String.valueOf((int)discount) : "0";
  }

  /**
   * Shared by the three switch methods: from names which control was used, and to records the
   * resulting state.
   */
  private AnalyticsEvent switchFrom(String switchPosition, boolean toState) {
    return newBuilder("Switch_Action")
        .put("from", switchPosition)
        .put("to", toState ? "on" : "off")
        .build();
  }

  public AnalyticsEvent nextWithPayment(boolean onlinePayment, double discount, boolean cardAttached) {
    return newBuilder("Next_Action")
        .put("online_payment", onlinePayment ? "on" : "off")
        .put("discount", discountValue(onlinePayment, discount))
        .put("card_attached", String.valueOf(cardAttached))
        .build();
  }

  public AnalyticsEvent switchTopOn() {
    return switchFrom("top", true);
  }

  public AnalyticsEvent switchLabelOn() {
    return switchFrom("label", true);
  }

  public AnalyticsEvent switchTopOff() {
    return switchFrom("top", false);
  }

  public AnalyticsEvent viewPayment(boolean onlinePayment) {
    return newBuilder("View")
        .put("start_state", onlinePayment ? "payment_on" : "payment_off")
        .build();
  }

  /**
   * Uses the same truncation as discountValue but without the online-payment gate, so 7.99 gives
   * "7".
   */
  public AnalyticsEvent selectDiscount(double discount) {
    return newBuilder("SelectDisc_Action")
        .put("amount", String.valueOf((int)discount))
        .build();
  }
}
