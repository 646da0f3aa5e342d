/*
 * Static setter that hands the presenter to the activity's package-private field.
 */
package belvario.carpool.ride.share.ui.tripinfo;

public final class TripInfoActivityInjector {
  public static void injectPresenter(
      TripInfoActivity fragment, TripSummaryView presenter) {
    fragment.presenter = presenter;
  }
}
