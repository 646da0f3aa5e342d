/*
 * Sets the declined-reason presenter field on RideDeclinedReasonActivity during injection.
 */
package belvario.carpool.ride.share.ui.review;

public final class RideDeclinedReasonInjector {
  public static void injectView(RideDeclinedReasonActivity instance, DeclinedReasonView presenter) {
    instance.presenter = presenter;
  }
}
