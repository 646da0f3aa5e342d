/*
 * Builds success and failure events for subscribing and unsubscribing. No position is read or
 * passed in, so the class needs no dependencies.
 */
package belvario.carpool.ride.share.services.analytics.factories;

import belvario.carpool.ride.share.services.analytics.AnalyticsEvent;

public class SubscribeEvents extends AnalyticsFactory {
  /**
   * The constructor takes no arguments, which is what lets SubscribeEventsFactory keep a single
   * shared instance.
   */
  public SubscribeEvents() {
    super("");
  }

  public AnalyticsEvent subscribeOk() {
    return newEvent("Subscribe_Ok_Event");
  }

  public AnalyticsEvent subscribeFailed() {
    return newEvent("Subscribe_Failed_Event");
  }

  public AnalyticsEvent unsubscribeOk() {
    return newEvent("Unsubscribe_Ok_Event");
  }

  public AnalyticsEvent unsubscribeFailed() {
    return newEvent("Unsubscribe_Failed_Event");
  }
}
