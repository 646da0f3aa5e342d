/*
 * Assigns the fragment's three @Inject fields directly, one per method; this works because the
 * fields are package-visible and this class shares the fragment's package.
 */
package belvario.carpool.ride.share.ui.createtrip.meetpoint;

import belvario.carpool.ride.share.ui.createtrip.CreateTripView;
import belvario.carpool.ride.share.util.DateFormatter;

public final class BaseTripFragmentInjector {

  public static void injectDateFormatter(BaseTripFragment instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectEditTripPointsView(BaseTripFragment instance, EditTripPointsView editTripPointsView) {
    instance.editTripPointsView = editTripPointsView;
  }

  public static void injectCreateTripView(BaseTripFragment instance, CreateTripView createTripView) {
    instance.createTripView = createTripView;
  }
}
