/*
 * Assigns a presenter to a RouteMapFragment through its package-private field.
 */
package belvario.carpool.ride.share.ui.tripinfo;

public final class RouteMapFragmentInjector  {
  public static void injectPresenter(RouteMapFragment fragment, RouteMapContract presenter) {
    fragment.presenter = presenter;
  }
}
