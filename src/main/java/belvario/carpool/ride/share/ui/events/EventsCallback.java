/*
 * Lets the events list hand an event count to its host activity.
 */
package belvario.carpool.ride.share.ui.events;

public interface EventsCallback {
  void onIndexSelected(int index);
}
