/*
 * Field-injection helpers that set the confirmation activity's list presenter and review action
 * handler; each one writes one package-visible field.
 */
package belvario.carpool.ride.share.ui.review;

public final class RideConfirmInjector {
  public static void injectPresenter(RideConfirmActivity instance, ReviewListPresenter confirmPresenter) {
    instance.confirmPresenter = confirmPresenter;
  }

  public static void injectListener(RideConfirmActivity instance, ReviewActionHandler ridePresenter) {
    instance.ridePresenter = ridePresenter;
  }
}
