/*
 * Assigns a presenter to CarAddFragment's package-private field, so it must stay in the same
 * package.
 */
package belvario.carpool.ride.share.ui.car;

public final class CarAddFragmentInjector {

  public static void injectPresenter(CarAddFragment target, CarAddPresenter presenter) {
    target.presenter = presenter;
  }
}
