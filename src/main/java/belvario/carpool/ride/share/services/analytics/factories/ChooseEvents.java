/*
 * Builds the single event for picking an item from a list, tagged with the position string the
 * caller passes in.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class ChooseEvents extends AnalyticsFactory {

  public ChooseEvents(String position) {
    super(position);
  }

  /**
   * itemNum is written as decimal text and recent as "true"/"false", so chooseItem(3, true) gives
   * num "3" and recent "true".
   */
  public AnalyticsEvent chooseItem(int itemNum, boolean recent) {
    return newBuilder("Choose_Action")
        .put("num", String.valueOf(itemNum))
        .put("recent", String.valueOf(recent))
        .build();
  }
}
