/*
 * Sets the fragment's package-private presenter field directly, for use by the injection code.
 */
package belvario.carpool.ride.share.ui.tripinfo;

public final class TripRouteFragmentInjector {
  public static void injectPresenter(TripRouteFragment instance, RouteContract presenter) {
    instance.presenter = presenter;
  }
}
