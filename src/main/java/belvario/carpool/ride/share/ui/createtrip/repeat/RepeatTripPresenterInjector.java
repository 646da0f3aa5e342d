/*
 * Sets the fragment's presenter field directly, for use by dependency injection.
 */
package belvario.carpool.ride.share.ui.createtrip.repeat;

public final class RepeatTripPresenterInjector {
  public static void injectPresenter(
      RepeatTripFragment repeatTripFragment, RepeatTripPresenter presenter) {
    repeatTripFragment.presenter = presenter;
  }
}
