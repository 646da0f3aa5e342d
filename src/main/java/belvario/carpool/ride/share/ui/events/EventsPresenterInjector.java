/*
 * Assigns the presenter directly to EventsFragment's package-private presenter field.
 */
package belvario.carpool.ride.share.ui.events;

public final class EventsPresenterInjector {

  public static void injectPresenter(EventsFragment eventsFragment, BundleHandler presenter) {
    eventsFragment.presenter = presenter;
  }
}
