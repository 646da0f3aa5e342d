/*
 * Sets the review presenter field on RideConfirmViewGroup during injection.
 */
package belvario.carpool.ride.share.ui.review;

public final class RideConfirmViewGroupInjector {
  public static void injectView(RideConfirmViewGroup instance, ReviewView presenter) {
      instance.presenter = presenter;
  }
}
