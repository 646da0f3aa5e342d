/*
 * Static setter that hands the presenter to the fragment's package-private field.
 */
package belvario.carpool.ride.share.ui.tripinfo;

public final class MeetPointMapFragmentInjector {
  public static void injectPresenter(
      MeetPointMapFactory meetPointMapFactory, MeetPointMapPresenter presenter) {
    meetPointMapFactory.presenter = presenter;
  }
}
