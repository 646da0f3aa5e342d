/*
 * Assigns the given object to the activity's presenter field and does nothing else.
 */
package belvario.carpool.ride.share.ui.meetpoint;

public final class SuggestedMeetPointsActivityInjector {
  public static void injectPresenter(SuggestedMeetPointsActivity instance, MeetPointView presenter) {
    instance.presenter = presenter;
  }
}
